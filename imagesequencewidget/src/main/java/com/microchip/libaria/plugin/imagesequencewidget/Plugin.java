/*
 * Plugin entry point: load registers this module's Factory with ObjectCreator, while the name and
 * version are fixed strings.
 */
package com.microchip.libaria.plugin.imagesequencewidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin {

    private static final String _version = "2.0.2.0";

    public String getName() {
	return "ImageSequenceWidget Code Generator";
    }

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
	// Returns true without undoing the factory registration made in load.
	return true;
    }

}
