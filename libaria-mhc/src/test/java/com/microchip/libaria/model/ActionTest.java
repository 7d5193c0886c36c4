/*
 * Checks that Widget.generateActionCode turns the four shared widget actions, parsed from an XML
 * Actions list, into a comment line and a laWidget_ call, and gives null for any other action.
 */
package com.microchip.libaria.model;

import com.microchip.utils.odm.OrderedDataModel;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ActionTest {
    @TempDir
    Path dir;

    @Test
    void sharedWidgetActionsOnTheirTargetOrTheOwner() throws Exception {
        Path file = dir.resolve("actions.xml");
        // Set Size has no target attribute, and the expected output shows it addressed to the
        // owner name given to generateActionList; Set Text is not a shared action.
        Files.write(file, ("<Configuration><Actions>"
                + "<Action name='Set Position' target='Button1' targetType='ButtonWidget'><Arguments><X>10</X><Y>20</Y></Arguments></Action>"
                + "<Action name='Set Size' targetType='ButtonWidget'><Arguments><Width>30</Width><Height>40</Height></Arguments></Action>"
                + "<Action name='Set Visible' target='Button1' targetType='ButtonWidget'><Arguments><Visible>true</Visible></Arguments></Action>"
                + "<Action name='Set Enabled' target='Button1' targetType='ButtonWidget'><Arguments><Enabled>false</Enabled></Arguments></Action>"
                + "<Action name='Set Text' target='Button1' targetType='ButtonWidget'/>"
                + "</Actions></Configuration>").getBytes("UTF-8"));

        List<String> code = new ArrayList<>();
        for (Action action : Action.generateActionList(new OrderedDataModel(file.toFile()).getCategory("Actions"), "Owner1")) {
            // The nulls are never used: none of the four shared actions reads them, and
            // generateVariableNameCode returns only the target.
            CodeDatabase.ActionEntry entry = Widget.generateActionCode(action, null, null, null);
            // A null entry stays in the list as null so each action keeps its place.
            code.add(entry == null ? null : String.join("\n", entry.code));
        }
        // Set Visible with true maps through laBool to LA_TRUE, and the action name without its
        // space gives laWidget_SetVisible.
        assertEquals(Arrays.asList(
                "// Button1 - Set Position\nlaWidget_SetPosition((laWidget*)Button1, 10, 20);",
                "// Owner1 - Set Size\nlaWidget_SetSize((laWidget*)Owner1, 30, 40);",
                "// Button1 - Set Visible\nlaWidget_SetVisible((laWidget*)Button1, LA_TRUE);",
                "// Button1 - Set Enabled\nlaWidget_SetEnabled((laWidget*)Button1, LA_FALSE);",
                null), code);
    }
}
