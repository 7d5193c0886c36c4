/*
 * Plugin entry point: load registers a new Factory with ObjectCreator and reports success, while
 * unload does nothing and returns true.
 */
package com.microchip.libaria.plugin.panelwidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin {
    private static final String _version = "2.0.2.0";

    public String getName() {
        return "PanelWidget Code Generator";
    }

    public String getVersion() {
        return _version;
    }

    public boolean load() {

        ObjectCreator.addFactory(new Factory());

        return true;
    }

    public boolean unload() {

        return true;
    }
}
