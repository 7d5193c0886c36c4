/*
 * Plugin entry point that names the keypad code generator, reports its version, and registers its
 * factory on load.
 */
package com.microchip.libaria.plugin.keypadwidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin {

    private static final String _version = "3.0.0.0";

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
        // Registers a new Factory with ObjectCreator, then reports success unconditionally.
        ObjectCreator.addFactory(new Factory());
        return true;
    }

    @Override
    public boolean unload() {
        return true;
    }
}
