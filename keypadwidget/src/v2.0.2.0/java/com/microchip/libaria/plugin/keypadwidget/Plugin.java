/*
 * Plugin entry point that names itself, reports a fixed version string, and on load registers the
 * key pad Factory so the type can be created; unload does nothing.
 */
package com.microchip.libaria.plugin.keypadwidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin {
	final private static String _version = "2.0.2.0";
	
	@Override
	public String getName() {
		return "KeyPadWidget Code Generator";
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
