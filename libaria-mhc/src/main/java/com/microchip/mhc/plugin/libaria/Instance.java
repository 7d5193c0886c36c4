/*
 * Hooks libaria code generation into the Generate event cycle and owns a PluginManager that loads
 * plugins from loadPath. interfaceValidationEvent parses the current data model into a UIModel
 * held in the model field. processDataModel later generates files from that field, so validation
 * must run before generation. The remaining events are empty.
 */
package com.microchip.mhc.plugin.libaria;

import com.microchip.libaria.model.UIModel;
import com.microchip.libaria.plugin.PluginManager;
import com.microchip.mhc.configuration.ConfigurationManifest;
import com.microchip.mhc.data.DataManager;
import com.microchip.mhc.generate.Generate;
import com.microchip.mhc.generate.GenerateInterface;
import com.microchip.mhc.generate.TemplateProcessor;
import com.microchip.mhc.hconfig.FileDesc;
import com.microchip.mhc.hconfig.HConfig;
import com.microchip.mhc.hconfig.ToolParam;
import com.microchip.mhc.log.Log;

import java.util.List;
import java.util.Map;

public class Instance implements GenerateInterface
{
    PluginManager plugMan;
    String loadPath;
    /**
     * Set by validation; null when MHGC_ENABLE is off or parsing threw.
     */
    UIModel model;

    public Instance(String loadPath)
    {
        this.loadPath = loadPath;
    }

    /**
     * Registers with Generate before loading plugins. The result is whatever loadPlugins returns.
     */
    public boolean initialize()
    {
        Generate.addInterface(this);

        plugMan = new PluginManager();
        plugMan.initialize();
        return plugMan.loadPlugins(loadPath);
    }

    /**
     * Deregisters first so no generation event reaches this object while its plugins are
     * unloading.
     */
    public void destroy()
    {
        Generate.removeInterface(this);

        plugMan.unloadPlugins();
    }

    // Implement com.microchip.mhc.generate.GenerateInterface methods
    @Override
    public boolean interfaceValidationEvent()
    {
        boolean assetsOnly = false;

        // When MHGC_ENABLE is off, validation passes without parsing, and the model of an earlier
        // pass is dropped so that processDataModel generates nothing.
        if (!HConfig.getBooleanSymbolValue("MHGC_ENABLE"))
        {
            model = null;
            return true;
        }

        // Only an exact match on "Graphical Assets Only" selects assets-only mode; any other value
        // gives full generation.
        assetsOnly = HConfig.getStringSymbolValue("MHGC_GENERATE_MODE").equals("Graphical Assets Only");

        model = new UIModel();

        try
        {
            // A false result leaves model set; only an exception clears it.
            if (model.parseDataModel(DataManager.getCurrentModel(), assetsOnly))
                return true;
            else
                return false;
        }
        catch (Exception ex)
        {
            model = null;
            Log.write("libaria", Log.Severity.Error, "Failed to parse UI data model.", Log.Level.USER);
            Log.printException(ex);
        }

        return false;
    }

    @Override
    public void preGenerateEvent()
    {       
    }

    @Override
    public void preFileValidationEvent(List<FileDesc> files)
    {
    }

    @Override
    public void processDataModel(List<FileDesc> files, List<FileDesc> templates, Map<String, Object> vals) throws Exception
    {
        // generate code from the parsed model, if parsing succeeded
        if (model != null) 
        {
            // The mode is read again here rather than reused from validation, so the symbol's
            // current value decides what is generated.
            boolean assetsOnly = HConfig.getStringSymbolValue("MHGC_GENERATE_MODE").equals("Graphical Assets Only");

            model.generateCode(files, templates, vals, assetsOnly);
        }
    }

    @Override
    public void preTemplateProcessEvent(List<FileDesc> templates, Map<String, Object> vals)
    {
    }

    @Override
    public void preItemRemovalEvent(ConfigurationManifest itemsToRemove)
    {
    }

    @Override
    public void finalProcessing(List<FileDesc> files,
                                List<TemplateProcessor.TemplateResult> templateResults, 
                                List<FileDesc> templates, 
                                List<ToolParam> assemblerParams, 
                                List<ToolParam> cCompilerParams, 
                                List<ToolParam> cppCompilerParams, 
                                List<FileDesc> libraries)
    {
    }

    @Override
    public void preItemProcessEvent(List<FileDesc> files,
                                    List<TemplateProcessor.TemplateResult> templateResults,
                                    List<FileDesc> templates,
                                    List<ToolParam> assemblerParams,
                                    List<ToolParam> cCompilerParams,
                                    List<ToolParam> cppCompilerParams,
                                    List<FileDesc> libraries)
    {
    }

    @Override
    public void generateFinished()
    {
    }

}
