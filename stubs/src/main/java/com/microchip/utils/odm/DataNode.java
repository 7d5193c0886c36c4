// Stand-in for the data-model library's node: a name, a value, attributes and ordered children.
package com.microchip.utils.odm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataNode
{
    private final String name;
    String value;
    private final Map<String, String> attributes = new LinkedHashMap<String, String>();
    private final List<DataNode> children = new ArrayList<DataNode>();

    public DataNode(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }

    // A missing attribute reads null.
    public String getAttribute(String key)
    {
        return attributes.get(key);
    }

    public void setAttribute(String key, String val)
    {
        attributes.put(key, val);
    }

    // A missing boolean attribute reads false.
    public boolean getBooleanAttribute(String key)
    {
        return Boolean.parseBoolean(attributes.get(key));
    }

    public void setBooleanAttribute(String key, boolean val)
    {
        attributes.put(key, String.valueOf(val));
    }

    // Numbers are decimal, or hexadecimal after "0x"; a missing one reads 0.
    public long getLongAttribute(String key)
    {
        return attributes.containsKey(key) ? Long.decode(attributes.get(key)) : 0;
    }

    public void setLongAttribute(String key, long val)
    {
        attributes.put(key, String.valueOf(val));
    }

    public int getIntegerAttribute(String key)
    {
        return (int)getLongAttribute(key);
    }

    public void addChild(DataNode child)
    {
        children.add(child);
    }

    public DataNode getFirstChildByName(String childName)
    {
        for (DataNode child : children)
        {
            if (child.name.equals(childName))
                return child;
        }
        return null;
    }

    public List<DataNode> getChildrenByName(String childName)
    {
        List<DataNode> found = new ArrayList<DataNode>();
        for (DataNode child : children)
        {
            if (child.name.equals(childName))
                found.add(child);
        }
        return found;
    }

    // The value of the first child of that name, or null without one.
    public String getChildValue(String childName)
    {
        DataNode child = getFirstChildByName(childName);
        return child == null ? null : child.value;
    }
}
