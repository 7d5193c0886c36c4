// Stand-in for the asset converter's asset: a named asset kept in a memory location.
package com.microchip.utils.gac;

public abstract class Asset
{
    public enum Type { IMAGE }

    private final String name;
    final String location;

    protected Asset(String name, String location)
    {
        this.name = name;
        this.location = location;
    }

    public String getName()
    {
        return name;
    }

    public abstract Type getType();
}
