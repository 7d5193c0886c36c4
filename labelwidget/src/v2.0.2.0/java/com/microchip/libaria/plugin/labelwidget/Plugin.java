/*
 * Reports a fixed name and version, and on load registers a new Factory with ObjectCreator.
 */
package com.microchip.libaria.plugin.labelwidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin {

    //-----------------------------
    // Local members
    //-----------------------------
    private static final String _version = "2.0.2.0";
    
    //-----------------------------
    // PUBLIC: Info
    //-----------------------------
    @Override
    public String getName()
    {
        return "LabelWidget Code Generator";
    }

    @Override
    public String getVersion()
    {
        return _version;
    }
    
    //-----------------------------
    // PUBLIC: Load/Unload
    //-----------------------------
    @Override
    public boolean load()
    {
        // Every call to load adds a fresh Factory instance, and load always reports success.
        ObjectCreator.addFactory(new Factory());
        return true;
    }

    @Override
    public boolean unload()
    {
        // Nothing done in load is undone here; unload only reports success.
        return true;
    }
}
