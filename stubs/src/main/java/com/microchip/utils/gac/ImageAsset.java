// Stand-in for the asset converter's image asset, read from an MHGC/Images/Image node: name,
// preprocess (on/off), preprocessAddress, outputMode, padding and location (none: internal memory).
package com.microchip.utils.gac;

import com.microchip.utils.odm.DataNode;

public class ImageAsset extends Asset
{
    private final DataNode node;

    public ImageAsset(DataNode node)
    {
        super(node.getAttribute("name"), node.getAttribute("location"));
        this.node = node;
    }

    @Override
    public Type getType()
    {
        return Type.IMAGE;
    }

    public boolean getPreprocessEnable()
    {
        return node.getBooleanAttribute("preprocess");
    }

    // The address in upper-case hexadecimal, without a prefix.
    public String getFinalPreprocessAddress()
    {
        return Long.toHexString(node.getLongAttribute("preprocessAddress")).toUpperCase();
    }

    public GACState.ColorMode getPreprocessOutputMode()
    {
        return GACState.ColorMode.valueOf(node.getAttribute("outputMode"));
    }

    public boolean getPreprocessPadding()
    {
        return node.getBooleanAttribute("padding");
    }
}
