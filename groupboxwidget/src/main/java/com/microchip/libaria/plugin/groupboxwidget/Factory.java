/*
 * Supplies group box widgets to the object factory registry and turns group box actions into lines
 * of generated C code. generateActionCode handles the text and alignment actions itself by reading
 * one named argument, resolving the widget's variable name and appending a call. Every other
 * action goes to the shared Widget generator.
 */
package com.microchip.libaria.plugin.groupboxwidget;

import com.microchip.libaria.model.ActionTemplate;
import com.microchip.libaria.model.CodeDatabase;
import com.microchip.libaria.model.UIModel;
import com.microchip.libaria.model.Widget;
import com.microchip.libaria.object.ObjectFactory;

import java.util.Set;

public class Factory extends ObjectFactory {

    @Override
    public String getType() {
        return "GroupBoxWidget";
    }
    
    @Override
    public Widget createObject() {
        return new GroupBox();
    }
    
    @Override
    public CodeDatabase.ActionEntry generateActionCode(ActionTemplate action, Set<String> localVariables, UIModel model, CodeDatabase.History history) {
        CodeDatabase.ActionEntry action_entry = new CodeDatabase.ActionEntry();
        
        switch (action.actionName)
        {
            case "Set Text":
            {
                Widget.generateActionCommentCode(action, action_entry.code);
                String str = action.arguments.getFirstChildByName("String").getValue();
                String var = Widget.generateVariableNameCode(action, action_entry, history);
                
                // The string argument becomes a string table symbol, so an argument of Title
                // yields laString_CreateFromID(string_Title).
                action_entry.code.add("laGroupBoxWidget_SetText((laGroupBoxWidget*)" + var + ", laString_CreateFromID(string_" + str + "));");
                
                break;
            }            
            case "Set Alignment":
            {
                Widget.generateActionCommentCode(action, action_entry.code);
                String align = action.arguments.getFirstChildByName("Alignment").getValue();
                String var = Widget.generateVariableNameCode(action, action_entry, history);
                
                // The alignment value is upper-cased into a constant name, so Center yields
                // LA_HALIGN_CENTER.
                action_entry.code.add("laGroupBoxWidget_SetAlignment((laGroupBoxWidget*)" + var + ", LA_HALIGN_" + align.toUpperCase() + ");");
                
                break;
            }

            default:
                // Actions not listed here return the shared Widget generator's entry instead of
                // the one built above.
                return Widget.generateActionCode(action, localVariables, model, history);
        }
        
        return action_entry;
    }
}
