/*
 * Emits the C setup code for a panel into the named screen's create function. Property parsing is
 * left to the base widget.
 */
package com.microchip.libaria.plugin.panelwidget;

import com.microchip.libaria.model.CodeDatabase;
import com.microchip.libaria.model.UIModel;
import com.microchip.libaria.model.Widget;
import com.microchip.utils.odm.DataNode;

public class Panel extends Widget {


    @Override
    protected void parseProperties(DataNode objectNode, UIModel uiModel) throws Exception {
        super.parseProperties(objectNode, uiModel);
    }

    @Override
    protected void generateCode(UIModel model, String screenName, Widget parent, int idx) {
        model.codeDatabase.addGlobalVariable("laWidget*", name);

        // add the widget init code
        CodeDatabase.ScreenCreateFunction scf = model.codeDatabase.getScreenFunction(screenName);
	// Allocation comes first so every later line, including those added by the superclass, acts on
	// an existing widget.
	scf.code.add("    " + name + " = laWidget_New();");


        super.generateCode(model, screenName, parent,idx);


        // Attaching to the parent comes last and reads parent.name, so parent must be non-null.
        scf.code.add("    laWidget_AddChild((laWidget*)" + parent.name + ", " + name + ");");
        scf.code.add(" ");
    }
}
