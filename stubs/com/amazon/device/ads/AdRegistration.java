/*
 * Stand-in for the Amazon Mobile Ads SDK, which no registry serves: it requests nothing and shows
 * a plain placeholder where an ad would be.
 */
package com.amazon.device.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class AdRegistration
{
    static String appKey;

    private AdRegistration() {}

    public static void setAppKey(String key)
    {
        appKey = key;
    }

    /**
     * Does nothing here, while the SDK switches its test mode on or off.
     */
    public static void enableTesting(boolean enabled) {}

    public static void enableLogging(boolean enabled) {}

    /** Loads fail while no app key is registered. */
    static boolean isRegistered()
    {
        return (appKey != null) && !appKey.isEmpty();
    }

    /** The plain view shown where an ad would be. */
    static TextView placeholder(Context context, String text)
    {
        final TextView placeholder = new TextView(context);
        placeholder.setText(text);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.rgb(0xFF, 0xD5, 0x4F));
        return placeholder;
    }
}
