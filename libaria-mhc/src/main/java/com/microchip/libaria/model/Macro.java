package com.microchip.libaria.model;

import com.microchip.utils.odm.DataNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The user macros of MHGC/Macros: functions without parameters that run their actions.
 */
public class Macro {

    /**
     * Puts each Macro node (name, Description, Actions) into the model's code database.
     */
    public static void generateMacros(UIModel model) {
        DataNode macrosNode = model.mhgcCategory.getFirstChildByName("Macros");
        if (macrosNode == null)
            return;

        for (DataNode macroNode : macrosNode.getChildrenByName("Macro")) {
            CodeDatabase.MacroDefinition def = new CodeDatabase.MacroDefinition();
            def.name = macroNode.getAttribute("name");
            def.description = macroNode.getChildValue("Description");
            def.header = "void " + def.name + "();";

            DataNode actionsNode = macroNode.getFirstChildByName("Actions");
            if (actionsNode != null) {
                for (Action action : Action.generateActionList(actionsNode, def.name)) {
                    action.generateCode(model, def);
                }
            }
            model.codeDatabase.macros.add(def);
        }
    }

    /**
     * A " * <line>" comment line per line of the description.
     */
    public static String generateDescriptionBlock(String description) {
        String block = "";
        if (description != null) {
            for (String line : description.split("\n")) {
                block += " * " + line.trim() + "\n";
            }
        }
        return block;
    }

    /**
     * The function "void <name>(<params>)" whose body holds the definition's lines.
     */
    public static List<String> generateCode(String name, String params, CodeDatabase.MacroDefinition definition) {
        List<String> code = new ArrayList<>();
        code.add("void " + name + "(" + params + ")");
        code.add("{");
        for (String line : definition.code) {
            code.add("    " + line);
        }
        code.add("}");
        return code;
    }
}
