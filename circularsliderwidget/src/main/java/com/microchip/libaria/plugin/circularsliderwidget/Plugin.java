/*
 * Registers a new Factory with ObjectCreator when the plugin loads, and reports a fixed name and
 * version string.
 */
package com.microchip.libaria.plugin.circularsliderwidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin
{

    private final static String _version = "2.0.6.0";

    @Override
    public String getName()
    {
        return "CircularSliderWidget Code Generator";
    }

    @Override
    public String getVersion()
    {
        return _version;
    }

    @Override
    public boolean load()
    {
        // Create a new factory object and register it.
        ObjectCreator.addFactory(new Factory());

        // Always reports success; unload only returns true, so the factory stays registered.
        return true;
    }

    @Override
    public boolean unload()
    {
        return true;
    }

}
