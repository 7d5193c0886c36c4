package com.microchip.libaria.model;

import com.microchip.utils.gac.GACState;
import com.microchip.utils.odm.DataNode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Scheme {

    public String                       name;
    public Color.ColorMode              mode;
    Map<String, String>                 colors = new LinkedHashMap<>();

    /**
     * Reads a Scheme node: its name and one Color child (name, value) per color. The mode is the
     * project's. A node without a name gives null.
     */
    public static Scheme parseSchemeNode(UIModel model, DataNode node) {
        if (node.getAttribute("name") == null)
            return null;

        Scheme scheme = new Scheme();
        scheme.name = node.getAttribute("name");
        scheme.mode = model.projectColorMode;
        for (DataNode color : node.getChildrenByName("Color")) {
            scheme.colors.put(color.getAttribute("name"), color.getAttribute("value"));
        }
        return scheme;
    }

    /**
     * Declares the scheme as a global and initializes it and its colors in initCode.
     */
    public void generateCode(CodeDatabase codeDatabase, GACState gacState) {
        codeDatabase.addGlobalVariable("laScheme", name);

        List<String> initCode = codeDatabase.codeMap.get("initCode").code;
        initCode.add("    laScheme_Initialize(&" + name + ", GFX_COLOR_MODE_" + mode + ");");
        for (Map.Entry<String, String> color : colors.entrySet()) {
            initCode.add("    " + name + "." + color.getKey() + " = " + color.getValue() + ";");
        }
    }
}
