/*
 * Generates C source lines for image widget actions. An action template is dispatched by its name,
 * and the image-specific actions become laImageWidget_* calls added to a new action entry. Any
 * other action falls back to the generic Widget code generator. The factory also reports its type
 * name and creates new Image widgets.
 */
package com.microchip.libaria.plugin.imagewidget;

import com.microchip.libaria.model.ActionTemplate;
import com.microchip.libaria.model.CodeDatabase;
import com.microchip.libaria.model.UIModel;
import com.microchip.libaria.model.Widget;
import com.microchip.libaria.object.ObjectFactory;

import java.util.Set;

public class Factory extends ObjectFactory {

    @Override
    public String getType() {
        return "ImageWidget";
    }

    @Override
    public Widget createObject() {
        return new Image();
    }

    @Override
    public CodeDatabase.ActionEntry generateActionCode(ActionTemplate action, 
            Set<String> localVariables,
            UIModel model,
            CodeDatabase.History history) {
        String code;
        CodeDatabase.ActionEntry entry = new CodeDatabase.ActionEntry();

        // Each handled case first adds the action's comment lines to entry.code and then adds one
        // C statement, where the result of generateVariableNameCode becomes the first argument,
        // cast to laImageWidget*.
        switch (action.actionName) {
            case "Set Image":
                Widget.generateActionCommentCode(action, entry.code);
                // The image argument's value is emitted as a symbol whose address is passed, e.g.
                // value Logo yields laImageWidget_SetImage((laImageWidget*)<widget>, &Logo);.
                code = action.arguments.getFirstChildByName("Image").getValue();
                code = Widget.generateVariableNameCode(action, entry, history) + ", &" + code;
                code = "laImageWidget_SetImage((laImageWidget*)" + code + ");";
                entry.code.add(code);
                break;
                
            case "Set Horizontal Alignment":
                Widget.generateActionCommentCode(action, entry.code);
                code = action.arguments.getFirstChildByName("HAlignment").getValue();

                // Maps the UI label to the library enum; a value matching none of the three labels
                // goes unchanged into the generated call.
                if(code.equals("Left")) {
                    code = "LA_HALIGN_LEFT";
                } else if(code.equals("Center")) {
                    code = "LA_HALIGN_CENTER";
                } else if(code.equals("Right")) {
                    code = "LA_HALIGN_RIGHT";
                }
                
                code = Widget.generateVariableNameCode(action, entry, history) + ", " + code;
                code = "laImageWidget_SetHAlignment((laImageWidget*)" + code + ");";
                entry.code.add(code);
                break;

            case "Set Vertical Alignment":
                Widget.generateActionCommentCode(action, entry.code);
                code = action.arguments.getFirstChildByName("VAlignment").getValue();

                // Same mapping for vertical alignment, e.g. Middle becomes LA_VALIGN_MIDDLE.
                if (code.equals("Top")) {
                    code = "LA_VALIGN_TOP";
                } else if (code.equals("Middle")) {
                    code = "LA_VALIGN_MIDDLE";
                } else if (code.equals("Bottom")) {
                    code = "LA_VALIGN_BOTTOM";
                }

                code = Widget.generateVariableNameCode(action, entry, history) + ", " + code;
                code = "laImageWidget_SetVAlignment((laImageWidget*)" + code + ");";
                entry.code.add(code);
                break;

            default:
                // Unknown action names replace the fresh entry with the generic widget generator's
                // result, so base widget actions still produce code.
                entry = Widget.generateActionCode(action, localVariables, model, history);
                break;
        }
        
        return entry;
    }

}
