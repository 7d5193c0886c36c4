// Stand-in for the mh3 host's log: writes each entry as a line on standard output.
package com.microchip.mh3.log;

public class Log
{
    public enum Severity { Info, Error }

    public enum Level { USER }

    public enum Subsystem { Plugin }

    public static void write(String source, Severity severity, String message)
    {
        System.out.println("[" + severity + "] " + source + ": " + message);
    }

    public static void write(String source, Severity severity, String message, Level level)
    {
        write(source, severity, message);
    }

    public static void write(Subsystem subsystem, Severity severity, String message)
    {
        write(subsystem.toString(), severity, message);
    }

    public static void printException(Exception ex)
    {
        ex.printStackTrace();
    }
}
