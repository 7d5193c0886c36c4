/*
 * Plugin entry point: loading registers a Factory with ObjectCreator and reports success, while
 * the name and version are fixed strings.
 */
package com.microchip.libaria.plugin.circlewidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin
{
    private static final String _version = "2.0.2.0";

    @Override
    public String getName()
    {
        return "CircleWidget Code Generator";
    }

    @Override
    public String getVersion()
    {
        return _version;
    }

    @Override
    public boolean load()
    {
        // Each load call adds a new Factory, and unload removes none.
        ObjectCreator.addFactory(new Factory());
        return true;
    }

    @Override
    public boolean unload()
    {
        return true;
    }
}
