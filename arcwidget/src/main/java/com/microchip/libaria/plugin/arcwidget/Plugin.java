/*
 * Plugin entry point for the arc widget code generator: load hands a new Factory to ObjectCreator,
 * and unload only reports success.
 */
package com.microchip.libaria.plugin.arcwidget;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.libaria.plugin.Plugin {
    private static final String _version = "3.0.0.0";
    
    public String getName(){
        return "ArcWidget Code Generator";
    }
    
    public String getVersion (){
        return _version;
    }
    
    public boolean load(){
        // Each load call creates and registers another Factory instance.
        ObjectCreator.addFactory(new Factory());
        return true;  
    } 
    
    public boolean unload(){
        return true;
    }
}
