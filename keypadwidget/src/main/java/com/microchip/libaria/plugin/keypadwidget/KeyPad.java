/*
 * Reads a keypad widget's grid size, trigger mode, per-cell settings and key-click event actions
 * from a DataNode tree, then writes C setup lines for that widget into a screen's create function.
 * parseProperties must run before generateCode, because it fills the cell list, trigger text and
 * event fields that generateCode reads. The generated code creates the widget, sets the trigger
 * only for KeyPress, emits per-cell setters, wires the click callback when enabled, and finally
 * adds the widget to its parent.
 */
package com.microchip.libaria.plugin.keypadwidget;

import com.microchip.libaria.model.Action;
import com.microchip.libaria.model.CodeDatabase;
import com.microchip.libaria.model.Event;
import com.microchip.libaria.model.UIModel;
import com.microchip.libaria.model.Widget;
import com.microchip.utils.odm.DataNode;

import java.util.ArrayList;
import java.util.List;

public class KeyPad extends Widget {

    /**
     * The toString() of these names is compared against the parsed Trigger text, and KeyRelease is
     * the fallback when no Trigger node exists.
     */
    public static enum ActionTrigger{
        KeyRelease,
        KeyPress
    }
            
    /**
     * Each field's initializer matches the value that generateCode skips for enabled, pos,
     * imageMargin and background, but parseProperties assigns every field from attributes, and row
     * and col stay strings that are pasted verbatim into generated calls.
     */
    public static class KeyPadCell {
        boolean enabled = true;
        String row = "", col = "";
        String string = "";
        String action = "None";
        String value = "";
        String pressIcon = "";
        String releaseIcon = "";
        
        String pos = "LeftOf";
        int imageMargin = 10;
        boolean background = true;
    }
    
    /**
     * Holds one entry per Cell node, in document order, and generateCode emits setters in that
     * same order.
     */
    private List<KeyPadCell> cells = new ArrayList<>();
    
    int rowCount, colCount;
    /**
     * Only the exact text "KeyPress" changes the generated code.
     */
    String trigger;
    
    boolean keyClickEventEnable;
    /**
     * Each matching event replaces this list rather than adding to it; the list stays empty when
     * no event matches.
     */
    List<Action> keyClickEventActions = new ArrayList<>();

    @Override
    protected void parseProperties(DataNode objectNode, UIModel uiModel) throws Exception {
        super.parseProperties(objectNode, uiModel);
        
        DataNode properties = objectNode.getFirstChildByName("Properties");
        
        // Non-numeric text makes Integer.valueOf throw, which aborts the whole parse.
        rowCount = Integer.valueOf(properties.getFirstChildByName("RowCount").getValue());
        colCount = Integer.valueOf(properties.getFirstChildByName("ColCount").getValue());
        
        if(properties.getFirstChildByName("Trigger") != null)
            trigger = String.valueOf(properties.getFirstChildByName("Trigger").getValue());
        else
            trigger = ActionTrigger.KeyRelease.toString();
        
        DataNode cellsNode = objectNode.getFirstChildByName("Cells");
        if (cellsNode != null) {
            List<DataNode> cellNodes = cellsNode.getChildrenByName("Cell");

            for (DataNode cellNode : cellNodes) {
                KeyPadCell cell = new KeyPadCell();
                cell.row = cellNode.getAttribute("row");
                cell.col = cellNode.getAttribute("col");
                cell.enabled = cellNode.getBooleanAttribute("enabled");
                cell.string = cellNode.getAttribute("string");
                cell.action = cellNode.getAttribute("action");
                cell.value = cellNode.getAttribute("value");
                cell.pressIcon = cellNode.getAttribute("pressIcon");
                cell.releaseIcon = cellNode.getAttribute("releaseIcon");
                
                cell.pos = cellNode.getAttribute("imagePos");
                cell.imageMargin = cellNode.getIntegerAttribute("imageMargin");
                cell.background = cellNode.getBooleanAttribute("background");

                cells.add(cell);
            }
        }
        
        // Boolean.valueOf gives true only for "true", ignoring case, so any other text, including
        // null, disables the click event.
        keyClickEventEnable = Boolean.valueOf(properties.getFirstChildByName("KeyClickEvent").getValue());
        
        DataNode eventsNode = objectNode.getFirstChildByName("Events");
        if (eventsNode == null) return;
        
        List<DataNode> eventNodes = eventsNode.getChildrenByName("Event");
        for (DataNode evtNode : eventNodes) {
            // Actions are collected only while the flag is set; if several KeyClickEvent nodes
            // carry Actions, the last one wins.
            if (evtNode.getAttribute("name").equals("KeyClickEvent") && keyClickEventEnable) {
                DataNode actionsNode = evtNode.getFirstChildByName("Actions");
                // An event without an Actions node leaves any earlier list in place.
                if (actionsNode == null) continue;
                keyClickEventActions = Action.generateActionList(actionsNode, name);
            }
        }
    }

