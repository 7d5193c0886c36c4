/*
 * Models a key pad widget that is read from a project data tree and then written out as C setup
 * code. parseProperties fills in the grid size, the per-key settings and the key-click actions.
 * generateCode must run after it, and emits a creation call, the inherited widget code, a setter
 * for each key setting that differs from its default, an optional click callback, and the
 * attach-to-parent call.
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
	 * Settings for one key. The initial values are the defaults that generateCode compares
	 * against, so a key left at them adds no setter lines. Row and column stay strings and are
	 * pasted into the C text as they are.
	 */
	public static class KeyPadCell {
		String row = "";
		String col = "";
		boolean enabled = true;
		String string = "";
		String action = "None";
		String value = "";
		String pressIcon = "";
		String releaseIcon = "";
		String pos = "LeftOf";
		int imageMargin = 10;
		boolean background = true;
	}
	
	int rowCount;
	int colCount;
	private List<KeyPadCell> cells = new ArrayList<KeyPadCell>();
	
	/**
	 * Gates the key-click callback: it filters out KeyClick events during parsing and decides
	 * whether a callback is generated.
	 */
	boolean keyClickEventEnable;
	List<Action> keyClickEventActions = new ArrayList<Action>();
	
	@Override
	protected void parseProperties(DataNode objectNode, UIModel uiModel) throws Exception {
		super.parseProperties(objectNode, uiModel);
		
		DataNode properties = objectNode.getFirstChildByName("Properties");
		
		// The grid size is required, and a non-numeric value makes Integer.valueOf throw, which
		// aborts parsing.
		rowCount = Integer.valueOf(properties.getFirstChildByName("RowCount").getValue());
		colCount = Integer.valueOf(properties.getFirstChildByName("ColCount").getValue());
        
        DataNode cellsNode = objectNode.getFirstChildByName("Cells");
        // Without a Cells node the list stays empty and no per-key lines are emitted.
        if(cellsNode != null){
            List<DataNode> cellNodes = cellsNode.getChildrenByName("Cell");
            for(DataNode cellNode : cellNodes){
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

		// Read before the events loop, because that loop skips KeyClick actions when this is
		// false.
		keyClickEventEnable = Boolean.valueOf(properties.getFirstChildByName("KeyClickEvent").getValue());

		DataNode eventsNode = objectNode.getFirstChildByName("Events");
        if(eventsNode == null) return;
        
        List<DataNode> eventNodes = eventsNode.getChildrenByName("Event");
        for(DataNode evtNode : eventNodes){
            if(evtNode.getAttribute("name").equals("KeyClick")){
                if(!keyClickEventEnable) continue;
                
                DataNode actionsNode = evtNode.getFirstChildByName("Actions");
                if(actionsNode == null) continue;
				// Each matching KeyClick event replaces the list, so when there are several, the
				// last one that has Actions wins.
				keyClickEventActions = Action.generateActionList(actionsNode, name);
            }
        }
	}
	
	@Override
	protected void generateCode(UIModel model, String screenName, Widget parent, int idx) throws Exception {
		CodeDatabase.ScreenCreateFunction scf = model.codeDatabase.getScreenFunction(screenName);
		model.codeDatabase.addGlobalVariable("laKeyPadWidget*", name);
		// The creation line goes in before the superclass runs, so any lines it appends come after
		// the variable is assigned. For a 4 by 3 pad the line reads laKeyPadWidget_New(4, 3).
		scf.code.add("    " + name + " = laKeyPadWidget_New(" + rowCount + ", " + colCount + ");");
		
		super.generateCode(model, screenName, parent, idx);
		
		for(KeyPadCell cell : cells){
			if(!cell.enabled){
				scf.code.add("    laKeyPadWidget_SetKeyEnabled(" + name + ", " + cell.row + ", " + cell.col + ", LA_FALSE);");
			}
			
			// The text is a string table ID, so a key string Key1 becomes
			// laString_CreateFromID(string_Key1). An empty or null string means no text.
			if(cell.string != null && !cell.string.isEmpty()){
				scf.code.add("    laKeyPadWidget_SetKeyText(" + name + ", " + cell.row + ", " +
                        cell.col + ", laString_CreateFromID(string_" + cell.string + "));");
			}
			
			if(cell.value != null && !cell.value.isEmpty()){
				scf.code.add("    laKeyPadWidget_SetKeyValue(" + name + ", " + cell.row + ", " +
                        cell.col + ", laString_CreateFromID(string_" + cell.value + "));");
			}
			
			// None, empty and null all mean no action. Otherwise the name is upper-cased into the
			// enum, so Append gives LA_KEYPAD_CELL_ACTION_APPEND.
			if(cell.action != null && !cell.action.isEmpty() && !cell.action.equals("None")){
				scf.code.add("    laKeyPadWidget_SetKeyAction(" + name + ", " + cell.row + ", " +
                        cell.col + ", LA_KEYPAD_CELL_ACTION_" + cell.action.toUpperCase() + ");");
                
                // Append keys, and Set keys that have a value, also get the value string as their
                // label, emitted after any text from the string setting.
                if(cell.action.equals("Append") || (cell.action.equals("Set") && cell.value != null && !cell.value.isEmpty()))
                    scf.code.add("    laKeyPadWidget_SetKeyText(" + name + ", " + cell.row + ", " +
                            cell.col + ", laString_CreateFromID(string_" + cell.value + "));");
			}
			
			if(cell.pressIcon != null && !cell.pressIcon.isEmpty()){
				scf.code.add("    laKeyPadWidget_SetKeyPressedImage(" + name + ", " + cell.row + ", " +
                        cell.col + ", &" + cell.pressIcon + ");");
			}
			
			if(cell.releaseIcon != null && !cell.releaseIcon.isEmpty()){
				scf.code.add("    laKeyPadWidget_SetKeyReleasedImage(" + name + ", " + cell.row + ", " +
                        cell.col + ", &" + cell.releaseIcon + ");");
			}
			
			// Position is written only when it is not LeftOf, so RightOf gives
			// LA_RELATIVE_POSITION_RIGHTOF; the margin below is likewise written only when it is
			// not 10.
			if(!cell.pos.equals("LeftOf")){
				scf.code.add("    laKeyPadWidget_SetKeyImagePosition(" + name + ", " + cell.row + ", " +
                        cell.col + ", LA_RELATIVE_POSITION_" + cell.pos.toUpperCase() + ");");
			}
			
			if(cell.imageMargin != 10){
				scf.code.add("    laKeyPadWidget_SetKeyImageMargin(" + name + ", " + cell.row + ", " +
                        cell.col + ", " + cell.imageMargin + ");");
			}
			
			if(!cell.background){
				scf.code.add("    laKeyPadWidget_SetKeyDrawBackground(" + name + ", " + cell.row + ", " +
                        cell.col + ", LA_FALSE);");
			}
		}
		
		// The actions' code is gathered into one macro, which Event wraps in a callback with the
		// key pad click signature. The callback is then registered on the widget, and the event is
		// stored in the code database for output.
		if(keyClickEventEnable) {
			CodeDatabase.MacroDefinition mc = new CodeDatabase.MacroDefinition();
			
			for(Action act : keyClickEventActions)
				act.generateCode(model, mc);
			
			Event evt = new Event();
			evt.generateCode(name, "KeyClickEvent", "void",
                    "(laKeyPadWidget* pad, laButtonWidget* btn, uint32_t row, uint32_t col)", mc);
			
			scf.code.add("    laKeyPadWidget_SetKeyClickEventCallback(" + name + ", &" + evt.name + ");");
			model.codeDatabase.events.add(evt);
		}
		
        // The blank spacer appears only when a callback block was written. The attach line
        // dereferences parent, so parent must not be null.
        if(keyClickEventEnable) scf.code.add(" ");
		scf.code.add("    laWidget_AddChild((laWidget*)" + parent.name + ", (laWidget*)" + name + ");");
        scf.code.add(" ");
	}
}
