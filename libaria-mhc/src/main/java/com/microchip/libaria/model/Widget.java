package com.microchip.libaria.model;

import com.microchip.libaria.object.ObjectCreator;
import com.microchip.utils.odm.DataNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The code every widget shares. Widgets are globals named after the widget; a subclass creates its
 * own and calls up to this class for the rest.
 */
public class Widget {

    public String                       name;
    int                                 x;
    int                                 y;
    int                                 width;
    int                                 height;
    String                              scheme;
    List<Widget>                        children = new ArrayList<>();

    /**
     * Reads the name, Properties (X, Y, Width, Height, Scheme) and the Children/Widget nodes, built
     * by the factory of their type. Without a known scheme the default palette scheme is taken when
     * the global palette is on. A child of a type no factory builds throws.
     */
    protected void parseProperties(DataNode objectNode, UIModel model) throws Exception {
        name = objectNode.getAttribute("name");

        DataNode properties = objectNode.getFirstChildByName("Properties");
        x = number(properties.getChildValue("X"));
        y = number(properties.getChildValue("Y"));
        width = number(properties.getChildValue("Width"));
        height = number(properties.getChildValue("Height"));

        Scheme found = model.findScheme(properties.getChildValue("Scheme"));
        if (found != null)
            scheme = found.name;
        else if (model.globalPalette)
            scheme = model.generateDefaultPaletteScheme();

        DataNode childrenNode = objectNode.getFirstChildByName("Children");
        if (childrenNode == null)
            return;

        for (DataNode childNode : childrenNode.getChildrenByName("Widget")) {
            String type = childNode.getAttribute("type");
            Widget child = ObjectCreator.createObject(type, childNode);
            if (child == null)
                throw new Exception("Unknown widget type: " + type);

            child.parseProperties(childNode, model);
            children.add(child);
        }
    }

    private static int number(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    /**
     * Gives the widget the model's next id and emits its position, size and scheme into the screen's
     * create function, then generates its children with this widget as their parent.
     */
    protected void generateCode(UIModel model, String screenName, Widget parent, int idx) throws Exception {
        model.codeDatabase.globalIDs.put(name, model.nextWidgetID++);

        CodeDatabase.ScreenCreateFunction scf = model.codeDatabase.getScreenFunction(screenName);
        scf.code.add("    laWidget_SetPosition((laWidget*)" + name + ", " + x + ", " + y + ");");
        scf.code.add("    laWidget_SetSize((laWidget*)" + name + ", " + width + ", " + height + ");");
        if (scheme != null)
            scf.code.add("    laWidget_SetScheme((laWidget*)" + name + ", &" + scheme + ");");

        for (int i = 0; i < children.size(); i++) {
            children.get(i).generateCode(model, screenName, this, i);
        }
    }

    /**
     * The actions every widget shares: Set Visible (Visible), Set Enabled (Enabled), Set Position
     * (X, Y) and Set Size (Width, Height). Any other action gives null.
     */
    public static CodeDatabase.ActionEntry generateActionCode(ActionTemplate action, Set<String> localVariables, UIModel model, CodeDatabase.History history) {
        String args;

        switch (action.actionName) {
            case "Set Visible":
                args = laBool(action.arguments.getChildValue("Visible"));
                break;
            case "Set Enabled":
                args = laBool(action.arguments.getChildValue("Enabled"));
                break;
            case "Set Position":
                args = action.arguments.getChildValue("X") + ", " + action.arguments.getChildValue("Y");
                break;
            case "Set Size":
                args = action.arguments.getChildValue("Width") + ", " + action.arguments.getChildValue("Height");
                break;
            default:
                return null;
        }

        CodeDatabase.ActionEntry entry = new CodeDatabase.ActionEntry();
        generateActionCommentCode(action, entry.code);
        // "Set Visible" calls laWidget_SetVisible, and so on.
        entry.code.add("laWidget_" + action.actionName.replace(" ", "") + "((laWidget*)" + generateVariableNameCode(action, entry, history) + ", " + args + ");");
        return entry;
    }

    private static String laBool(String value) {
        return Boolean.parseBoolean(value) ? "LA_TRUE" : "LA_FALSE";
    }

    /**
     * Adds a "// <target> - <action>" line.
     */
    public static void generateActionCommentCode(ActionTemplate action, List<String> code) {
        code.add("// " + action.target + " - " + action.actionName);
    }

    /**
     * The target's variable: widgets are globals named after the widget, so no local is declared.
     */
    public static String generateVariableNameCode(ActionTemplate action, CodeDatabase.ActionEntry entry, CodeDatabase.History history) {
        return action.target;
    }
}
