/*
 * Registers the key pad widget with the object creation system: it reports the type string, builds
 * a fresh KeyPad for each request, and hands action code generation to Widget's shared static
 * routine unchanged.
 */
package com.microchip.libaria.plugin.keypadwidget;

import com.microchip.libaria.model.ActionTemplate;
import com.microchip.libaria.model.CodeDatabase;
import com.microchip.libaria.model.UIModel;
import com.microchip.libaria.model.Widget;
import com.microchip.libaria.object.ObjectFactory;

import java.util.Set;

public class Factory extends ObjectFactory {
	@Override
	public String getType() {
		return "KeyPadWidget";
	}

	@Override
	public Widget createObject() {
		return new KeyPad();
	}
	
	@Override
	public CodeDatabase.ActionEntry generateActionCode(ActionTemplate action, Set<String> localVariables, UIModel model, CodeDatabase.History history) {
		return Widget.generateActionCode(action, localVariables, model, history);
	}
}
