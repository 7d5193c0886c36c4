/*
 * Runs the mh3 host on the sample and checks its printed output. With the mh3 adapter, it loads
 * the widget plug-ins from the libaria folder and prints the same values and templates as the mhc
 * host. Given the mhc adapter's class, it loads plug-ins from the load path itself and generates
 * nothing. A design that cannot be parsed fails validation.
 */
package com.microchip.libaria.hosts;

import com.microchip.mh3.Host;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static com.microchip.libaria.hosts.Hosts.*;
import static org.junit.jupiter.api.Assertions.*;

/** The mh3 host loading the mh3 libaria build. */
class Mh3HostTest {
    @TempDir
    Path dir;

    @Test
    void mh3AdapterGeneratesAsTheMhcHostDoes() throws Exception {
        String out = runMh3(SAMPLE, dir.resolve("out"));

        assertTrue(out.contains("Loading plugin file: " + PLUGINS.resolve("libaria/keypadwidget.jar")));
        assertTrue(out.contains("Validation passed: true"));
        String mhc = runMhc(SAMPLE, dir.resolve("out"));
        // Both runs write into the same out folder, and only the span from the first printed value
        // up to the composer's unloading message has to match.
        assertEquals(mhc.substring(mhc.indexOf("--- value"), mhc.indexOf("[Info] Composer: Unloading")),
                out.substring(out.indexOf("--- value"), out.indexOf("[Info] Composer: Unloading")));
    }

    @Test
    void mhcAdapterLoadsPluginsFromTheLoadPathAndGeneratesNothing() throws Exception {
        String out = run(Host::main, MH3_JAR, PLUGINS, SAMPLE, dir.resolve("out"), "com.microchip.mhc.plugin.libaria.Plugin");

        assertTrue(out.contains("Loading plugin file: " + PLUGINS.resolve("keypadwidget.jar")));
        assertTrue(out.contains("Validation passed: true"));
        assertFalse(out.contains("CONFIG_LIBARIA_"));
        assertFalse(out.contains("--- template"));
    }

    @Test
    void failsValidationOnADesignThatCannotBeParsed() throws Exception {
        // RGB_999 is no color mode the parser accepts, so the model fails to parse.
        String out = runMh3(sample(dir, ">RGB_565<", ">RGB_999<"), dir.resolve("out"));

        assertTrue(out.contains("[Error] libaria: Failed to parse UI data model."));
        assertTrue(out.contains("Validation passed: false"));
        assertFalse(out.contains("CONFIG_LIBARIA_"));
        assertFalse(out.contains("--- template"));
    }
}
