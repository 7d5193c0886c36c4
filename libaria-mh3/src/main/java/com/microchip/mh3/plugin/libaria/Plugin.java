/*
 * Entry class that the host loads. load resets the ObjectCreator registry, then starts an Instance
 * that loads libaria plugins from beside the given path, and unload tears that Instance down.
 */
package com.microchip.mh3.plugin.libaria;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.mh3.plugin.Plugin
{    
    Instance instance;
    
    @Override
    public String getName()
    {        
        return "libaria Code Generator";
    }
    
    @Override
    public String getVersion()
    {
        return "3.0.0.0";
    }
    
    @Override
    public boolean load(String path)
    {
        // Runs before the Instance starts, so the factory registry is a fresh empty map.
        ObjectCreator.initialize();
        instance = new Instance(path);
        
        boolean res = instance.initialize();
        // A failed start leaves instance null.
        if (!res)
            instance = null;
        
        return res;
    }
    
    @Override
    public boolean unload()
    {        
        // Precondition: load returned true, otherwise instance is null here.
        instance.destroy();
        instance = null;
        return true;
    }
}
