package com.microchip.libaria.hosts;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** Runs a host's start as a user does, on the sample or on a changed copy of it. */
class Hosts {
    static final Path ROOT = Paths.get(System.getProperty("root"));
    static final Path SAMPLE = ROOT.resolve("stubs/sample.xml");
    static final Path MHC_JAR = ROOT.resolve("libaria-mhc/target/libaria-mhc.jar");
    static final Path MH3_JAR = ROOT.resolve("libaria-mh3/target/libaria-mh3.jar");
    // The plug-in folder target/plugins, which is also target/plugins/libaria.
    static final Path PLUGINS = ROOT.resolve("target/plugins");

    /** The mhc host's start on the mhc libaria build, with the plug-in folder. */
    static String runMhc(Path config, Path out) throws Exception {
        return run(com.microchip.mhc.Host::main, MHC_JAR, PLUGINS.getParent(), config, out);
    }

    /** The mh3 host's start on the mh3 libaria build, its mh3 adapter reading the plug-in folder. */
    static String runMh3(Path config, Path out) throws Exception {
        return run(com.microchip.mh3.Host::main, MH3_JAR, PLUGINS.resolveSibling("libaria.jar"), config, out);
    }

    interface Start {
        void main(String[] args) throws Exception;
    }

    /** The sample with each (text, replacement) pair replaced, written into dir. */
    static Path sample(Path dir, String... replacements) throws Exception {
        String xml = new String(Files.readAllBytes(SAMPLE), StandardCharsets.UTF_8);
        for (int i = 0; i < replacements.length; i += 2) {
            assertTrue(xml.contains(replacements[i]), replacements[i]);
            xml = xml.replace(replacements[i], replacements[i + 1]);
        }
        Path file = dir.resolve("config.xml");
        Files.write(file, xml.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** What the start prints, on standard output and error. */
    static String run(Start start, Object... args) throws Exception {
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++)
            strings[i] = args[i].toString();
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        System.setErr(System.out);
        try {
            start.main(strings);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return printed.toString("UTF-8");
    }

    /** The text printed for one template value. */
    static String value(String printed, String key) {
        int start = printed.indexOf("--- value " + key + "\n");
        assertTrue(start >= 0, key);
        start = printed.indexOf('\n', start) + 1;
        return printed.substring(start, printed.indexOf("\n--- ", start));
    }

    static void assertInOrder(String text, String... parts) {
        int at = 0;
        for (String part : parts) {
            int found = text.indexOf(part, at);
            assertTrue(found >= 0, "not in order: " + part);
            at = found + part.length();
        }
    }
}
