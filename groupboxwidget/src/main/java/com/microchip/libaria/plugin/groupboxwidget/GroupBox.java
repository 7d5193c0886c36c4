/*
 * Produces the C code for one group box widget: a global pointer declaration, then its New call,
 * the shared Widget setup, and its AddChild call appended in that order to the screen's create
 * function.
 */
package com.microchip.libaria.plugin.groupboxwidget;

import com.microchip.libaria.model.CodeDatabase;
import com.microchip.libaria.model.UIModel;
import com.microchip.libaria.model.Widget;

/**
 * A global laGroupBoxWidget, created and attached to its parent in its screen's create function.
 */
public class GroupBox extends Widget {
    @Override
    protected void generateCode(UIModel model, String screenName, Widget parent, int idx) throws Exception {
        model.codeDatabase.addGlobalVariable("laGroupBoxWidget*", name);

        CodeDatabase.ScreenCreateFunction scf = model.codeDatabase.getScreenFunction(screenName);
        scf.code.add("    " + name + " = laGroupBoxWidget_New();");

        // Anything the base class appends to this screen's function falls between the New call and
        // the AddChild call.
        super.generateCode(model, screenName, parent, idx);

        // parent must not be null, because its name is read as the C variable to attach to.
        scf.code.add("    laWidget_AddChild((laWidget*)" + parent.name + ", (laWidget*)" + name + ");");
        // The line holding one space separates this widget's block from the next one.
        scf.code.add(" ");
    }
}
