// Stand-in for the asset converter's state. readData takes only what the project's code asks back
// from the MHGC category: the global palette switch (State/Properties/GENERATE_GLOBAL_PALETTE),
// Images/Image, Languages/Language (name; default on Languages), Strings/String (name),
// MemoryLocations/Location (name; external memory, beside the internal one) and MemoryBlocks.
package com.microchip.utils.gac;

import com.microchip.utils.odm.DataNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GACState
{
    public enum ColorMode { GS_8, RGB_332, RGB_565, RGBA_5551, RGB_888, RGBA_8888, ARGB_8888, INDEX_1, INDEX_4, INDEX_8 }

    private final MemoryManager memoryManager = new MemoryManager();
    final List<Asset> assets = new ArrayList<Asset>();
    private final List<String> strings = new ArrayList<String>();
    final List<String> languages = new ArrayList<String>();
    final List<String> locations = new ArrayList<String>();
    private int defaultLanguage;
    private boolean generateGlobalPalette;
    private ColorMode globalPaletteMode;
    String tempPath;
    String sourceTemplate;
    String headerTemplate;

    public MemoryManager getMemoryManager()
    {
        return memoryManager;
    }

    public void readData(DataNode mhgc)
    {
        for (DataNode node : children(mhgc.getFirstChildByName("State"), "Properties"))
            generateGlobalPalette = Boolean.parseBoolean(node.getChildValue("GENERATE_GLOBAL_PALETTE"));
        for (DataNode node : children(mhgc.getFirstChildByName("Images"), "Image"))
            assets.add(new ImageAsset(node));
        for (DataNode node : children(mhgc.getFirstChildByName("Strings"), "String"))
            strings.add(node.getAttribute("name"));
        DataNode languagesNode = mhgc.getFirstChildByName("Languages");
        for (DataNode node : children(languagesNode, "Language"))
            languages.add(node.getAttribute("name"));
        if (languagesNode != null)
            defaultLanguage = Math.max(0, languages.indexOf(languagesNode.getAttribute("default")));
        for (DataNode node : children(mhgc.getFirstChildByName("MemoryLocations"), "Location"))
            locations.add(node.getAttribute("name"));
        if (mhgc.getFirstChildByName("MemoryBlocks") != null)
            memoryManager.readData(mhgc.getFirstChildByName("MemoryBlocks"));
    }

    private static List<DataNode> children(DataNode parent, String name)
    {
        return parent == null ? Collections.<DataNode>emptyList() : parent.getChildrenByName(name);
    }

    public void setGlobalPaletteMode(ColorMode mode)
    {
        globalPaletteMode = mode;
    }

    public boolean getGenerateGlobalPalette()
    {
        return generateGlobalPalette;
    }

    public List<Asset> getAssetListByType(Asset.Type type)
    {
        List<Asset> found = new ArrayList<Asset>();
        for (Asset asset : assets)
        {
            if (asset.getType() == type)
                found.add(asset);
        }
        return found;
    }

    public List<String> getStringList()
    {
        return strings;
    }

    public int getDefaultLanguage()
    {
        return defaultLanguage;
    }

    public String getStringLanguage(int index)
    {
        return languages.get(index);
    }

    public void setPaths(String tempPath, String sourceTemplate, String headerTemplate)
    {
        this.tempPath = tempPath;
        this.sourceTemplate = sourceTemplate;
        this.headerTemplate = headerTemplate;
    }

    // The internal memory and each external location.
    public int getMemoryLocationCount()
    {
        return 1 + locations.size();
    }
}
