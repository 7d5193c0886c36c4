package com.microchip.libaria.model;

import com.microchip.libaria.object.ObjectCreator;
import com.microchip.libaria.object.ObjectFactory;
import com.microchip.utils.odm.DataNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * An action of an event or a macro, read from an Action node.
 */
public class Action extends ActionTemplate {

    /**
     * One action per Action child: name, target (the owner without one), targetType (none for a
     * context action) and the Arguments node.
     */
    public static List<Action> generateActionList(DataNode actionsNode, String ownerName) {
        List<Action> actions = new ArrayList<>();

        for (DataNode actionNode : actionsNode.getChildrenByName("Action")) {
            Action action = new Action();
            action.actionName = actionNode.getAttribute("name");
            action.target = actionNode.getAttribute("target") != null ? actionNode.getAttribute("target") : ownerName;
            action.targetType = actionNode.getAttribute("targetType");
            action.arguments = actionNode.getFirstChildByName("Arguments");
            actions.add(action);
        }
        return actions;
    }

    /**
     * Adds the lines that the target type's factory, or UIModel for a context action, generates. An
     * action that gives no entry, or whose type no factory builds, adds none.
     */
    public void generateCode(UIModel model, CodeDatabase.MacroDefinition macroDefinition) {
        CodeDatabase.ActionEntry entry = null;

        if (targetType == null) {
            entry = UIModel.generateActionCode(this, new HashSet<String>(), model, new CodeDatabase.History());
        }
        else {
            ObjectFactory factory = ObjectCreator.getFactory(targetType);
            if (factory != null)
                entry = factory.generateActionCode(this, new HashSet<String>(), model, new CodeDatabase.History());
        }

        if (entry != null)
            macroDefinition.code.addAll(entry.code);
    }
}
