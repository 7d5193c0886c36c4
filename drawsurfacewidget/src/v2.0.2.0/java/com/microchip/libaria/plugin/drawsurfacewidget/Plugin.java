/*
 * Registers this widget's Factory with ObjectCreator on load and reports a fixed name and version.
 * unload does nothing and always reports success.
 */
package com.microchip.libaria.plugin.drawsurfacewidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin {
    private static final String _version = "2.0.2.0";
    
    @Override
    public String getName() {
        return "DrawSurfaceWidget Code Generator";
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
