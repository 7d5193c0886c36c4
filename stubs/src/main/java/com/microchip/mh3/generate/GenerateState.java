// Stand-in for the mh3 host's generation state: the files, templates and values of one pass.
package com.microchip.mh3.generate;

import com.microchip.mhc.hconfig.FileDesc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GenerateState
{
    public final List<FileDesc> files = new ArrayList<FileDesc>();
    public final List<FileDesc> templates = new ArrayList<FileDesc>();
    public final Map<String, Object> values;

    // The values start with the host's symbols.
    public GenerateState(Map<String, ?> symbols)
    {
        values = new TreeMap<String, Object>(symbols);
    }
}
