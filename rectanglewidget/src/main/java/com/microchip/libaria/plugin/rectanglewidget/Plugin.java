package com.microchip.libaria.plugin.rectanglewidget;

import com.microchip.libaria.object.ObjectCreator;

/**
 * RectangleWidget code generator plugin. Registers the RectangleWidget factory with the object creator on load.
 */
public class Plugin extends com.microchip.libaria.plugin.Plugin {

    /**
     * The only source of the version string that getVersion returns.
     */
    private static final String _version = "3.0.0.0";

    public String getName() {
        return "RectangleWidget Code Generator";
    }

    @Override
    public String getVersion() {
        return _version;
    }

    @Override
    public boolean load() {
        // Each load registers a new Factory with ObjectCreator, and always reports success.
        ObjectCreator.addFactory(new Factory());
        return true;
    }

    public boolean unload() {
        return true;
    }
}
