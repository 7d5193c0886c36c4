package com.microchip.libaria.hosts;

import com.microchip.mh3.Host;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipOutputStream;

import static com.microchip.libaria.hosts.Hosts.*;
import static org.junit.jupiter.api.Assertions.*;

/** The mh3 host loading part 001's libaria build. */
class Mh3HostTest {
    static final Path JAR = ROOT.resolve("001_microchip/target/libaria-mh3.jar");

    @TempDir
    Path dir;

    // A jar that holds no plug-in: its loading shows which folder was read.
    static Path emptyJar(Path folder) throws Exception {
        Files.createDirectories(folder);
        Path jar = folder.resolve("empty.jar");
        new ZipOutputStream(new FileOutputStream(jar.toFile())).close();
        return jar;
    }

    @Test
    void mh3AdapterGeneratesAsTheMhcHostDoes() throws Exception {
        Path jar = emptyJar(dir.resolve("plugins/libaria"));
        String out = run(Host::main, JAR, dir.resolve("libaria.jar"), SAMPLE, dir.resolve("out"));

        assertTrue(out.contains("Loading plugin file: " + jar));
        assertTrue(out.contains("Validation passed: true"));
        String mhc = run(com.microchip.mhc.Host::main, ROOT.resolve("002_microchip/target/libaria-mhc.jar"), dir, SAMPLE, dir.resolve("out"));
        assertEquals(mhc.substring(mhc.indexOf("--- value")), out.substring(out.indexOf("--- value")));
    }

    @Test
    void mhcAdapterLoadsPluginsFromTheLoadPathAndGeneratesNothing() throws Exception {
        Path jar = emptyJar(dir);
        String out = run(Host::main, JAR, dir, SAMPLE, dir.resolve("out"), "com.microchip.mhc.plugin.libaria.Plugin");

        assertTrue(out.contains("Loading plugin file: " + jar));
        assertTrue(out.contains("Validation passed: true"));
        assertFalse(out.contains("CONFIG_LIBARIA_"));
        assertFalse(out.contains("--- template"));
    }

    @Test
    void failsValidationOnADesignThatCannotBeParsed() throws Exception {
        String out = run(Host::main, JAR, dir.resolve("libaria.jar"), sample(dir, ">RGB_565<", ">RGB_999<"), dir.resolve("out"));

        assertTrue(out.contains("[Error] libaria: Failed to parse UI data model."));
        assertTrue(out.contains("Validation passed: false"));
        assertFalse(out.contains("CONFIG_LIBARIA_"));
        assertFalse(out.contains("--- template"));
    }
}
