// Stand-in for the mh3 host's data model access: holds the data model the host's start read.
package com.microchip.mh3.data;

import com.microchip.utils.odm.OrderedDataModel;

public class DataModel
{
    private static OrderedDataModel currentModel;

    public static void setCurrentModel(OrderedDataModel model)
    {
        currentModel = model;
    }

    public static OrderedDataModel getCurrentModel()
    {
        return currentModel;
    }
}
