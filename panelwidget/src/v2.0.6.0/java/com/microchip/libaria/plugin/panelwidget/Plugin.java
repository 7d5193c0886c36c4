/*
 * Plugin descriptor that reports a fixed name and version, registers a Factory with ObjectCreator
 * when loaded, and does nothing on unload.
 */
package com.microchip.libaria.plugin.panelwidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin
{
	private static final String _version = "2.0.6.0";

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
		// Each load call registers a new Factory instance, and the method returns true without
		// checking the registration.
		ObjectCreator.addFactory(new Factory());

		return true;
	}

	@Override
	public boolean unload()
	{
		return true;
	}
}
