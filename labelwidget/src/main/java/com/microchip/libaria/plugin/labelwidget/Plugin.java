/*
 * Plugin entry point that reports a fixed name and version and, when loaded, registers a Factory
 * with ObjectCreator.
 */
package com.microchip.libaria.plugin.labelwidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin {
	
	private static final String _version = "2.0.6.0";
	
    public String getName() {
        return "LabelWidget Code Generator";
    }

    public String getVersion() {
        return _version;
    }

    @Override
    public boolean load() {
        // Each call to load adds a new Factory instance, and unload leaves it registered.
        ObjectCreator.addFactory(new Factory());
        return true;
    }

    @Override
    public boolean unload() {
        return true;
    }
}
