/*
 * Registers this package's Factory with ObjectCreator on load, and reports a fixed name and
 * version; unloading does no cleanup and always reports success.
 */
package com.microchip.libaria.plugin.panelwidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin
{
	private static final String _version = "3.0.0.0";

	public Plugin()
	{
	}
    
	@Override
	public String getName()
	{
		return "PanelWidget Code Generator";
	}

	@Override
	public String getVersion()
	{
		return _version;
	}

	@Override
	public boolean load()
	{
		ObjectCreator.addFactory(new Factory());

		return true;
	}

	@Override
	public boolean unload()
	{
		return true;
	}
}
