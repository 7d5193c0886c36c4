/*
 * Generates C code for a plain panel widget by declaring a global laWidget pointer, creating it in
 * the screen's create function, letting the base class emit its property code, and then attaching
 * it to its parent.
 */
package com.microchip.libaria.plugin.panelwidget;

import com.microchip.libaria.model.CodeDatabase;
import com.microchip.libaria.model.UIModel;
import com.microchip.libaria.model.Widget;
import com.microchip.utils.odm.DataNode;

public class Panel extends Widget
{
    @Override
    protected void parseProperties(DataNode objectNode, UIModel uiModel) throws Exception
    {
        super.parseProperties(objectNode, uiModel);
    }

    @Override
    protected void generateCode(UIModel model, String screenName, Widget parent, int idx) throws Exception
    {        
        model.codeDatabase.addGlobalVariable("laWidget*", name);

        CodeDatabase.ScreenCreateFunction scf = model.codeDatabase.getScreenFunction(screenName);

        scf.code.add("    " + name + " = laWidget_New();");

        // Called after creation and before attachment, so the base class's lines land between
        // laWidget_New and laWidget_AddChild; parent must be non-null because its name is read
        // next.
        super.generateCode(model, screenName, parent, idx);          
        
        scf.code.add("    laWidget_AddChild((laWidget*)" + parent.name + ", " + name + ");");
        scf.code.add(" ");
    }
}
