/*
 * Reports a fixed plugin name and version, and on load registers a new Factory with ObjectCreator,
 * while unload only returns true.
 */
package com.microchip.libaria.plugin.imagepluswidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin {
  private static final String _version = "2.0.6.0";

  public Plugin () {
  }

  @Override
  public String getName() {
    return "ImagePlusWidget Code Generator";
  }

  @Override
  public String getVersion() {
    return _version;
  }

  @Override
  public boolean load() {
    ObjectCreator.addFactory(new Factory());
    return true;
  }

  @Override
  public boolean unload() {
    // Returns true without undoing the factory registration made in load.
    return true;
  }
}
