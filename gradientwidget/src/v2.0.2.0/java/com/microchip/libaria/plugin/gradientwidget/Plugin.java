/*
 * Registers this plugin's Factory with ObjectCreator when loaded; unloading does nothing, and both
 * calls report success.
 */
package com.microchip.libaria.plugin.gradientwidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin
{
	private final static String _version = "2.0.2.0";

	public String getName() {
		return "GradientWidget Code Generator";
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
