/*
 * Plugin entry point that reports a fixed name and version string, registers a new Factory with
 * ObjectCreator when loaded, and does nothing but report success when unloaded.
 */
package com.microchip.libaria.plugin.circlewidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin {

    private final static String _version = "3.0.0.0";

    @Override
    public String getName() {
        return "CircleWidget Code Generator";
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
