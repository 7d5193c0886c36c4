/*
 * Registers the "PanelWidget" type with the object system. createObject builds a new Panel. Action
 * code generation is handed straight to the shared static Widget routine, so panels add nothing of
 * their own to action code.
 */
package com.microchip.gfx.libaria.plugin.panelwidget;

import com.microchip.gfx.libaria.model.ActionTemplate;
import com.microchip.gfx.libaria.model.CodeDatabase;
import com.microchip.gfx.libaria.model.UIModel;
import com.microchip.gfx.libaria.model.Widget;
import com.microchip.gfx.libaria.object.ObjectFactory;

import java.util.Set;

public class Factory extends ObjectFactory {

	@Override
	public String getType() {
		return "PanelWidget";
	}

    @Override
	public Widget createObject() {
		return new Panel();
	}

    @Override
	public CodeDatabase.ActionEntry generateActionCode (ActionTemplate actionTemplate, Set<String> localVariables,  UIModel uiModel, CodeDatabase.History history) {
		return Widget.generateActionCode(actionTemplate, localVariables, uiModel, history);
	}
}
