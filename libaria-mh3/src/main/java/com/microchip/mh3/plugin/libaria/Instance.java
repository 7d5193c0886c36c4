/*
 * Hooks libaria code generation into the Generate pipeline. initialize registers this object and
 * loads libaria plugins from a plugins/libaria directory beside the load path.
 * interfaceValidationEvent parses the current data model into a UIModel, and processDataModel then
 * generates code from that model into the generation state. destroy unregisters this object and
 * unloads the plugins.
 */
package com.microchip.mh3.plugin.libaria;

import com.microchip.libaria.model.UIModel;
import com.microchip.libaria.plugin.PluginManager;
import com.microchip.mh3.data.DataModel;
import com.microchip.mh3.generate.Generate;
import com.microchip.mh3.generate.GenerateInterface;
import com.microchip.mh3.generate.GenerateState;
import com.microchip.mh3.log.Log;

import java.io.File;

public class Instance extends GenerateInterface
{    
    PluginManager plugMan;
    String rootPath;
    String loadPath;
    UIModel model;
    
    public Instance(String loadPath) {
        this.loadPath = loadPath;
    }

    public boolean initialize() 
    {
        Generate.addInterface(this);
        
        plugMan = new PluginManager();
        plugMan.initialize();
        // Example: a loadPath of /opt/tool/libaria.jar gives the rootPath /opt/tool and the plugin
        // directory /opt/tool/plugins/libaria.
        rootPath = (new File(loadPath)).getParentFile().getPath();
                
        String path = rootPath + "/plugins/libaria";
        
        return plugMan.loadPlugins(path);
    }
    
    public void destroy() {
        
        Generate.removeInterface(this);               
        plugMan.unloadPlugins();
    }
  
    @Override
    public boolean interfaceValidationEvent()
    {
        // A fresh model is built on each validation; an exception while parsing sets it back to
        // null.
        model = new UIModel();
        try {
            
            if (model.parseDataModel(DataModel.getCurrentModel(), false))
                return true;
        }
        catch (Exception ex)
        {            
            model = null;
            Log.write("libaria", Log.Severity.Error, "Failed to parse UI data model.", Log.Level.USER);
            Log.printException(ex);     
            return false;
        }
        return false;
    }
    @Override
    public void preGenerateEvent()
    {
   
    }
    @Override
    public void processDataModel(GenerateState state) throws Exception 
    {
        // model is null before any validation has run and after parsing threw, and in those cases
        // no code is generated.
        if (model != null)
        {
            model.generateCode(state.files, state.templates, state.values, false);            
        }
       
    }
    
    @Override
    public void preItemRemovalEvent(GenerateState state)
    {
        
    }    
    @Override
    public void generateFinished()
    {       
                
    }
}
