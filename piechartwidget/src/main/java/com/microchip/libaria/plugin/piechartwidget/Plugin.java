/*
 * Plugin entry point that reports a fixed name and version and, when loaded, registers this
 * package's Factory with the shared ObjectCreator.
 */
package com.microchip.libaria.plugin.piechartwidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin
{
    private static final String _version = "2.0.6.0";

    public String getName() {
        return "PieChartWidget Code Generator";
    }

    public String getVersion() {
        return _version;
    }

    public boolean load() {
        ObjectCreator.addFactory(new Factory());
        return true;
    }

    /**
     * Always reports success and leaves the factory that load added registered.
     */
    public boolean unload() {
        return true;
    }
}
