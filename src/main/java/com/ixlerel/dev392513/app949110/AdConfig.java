/*
 * Holds one process-wide ad configuration, created eagerly, with the "amazon" provider enabled
 * from the start. Its fields are package-visible, so code in this package can change them at run
 * time.
 */
package com.ixlerel.dev392513.app949110;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's ad settings: which providers are enabled and their app keys.
 */
public final class AdConfig
{
    public enum Placement
    {
        CONTENT
    }

    private static final AdConfig instance = new AdConfig();

    final Set<String> enabledProviders = new HashSet<String>();
    String amazonAppKey = "app949110";

    private AdConfig()
    {
        enabledProviders.add("amazon");
    }

    public static AdConfig getInstance()
    {
        return instance;
    }

    public boolean isProviderEnabled(String provider)
    {
        // An exact, case-sensitive match against the set.
        return enabledProviders.contains(provider);
    }
}
