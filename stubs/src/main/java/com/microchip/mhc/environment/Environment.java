// Stand-in for the mhc host's environment: the project configuration folder the host's start names.
package com.microchip.mhc.environment;

public class Environment
{
    private static String projectConfigurationPath;

    public static void setProjectConfigurationPath(String path)
    {
        projectConfigurationPath = path;
    }

    public static String projectConfigurationPath()
    {
        return projectConfigurationPath;
    }
}
