/*
 * Supplies the "WindowWidget" object type, creating Window widgets and turning window actions into
 * generated C call lines. Only "Set Title" and "Set Icon" are handled here; every other action
 * goes to the generic Widget generator, whose entry is returned instead.
 */
package com.microchip.libaria.plugin.windowwidget;

import com.microchip.libaria.model.ActionTemplate;
import com.microchip.libaria.model.CodeDatabase;
import com.microchip.libaria.model.UIModel;
import com.microchip.libaria.model.Widget;
import com.microchip.libaria.object.ObjectFactory;

import java.util.Set;

public class Factory extends ObjectFactory {
    @Override
    public String getType() {
        return "WindowWidget";
    }

    @Override
    public Widget createObject() {
        return new Window();
    }

    @Override
    public CodeDatabase.ActionEntry generateActionCode(ActionTemplate action, Set<String> localVariables, UIModel model, CodeDatabase.History history) {
        CodeDatabase.ActionEntry actionEntry = new CodeDatabase.ActionEntry();
        // Only a default: both handled cases overwrite it, and the default branch returns before
        // using it.
        String variableName = "widget";

        switch (action.actionName) {
            case "Set Title": {
                Widget.generateActionCommentCode(action, actionEntry.code);

                String title = action.arguments.getFirstChildByName("Title").getValue();
                variableName = Widget.generateVariableNameCode(action, actionEntry, history);

                // The title is spliced in as an identifier suffix, so title Main yields
                // laString_CreateFromID(string_Main).
                actionEntry.code.add("laWindowWidget_SetTitle((laWindowWidget*)" + variableName + ", " +
                        "laString_CreateFromID(string_" + title + "));");
                
                break;
            }

            case "Set Icon": {
                Widget.generateActionCommentCode(action, actionEntry.code);

                String icon = action.arguments.getFirstChildByName("IconImage").getValue();
                variableName = Widget.generateVariableNameCode(action, actionEntry, history);

                // The icon argument's value is inserted verbatim as the second call argument.
                actionEntry.code.add("laWindowWidget_SetIcon((laWindowWidget*)" + variableName + ", " + icon + ");");
                
                break;
            }

            default: {
                // The entry built above is discarded here.
                return Widget.generateActionCode(action, localVariables, model, history);
            }
        }

        return actionEntry;
    }
}
