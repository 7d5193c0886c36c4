/*
 * Registers the panel widget type with the object factory mechanism. It reports the type string
 * "PanelWidget" and builds a fresh Panel for each request.
 */
package com.microchip.libaria.plugin.panelwidget;

import com.microchip.libaria.model.ActionTemplate;
import com.microchip.libaria.model.CodeDatabase;
import com.microchip.libaria.model.UIModel;
import com.microchip.libaria.model.Widget;
import com.microchip.libaria.object.ObjectFactory;

import java.util.Set;

public class Factory extends ObjectFactory {
    public String getType() {
        return "PanelWidget";
    }

    public Widget createObject() {
        return new Panel();
    }

    /**
     * No panel-specific logic is added here: action code comes from the shared static Widget
     * generator, called with the same arguments.
     */
    public CodeDatabase.ActionEntry generateActionCode(ActionTemplate action, Set<String> localVariables, UIModel model, CodeDatabase.History history) {
        return Widget.generateActionCode(action, localVariables, model, history);
    }
}
