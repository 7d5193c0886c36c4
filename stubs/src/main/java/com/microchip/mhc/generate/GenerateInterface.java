// Stand-in for the mhc host's generation interface. The host calls these in the order declared.
package com.microchip.mhc.generate;

import com.microchip.mhc.configuration.ConfigurationManifest;
import com.microchip.mhc.hconfig.FileDesc;
import com.microchip.mhc.hconfig.ToolParam;

import java.util.List;
import java.util.Map;

public interface GenerateInterface
{
    boolean interfaceValidationEvent();

    void preGenerateEvent();

    void preFileValidationEvent(List<FileDesc> files);

    void processDataModel(List<FileDesc> files, List<FileDesc> templates, Map<String, Object> vals) throws Exception;

    void preTemplateProcessEvent(List<FileDesc> templates, Map<String, Object> vals);

    void preItemRemovalEvent(ConfigurationManifest itemsToRemove);

    void finalProcessing(List<FileDesc> files, List<TemplateProcessor.TemplateResult> templateResults, List<FileDesc> templates,
                         List<ToolParam> assemblerParams, List<ToolParam> cCompilerParams, List<ToolParam> cppCompilerParams,
                         List<FileDesc> libraries);

    void preItemProcessEvent(List<FileDesc> files, List<TemplateProcessor.TemplateResult> templateResults, List<FileDesc> templates,
                             List<ToolParam> assemblerParams, List<ToolParam> cCompilerParams, List<ToolParam> cppCompilerParams,
                             List<FileDesc> libraries);

    void generateFinished();
}
