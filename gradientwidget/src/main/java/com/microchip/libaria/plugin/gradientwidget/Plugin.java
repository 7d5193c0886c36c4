/*
 * Plugin entry point that reports a fixed name and version and, on load, registers a Factory with
 * ObjectCreator.
 */
package com.microchip.libaria.plugin.gradientwidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin {

    private final static String _version = "2.0.6.0";

    @Override
    public String getName() {
	return "GradientWidget Code Generator";
    }

    @Override
    public String getVersion() {
	return _version;
    }

    @Override
    public boolean load() {
	// Each load call adds a new Factory instance, and load always reports success.
	ObjectCreator.addFactory(new Factory());
	return true;
    }

    @Override
    public boolean unload() {
	return true;
    }
}
