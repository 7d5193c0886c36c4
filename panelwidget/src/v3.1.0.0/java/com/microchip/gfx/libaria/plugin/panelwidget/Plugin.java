/*
 * Plugin entry point: load registers a panel Factory with ObjectCreator and always reports
 * success, while unload does nothing and returns true.
 */
package com.microchip.gfx.libaria.plugin.panelwidget;

import com.microchip.gfx.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.gfx.libaria.plugin.Plugin {
	private static final String _version = "3.1.0.0";

	@Override
	public String getName() {
        return "PanelWidget Code Generator";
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
