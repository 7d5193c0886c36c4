// Stand-in for the mhc host's template processor: only the result type that generation events pass.
package com.microchip.mhc.generate;

public class TemplateProcessor
{
    public static class TemplateResult
    {
    }
}
