// Stand-in for the mhc host's data manager: holds the data model the host's start read.
package com.microchip.mhc.data;

import com.microchip.utils.odm.OrderedDataModel;

public class DataManager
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
