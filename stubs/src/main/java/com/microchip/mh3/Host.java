// The mh3 host's start, standing in for the host program: it loads a libaria build's jar in its own
// class loader, hands it the data model read from a configuration file, runs one generation pass
// whose values start with the file's symbols, prints every template value and template, and
// unloads the plug-in.
package com.microchip.mh3;

import com.microchip.mh3.data.DataModel;
import com.microchip.mh3.generate.Generate;
import com.microchip.mh3.generate.GenerateState;
import com.microchip.mh3.plugin.Plugin;
import com.microchip.mhc.environment.Environment;
import com.microchip.utils.odm.OrderedDataModel;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

public class Host
{
    /**
     * args: the libaria jar, the path to hand to Plugin.load, the configuration file, the output
     * folder (the project configuration folder) and, optionally, the plug-in class to load
     * (com.microchip.mh3.plugin.libaria.Plugin unless named).
     */
    public static void main(String[] args) throws Exception
    {
        OrderedDataModel model = new OrderedDataModel(new File(args[2]));
        DataModel.setCurrentModel(model);
        new File(args[3]).mkdirs();
        Environment.setProjectConfigurationPath(args[3]);

        String pluginClass = args.length > 4 ? args[4] : "com.microchip.mh3.plugin.libaria.Plugin";
        URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Host.class.getClassLoader());
        Plugin plugin = Class.forName(pluginClass, true, loader).asSubclass(Plugin.class).newInstance();
        System.out.println("Loading " + plugin.getName() + " " + plugin.getVersion() + ": " + plugin.load(args[1]));

        GenerateState state = new GenerateState(com.microchip.mhc.Host.symbols(model));
        System.out.println("Validation passed: " + Generate.run(state));
        com.microchip.mhc.Host.print(state.values, state.templates);

        System.out.println("Unloading " + plugin.getName() + ": " + plugin.unload());
        loader.close();
    }
}
