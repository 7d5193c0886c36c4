// Stand-in for the asset converter's memory block factory: builds the blocks saved under its type.
package com.microchip.utils.gac;

public interface MemoryBlockFactory
{
    String getType();

    MemoryBlock create();
}
