// Stand-in for the asset converter's memory manager: builds blocks through the registered factories
// from the nodes named by their type, and writes them back.
package com.microchip.utils.gac;

import com.microchip.utils.odm.DataNode;

import java.util.ArrayList;
import java.util.List;

public class MemoryManager
{
    private final List<MemoryBlockFactory> factories = new ArrayList<MemoryBlockFactory>();
    private final List<MemoryBlock> blocks = new ArrayList<MemoryBlock>();

    public void addFactory(MemoryBlockFactory factory)
    {
        factories.add(factory);
    }

    void readData(DataNode blocksNode)
    {
        for (MemoryBlockFactory factory : factories)
        {
            for (DataNode blockNode : blocksNode.getChildrenByName(factory.getType()))
            {
                MemoryBlock block = factory.create();
                block.readData(blockNode);
                blocks.add(block);
            }
        }
    }

    public void writeData(DataNode blocksNode)
    {
        for (MemoryBlock block : blocks)
            block.writeData(blocksNode);
    }
}
