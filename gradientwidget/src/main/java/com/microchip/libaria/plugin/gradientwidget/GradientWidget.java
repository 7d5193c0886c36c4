/*
 * Reads a gradient widget's direction from its Properties node and writes C statements that build
 * the widget into its screen's create function. parseProperties must run before generateCode,
 * which reads the stored direction. The generated code declares a global pointer, creates the
 * widget, adds the base class's statements, sets a non-default direction and then attaches the
 * widget to its parent.
 */
package com.microchip.libaria.plugin.gradientwidget;

import com.microchip.libaria.model.CodeDatabase;
import com.microchip.libaria.model.UIModel;
import com.microchip.libaria.model.Widget;
import com.microchip.utils.odm.DataNode;

public class GradientWidget extends Widget {
    String direction;

    @Override
    protected void parseProperties(DataNode objectNode, UIModel uiModel) throws Exception {
        super.parseProperties(objectNode, uiModel);
        DataNode properties = objectNode.getFirstChildByName("Properties");
        direction = properties.getFirstChildByName("Direction").getValue();
    }

    @Override
    protected void generateCode(UIModel model, String screenName, Widget parent, int idx) throws Exception {
        CodeDatabase.ScreenCreateFunction scf = model.codeDatabase.getScreenFunction(screenName);
        model.codeDatabase.addGlobalVariable("laGradientWidget*", name);

        scf.code.add("    " + name + " = laGradientWidget_New();");

        // Runs after the New statement is added, so anything the base class appends comes after
        // the allocation.
        super.generateCode(model, screenName, parent, idx);

        // "Right" is the default direction, so it needs no setter call
        if(!direction.equals("Right"))
            scf.code.add("    laGradientWidget_SetDirection((laGradientWidget*)" + name + ", LA_GRADIENT_DIRECTION_" + direction.toUpperCase() + ");");

        // Requires a non-null parent, since its name is read here.
        scf.code.add("    laWidget_AddChild((laWidget*)" + parent.name + ", (laWidget*)" + name + ");");
        scf.code.add(" ");
    }
}
