package com.microchip.libaria.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A widget event's callback function.
 */
public class Event {

    public String                       name;
    public String                       description;
    public String                       header;
    public List<String>                 code = new ArrayList<>();

    /**
     * Builds the function <widget>_<event>(params) whose body holds the definition's lines. A
     * function that does not return void returns 0 cast to its type.
     */
    public void generateCode(String widgetName, String eventName, String returnType, String params, CodeDatabase.MacroDefinition macroDefinition) {
        name = widgetName + "_" + eventName;
        description = widgetName + " - " + eventName;
        header = returnType + " " + name + params;

        code.add(header);
        code.add("{");
        for (String line : macroDefinition.code) {
            code.add("    " + line);
        }
        if (!returnType.equals("void"))
            code.add("    return (" + returnType + ")0;");
        code.add("}");
    }
}
