/*
 * Plugin entry point that registers a Factory with ObjectCreator when loaded and reports a fixed
 * name and version; load and unload both return true.
 */
package com.microchip.libaria.plugin.textfieldwidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin
{
    private final static String _version = "2.0.6.0";

    @Override
    public String getName() {
        return "TextFieldWidget Code Generator";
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
        // Unload does not remove the factory that load added.
        return true;
    }
}
