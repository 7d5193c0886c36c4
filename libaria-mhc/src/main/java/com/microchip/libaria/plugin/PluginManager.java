/*
 * Scans a "plugins" directory for jar files, loads each one in its own URLClassLoader and
 * instantiates the class com.microchip.libaria.plugin.<jar base name>.Plugin through its public
 * no-argument constructor. A plugin is kept only if its name is not already taken and its load()
 * returns true; the loader of every rejected plugin is closed so its jar is released. Accepted
 * plugins live in a static list shared by all instances. initialize() must run before
 * loadPlugins() or unloadPlugins(), which both walk that list. loadPlugins() always unloads the
 * current set before scanning again.
 */
package com.microchip.libaria.plugin;

import com.microchip.mhc.log.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

public class PluginManager 
{
    /**
     * Prefix for the plugin class name, so "widgets.jar" must contain
     * com.microchip.libaria.plugin.widgets.Plugin.
     */
    private static final String pluginNamespace = "com.microchip.libaria.plugin";
        
    /**
     * Keeps the class loader with the plugin it created, so the jar can be closed when the plugin
     * is rejected or unloaded.
     */
    private class PluginLoader
    {
        ClassLoader cl;
        Plugin plg;
    }
    
    /**
     * Static, so every PluginManager shares one list; it stays null until initialize() runs.
     */
    private static List<PluginLoader> _plugins;

    /**
     * Adds to plugins each regular file in path whose name ends in ".jar". It returns without
     * adding anything if the directory is missing, cannot be listed (list returns null) or holds
     * no jars.
     */
    private void _getPluginList(String path, List<File> plugins)
    {
        File file;

        file = new File(path);
        if (file.exists() == false)
            return;

        String[] files = file.list(new FilenameFilter()
        {
            @Override
            public boolean accept(File current, String name)
            {
                // The suffix test is case-sensitive, so "X.JAR" is skipped.
                return new File(current, name).isFile() && name.endsWith(".jar");
            }
        });
        if (files == null || files.length == 0)
            return;

        // NOTE: no sorting is done here, so Plugin files are loaded in whatever order Java returns them
        for (String jar : files)
        {
            File f = new File(path + "/" + jar);
            if (f.exists() == false)
                continue;

            plugins.add(f);
        }
    }

    private PluginLoader _loadPlugin(File file)
    {
        Class<?> plgClass;

        Log.write("Composer", Log.Severity.Info, "Loading plugin file: " + file.getAbsolutePath() );

        PluginLoader pl = new PluginLoader();

        // replaceAll treats "\\.jar" as a regex and removes every ".jar", not only the suffix:
        // "a.jar.jar" becomes "a".
        String jar = file.getName().replaceAll("\\.jar", ""); // strip the .jar extension from the plugin file name

        try
        {
            URL url = file.toURI().toURL();
            URL[] urls = new URL[] { url };

            // Parenting to Plugin's loader makes the jar's Plugin supertype the same class the
            // manager uses; otherwise asSubclass below would fail.
            pl.cl = new URLClassLoader(urls, Plugin.class.getClassLoader()); 
            plgClass = Class.forName(pluginNamespace + "." + jar + ".Plugin", true, pl.cl);
            // Throws ClassCastException if the class does not extend Plugin; the catch below
            // handles that like any other failure.
            Class<? extends Plugin> subClass = plgClass.asSubclass(Plugin.class);
            Constructor<? extends Plugin> constructor = subClass.getConstructor();
            pl.plg = constructor.newInstance();
        }
        catch (Exception ex)
        {
            Log.write(Log.Subsystem.Plugin, Log.Severity.Error, "Failed to create plugin object: \"" + pluginNamespace + "." + jar + "." + "Plugin\"");
            Log.printException(ex);
            // pl.cl is still null if the URL could not be built, which _closeLoader tolerates.
            _closeLoader(pl);
            return null;
        }

        return pl;
    }

    /**
     * Closes the jar of a plugin that is dropped or unloaded.
     */
    private void _closeLoader(PluginLoader pl)
    {
        try
        {
            // The cast holds because cl is only ever assigned a URLClassLoader.
            if (pl.cl != null)
                ((URLClassLoader)pl.cl).close();
        }
        catch (IOException ex)
        {
            Log.printException(ex);
        }
    }

    /**
     * Linear scan by name over the accepted plugins only; every entry must have a non-null plg.
     */
    private boolean _pluginExists(String name)
    {
        for (PluginLoader pl : _plugins)
        {
            if (pl.plg.getName().equals(name))
                return true;
        }

        return false;
    }

    /**
     * Replaces the shared list with an empty one without unloading any plugins it held.
     */
    public void initialize()
    {
        _plugins = new ArrayList<PluginLoader>();
    }

    /**
     * Always returns true. A failure in one jar is logged and that jar is skipped; the others
     * still load.
     */
    private boolean _loadPluginDir(String path)
    {
        List<File> jars = new ArrayList<File>();
        if (path != null && !path.isEmpty())
        {
            File fp = new File(path);
            if (fp.exists())
                _getPluginList(path, jars);
        }

        for (File jar : jars)
        {
            PluginLoader pl = _loadPlugin(jar);
            if (pl == null)
            {
                Log.write(Log.Subsystem.Plugin, Log.Severity.Error, "Failed to load plugin object: " + jar.getName());
                continue;
            }

            // The name check comes before load(), so when two jars use the same name, the second
            // never has load() called.
            if (_pluginExists(pl.plg.getName()))
            {
                Log.write(Log.Subsystem.Plugin, Log.Severity.Error, "Duplicate plugin name detected:" + pl.plg.getName() + " " + pl.plg.getVersion());
                _closeLoader(pl);
                continue;
            }
            
            try
            {
                Log.write("Composer", Log.Severity.Info, "Loading plugin: " + pl.plg.getName() + " v" + pl.plg.getVersion());
                
                if (pl.plg.load() == true)
                    _plugins.add(pl);
                else
                    _closeLoader(pl);
            }
            catch (Exception ex)
            {
                Log.write(Log.Subsystem.Plugin, Log.Severity.Error, "Failed to load plugin object: " + pl.plg.getName() + " " + pl.plg.getVersion());
                Log.printException(ex);
                _closeLoader(pl);
            }

        }

        return true;
    }
    @SuppressWarnings("empty-statement")
    public boolean loadPlugins(String loadPath)
    {
        // Requires initialize() first, since unloadPlugins iterates _plugins.
        unloadPlugins();
        
        // For example, "/opt/app" becomes "/opt/app/plugins/".
        String path = loadPath + "/plugins/";

        _loadPluginDir(path);

        return true;
    }
    
    public boolean loadPlugin(String name)
    {
        // loading a single plugin by name is not supported
        return false;
    }

    /**
     * An exception from one plugin is logged and the loop goes on. The list is cleared at the end
     * whatever happened.
     */
    public boolean unloadPlugins()
    {
        for (PluginLoader pl : _plugins)
        {
            try
            {
                Log.write("Composer", Log.Severity.Info, "Unloading plugin: " + pl.plg.getName());
                pl.plg.unload();
                _closeLoader(pl);
                pl.cl = null;
                pl.plg = null;
            }
            catch (Exception ex)
            {
                Log.write(Log.Subsystem.Plugin, Log.Severity.Error, "Failed to unload plugin object: " + pl.plg.getName());
                Log.printException(ex);
            }
        }

        _plugins.clear();
        
        return true;
    }
    
    public static boolean unloadPlugin(String name)
    {
        // unloading a single plugin by name is not supported
        return false;
    }
}
