/*
 * Integer codes for ad types: 0 for none and 1 for the amazon provider.
 */
package com.ixlerel.dev392513.app949110;

public final class AdTypeConstants
{
    public static final int NONE = 0;
    public static final int AMAZON = 1;

    private AdTypeConstants() {}
}
