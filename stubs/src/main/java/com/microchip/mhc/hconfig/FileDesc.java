// Stand-in for the mhc host's file descriptor: a source path and the path it is generated to.
package com.microchip.mhc.hconfig;

public class FileDesc
{
    private final String source;
    private final String destination;

    public FileDesc(String source, String destination)
    {
        this.source = source;
        this.destination = destination;
    }

    @Override
    public String toString()
    {
        return source + " -> " + destination;
    }
}
