package com.microchip.libaria.model;

import com.microchip.utils.odm.DataNode;

import java.util.ArrayList;
import java.util.List;

public class Screen {

    public String                       name;
    public List<Layer>                  layers = new ArrayList<>();
    boolean                             active;

    /**
     * Reads a Screen node: its name, Properties/Active and its Layers/Layer nodes. A node without a
     * name gives null.
     */
    public static Screen parseScreenNode(DataNode node, UIModel model) throws Exception {
        if (node.getAttribute("name") == null)
            return null;

        Screen screen = new Screen();
        screen.name = node.getAttribute("name");

        DataNode propertiesNode = node.getFirstChildByName("Properties");
        screen.active = propertiesNode != null && Boolean.valueOf(propertiesNode.getChildValue("Active"));

        DataNode layersNode = node.getFirstChildByName("Layers");
        if (layersNode != null) {
            for (DataNode layerNode : layersNode.getChildrenByName("Layer")) {
                Layer layer = new Layer();
                layer.parseProperties(layerNode, model);
                screen.layers.add(layer);
            }
        }
        return screen;
    }

    /**
     * Creates the screen in initCode with its create function, generates its layers into that
     * function and, when the screen is active, makes idx the model's active screen.
     */
    public void generateCode(UIModel model, int idx) throws Exception {
        List<String> localVars = model.codeDatabase.codeMap.get("initLocalVars").code;
        if (!localVars.contains("    laScreen* screen;"))
            localVars.add("    laScreen* screen;");

        CodeDatabase.ScreenCreateFunction scf = model.codeDatabase.getScreenFunction(name);
        List<String> initCode = model.codeDatabase.codeMap.get("initCode").code;
        initCode.add("    screen = laScreen_New(LA_FALSE, LA_FALSE, &" + scf.functionName + ");");
        initCode.add("    laContext_AddScreen(screen);");
        initCode.add("");

        for (int i = 0; i < layers.size(); i++) {
            layers.get(i).generateCode(model, name, null, i);
        }

        if (active)
            model.activeScreenIdx = idx;
    }
}
