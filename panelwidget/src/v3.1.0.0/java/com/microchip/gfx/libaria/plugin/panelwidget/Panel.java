/*
 * Panel adds no properties of its own. Its generated C code declares a global laWidget pointer,
 * creates a generic widget, and attaches it to its parent.
 */
package com.microchip.gfx.libaria.plugin.panelwidget;

import com.microchip.gfx.libaria.model.CodeDatabase;
import com.microchip.gfx.libaria.model.UIModel;
import com.microchip.gfx.libaria.model.Widget;
import com.microchip.utils.odm.DataNode;

public class Panel extends Widget {

	@Override
	protected void parseProperties(DataNode objectNode, UIModel uiModel) throws Exception {
		super.parseProperties(objectNode, uiModel);
	}

	@Override
	protected void generateCode(UIModel model, String ownerName, Widget parent, int index) throws Exception {

	    model.codeDatabase.addGlobalVariable("laWidget*", name);

		CodeDatabase.ScreenCreateFunction scf =  model.codeDatabase.getScreenFunction(ownerName);

		// The allocation line is added before the base class generates, so anything the base class
		// appends comes after the widget exists.
		scf.code.add("    " + name + " = laWidget_New();");
		super.generateCode(model, ownerName, parent, index);
		
		// attach widget to parent
		scf.code.add("    laWidget_AddChild((laWidget*)"+parent.name+", "+name+");");
		// A blank line separates this widget's block from the next one in the screen function.
		scf.code.add(" ");        
	}
}
