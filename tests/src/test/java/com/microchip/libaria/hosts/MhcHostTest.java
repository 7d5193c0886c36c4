/*
 * Runs the mhc host on the sample, or on copies changed through Hosts.sample, and checks what it
 * prints and writes: the libaria values, and the asset converter's templates, values and .bin
 * files. Two tests drive the libaria plug-in by hand through the mhc Generate entry point. They
 * show that turning MHGC_ENABLE off stops generation on a plug-in already loaded, and that after
 * the host unloads, the plug-in adds nothing. Others cover the assets-only design mode and designs
 * that fail to parse.
 */
package com.microchip.libaria.hosts;

import com.microchip.mhc.Host;
import com.microchip.mhc.data.DataManager;
import com.microchip.mhc.environment.Environment;
import com.microchip.mhc.generate.Generate;
import com.microchip.mhc.hconfig.FileDesc;
import com.microchip.mhc.hconfig.HConfig;
import com.microchip.mhc.plugin.Plugin;
import com.microchip.utils.odm.OrderedDataModel;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.microchip.libaria.hosts.Hosts.*;
import static org.junit.jupiter.api.Assertions.*;

/** The mhc host loading the mhc libaria build. */
class MhcHostTest {
    @TempDir
    Path dir;

    /**
     * Every run puts its outputs under dir/out, which is where the asset converter's .bin files
     * are read back below.
     */
    private String run(Path config) throws Exception {
        return runMhc(config, dir.resolve("out"));
    }

    @Test
    void generatesTheSample() throws Exception {
        String out = run(SAMPLE);

        assertTrue(out.contains("Validation passed: true"));
        // value cuts out the text printed for one key, and assertInOrder requires each fragment
        // after the end of the previous one. So the schemes come before the pipeline and palette
        // settings, then the image preprocess, the string table and language, each screen, and
        // finally the active screen.
        assertInOrder(value(out, "CONFIG_LIBARIA_INIT_CODE"),
                "laScheme_Initialize(&BlueScheme, GFX_COLOR_MODE_RGB_565);", "BlueScheme.text = 0xFFFF;",
                "laScheme_Initialize(&defaultPaletteScheme, GFX_COLOR_MODE_RGB_565);",
                "GFX_Set(GFXF_DRAW_PIPELINE_MODE, GFX_PIPELINE_GCUGPU);", "GFX_Set(GFXF_GLOBAL_PALETTE, globalColorPalette);",
                "GFXU_PreprocessImage(&Logo,0xA8000000,GFX_COLOR_MODE_RGB_565,GFX_TRUE);",
                "laContext_SetStringTable(&stringTable);", "laContext_SetStringLanguage(language_French);",
                "laScreen_New(LA_FALSE, LA_FALSE, &ScreenCreate_MainScreen);", "laContext_AddScreen(screen);",
                "&ScreenCreate_SettingsScreen", "laContext_SetPreemptionLevel(LA_PREEMPTION_LEVEL_1);",
                "laContext_SetActiveScreen(0);");
        assertInOrder(value(out, "CONFIG_LIBARIA_INIT_LOCAL_FUNCS"),
                "static void ScreenCreate_MainScreen(laScreen* screen)", "laLayer* MainLayer1;",
                "MainLayer1 = laLayer_New();", "laWidget_SetScheme((laWidget*)MainLayer1, &defaultPaletteScheme);",
                "laScreen_SetLayer(screen, 1, MainLayer1);", "static void ScreenCreate_SettingsScreen(laScreen* screen)");
        // Layer IDs count up across screens: MainLayer0 and MainLayer1 take 0 and 1, so
        // SettingsLayer0 gets 2.
        assertTrue(value(out, "CONFIG_LIBARIA_INIT_GLOBAL_VARS").startsWith("laScheme BlueScheme;\nlaScheme RedScheme;\nlaScheme defaultPaletteScheme;\n"));
        assertTrue(value(out, "CONFIG_LIBARIA_GLOBAL_IDS").startsWith("#define MainLayer0_ID 0\n#define MainLayer1_ID 1\n#define SettingsLayer0_ID 2\n"));
        assertInOrder(value(out, "CONFIG_LIBARIA_MACRO_HEADERS"), "User Defined Macro - UseEnglish", " * Switches the strings to English.", "void UseEnglish();");
        assertInOrder(value(out, "CONFIG_LIBARIA_MACRO_FUNCTIONS"), "void UseEnglish()", "{", "    laContext_SetStringLanguage(language_English);", "}");
        assertEquals("2", value(out, "CONFIG_LIBARIA_MAX_LAYERS"));
        assertEquals("2", value(out, "CONFIG_LIBARIA_SCREEN_COUNT"));
        assertEquals("GFX_COLOR_MODE_GS_8", value(out, "CONFIG_LIBARIA_CONTEXT_COLOR_MODE"));
        assertEquals("APP_MediaRead", value(out, "CONFIG_LIBARIA_MEDIA_READ_FUNCTION"));
        // The asset converter's generator counts the image assets of the state it reads, so the
        // sample's two images give "2".
        assertEquals("2", value(out, "CONFIG_GAC_IMAGE_COUNT"));
        assertTrue(out.contains("--- template $HARMONY_VERSION_PATH//framework/gfx/gac/gac_header.h.ftl -> "
                + "$PROJECT_HEADER_FILES/app/system_config/$CONFIGURATION/framework/gfx/gac_header.h"));
        assertTrue(out.contains("gac_source.c.ftl -> $PROJECT_SOURCE_FILES/"));
        // The generator writes one line per asset whose location is SQIFlash; only Background sits
        // there, so the file holds just its name.
        assertEquals("Background\n", new String(Files.readAllBytes(dir.resolve("out/SQIFlash.bin")), "UTF-8"));
    }

