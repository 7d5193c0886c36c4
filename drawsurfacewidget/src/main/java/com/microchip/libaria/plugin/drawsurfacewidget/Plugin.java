/*
 * Plugin that reports its name and version, and on load registers a new Factory with
 * ObjectCreator; unload only reports success.
 */
package com.microchip.libaria.plugin.drawsurfacewidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin {
    private static final String _version = "2.0.6.0";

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
        // Each call to load adds a further Factory instance, since nothing here checks for an
        // earlier registration.
        ObjectCreator.addFactory(new Factory());
        return true;
    }

    @Override
    public boolean unload() {
        return true;
    }
}