    @Override
    protected void generateCode(UIModel model, String screenName, Widget parent, int idx) throws Exception {
        CodeDatabase.ScreenCreateFunction scf = model.codeDatabase.getScreenFunction(screenName);
        
        // The widget pointer is a global named after the widget, and every later generated line
        // refers to it by that name.
        model.codeDatabase.addGlobalVariable("laKeyPadWidget*", name);
        scf.code.add("    " + name + " = laKeyPadWidget_New(" + rowCount + ", " + colCount + ");");
        // This is called after the New line is added, so any lines the base class appends follow
        // the widget's creation.
        super.generateCode(model, screenName, parent, idx);
        
        if(trigger.equals(ActionTrigger.KeyPress.toString()))
            scf.code.add("    laKeyPadWidget_SetKeyPadActionTrigger("+name+", LA_KEYPAD_TRIGGER_KEYPRESSED);");
        
        // only emit setters for values that differ from the widget defaults
        for (KeyPadCell cell : cells) {
            if (!cell.enabled) {
                scf.code.add("    laKeyPadWidget_SetKeyEnabled(" + name + ", " + cell.row + ", " + cell.col + ", LA_FALSE);");
            }
            if (cell.string!= null && !cell.string.isEmpty()) {
                // The cell text becomes part of a C identifier; for example, string "Key1" yields
                // laString_CreateFromID(string_Key1).
                scf.code.add("    laKeyPadWidget_SetKeyText(" + name + ", " + cell.row + ", " + cell.col + ", laString_CreateFromID(string_"+cell.string+"));");
            }
            if (cell.value!= null && !cell.value.isEmpty()) {
                scf.code.add("    laKeyPadWidget_SetKeyValue(" + name + ", " + cell.row + ", " + cell.col + ", laString_CreateFromID(string_"+cell.value+"));");
            }
            if (cell.action!= null && !cell.action.isEmpty()) {
                // The action is upper-cased into an enum name, so the default "None" still emits
                // LA_KEYPAD_CELL_ACTION_NONE for every cell with a non-empty action.
                scf.code.add("    laKeyPadWidget_SetKeyAction(" + name + ", " + cell.row + ", " + cell.col + ", LA_KEYPAD_CELL_ACTION_"+cell.action.toUpperCase()+");");
            }
            if (cell.pressIcon!= null && !cell.pressIcon.isEmpty()) {
                scf.code.add("    laKeyPadWidget_SetKeyPressedImage(" + name + ", " + cell.row + ", " + cell.col + ", &"+cell.pressIcon+");");
            }
            if (cell.releaseIcon!= null && !cell.releaseIcon.isEmpty()) {
                scf.code.add("    laKeyPadWidget_SetKeyReleasedImage(" + name + ", " + cell.row + ", " + cell.col + ", &"+cell.releaseIcon+");");
            }
            if (!cell.pos.equals("LeftOf")) {
                // For example, imagePos "RightOf" emits LA_RELATIVE_POSITION_RIGHTOF.
                scf.code.add("    laKeyPadWidget_SetKeyImagePosition("+name+", " + cell.row + ", " + cell.col + ", LA_RELATIVE_POSITION_"+cell.pos.toUpperCase()+");");
            }
            if (cell.imageMargin != 10) {
                scf.code.add("    laKeyPadWidget_SetKeyImageMargin("+name+", " + cell.row + ", " + cell.col + ", "+cell.imageMargin+");");
            }
            if (!cell.background) {
                scf.code.add("    laKeyPadWidget_SetKeyBackgroundType("+name+", " + cell.row + ", " + cell.col + ", LA_FALSE);");
            }
        }
        
        if(keyClickEventEnable) {
            // Every action writes into one macro definition, which becomes the body of a callback
            // with the keypad click signature; that callback is registered on the widget by its
            // generated name and stored in the database's event list.
            CodeDatabase.MacroDefinition mc = new CodeDatabase.MacroDefinition();
            for(Action act : keyClickEventActions)
                act.generateCode(model, mc);
            
            Event evt = new Event();
            evt.generateCode(name, "KeyClickEvent", "void",
                "(laKeyPadWidget* pad, laButtonWidget* btn, uint32_t row, uint32_t col)", mc);
            scf.code.add("    laKeyPadWidget_SetKeyClickEventCallback("+name+", &"+evt.name+");");
            model.codeDatabase.events.add(evt);
        }
            
        // The blank separator line is added only after event wiring.
        if (keyClickEventEnable)
            scf.code.add(" ");
        
        // The widget joins its parent only after all of its setters, and parent must be non-null
        // here.
        scf.code.add("    laWidget_AddChild((laWidget*)" + parent.name + ", (laWidget*)" + name + ");");
        scf.code.add(" ");
        
    }
}
