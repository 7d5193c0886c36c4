// The mhc host's start, standing in for the host program: it loads a libaria build's jar in its own
// class loader, hands it the data model and symbols read from a configuration file, runs one
// generation pass, prints every template value and template, and unloads the plug-in.
package com.microchip.mhc;

import com.microchip.mhc.data.DataManager;
import com.microchip.mhc.environment.Environment;
import com.microchip.mhc.generate.Generate;
import com.microchip.mhc.hconfig.FileDesc;
import com.microchip.mhc.hconfig.HConfig;
import com.microchip.mhc.plugin.Plugin;
import com.microchip.utils.odm.DataNode;
import com.microchip.utils.odm.OrderedDataModel;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Host
{
    /**
     * args: the libaria jar, the path to hand to Plugin.load, the configuration file and the output
     * folder (the project configuration folder).
     */
    public static void main(String[] args) throws Exception
    {
        OrderedDataModel model = new OrderedDataModel(new File(args[2]));
        DataManager.setCurrentModel(model);
        HConfig.setSymbols(symbols(model));
        new File(args[3]).mkdirs();
        Environment.setProjectConfigurationPath(args[3]);

        URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Host.class.getClassLoader());
        Plugin plugin = Class.forName("com.microchip.mhc.plugin.libaria.Plugin", true, loader).asSubclass(Plugin.class).newInstance();
        System.out.println("Loading " + plugin.getName() + " " + plugin.getVersion() + ": " + plugin.load(args[1]));

        List<FileDesc> templates = new ArrayList<FileDesc>();
        Map<String, Object> vals = new TreeMap<String, Object>();
        System.out.println("Validation passed: " + Generate.run(new ArrayList<FileDesc>(), templates, vals));
        print(vals, templates);

        System.out.println("Unloading " + plugin.getName() + ": " + plugin.unload());
        loader.close();
    }

    // The Symbols category: <Symbol name="..">value</Symbol>.
    public static Map<String, String> symbols(OrderedDataModel model)
    {
        Map<String, String> symbols = new LinkedHashMap<String, String>();
        for (DataNode symbol : model.getCategory("Symbols").getChildrenByName("Symbol"))
            symbols.put(symbol.getAttribute("name"), symbol.getValue());
        return symbols;
    }

    public static void print(Map<String, Object> vals, List<FileDesc> templates)
    {
        for (Map.Entry<String, Object> val : vals.entrySet())
            System.out.println("--- value " + val.getKey() + "\n" + val.getValue());
        for (FileDesc template : templates)
            System.out.println("--- template " + template);
    }
}
