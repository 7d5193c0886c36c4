// Stand-in for the mh3 host's plug-in base class: what the host loads from a plug-in jar.
package com.microchip.mh3.plugin;

public abstract class Plugin
{
    public abstract String getName();

    public abstract String getVersion();

    public abstract boolean load(String path);

    public abstract boolean unload();
}
