/*
 * Registers a slider widget code generator plugin: loading adds its Factory to the shared
 * ObjectCreator registry, while unloading does nothing and reports success.
 */
package com.microchip.libaria.plugin.sliderwidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin {
    private static final String _version = "3.0.0.0";

        
    @Override
    public String getName() {
        return "SliderWidget Code Generator";
    }

    @Override
    public String getVersion() {
        return _version;
    }

    @Override
    public boolean load() {
        // Each call to load registers a new Factory instance.
        ObjectCreator.addFactory(new Factory());

        return true;
    }

    @Override
    public boolean unload() {

        return true;
    }

}
