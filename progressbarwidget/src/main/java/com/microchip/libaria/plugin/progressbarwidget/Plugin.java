/*
 * Plugin entry point that reports a fixed name and version and, when loaded, registers a new
 * Factory with ObjectCreator; both load and unload report success.
 */
package com.microchip.libaria.plugin.progressbarwidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin 
{        	
	private static final String _version = "3.0.0.0";

	@Override
	public String getName() { return "ProgressBarWidget Code Generator"; }

	@Override
	public String getVersion() { return _version; }

	@Override
	public boolean load() 
	{    
	    // Each call to load adds another Factory instance here, and unload does not remove it.
	    ObjectCreator.addFactory(new Factory());
		return true;
	}
	
	@Override
	public boolean unload() 
	{
		return true;
	}	
}
