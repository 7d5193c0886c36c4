// Stand-in for the mh3 host's generator: keeps the registered interfaces and runs the host's pass.
package com.microchip.mh3.generate;

import java.util.ArrayList;
import java.util.List;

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
     * order GenerateInterface declares them. Returns true when every interface passed validation.
     */
    public static boolean run(GenerateState state) throws Exception
    {
        List<GenerateInterface> current = new ArrayList<GenerateInterface>(interfaces);

        boolean valid = true;
        for (GenerateInterface gi : current)
            valid &= gi.interfaceValidationEvent();

        for (GenerateInterface gi : current)
        {
            gi.preGenerateEvent();
            gi.processDataModel(state);
            gi.preItemRemovalEvent(state);
            gi.generateFinished();
        }
        return valid;
    }
}
