/*
 * Checks the widget plug-ins through both libaria builds, on output captured by Hosts. Each widget
 * type in the sample must be declared, created, positioned and added to a parent in the generated
 * init code. The keypad's click event must run its actions, and the draw-surface, gradient and
 * keypad setters must come out in order. The plug-in manager must skip a jar without a plug-in and
 * unload before loading again. A widget type that no plug-in registers must fail parsing.
 */
package com.microchip.libaria.hosts;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipOutputStream;

import static com.microchip.libaria.hosts.Hosts.*;
import static org.junit.jupiter.api.Assertions.*;

/** The widget plug-ins in the plug-in folder, loaded by both libaria builds. */
class WidgetPluginsTest {
    /**
     * The sample holds one widget of each of these twenty types, named <Type>1, for example Arc1
     * or KeyPad1.
     */
    static final String[] TYPES = { "Arc", "CheckBox", "Circle", "CircularSlider", "DrawSurface", "Gradient", "GroupBox",
            "Image", "ImagePlus", "ImageSequence", "KeyPad", "Label", "Panel", "PieChart", "ProgressBar", "Rectangle",
            "ScrollBar", "Slider", "TextField", "Window" };

    @TempDir
    Path dir;

    @Test
    void everyWidgetTypeIsGeneratedUnderBothHosts() throws Exception {
        // Both hosts write into the same temporary folder; the same checks run on the printed
        // output of each.
        for (String out : new String[] { runMhc(SAMPLE, dir), runMh3(SAMPLE, dir) }) {
            String globals = value(out, "CONFIG_LIBARIA_INIT_GLOBAL_VARS");
            String functions = value(out, "CONFIG_LIBARIA_INIT_LOCAL_FUNCS");
            for (String type : TYPES) {
                // A panel is a plain laWidget; widget <Type>1 is a la<Type>Widget.
                String cType = type.equals("Panel") ? "laWidget" : "la" + type + "Widget";
                assertTrue(globals.contains(cType + "* " + type + "1;"), type);
                // For Arc, this needs "Arc1 = laArcWidget_New(", then
                // "laWidget_SetPosition((laWidget*)Arc1,", then a laWidget_AddChild call, in that
                // order; the AddChild found may be any one after the position call.
                assertInOrder(functions, type + "1 = " + cType + "_New(", "laWidget_SetPosition((laWidget*)" + type + "1,", "laWidget_AddChild(");
            }
            // Label1 is the one widget whose parent is checked: it must be added to Panel1.
            assertTrue(functions.contains("laWidget_AddChild((laWidget*)Panel1, (laWidget*)Label1);"));
        }
    }

    @Test
    void keyClickEventRunsItsActions() throws Exception {
        String out = runMhc(SAMPLE, dir);

        // The same signature is declared in the headers value, after a comment naming the widget
        // and event, and opens the handler in the functions value.
        String header = "void KeyPad1_KeyClickEvent(laKeyPadWidget* pad, laButtonWidget* btn, uint32_t row, uint32_t col)";
        assertTrue(value(out, "CONFIG_LIBARIA_EVENT_HEADERS").contains("// KeyPad1 - KeyClickEvent\n" + header + ";\n"));
        // Each action is emitted as a comment and a call, in this order, and the function closes
        // after the last one, the keypad's language switch.
        assertInOrder(value(out, "CONFIG_LIBARIA_EVENT_FUNCTIONS"), header + "\n{\n",
                "    // GroupBox1 - Set Text\n    laGroupBoxWidget_SetText((laGroupBoxWidget*)GroupBox1, laString_CreateFromID(string_Title));",
                "    laGroupBoxWidget_SetAlignment((laGroupBoxWidget*)GroupBox1, LA_HALIGN_CENTER);",
                "    laImageWidget_SetImage((laImageWidget*)Image1, &Logo);",
                "    laImageWidget_SetHAlignment((laImageWidget*)Image1, LA_HALIGN_RIGHT);",
                "    laImageWidget_SetVAlignment((laImageWidget*)Image1, LA_VALIGN_BOTTOM);",
                "    laWindowWidget_SetTitle((laWindowWidget*)Window1, laString_CreateFromID(string_Settings));",
                "    laWindowWidget_SetIcon((laWindowWidget*)Window1, &Logo);",
                "    // Label1 - Set Visible\n    laWidget_SetVisible((laWidget*)Label1, LA_FALSE);",
                "    // KeyPad1 - Set String Language\n    laContext_SetStringLanguage(language_English);\n}");
        // Init code hooks the handler up as KeyPad1's click callback.
        assertTrue(value(out, "CONFIG_LIBARIA_INIT_LOCAL_FUNCS").contains("laKeyPadWidget_SetKeyClickEventCallback(KeyPad1, &KeyPad1_KeyClickEvent);"));
    }

