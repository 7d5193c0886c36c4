/*
 * Abstract contract that PluginManager instantiates from each jar, then names, loads and unloads.
 */
package com.microchip.libaria.plugin;

public abstract class Plugin
{    
    abstract public String getName();
    abstract public String getVersion();
    abstract public boolean load();
    abstract public boolean unload();    
}
