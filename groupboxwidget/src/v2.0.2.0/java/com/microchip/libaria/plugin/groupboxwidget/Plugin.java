package com.microchip.libaria.plugin.groupboxwidget;

import com.microchip.libaria.object.ObjectCreator;

/**
 * Plugin to generate code for the Group Box Widget
 */
public class Plugin extends com.microchip.libaria.plugin.Plugin 
{
    /**
     * getVersion returns this string unchanged.
     */
    private static final String _version = "2.0.2.0";
    
    /**
     * @return The name of the plugin.
     */
    @Override
    public String getName() 
    {
        return "GroupBoxWidget Code Generator";
    }
    
    /**
     * @return The version of the plugin.
     */
    @Override
    public String getVersion() 
    {
        return _version;
    }
    
    /**
     * Loading registers this plugin's factory with ObjectCreator, then always reports success.
     */
    @Override
    public boolean load() 
    {
        //Register the object factory created for this plugin
        ObjectCreator.addFactory(new Factory());        
        return true;
    }
    
    /**
     * Unloading does nothing here and always reports success.
     */
    @Override
    public boolean unload() 
    {
        return true;
    }
}
