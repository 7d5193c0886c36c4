/*
 * Plugin that, when loaded, registers a new Factory with ObjectCreator and reports a fixed name
 * and version string.
 */
package com.microchip.libaria.plugin.checkboxwidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin {
    private static final String _version = "2.0.6.0";
    
    public Plugin() {
        
    }
    
    @Override
    public String getName() {
        return "CheckBoxWidget Code Generator";
    }
    
    @Override
    public String getVersion() {
        return _version;
    }

    @Override
    public boolean load() {
        // Each call to load adds another Factory instance, and the true return reports that
        // loading succeeded.
        ObjectCreator.addFactory(new Factory());
        return true;
    }

    @Override
    public boolean unload() {
        return true;
    }
    

}
