/*
 * Emits a progress bar's C code in a fixed order: the global pointer, the creation call, the base
 * Widget output, then the attach to its parent.
 */
package com.microchip.libaria.plugin.progressbarwidget;

import com.microchip.libaria.model.CodeDatabase;
import com.microchip.libaria.model.UIModel;
import com.microchip.libaria.model.Widget;

/**
 * A global laProgressBarWidget, created and attached to its parent in its screen's create function.
 */
public class ProgressBar extends Widget
{
	@Override
	protected void generateCode(UIModel model, String screenName, Widget parent, int idx) throws Exception
	{
		model.codeDatabase.addGlobalVariable("laProgressBarWidget*", name);

		CodeDatabase.ScreenCreateFunction scf = model.codeDatabase.getScreenFunction(screenName);
		// For a widget named Bar1 the line is "    Bar1 = laProgressBarWidget_New();".
		scf.code.add("    " + name + " = laProgressBarWidget_New();");

		super.generateCode(model, screenName, parent, idx);

		// This reads parent.name, so a null parent throws after the lines above have already been
		// added.
		scf.code.add("    laWidget_AddChild((laWidget*)" + parent.name + ", (laWidget*)" + name + ");");
		scf.code.add(" ");
	}
}
