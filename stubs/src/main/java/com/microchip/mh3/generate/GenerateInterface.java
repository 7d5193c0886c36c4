// Stand-in for the mh3 host's generation interface. The host calls these in the order declared.
package com.microchip.mh3.generate;

public abstract class GenerateInterface
{
    public abstract boolean interfaceValidationEvent();

    public abstract void preGenerateEvent();

    public abstract void processDataModel(GenerateState state) throws Exception;

    public abstract void preItemRemovalEvent(GenerateState state);

    public abstract void generateFinished();
}
