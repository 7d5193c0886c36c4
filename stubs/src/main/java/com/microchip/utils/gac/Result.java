// Stand-in for the asset converter's result: template values, and outputs by name.
package com.microchip.utils.gac;

import java.util.LinkedHashMap;
import java.util.Map;

public class Result
{
    public final Map<String, Object> values = new LinkedHashMap<String, Object>();
    // Output name to the template it is made from, or for a binary output, its own name.
    public final Map<String, String> files = new LinkedHashMap<String, String>();
}
