/*
 * Registers with Generate and loads libaria plugins straight from loadPath, which is treated as
 * the plugin directory. Validation always passes and every generation callback is empty, so no
 * code is produced. destroy unregisters this object and unloads the plugins.
 */
package com.microchip.mhc.plugin.libaria;

import com.microchip.libaria.model.UIModel;
import com.microchip.libaria.plugin.PluginManager;
import com.microchip.mh3.generate.Generate;
import com.microchip.mh3.generate.GenerateInterface;
import com.microchip.mh3.generate.GenerateState;

public class Instance extends GenerateInterface
{    
    PluginManager plugMan;
    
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
        
        // loadPath is scanned as it is; if it names a file or a missing directory, nothing loads
        // and true is still returned.
        return plugMan.loadPlugins(loadPath);
    }
    
    public void destroy() {
        
        Generate.removeInterface(this);               
        plugMan.unloadPlugins();
    }
  
    @Override
    public boolean interfaceValidationEvent()
    {
        // Passes unconditionally, because no model is parsed.
        return true;        
    }
    @Override
    public void preGenerateEvent()
    {
   
    }
    @Override
    public void processDataModel(GenerateState state) throws Exception 
    {
        
       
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
