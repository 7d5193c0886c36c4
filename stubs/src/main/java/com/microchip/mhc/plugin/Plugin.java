// Stand-in for the mhc host's plug-in base class: what the host loads from a plug-in jar.
package com.microchip.mhc.plugin;

public abstract class Plugin
{
    public abstract String getName();

    public abstract String getVersion();

    public abstract boolean load(String path);

    public abstract boolean unload();
}
