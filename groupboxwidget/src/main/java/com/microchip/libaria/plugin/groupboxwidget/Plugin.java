/*
 * Reports the generator's name and version, and on load registers a group box Factory with
 * ObjectCreator. Unload does nothing further and reports success.
 */
package com.microchip.libaria.plugin.groupboxwidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin {
    private static final String _version = "3.0.0.0";

    @Override
    public String getName() {
        return "GroupBoxWidget Code Generator";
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
