/*
 * Writes one window widget's C code into a screen, in the same order as the text field: global
 * declaration, New call, inherited Widget lines, then AddChild on the parent.
 */
package com.microchip.libaria.plugin.windowwidget;

import com.microchip.libaria.model.CodeDatabase;
import com.microchip.libaria.model.UIModel;
import com.microchip.libaria.model.Widget;

/**
 * A global laWindowWidget, created and attached to its parent in its screen's create function.
 */
public class Window extends Widget {
    @Override
    protected void generateCode(UIModel model, String screenName, Widget parent, int idx) throws Exception {
        model.codeDatabase.addGlobalVariable("laWindowWidget*", name);

        CodeDatabase.ScreenCreateFunction scf = model.codeDatabase.getScreenFunction(screenName);
        scf.code.add("    " + name + " = laWindowWidget_New();");

        super.generateCode(model, screenName, parent, idx);

        scf.code.add("    laWidget_AddChild((laWidget*)" + parent.name + ", (laWidget*)" + name + ");");
        // Adds a blank line after the AddChild call, which separates this widget's block from
        // whatever the create function gets next.
        scf.code.add(" ");
    }
}
