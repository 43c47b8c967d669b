/*
 * Reads an int app id from the run of digits that ends the package name.
 */
package com.ixlerel.dev392513.app949110;

import android.content.Context;

/**
 * The app's id is the number that ends its package name ("...app949110" gives 949110).
 */
public final class AppIdResolver
{
    private AppIdResolver() {}

    public static int resolve(Context context)
    {
        final String packageName = context.getPackageName();
        int start = packageName.length();
        // Walks back over trailing digits only: "a.b12c3" gives 3. With no trailing digit the
        // string is empty and the result is -1. A run above 2147483647 makes parseInt throw
        // NumberFormatException.
        while ((start > 0) && Character.isDigit(packageName.charAt(start - 1)))
        {
            start--;
        }
        final String digits = packageName.substring(start);
        return digits.isEmpty() ? -1 : Integer.parseInt(digits);
    }
}
