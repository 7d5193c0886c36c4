package com.microchip.libaria.model;

import com.microchip.utils.odm.DataNode;

/**
 * What an action generator reads: the action's name, its Arguments node, and its target widget and
 * that widget's type (none for a context action).
 */
public class ActionTemplate {

    public String                       actionName;
    public DataNode                     arguments;
    public String                       target;
    public String                       targetType;
}
