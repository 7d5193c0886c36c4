/*
 * Reports the plugin's name and version and, on load, registers a WindowWidget Factory with
 * ObjectCreator; unloading does nothing and reports success.
 */
package com.microchip.libaria.plugin.windowwidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin {
    private static final String _version = "2.0.2.0";

    @Override
    public String getName() {
        return "WindowWidget Code Generator";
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
