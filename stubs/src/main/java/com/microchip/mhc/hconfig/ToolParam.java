// Stand-in for the mhc host's tool parameter: only the type that the generation events pass.
package com.microchip.mhc.hconfig;

public class ToolParam
{
}
