/*
 * Registers the image widget code generator with the object creator on load and reports its name
 * and version; unloading does nothing beyond returning success.
 */
package com.microchip.libaria.plugin.imagewidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin {

    private final static String _version = "2.0.6.0";
    @Override
    public String getName() {
        return "ImageWidget Code Generator";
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
        return true;
    }
    
}