    @Test
    void generatesNothingWhenDisabled() throws Exception {
        // With MHGC_ENABLE false, the design still validates, but no libaria value and no template
        // is printed.
        String out = run(sample(dir, "\"MHGC_ENABLE\">true", "\"MHGC_ENABLE\">false"));

        assertTrue(out.contains("Validation passed: true"));
        assertFalse(out.contains("CONFIG_LIBARIA_"));
        assertFalse(out.contains("--- template"));

        // Disabled after a pass that generated, on the same loaded plug-in: the next pass generates nothing.
        OrderedDataModel model = new OrderedDataModel(SAMPLE.toFile());
        // The host's setup is repeated by hand before the plug-in loads: the current model, the
        // symbols derived from it, and the project path.
        DataManager.setCurrentModel(model);
        Map<String, String> symbols = Host.symbols(model);
        HConfig.setSymbols(symbols);
        Environment.setProjectConfigurationPath(dir.toString());
        // A class loader of its own over the mhc build lets the test keep one plug-in object
        // across two generate passes; it is closed after the plug-in unloads.
        try (URLClassLoader loader = new URLClassLoader(new URL[] { MHC_JAR.toUri().toURL() }, getClass().getClassLoader())) {
            Plugin plugin = Class.forName("com.microchip.mhc.plugin.libaria.Plugin", true, loader).asSubclass(Plugin.class).newInstance();
            assertTrue(plugin.load(PLUGINS.getParent().toString()));
            try {
                Map<String, Object> vals = new HashMap<>();
                assertTrue(Generate.run(new ArrayList<FileDesc>(), new ArrayList<FileDesc>(), vals));
                assertTrue(vals.containsKey("CONFIG_LIBARIA_SCREEN_COUNT"));

                // Only this symbol changes between the passes, so the second pass's empty result
                // comes from MHGC_ENABLE alone.
                symbols.put("MHGC_ENABLE", "false");
                HConfig.setSymbols(symbols);
                List<FileDesc> templates = new ArrayList<>();
                // Cleared so that a key left from the first pass cannot fail the check below.
                vals.clear();
                assertTrue(Generate.run(new ArrayList<FileDesc>(), templates, vals));
                assertFalse(vals.containsKey("CONFIG_LIBARIA_SCREEN_COUNT"));
                assertTrue(templates.isEmpty());
            } finally {
                // In finally, so the plug-in is unloaded even when an assertion fails.
                plugin.unload();
            }
        }
    }

    @Test
    void generatesOnlyAssetsInAssetsOnlyMode() throws Exception {
        // Switching the design mode to assets only drops every libaria value. The asset converter
        // still counts the two strings, adds its source template and writes SQIFlash.bin.
        String out = run(sample(dir, "Full Design", "Graphical Assets Only"));

        assertTrue(out.contains("Validation passed: true"));
        assertFalse(out.contains("CONFIG_LIBARIA_"));
        assertEquals("2", value(out, "CONFIG_GAC_STRING_COUNT"));
        assertTrue(out.contains("gac_source.c.ftl -> "));
        assertTrue(Files.exists(dir.resolve("out/SQIFlash.bin")));
    }

    @Test
    void failsValidationOnADesignThatCannotBeParsed() throws Exception {
        for (Path config : new Path[] { sample(dir, ">RGB_565<", ">RGB_999<"), sample(dir, "<State>", "<Stale>", "</State>", "</Stale>") }) {
            String out = run(config);

            assertTrue(out.contains("[Error] libaria: Failed to parse UI data model."));
            assertTrue(out.contains("Validation passed: false"));
            assertFalse(out.contains("CONFIG_LIBARIA_"));
            assertFalse(out.contains("--- template"));
        }
    }

    @Test
    void unloadLeavesGenerateAndUnloadsThePlugins() throws Exception {
        String out = run(SAMPLE);
        // The host unloads the widget plug-ins before the libaria generator reports its own
        // unload.
        assertInOrder(out, "Unloading plugin: KeyPadWidget Code Generator", "Unloading libaria Code Generator: true");

        // Generate is called again in the same JVM after the host has finished; the unloaded
        // plug-in adds no templates and no libaria values.
        List<FileDesc> templates = new ArrayList<>();
        Map<String, Object> vals = new HashMap<>();
        Generate.run(new ArrayList<FileDesc>(), templates, vals);
        assertTrue(templates.isEmpty());
        assertFalse(vals.containsKey("CONFIG_LIBARIA_SCREEN_COUNT"));
    }
}