    @Test
    void drawSurfaceKeyPadAndGradientSetters() throws Exception {
        String out = runMhc(SAMPLE, dir);

        // A draw notification with no actions still gets a body, which returns false as (laBool)0.
        assertTrue(value(out, "CONFIG_LIBARIA_EVENT_FUNCTIONS").contains(
                "laBool DrawSurface1_DrawNotificationEvent(laDrawSurfaceWidget* sfc, GFX_Rect* rect)\n{\n    return (laBool)0;\n}"));
        // Keypad calls take row, then column. KeyPad1 is built 2 by 2, so cells run from (0, 0) to
        // (1, 1): cell (0, 1) gets text, value and action, while cell (1, 0) gets its images,
        // image position, margin and background type.
        assertInOrder(value(out, "CONFIG_LIBARIA_INIT_LOCAL_FUNCS"),
                "laDrawSurfaceWidget_SetDrawCallback(DrawSurface1, &DrawSurface1_DrawNotificationEvent);",
                "laGradientWidget_SetDirection((laGradientWidget*)Gradient1, LA_GRADIENT_DIRECTION_DOWN);",
                "KeyPad1 = laKeyPadWidget_New(2, 2);",
                "laKeyPadWidget_SetKeyPadActionTrigger(KeyPad1, LA_KEYPAD_TRIGGER_KEYPRESSED);",
                "laKeyPadWidget_SetKeyEnabled(KeyPad1, 0, 0, LA_FALSE);",
                "laKeyPadWidget_SetKeyText(KeyPad1, 0, 1, laString_CreateFromID(string_One));",
                "laKeyPadWidget_SetKeyValue(KeyPad1, 0, 1, laString_CreateFromID(string_One));",
                "laKeyPadWidget_SetKeyAction(KeyPad1, 0, 1, LA_KEYPAD_CELL_ACTION_APPEND);",
                "laKeyPadWidget_SetKeyPressedImage(KeyPad1, 1, 0, &Logo);",
                "laKeyPadWidget_SetKeyReleasedImage(KeyPad1, 1, 0, &Background);",
                "laKeyPadWidget_SetKeyImagePosition(KeyPad1, 1, 0, LA_RELATIVE_POSITION_ABOVE);",
                "laKeyPadWidget_SetKeyImageMargin(KeyPad1, 1, 0, 4);",
                "laKeyPadWidget_SetKeyBackgroundType(KeyPad1, 1, 0, LA_FALSE);");
    }

    @Test
    void pluginManagerSkipsAJarWithoutAPluginAndUnloadsBeforeLoadingAgain() throws Exception {
        // A private plug-in folder holds a copy of the label widget jar, and empty.jar, an empty
        // zip with no plug-in class in it.
        Path plugins = Files.createDirectories(dir.resolve("plugins"));
        Files.copy(PLUGINS.resolve("labelwidget.jar"), plugins.resolve("labelwidget.jar"));
        new ZipOutputStream(new FileOutputStream(plugins.resolve("empty.jar").toFile())).close();

        // The mhc build's manager reads <path>/plugins/, the mh3 build's the path itself.
        for (Path[] build : new Path[][] { { MHC_JAR, dir }, { MH3_JAR, plugins } }) {
            // Each build gets its own class loader, closed after its iteration, and its classes
            // are reached by name through reflection.
            try (URLClassLoader loader = new URLClassLoader(new URL[] { build[0].toUri().toURL() }, getClass().getClassLoader())) {
                // initialize is static, hence the null receiver; it is called before the manager
                // is built and initialised.
                Class.forName("com.microchip.libaria.object.ObjectCreator", true, loader).getMethod("initialize").invoke(null);
                Class<?> managerClass = Class.forName("com.microchip.libaria.plugin.PluginManager", true, loader);
                Object manager = managerClass.newInstance();
                managerClass.getMethod("initialize").invoke(manager);
                Method loadPlugins = managerClass.getMethod("loadPlugins", String.class);

                // run captures what loadPlugins prints; the lambda ignores the empty argument
                // array it receives.
                String first = run(args -> loadPlugins.invoke(manager, build[1].toString()));
                // For empty.jar, the manager looks for a class named after the jar, reports both
                // the failed creation and the failed load, and still loads the label plug-in.
                assertTrue(first.contains("Failed to create plugin object: \"com.microchip.libaria.plugin.empty.Plugin\""));
                assertTrue(first.contains("Failed to load plugin object: empty.jar"));
                assertTrue(first.contains("Loading plugin: LabelWidget Code Generator v2.0.6.0"));
                // A fresh manager has nothing to unload on its first load.
                assertFalse(first.contains("Unloading plugin"));

                // Loading the same folder again must first unload the label plug-in from the
                // previous load.
                String again = run(args -> loadPlugins.invoke(manager, build[1].toString()));
                assertInOrder(again, "Unloading plugin: LabelWidget Code Generator", "Loading plugin file: ");
            }
        }
    }

    @Test
    void aWidgetTypeNoPluginRegistersFailsParsing() throws Exception {
        // Renaming the sample's ArcWidget to MarqueeWidget, a type no plug-in registers, must stop
        // parsing under both hosts, with the unknown type named in the output.
        for (String out : new String[] { runMhc(sample(dir, "\"ArcWidget\"", "\"MarqueeWidget\""), dir), runMh3(sample(dir, "\"ArcWidget\"", "\"MarqueeWidget\""), dir) }) {
            assertTrue(out.contains("[Error] libaria: Failed to parse UI data model."));
            assertTrue(out.contains("Unknown widget type: MarqueeWidget"));
            assertTrue(out.contains("Validation passed: false"));
        }
    }
}
