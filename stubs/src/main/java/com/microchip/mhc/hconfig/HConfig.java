// Stand-in for the mhc host's symbol table: the host's start fills it from the configuration file.
package com.microchip.mhc.hconfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class HConfig
{
    private static Map<String, String> symbols = new LinkedHashMap<String, String>();

    public static void setSymbols(Map<String, String> values)
    {
        symbols = new LinkedHashMap<String, String>(values);
    }

    public static Map<String, String> getSymbols()
    {
        return symbols;
    }

    // An unset symbol reads false.
    public static boolean getBooleanSymbolValue(String name)
    {
        return Boolean.parseBoolean(symbols.get(name));
    }

    // An unset symbol reads "".
    public static String getStringSymbolValue(String name)
    {
        return symbols.containsKey(name) ? symbols.get(name) : "";
    }
}
