/*
 * Turns a draw surface widget's stored description into C code that creates it on screen.
 * parseProperties reads the DrawNotification flag and, when it is set, the actions of each
 * DrawNotification event. generateCode then declares a global widget pointer and allocates it. If
 * the flag is set, it builds a callback from those actions and registers it. Last, it attaches the
 * widget to its parent. parseProperties must run first, since generateCode depends on the flag and
 * action list it fills.
 */
package com.microchip.libaria.plugin.drawsurfacewidget;

import com.microchip.libaria.model.Action;
import com.microchip.libaria.model.CodeDatabase;
import com.microchip.libaria.model.Event;
import com.microchip.libaria.model.UIModel;
import com.microchip.libaria.model.Widget;
import com.microchip.utils.odm.DataNode;

import java.util.ArrayList;
import java.util.List;

public class DrawSurface extends Widget {

    boolean drawNotificationEventEnable;
    List<Action> drawNotificationActions = new ArrayList<>();

    @Override
    protected void parseProperties(DataNode objectNode, UIModel uiModel) throws Exception {

        super.parseProperties(objectNode, uiModel);        
        DataNode properties = objectNode.getFirstChildByName("Properties");
        
        // Boolean.valueOf yields true only for the text "true", in any letter case; any other
        // value leaves the event disabled.
        drawNotificationEventEnable = Boolean.valueOf(properties.getFirstChildByName("DrawNotificationEvent").getValue());
                
        //get the list of Events
        DataNode eventsNode = objectNode.getFirstChildByName("Events");
        if (eventsNode == null)
            return;

        List<DataNode> eventNodes = eventsNode.getChildrenByName("Event");        
        
        for (DataNode evtNode : eventNodes)
        {
            // With the flag off, no actions are collected. If several DrawNotification events
            // carry Actions, the last one replaces the earlier lists.
            if (evtNode.getAttribute("name").equals("DrawNotification") && drawNotificationEventEnable)
            {
                DataNode actionsNode = evtNode.getFirstChildByName("Actions");
                if (actionsNode == null)
                    continue;

                drawNotificationActions = Action.generateActionList(actionsNode, name);
            }
        }        
    }

    @Override
    protected void generateCode(UIModel model, String screenName, Widget parent, int idx) throws Exception {
        
        CodeDatabase.ScreenCreateFunction scf = model.codeDatabase.getScreenFunction(screenName);
        
        model.codeDatabase.addGlobalVariable("laDrawSurfaceWidget*", name);

        scf.code.add("    " + name + " = laDrawSurfaceWidget_New();");

        // Runs after the allocation line, so base-class output in the screen function follows the
        // assignment of name.
        super.generateCode(model, screenName, parent, idx);
        
        if (drawNotificationEventEnable)
        {
            // The code of every action is gathered into one macro. The event turns it into a
            // callback with the given signature, and the callback is registered under evt.name.
            CodeDatabase.MacroDefinition mc = new CodeDatabase.MacroDefinition();
            for (Action act : drawNotificationActions)
                act.generateCode(model, mc);

            Event evt = new Event();
            evt.generateCode(name, "DrawNotificationEvent", "laBool", "(laDrawSurfaceWidget* sfc, GFX_Rect* rect)", mc);
            scf.code.add("    laDrawSurfaceWidget_SetDrawCallback(" + name + ", &" + evt.name + ");");
            model.codeDatabase.events.add(evt);
        }
        
        if (drawNotificationEventEnable)
            scf.code.add(" ");
        
        scf.code.add("    laWidget_AddChild((laWidget*)" + parent.name + ", (laWidget*)" + name + ");");
        scf.code.add(" ");        
    }
}
