// Stand-in for the asset converter's memory block: a region of memory that reads and writes itself
// as a data node.
package com.microchip.utils.gac;

import com.microchip.utils.odm.DataNode;

public abstract class MemoryBlock
{
    public abstract String getType();

    public abstract String getName();

    public abstract void setName(String name);

    public abstract boolean canRename();

    public abstract long getStartAddress();

    public abstract void setStartAddress(long addr);

    public abstract long getSize();

    public abstract void setSize(long size);

    public abstract void setMovable(boolean b);

    public abstract void setResizeable(boolean b);

    protected abstract DataNode createDataNode();

    public abstract void readData(DataNode blockNode);

    public abstract void writeData(DataNode blocksNode);

    // Tells the state that the block changed; nothing in this stand-in listens.
    protected void notifyStateChanged()
    {
    }
}
