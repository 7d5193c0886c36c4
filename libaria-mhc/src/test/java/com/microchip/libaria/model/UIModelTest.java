/*
 * Writes small MHGC configurations to a temporary file, parses them with UIModel and checks the
 * results: the default palette scheme's name and use, the active screen call, the layer and screen
 * counts, and a reserved memory block read and written back. parse and generate wrap the two steps
 * and assert that each returns true.
 */
package com.microchip.libaria.model;

import com.microchip.mhc.hconfig.FileDesc;
import com.microchip.utils.odm.DataNode;
import com.microchip.utils.odm.OrderedDataModel;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class UIModelTest {
    // Screens with 2, 4 and 3 layers; the second is active.
    static final String SCREENS = "<Screens>"
            + "<Screen name='A'><Layers>" + layers("A", 2) + "</Layers></Screen>"
            + "<Screen name='B'><Properties><Active>true</Active></Properties><Layers>" + layers("B", 4) + "</Layers></Screen>"
            + "<Screen name='C'><Layers>" + layers("C", 3) + "</Layers></Screen></Screens>";

    @TempDir
    Path dir;

    /**
     * Layers are named after the screen plus an index, such as A0 and A1. Each has an empty
     * Properties node because Widget.parseProperties reads it without a null check, so the missing
     * X, Y, Width and Height become 0.
     */
    static String layers(String screen, int count) {
        String xml = "";
        for (int i = 0; i < count; i++)
            xml += "<Layer name='" + screen + i + "'><Properties/></Layer>";
        return xml;
    }

    UIModel parse(String properties, String mhgc) throws Exception {
        Path file = dir.resolve("config.xml");
        // The project color mode is always RGB_565; extra State properties and the MHGC children
        // are spliced in around it.
        Files.write(file, ("<Configuration><MHGC><State><Properties><PROJECT_COLOR_MODE>RGB_565</PROJECT_COLOR_MODE>" + properties
                + "</Properties></State>" + mhgc + "</MHGC></Configuration>").getBytes("UTF-8"));
        UIModel model = new UIModel();
        assertTrue(model.parseDataModel(new OrderedDataModel(file.toFile()), false));
        return model;
    }

    static Map<String, Object> generate(UIModel model, String rtos) throws Exception {
        Map<String, Object> vals = new HashMap<>();
        // This string selects the plain or the _RTOS form of the active screen call.
        vals.put("CONFIG_USE_LIBARIA_RTOS_EXTENSIONS", rtos);
        assertTrue(model.generateCode(new ArrayList<FileDesc>(), new ArrayList<FileDesc>(), vals, false));
        return vals;
    }

    @Test
    void defaultPaletteSchemeTakesAFreeNameOnce() throws Exception {
        // Both names the palette scheme might take are already used, so the test expects the
        // further suffixed name.
        UIModel model = parse("<GENERATE_GLOBAL_PALETTE>true</GENERATE_GLOBAL_PALETTE>",
                "<Schemes><Scheme name='defaultPaletteScheme'/><Scheme name='defaultPaletteScheme_1'/></Schemes>"
                + "<Screens><Screen name='A'><Layers>" + layers("A", 2) + "</Layers></Screen></Screens>");

        assertEquals("defaultPaletteScheme_1_1", model.defaultPaletteScheme.name);
        Map<String, Object> vals = generate(model, "false");
        String init = (String)vals.get("CONFIG_LIBARIA_INIT_CODE");
        // Each layer without a scheme asks for the default palette scheme, yet its initialization
        // must appear once, so the first and last index of the call match.
        assertEquals(init.indexOf("laScheme_Initialize(&defaultPaletteScheme_1_1,"), init.lastIndexOf("laScheme_Initialize(&defaultPaletteScheme_1_1,"));
        String funcs = (String)vals.get("CONFIG_LIBARIA_INIT_LOCAL_FUNCS");
        assertTrue(funcs.contains("laWidget_SetScheme((laWidget*)A0, &defaultPaletteScheme_1_1);"));
        assertTrue(funcs.contains("laWidget_SetScheme((laWidget*)A1, &defaultPaletteScheme_1_1);"));
    }

    @Test
    void activeScreenIsSetPlainOrWithRtosExtensions() throws Exception {
        // Screen B, the second of three, is active, so Screen.generateCode stores its index 1 in
        // activeScreenIdx.
        assertTrue(((String)generate(parse("", SCREENS), "false").get("CONFIG_LIBARIA_INIT_CODE")).endsWith("laContext_SetActiveScreen(1);"));
        assertTrue(((String)generate(parse("", SCREENS), "true").get("CONFIG_LIBARIA_INIT_CODE")).endsWith("laContext_SetActiveScreen_RTOS(1);"));
        // SCREENS holds "true" only in B's Active value, so replacing it leaves no active screen
        // and no call.
        assertFalse(((String)generate(parse("", SCREENS.replace("true", "false")), "false").get("CONFIG_LIBARIA_INIT_CODE")).contains("SetActiveScreen"));
    }

    @Test
    void maxLayersIsTheLargestLayerCount() throws Exception {
        Map<String, Object> vals = generate(parse("", SCREENS), "false");

        // The layer counts are 2, 4 and 3, so the largest is 4.
        assertEquals("4", vals.get("CONFIG_LIBARIA_MAX_LAYERS"));
        assertEquals("3", vals.get("CONFIG_LIBARIA_SCREEN_COUNT"));
    }

    @Test
    void reservedBlockIsReadBackAndWrittenAgain() throws Exception {
        UIModel model = parse("", "<Screens/><MemoryBlocks><ReservedUserBlock name='Frame' renameable='true' address='0xA8100000'"
                + " size='261120' movable='false' resizable='true'/></MemoryBlocks>");

        DataNode blocks = new DataNode("MemoryBlocks");
        model.gacState.getMemoryManager().writeData(blocks);
        DataNode block = blocks.getFirstChildByName("ReservedUserBlock");
        assertEquals("Frame", block.getAttribute("name"));
        assertTrue(block.getBooleanAttribute("renameable"));
        // The address is written as a long literal because it is above the int range.
        assertEquals(0xA8100000L, block.getLongAttribute("address"));
        assertEquals(261120, block.getLongAttribute("size"));
        assertFalse(block.getBooleanAttribute("movable"));
        assertTrue(block.getBooleanAttribute("resizable"));
    }
}
