/*
 * Registers a new Factory with the shared ObjectCreator when the plugin loads, and reports a fixed
 * name and version.
 */
package com.microchip.libaria.plugin.scrollbarwidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin  extends com.microchip.libaria.plugin.Plugin {
    private static final String _version = "3.0.0.0";

    @Override
    public String getName() {
        return "ScrollBarWidget Code Generator";
    }

    @Override
    public String getVersion() {
        return _version;
    }

    @Override
    public boolean load() {
        // Unload does nothing here, so the factory stays registered with ObjectCreator.
        ObjectCreator.addFactory(new Factory());
        return true;
    }

    @Override
    public boolean unload() {
        return true;
    }
}
