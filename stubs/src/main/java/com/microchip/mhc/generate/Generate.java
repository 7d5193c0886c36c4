// Stand-in for the mhc host's generator: keeps the registered interfaces and runs the host's pass.
package com.microchip.mhc.generate;

import com.microchip.mhc.configuration.ConfigurationManifest;
import com.microchip.mhc.hconfig.FileDesc;
import com.microchip.mhc.hconfig.HConfig;
import com.microchip.mhc.hconfig.ToolParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Generate
{
    private static final List<GenerateInterface> interfaces = new ArrayList<GenerateInterface>();

    public static void addInterface(GenerateInterface generateInterface)
    {
        interfaces.add(generateInterface);
    }

    public static void removeInterface(GenerateInterface generateInterface)
    {
        interfaces.remove(generateInterface);
    }

    /**
     * One generation pass: validation on every interface, then each interface's events in the
     * order GenerateInterface declares them. vals starts with the host's symbols. Returns true when
     * every interface passed validation.
     */
    public static boolean run(List<FileDesc> files, List<FileDesc> templates, Map<String, Object> vals) throws Exception
    {
        vals.putAll(HConfig.getSymbols());
        List<GenerateInterface> current = new ArrayList<GenerateInterface>(interfaces);

        boolean valid = true;
        for (GenerateInterface gi : current)
            valid &= gi.interfaceValidationEvent();

        List<TemplateProcessor.TemplateResult> results = new ArrayList<TemplateProcessor.TemplateResult>();
        List<ToolParam> params = new ArrayList<ToolParam>();
        List<FileDesc> libraries = new ArrayList<FileDesc>();
        for (GenerateInterface gi : current)
        {
            gi.preGenerateEvent();
            gi.preFileValidationEvent(files);
            gi.processDataModel(files, templates, vals);
            gi.preTemplateProcessEvent(templates, vals);
            gi.preItemRemovalEvent(new ConfigurationManifest());
            gi.finalProcessing(files, results, templates, params, params, params, libraries);
            gi.preItemProcessEvent(files, results, templates, params, params, params, libraries);
            gi.generateFinished();
        }
        return valid;
    }
}
