/*
 * Finds jar files in one directory, loads each through its own URLClassLoader, builds a Plugin
 * entry class named after the jar, and keeps the plugins whose load succeeds in a static list.
 * initialize must be called before loadPlugins or unloadPlugins, because both use that list.
 * loadPlugins first unloads and closes everything already held, then scans the directory. A jar
 * whose class cannot be built, whose plugin name repeats one already kept, or whose load returns
 * false or throws has its class loader closed and is skipped.
 */
package com.microchip.libaria.plugin;

import com.microchip.mh3.log.Log;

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
    private static final String pluginNamespace = "com.microchip.libaria.plugin";
    
    /**
     * Pairs a plugin with the class loader that loaded it, so that loader can be closed when the
     * plugin is dropped.
     */
    private class PluginLoader
    {
        ClassLoader cl;
        Plugin plg;
    }
    /**
     * Static, so every PluginManager shares it; each call to initialize replaces it.
     */
    private static List<PluginLoader> _plugins;
    
    public PluginManager()
    {
        
    }
    
    /**
     * Appends every regular file in path whose name ends in .jar to plugins; a missing or empty
     * directory adds nothing.
     */
    private void _getPluginList(String path, List<File> plugins) 
    {        
        File file = new File(path);                
        if (!file.exists())
            return;
        
        String[] files = file.list(new FilenameFilter() 
        {
            public boolean accept(File current, String name) 
            {
                return new File(current, name).isFile() && name.endsWith(".jar");
            }
        });    
        if (files == null || files.length == 0)
            return;
        
        for(String jar : files) {
            // The File is rebuilt from the directory string with a "/" separator and checked again
            // before it is added.
            File f = new File(path + "/" + jar);
            if (f.exists())
                plugins.add(f);
        }        
        return;
    }
    
    private PluginLoader _loadPlugin(File file) {
        Log.write("Composer", Log.Severity.Info, "Loading plugin file: " + file.getAbsolutePath());
               
        PluginLoader pl = new PluginLoader();
        
        // Only the name stem is used: for example, widgets.jar yields the class
        // com.microchip.libaria.plugin.widgets.Plugin.
        String jar = file.getName().replaceAll("\\.jar", "");
        try {
            URL url = file.toURI().toURL();
            URL[] urls = new URL[1];
            urls[0] = url;
            // The parent is the loader of Plugin, so the jar's class resolves the same Plugin type
            // and asSubclass can succeed. Each jar gets its own loader so it can be closed on its
            // own.
            pl.cl = new URLClassLoader(urls, Plugin.class.getClassLoader());
            
            // Passing true runs the class's static initializers during the lookup.
            Class<?> plgClass = Class.forName(pluginNamespace + "." + jar + ".Plugin", true, pl.cl);

            /* Determine the actual class type */            
            final Class<? extends Plugin> subClass;
            // Throws ClassCastException if the class does not extend Plugin; this is caught below
            // like any other failure.
            subClass = plgClass.asSubclass(Plugin.class);
            /* Get the constructor for the plugin */
            final Constructor<? extends Plugin> constructor = subClass.getConstructor();
            // Requires a public no-argument constructor, since getConstructor only returns public
            // ones.
            pl.plg = constructor.newInstance();
            return pl;
        }
        catch (Exception ex)
        {            
            Log.write(Log.Subsystem.Plugin, Log.Severity.Error, "Failed to create plugin object: \"" + pluginNamespace + "." + jar + ".Plugin\"");
            Log.printException(ex);
            // pl.cl may still be null if the failure came before the loader was built, which
            // _closeLoader checks.
            _closeLoader(pl);
        }        
        return null;
    }
    
    /**
     * Closes the jar of a plugin that is dropped or unloaded.
     */
    private void _closeLoader(PluginLoader pl) {
        // Once closed, no new classes load from the jar; close errors are only logged.
        try {
            if (pl.cl != null)
                ((URLClassLoader)pl.cl).close();
        }
        catch (IOException ex)
        {
            Log.printException(ex);
        }
    }
        
    /**
     * Linear scan by exact getName match; versions are not compared.
     */
    private boolean _pluginExists(String name) {
        
        for (PluginLoader pl : _plugins)
        {
            if (pl.plg.getName().equals(name))
                return true;
        }
        return false;
    }
    
    /**
     * Dropped entries are not unloaded or closed first.
     */
    public void initialize()
    {
        _plugins = new ArrayList<PluginLoader>();
    }
    
    /**
     * Always returns true, so failures show only in the log. A null, empty or missing path leaves
     * the jar list empty, and nothing is loaded.
     */
    private boolean _loadPluginDir(String path)
    {
        List<File> jars = new ArrayList<File>();
              
        if ((path != null) && (!path.isEmpty()))
        {        
            File fp = new File(path);            
            if (fp.exists())
                _getPluginList(path, jars);            
        }

        for (File jar : jars)
        {
            PluginLoader ple = _loadPlugin(jar);
            if (ple == null)
            {
                Log.write(Log.Subsystem.Plugin, Log.Severity.Error, "Failed to load plugin object: " + jar.getName());
                continue;
            }
            
            // Checked only against plugins already accepted, so the first jar listed with a name
            // wins, and File.list gives no fixed order.
            if (_pluginExists(ple.plg.getName()))
            {
                Log.write(Log.Subsystem.Plugin, Log.Severity.Error, "Duplicate plugin name detected:" + ple.plg.getName() + " " + ple.plg.getVersion());
                _closeLoader(ple);
                continue;
            }
 
            try
            {
                Log.write("Composer", Log.Severity.Info, "Loading plugin: " + ple.plg.getName() + " v" + ple.plg.getVersion());
                
                // Only a plugin whose load returns true is kept, and its loader stays open so its
                // classes keep working.
                if (ple.plg.load())          
                {           
                    _plugins.add(ple);
                }
                else
                {
                    _closeLoader(ple);
                }
            }
            catch (Exception ex)
            {
                Log.write(Log.Subsystem.Plugin, Log.Severity.Error, "Failed to load plugin object: " + ple.plg.getName() + " " + ple.plg.getVersion());
                Log.printException(ex);
                _closeLoader(ple);
            }
        }       
        return true;
    }
    
    
    /**
     * Unloads everything first, so a second call replaces the plugins rather than adding to them;
     * always returns true.
     */
    public boolean loadPlugins(String loadPath)
    {
        unloadPlugins();
        
        _loadPluginDir(loadPath);                    
        
        return true;
    }
    public boolean loadPlugin(String name)
    {
        return false;
    }
    /**
     * Each plugin is unloaded and its loader closed in turn; an exception from one is logged and
     * the loop moves on to the next.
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
                
                // Dropping both references lets the plugin and its classes be collected.
                pl.cl = null;
                pl.plg = null;
            }
            catch (Exception ex)
            {
                Log.write(Log.Subsystem.Plugin, Log.Severity.Error, "Failed to unload plugin object: " + pl.plg.getName());
                Log.printException(ex);
            }
        }
        // The list is emptied even when some unloads failed.
        _plugins.clear();
        return true;
    }
    
    public static boolean unloadPlugin(String name)
    {
        return false;
    }
}
