/*
 * Reads the MHGC category of an ordered data model into colour schemes, screens and project-wide
 * graphics settings, builds a GACState from the same category, then turns all of it into template
 * values and template file entries. parseDataModel must run before generateCode, because it sets
 * mhgcCategory and gacState, which generateCode reads. With assetsOnly set, both methods skip
 * schemes, screens and settings and handle only the asset state and its generated outputs. The two
 * private inner classes register a user-reserved memory block type with the GAC memory manager,
 * and each block reads the enclosing model's gacState.
 */
package com.microchip.libaria.model;

import com.microchip.mhc.environment.Environment;
import com.microchip.mhc.hconfig.FileDesc;
import com.microchip.mhc.log.Log;
import com.microchip.utils.gac.Asset;
import com.microchip.utils.gac.GACState;
import com.microchip.utils.gac.Generate;
import com.microchip.utils.gac.ImageAsset;
import com.microchip.utils.gac.MemoryBlock;
import com.microchip.utils.gac.MemoryBlockFactory;
import com.microchip.utils.gac.Result;
import com.microchip.utils.odm.DataNode;
import com.microchip.utils.odm.OrderedDataModel;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UIModel {

    /**
     * Stays null when the model has no MHGC category, and then both parseDataModel and
     * generateCode return true at once without doing anything.
     */
    DataNode                            mhgcCategory;
    public List<Scheme>                 schemes;
    public Scheme                       defaultPaletteScheme;
    public List<Screen>                 screens;
    /**
     * At -1 generateCode emits no active-screen call; only a value of 0 or more produces
     * laContext_SetActiveScreen or its RTOS form.
     */
    int                                 activeScreenIdx = -1;
    /**
     * Overwritten from gacState.getDefaultLanguage() during generateCode; a value of 0 emits no
     * language call.
     */
    int                                 defaultLanguage = 0;
    public CodeDatabase                 codeDatabase;
    public GACState                     gacState;
    public Color.ColorMode              projectColorMode;
    /**
     * Keeps false unless GENERATE_GLOBAL_PALETTE is present; generateCode decides palette output
     * from gacState.getGenerateGlobalPalette(), not from this field.
     */
    public Boolean                      globalPalette = false;
    /**
     * Emitted as LA_PREEMPTION_LEVEL_<n> only when above 0, so the default of 0 adds no init line.
     */
    public int                          preemptionLevel = 0;
    /**
     * The three media function names reach the template values only when GAC reports more than one
     * memory location and the name is non-empty.
     */
    public String                       appMediaOpen;
    public String                       appMediaRead;
    public String                       appMediaClose;
    /**
     * Defaults to true, which selects the GCUGPU draw pipeline; false selects the GCU pipeline.
     */
    public Boolean                      hardwareAcceleration = true;


    public UIModel() {

        schemes = new ArrayList<>();
        screens = new ArrayList<>();

    }

    int                                 nextWidgetID;

    /**
     * Always returns true; failures surface as exceptions. Unless assetsOnly is set, the State
     * node, its Properties node, PROJECT_COLOR_MODE and the Screens node must all exist, because
     * each is dereferenced without a null check. Schemes and the other properties are optional.
     */
    public boolean parseDataModel(OrderedDataModel model, boolean assetsOnly) throws Exception {

        mhgcCategory = model.getCategory("MHGC");

        if (mhgcCategory == null) {
            return true;
        }

        if(!assetsOnly) {

            DataNode    stateNode = mhgcCategory.getFirstChildByName("State");
            DataNode    statePropertiesNode = stateNode.getFirstChildByName("Properties");

            // Enum valueOf throws if the stored text is not exactly the name of a ColorMode
            // constant.
            projectColorMode = Color.ColorMode.valueOf(statePropertiesNode.getFirstChildByName("PROJECT_COLOR_MODE").getValue());

            // Each optional property is read only when present; an absent one leaves the field's
            // declared default in place.
            if (statePropertiesNode.getFirstChildByName("GENERATE_GLOBAL_PALETTE") != null) {
                globalPalette =  Boolean.valueOf(statePropertiesNode.getFirstChildByName("GENERATE_GLOBAL_PALETTE").getValue());
            }

            if (statePropertiesNode.getFirstChildByName("PREEMPTION_LEVEL") != null) {
                // Integer.valueOf throws NumberFormatException on non-numeric text.
                preemptionLevel =  Integer.valueOf(statePropertiesNode.getFirstChildByName("PREEMPTION_LEVEL").getValue());
            }

            if (statePropertiesNode.getFirstChildByName("EXTERNAL_MEDIA_OPEN") != null) {
                appMediaOpen =  statePropertiesNode.getFirstChildByName("EXTERNAL_MEDIA_OPEN").getValue();
            }

            if (statePropertiesNode.getFirstChildByName("EXTERNAL_MEDIA_READ") != null) {
                appMediaRead =  statePropertiesNode.getFirstChildByName("EXTERNAL_MEDIA_READ").getValue();
            }

            if (statePropertiesNode.getFirstChildByName("EXTERNAL_MEDIA_CLOSE") != null) {
                appMediaClose =  statePropertiesNode.getFirstChildByName("EXTERNAL_MEDIA_CLOSE").getValue();
            }

            if (statePropertiesNode.getFirstChildByName("HARDWARE_ACCELERATION") != null) {
                hardwareAcceleration =  Boolean.valueOf(statePropertiesNode.getFirstChildByName("HARDWARE_ACCELERATION").getValue());
            }

            DataNode schemesNode = mhgcCategory.getFirstChildByName("Schemes");
            if (schemesNode != null) {
                List<DataNode> schemeList = schemesNode.getChildrenByName("Scheme");

                for(DataNode schemeNode : schemeList) {
                    // A scheme node that parses to null is dropped rather than stored.
                    Scheme scheme = Scheme.parseSchemeNode(this, schemeNode);
                    if (scheme != null) {
                        schemes.add(scheme);
                    }
                }
            }

            // Unlike Schemes, this node is required here; a missing Screens node fails on the next
            // line.
            DataNode screensNode = mhgcCategory.getFirstChildByName("Screens");
            List<DataNode> screenList = screensNode.getChildrenByName("Screen");

            for(DataNode screenNode : screenList) {
                Screen screen = Screen.parseScreenNode(screenNode, this);
                if (screen != null) {
                    screens.add(screen);
                }
            }
        }

        // A fresh GACState replaces any earlier one. The reserved-block factory is added before
        // readData, so it is in place while the stored data is read.
        gacState = new GACState();
        gacState.getMemoryManager().addFactory(new ReservedBlockFactory());

        if (mhgcCategory != null) {
            gacState.readData(mhgcCategory);
            // projectColorMode is still null after an assetsOnly parse, so the palette mode is set
            // only on a full parse. The conversion goes by constant name, so both enums need
            // matching names.
            if (projectColorMode != null)
                gacState.setGlobalPaletteMode(GACState.ColorMode.valueOf(this.projectColorMode.toString()));
        }
        else
            gacState = null;

        return true;

    }
    
    /**
     * Linear scan returning the first screen whose name equals the argument, or null; each stored
     * screen needs a non-null name.
     */
    public Screen findScreen(String name) {
        for(Screen scr : screens) {
            if (scr.name.equals(name)) {
                return scr;
            }
        }
        return null;
    }


    /**
     * Same first-match lookup over schemes. The default palette scheme is not held in schemes, so
     * it is never found here.
     */
    public Scheme findScheme(String name) {
        for(Scheme schm : schemes) {
            if (schm.name.equals(name)) {
                return schm;
            }
        }
        return null;
    }
    
    /**
     * Creates the default palette scheme once; later calls return the same name without
     * re-checking. The name gets "_1" appended until no user scheme has it: with
     * "defaultPaletteScheme" and "defaultPaletteScheme_1" taken, the result is
     * "defaultPaletteScheme_1_1".
     */
    public String generateDefaultPaletteScheme() {
        
        if (defaultPaletteScheme != null)
            return defaultPaletteScheme.name;
        
        defaultPaletteScheme = new Scheme();
        defaultPaletteScheme.mode = this.projectColorMode;
        defaultPaletteScheme.name = "defaultPaletteScheme";
        
        while(findScheme(defaultPaletteScheme.name) != null) {
            defaultPaletteScheme.name += "_1";
        }
        
        return defaultPaletteScheme.name;
    }

    /**
     * Handles only the "Set String Language" action and returns null for any other. It emits the
     * action comment lines and then the call: a Language argument of "English" yields
     * laContext_SetStringLanguage(language_English);.
     */
    public static CodeDatabase.ActionEntry generateActionCode(ActionTemplate action, Set<String> localVariables, UIModel model, CodeDatabase.History history) {

        CodeDatabase.ActionEntry entry = new CodeDatabase.ActionEntry();

        if (action.actionName.equals("Set String Language") == false)
            return null;

        Widget.generateActionCommentCode(action, entry.code);

        switch(action.actionName) {
            case "Set String Language":
                entry.code.add("laContext_SetStringLanguage(language_" + action.arguments.getChildValue("Language") + ");");
                break;
            default:
                return null;
        }

        return entry;
    }

    /**
     * Returns false only when copying a binary GAC output fails, and true otherwise. The order
     * matters: init code is collected in the four code maps before they are flushed into vals, GAC
     * generation follows, and macros, events and memory settings come last.
     */
    public boolean generateCode(List<FileDesc> files, List<FileDesc> templates, Map<String, Object> vals, boolean assetsOnly) throws Exception {

        if (mhgcCategory == null)
            return true;
        
        if(!assetsOnly) {

            // A new database per call. Each CodeMap pairs a key with the template symbol it fills,
            // and only maps that end up non-empty are written to vals.
            codeDatabase = new CodeDatabase();

            CodeDatabase.CodeMap map = new CodeDatabase.CodeMap();

            map.symbol = "CONFIG_LIBARIA_INIT_GLOBAL_VARS";
            codeDatabase.codeMap.put("initGlobalVars", map);

            map = new CodeDatabase.CodeMap();
            map.symbol = "CONFIG_LIBARIA_INIT_LOCAL_VARS";
            codeDatabase.codeMap.put("initLocalVars", map);

            map = new CodeDatabase.CodeMap();
            map.symbol = "CONFIG_LIBARIA_INIT_VARS";
            codeDatabase.codeMap.put("initVars", map);

            map = new CodeDatabase.CodeMap();
            map.symbol = "CONFIG_LIBARIA_INIT_CODE";
            codeDatabase.codeMap.put("initCode", map);

            for (Scheme scheme : schemes) {
                scheme.generateCode(codeDatabase, gacState);
            }

            // Non-null only if generateDefaultPaletteScheme was called, and it is emitted after
            // the user schemes.
            if (defaultPaletteScheme != null) {
                defaultPaletteScheme.generateCode(codeDatabase, gacState);
            }

            if (hardwareAcceleration) {
                 codeDatabase.codeMap.get("initCode").code.add("    GFX_Set(GFXF_DRAW_PIPELINE_MODE, GFX_PIPELINE_GCUGPU);");
            } else {
                codeDatabase.codeMap.get("initCode").code.add("    GFX_Set(GFXF_DRAW_PIPELINE_MODE, GFX_PIPELINE_GCU);");
            }

            if (gacState.getGenerateGlobalPalette())
                codeDatabase.codeMap.get("initCode").code.add("    GFX_Set(GFXF_GLOBAL_PALETTE, globalColorPalette);");

            /* Preprocess images */
            boolean preprocess = false;
            // The header comment goes in once, before the first preprocessed image, and one blank
            // line follows the last. Each image yields
            // GFXU_PreprocessImage(&name,0x<address>,GFX_COLOR_MODE_<mode>,GFX_<PADDING>) with the
            // padding value upper-cased.
            for(Asset ast : gacState.getAssetListByType(Asset.Type.IMAGE)) {
                ImageAsset imgAst = (ImageAsset)ast;
                if (imgAst.getPreprocessEnable()) {
                    if (!preprocess) {
                        codeDatabase.codeMap.get("initCode").code.add(" ");
                        codeDatabase.codeMap.get("initCode").code.add("    // process images configured for preprocessing");
                        preprocess = true;
                    }
                    codeDatabase.codeMap.get("initCode").code.add(
                            "    GFXU_PreprocessImage(&" + 
                            imgAst.getName() + 
                            "," + 
                            "0x" + imgAst.getFinalPreprocessAddress() + ","+
                            "GFX_COLOR_MODE_" + imgAst.getPreprocessOutputMode().toString() + "," +
                            "GFX_" + String.valueOf(imgAst.getPreprocessPadding()).toUpperCase() + 
                            ");");
                }
            }
            if (preprocess)
                codeDatabase.codeMap.get("initCode").code.add(" ");

            /* Screen context string table */
            if (gacState != null &&  !gacState.getStringList().isEmpty()) {
                codeDatabase.codeMap.get("initCode").code.add("    laContext_SetStringTable(&stringTable);");
                codeDatabase.codeMap.get("initCode").code.add("");
            }

            // The index is resolved to a language name through gacState; index 0 adds nothing.
            defaultLanguage = gacState.getDefaultLanguage();

            if (defaultLanguage > 0) {
                codeDatabase.codeMap.get("initCode").code.add("    laContext_SetStringLanguage(language_" + gacState.getStringLanguage(defaultLanguage) + ");");
                codeDatabase.codeMap.get("initCode").code.add("");
            }

            // Tracks the largest layer count over all screens: screens with 2, 3 and 1 layers give
            // "3". Each screen also receives its list index.
            int layerCount = 0;

            for (int i = 0; i < screens.size(); i++) { 
                screens.get(i).generateCode(this, i);
                if (screens.get(i).layers.size()> layerCount)
                    layerCount = screens.get(i).layers.size();
            }

            vals.put("CONFIG_LIBARIA_MAX_LAYERS", String.valueOf(layerCount));
            vals.put("CONFIG_LIBARIA_SCREEN_COUNT", String.valueOf(screens.size()));

            // With a global palette the context runs in 8-bit greyscale-index mode; otherwise it
            // uses the project colour mode's name.
            if (gacState.getGenerateGlobalPalette()) {
                vals.put("CONFIG_LIBARIA_CONTEXT_COLOR_MODE", "GFX_COLOR_MODE_GS_8");
            }
            else
                vals.put("CONFIG_LIBARIA_CONTEXT_COLOR_MODE", "GFX_COLOR_MODE_" + this.projectColorMode.toString());

            if (this.preemptionLevel > 0)
                codeDatabase.codeMap.get("initCode").code.add("    laContext_SetPreemptionLevel(LA_PREEMPTION_LEVEL_" + preemptionLevel + ");");

            if (activeScreenIdx >= 0) {
                // vals must already hold CONFIG_USE_LIBARIA_RTOS_EXTENSIONS when a screen is
                // active; its string form must be exactly "true" to select the RTOS call.
                if (vals.get("CONFIG_USE_LIBARIA_RTOS_EXTENSIONS").toString().equals("true")) {
                    codeDatabase.codeMap.get("initCode").code.add("    laContext_SetActiveScreen_RTOS(" + activeScreenIdx + ");");
                }
                else {
                    codeDatabase.codeMap.get("initCode").code.add("    laContext_SetActiveScreen(" + activeScreenIdx + ");");
                }
            }

            if (!codeDatabase.globalIDs.isEmpty()) {
                vals.put("CONFIG_LIBARIA_GLOBAL_IDS", codeDatabase.generateIDCode());
            }

            // Runs after every init line above has been appended, so new init code must be added
            // before this loop or it is lost. Empty maps put no key.
            for(String key : codeDatabase.codeMap.keySet()) {
                if (!codeDatabase.codeMap.get(key).code.isEmpty()) {
                    vals.put(codeDatabase.codeMap.get(key).symbol, CodeDatabase.listToString(codeDatabase.codeMap.get(key).code));
                }
            }

            // Each screen create function gets a static prototype here and a full body below, with
            // its variables, a blank line and then its code.
            if(!codeDatabase.screenFunctions.isEmpty()) {
                List<String> createFuncs = new ArrayList<>();
                for(CodeDatabase.ScreenCreateFunction func : codeDatabase.screenFunctions) {
                    createFuncs.add( "static void " + func.functionName + "(laScreen* screen);");
                }
                vals.put("CONFIG_LIBARIA_INIT_LOCAL_FUNC_DEFS", CodeDatabase.listToString(createFuncs));
            }

            List<String> createFuncCode = new ArrayList<>();

            if(!codeDatabase.screenFunctions.isEmpty()) {
                for(CodeDatabase.ScreenCreateFunction func : codeDatabase.screenFunctions) {
                    createFuncCode.add("static void " + func.functionName + "(laScreen* screen)");
                    createFuncCode.add("{");
                    createFuncCode.addAll(func.vars);
                    createFuncCode.add(" ");
                    createFuncCode.addAll(func.code);
                    createFuncCode.add("}");
                    createFuncCode.add(" ");
                }
            }

            // Put even when there are no screen functions, in which case it holds the string form
            // of an empty list.
            vals.put("CONFIG_LIBARIA_INIT_LOCAL_FUNCS", CodeDatabase.listToString(createFuncCode));
        }

        if (gacState != null) {

            // GAC sources and binaries are produced in the system temp directory and read from
            // there below.
            gacState.setPaths(System.getProperty("java.io.tmpdir"), "/framework/gfx/gac/gac_source.c.ftl", "/framework/gfx/gac/gac_header.h.ftl");      
            // Generate the GAC responses
            Result res = Generate.generateState(gacState);
            // A null result skips all GAC outputs but still continues to the macro and event
            // steps.
            if(res != null) {
                vals.putAll(res.values);

                // Binary outputs are copied to the project configuration folder, the rest become templates
                for(String key : res.files.keySet()) {
                    // A failed copy logs and returns false at once, so macros, events and memory
                    // settings are not produced for that run.
                    if(key.endsWith(".bin") || key.endsWith(".hex")) {
                        try {
                            Files.copy(Paths.get(System.getProperty("java.io.tmpdir")+"/"+key), Paths.get(Environment.projectConfigurationPath()+"/"+key), StandardCopyOption.REPLACE_EXISTING);
                        } catch (Exception ex) {
                            Log.printException( ex);
                            return false;
                        }
                    }
                    else {
                        String logicalRoot = "$PROJECT_SOURCE_FILES";
                        // Keys ending in ".h" go under the header root and all others under the
                        // source root. For example, "x.h" maps to
                        // $PROJECT_HEADER_FILES/app/system_config/$CONFIGURATION/framework/gfx/x.h.
                        if(key.endsWith(".h"))
                            logicalRoot = "$PROJECT_HEADER_FILES";
                        
                        templates.add(new FileDesc( "$HARMONY_VERSION_PATH/"+res.files.get(key), logicalRoot+ "/app/system_config/$CONFIGURATION/framework/gfx/"+ key));
                    }
                }
            }
        }
        
        if(!assetsOnly) {
            // Runs before the macro list below is read.
            Macro.generateMacros(this);
            if (!codeDatabase.macros.isEmpty()) {

                String headerCode = "";
                String sourceCode = "";

                // Each macro adds a comment block with its name and description plus its header to
                // the header text, and its generated lines to the source text, with blank lines
                // after each.
                for(CodeDatabase.MacroDefinition def : codeDatabase.macros) {
                    headerCode += "/*\n";
                    headerCode += " * User Defined Macro - " + def.name + "\n";
                    headerCode += " *\n";
                    headerCode += Macro.generateDescriptionBlock(def.description);
                    headerCode += "*/\n";
                    headerCode += def.header;
                    headerCode += "\n\n";

                    List<String> code = Macro.generateCode(def.name, "", def);

                    for(String line : code) {
                        sourceCode += line;
                        sourceCode += "\n";
                    }
                    sourceCode += "\n";
                }

                vals.put("CONFIG_LIBARIA_MACRO_HEADERS", headerCode);
                vals.put("CONFIG_LIBARIA_MACRO_FUNCTIONS", sourceCode);
            }

            if (!codeDatabase.events.isEmpty()) {

                String headerCode = "";
                String sourceCode = "";

                // Each event adds a description comment and its header as a prototype, and its
                // code lines to the source; one more newline ends the whole source text.
                for (Event evt : codeDatabase.events) {

                    headerCode += "// " + evt.description + "\n";
                    headerCode += evt.header + ";\n";
                    headerCode += "\n";

                    for (String str : evt.code) {
                        sourceCode += str + "\n";
                    }
                    sourceCode += "\n";
                }
                sourceCode += "\n";

                vals.put("CONFIG_LIBARIA_EVENT_HEADERS", headerCode);
                vals.put("CONFIG_LIBARIA_EVENT_FUNCTIONS", sourceCode);
            }

            // The interface flag is stored as a Boolean rather than a string, and only when more
            // than one memory location exists.
            if (gacState.getMemoryLocationCount() > 1) {
                vals.put("CONFIG_LIBARIA_MEMORY_INTERFACE", true);
                if (this.appMediaOpen != null && !this.appMediaOpen.isEmpty()) {
                    vals.put("CONFIG_LIBARIA_MEDIA_OPEN_FUNCTION", this.appMediaOpen);
                }
                if (this.appMediaRead != null && !this.appMediaRead.isEmpty()) {
                    vals.put("CONFIG_LIBARIA_MEDIA_READ_FUNCTION", this.appMediaRead);
                }
                if (this.appMediaClose != null && !this.appMediaClose.isEmpty()) {
                    vals.put("CONFIG_LIBARIA_MEDIA_CLOSE_FUNCTION", this.appMediaClose);
                }
            }
        }

        return true;
    }


    /**
     * The type string matches the node name that ReservedBlock writes. Each created block starts
     * as "Reserved Block", renameable, at address 0 with size 0, until readData fills it.
     */
    private class ReservedBlockFactory implements MemoryBlockFactory{
        public String getType() {
            return "ReservedUserBlock";
        }

        public MemoryBlock create() {
            return new ReservedBlock("Reserved Block");
        }
    }

    /**
     * Each setter returns early when the value is unchanged; otherwise it stores the value and
     * calls notifyStateChanged, so listeners hear only real changes.
     */
    private class ReservedBlock extends MemoryBlock {

        private String name;
        private boolean renameable;
        private long startAddress;
        private long size;
        private boolean movable;
        private boolean resizable;

        public ReservedBlock(String name) {
            this.name = name;
            renameable = true;
        }

        /**
         * Being a non-static inner class, it returns the enclosing model's current gacState at
         * call time.
         */
        public GACState getState() {
            return gacState;
        }

        @Override
        public String getType() {
            return "Reserved";
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void setName(String name) {
            // Uses equals on the current name, so the stored name must be non-null here.
            if (this.name.equals(name))
                return;

            this.name = name;
            notifyStateChanged();
        }

        @Override
        public boolean canRename() {
            return renameable;
        }

        @Override
        public long getStartAddress() {
            return startAddress;
        }

        @Override
        public void setStartAddress(long addr) {
            if (startAddress == addr)
                return;

            startAddress = addr;
            notifyStateChanged();
        }

        @Override
        public long getSize() {
            return size;
        }

        @Override
        public void setSize(long sz) {
            if (size == sz)
                return;

            size = sz;
            notifyStateChanged();
        }

        public boolean isMovable() {
            return movable;
        }

        @Override
        public void setMovable(boolean b) {
            if (movable == b)
                return;

            movable = b;
            notifyStateChanged();
        }

        public boolean isResizable() {
            return resizable;
        }

        @Override
        public void setResizeable(boolean b) {
            if (resizable == b)
                return;

            resizable = b;
            notifyStateChanged();
        }

        /**
         * Fixed answers: always enabled and removable and never managed. setEnabled and
         * setManagable ignore their argument.
         */
        public boolean getEnabled(){
            return true;
        }
        public void setEnabled(boolean b){

        }
        public boolean isRemovable() {
            return true;
        }

        public boolean isManaged() {
            return false;
        }

        public void setManagable(boolean b) {

        }

        @Override
        protected DataNode createDataNode() {
            DataNode data = new DataNode("ReservedUserBlock");

            return data;
        }

        /**
         * Assigns the six fields directly from the attributes that writeData stores, without
         * notifyStateChanged. The attribute names must stay the same in both methods for a saved
         * block to load back.
         */
        @Override
        public void readData(DataNode blockNode) {
            name = blockNode.getAttribute("name");
            renameable = blockNode.getBooleanAttribute("renameable");

            startAddress = blockNode.getLongAttribute("address");
            size = blockNode.getLongAttribute("size");

            movable = blockNode.getBooleanAttribute("movable");
            resizable = blockNode.getBooleanAttribute("resizable");
        }

        @Override
        public void writeData( DataNode blocksNode) {
            // The node is attached to blocksNode before its attributes are set, and one node is
            // added per call.
            DataNode node = createDataNode();
            blocksNode.addChild(node);

            node.setAttribute("name", getName());
            node.setBooleanAttribute("renameable", canRename());
            node.setLongAttribute("address", getStartAddress());
            node.setLongAttribute("size", getSize());
            node.setBooleanAttribute("movable", isMovable());
            node.setBooleanAttribute("resizable", isResizable());
        }
    }
}
