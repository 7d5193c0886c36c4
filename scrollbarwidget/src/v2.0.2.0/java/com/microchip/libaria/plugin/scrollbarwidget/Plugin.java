/*
 * Plugin entry point that reports its name and version, and on load registers a new Factory with
 * ObjectCreator; unloading undoes nothing.
 */
package com.microchip.libaria.plugin.scrollbarwidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin {

    private final static String _version = "2.0.2.0";

    public String getName() {
        return "ScrollBarWidget Code Generator";
    }

    public String getVersion() {
        return _version;
    }

    public boolean load() {
        // Each call to load adds another Factory instance and always reports success.
        ObjectCreator.addFactory(new Factory());
        return true;
    }

    public boolean unload() {
        return true;
    }
}
