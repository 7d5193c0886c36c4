package com.microchip.libaria.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the code of one generation pass: the lines of each template symbol, the widget ids, the
 * screen create functions, the macros and the events.
 */
public class CodeDatabase {

    /**
     * The lines written to the template value named by symbol.
     */
    public static class CodeMap {
        public String symbol;
        public List<String> code = new ArrayList<>();
    }

    /**
     * A screen's create function: its local variable lines, then its code lines.
     */
    public static class ScreenCreateFunction {
        public String functionName;
        public List<String> vars = new ArrayList<>();
        public List<String> code = new ArrayList<>();
    }

    /**
     * A macro, or the body of an event: the lines its actions generate.
     */
    public static class MacroDefinition {
        public String name;
        public String description;
        public String header;
        public List<String> code = new ArrayList<>();
    }

    /**
     * The lines one action generates.
     */
    public static class ActionEntry {
        public List<String> code = new ArrayList<>();
    }

    /**
     * Handed along to the action generators.
     */
    public static class History {
    }

    public Map<String, CodeMap>             codeMap = new LinkedHashMap<>();
    public Map<String, Integer>             globalIDs = new LinkedHashMap<>();
    public List<ScreenCreateFunction>       screenFunctions = new ArrayList<>();
    public List<MacroDefinition>            macros = new ArrayList<>();
    public List<Event>                      events = new ArrayList<>();

    /**
     * One "#define <widget>_ID <id>" line per widget, in the order the ids were given.
     */
    public String generateIDCode() {
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, Integer> id : globalIDs.entrySet()) {
            lines.add("#define " + id.getKey() + "_ID " + id.getValue());
        }
        return listToString(lines);
    }

    public static String listToString(List<String> list) {
        return String.join("\n", list);
    }

    /**
     * Returns the screen's create function, ScreenCreate_<screen>, made on the first request.
     */
    public ScreenCreateFunction getScreenFunction(String screenName) {
        String functionName = "ScreenCreate_" + screenName;
        for (ScreenCreateFunction func : screenFunctions) {
            if (func.functionName.equals(functionName)) {
                return func;
            }
        }
        ScreenCreateFunction func = new ScreenCreateFunction();
        func.functionName = functionName;
        screenFunctions.add(func);
        return func;
    }

    /**
     * Declares a global variable in initGlobalVars.
     */
    public void addGlobalVariable(String type, String name) {
        codeMap.get("initGlobalVars").code.add(type + " " + name + ";");
    }
}
