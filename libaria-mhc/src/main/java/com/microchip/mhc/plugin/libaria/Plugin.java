/*
 * The libaria entry point for the host plugin system. load() initializes ObjectCreator and starts
 * an Instance from the given path, and unload() destroys that Instance.
 */
package com.microchip.mhc.plugin.libaria;

import com.microchip.libaria.object.ObjectCreator;

public class Plugin extends com.microchip.mhc.plugin.Plugin
{
    Instance instance;
    
    public Plugin()
    {
    }

    @Override
    public String getName()
    {
        return "libaria Code Generator";
    }

    @Override
    public String getVersion()
    {
        return "2.0.6.0";
    }

    @Override
    public boolean load(String path)
    {
        boolean res;

        ObjectCreator.initialize();
        
        instance = new Instance(path);
        res = instance.initialize();
        // The Instance is dropped when initialization fails.
        if (res == false)
            instance = null;

        return res;
    }

    @Override
    public boolean unload()
    {
        // Precondition: load() must have succeeded, or instance is null.
        instance.destroy();
        instance = null;

        return true;
    }
}
