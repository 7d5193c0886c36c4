// Stand-in for the asset converter's generator. It renders no assets: its outputs are the source and
// header named after their templates, and for each external memory location that holds assets a
// <location>.bin in the temp path listing their names; its values count what the state read.
package com.microchip.utils.gac;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Generate
{
    public static Result generateState(GACState state) throws IOException
    {
        Result res = new Result();
        res.files.put(outputName(state.sourceTemplate), state.sourceTemplate);
        res.files.put(outputName(state.headerTemplate), state.headerTemplate);

        for (String location : state.locations)
        {
            StringBuilder names = new StringBuilder();
            for (Asset asset : state.assets)
            {
                if (location.equals(asset.location))
                    names.append(asset.getName()).append('\n');
            }
            if (names.length() == 0)
                continue;
            Files.write(Paths.get(state.tempPath, location + ".bin"), names.toString().getBytes(StandardCharsets.UTF_8));
            res.files.put(location + ".bin", location + ".bin");
        }

        res.values.put("CONFIG_GAC_IMAGE_COUNT", String.valueOf(state.getAssetListByType(Asset.Type.IMAGE).size()));
        res.values.put("CONFIG_GAC_STRING_COUNT", String.valueOf(state.getStringList().size()));
        res.values.put("CONFIG_GAC_LANGUAGE_COUNT", String.valueOf(state.languages.size()));
        return res;
    }

    // "/framework/gfx/gac/gac_source.c.ftl" gives "gac_source.c".
    private static String outputName(String template)
    {
        return template.substring(template.lastIndexOf('/') + 1).replaceAll("\\.ftl$", "");
    }
}
