// Stand-in for the mhc host's configuration manifest: only the type that preItemRemovalEvent takes.
package com.microchip.mhc.configuration;

public class ConfigurationManifest
{
}
