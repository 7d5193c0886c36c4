package com.microchip.libaria.model;

/**
 * A screen's layer: a local of the screen's create function, set as the layer at its index.
 */
public class Layer extends Widget {

    @Override
    protected void generateCode(UIModel model, String screenName, Widget parent, int idx) throws Exception {
        CodeDatabase.ScreenCreateFunction scf = model.codeDatabase.getScreenFunction(screenName);

        scf.vars.add("    laLayer* " + name + ";");
        scf.code.add("    " + name + " = laLayer_New();");

        super.generateCode(model, screenName, parent, idx);

        scf.code.add("    laScreen_SetLayer(screen, " + idx + ", " + name + ");");
        scf.code.add(" ");
    }
}
