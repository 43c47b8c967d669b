/*
 * Stand-in for the Amazon Mobile Ads SDK, which no registry serves: it requests nothing and shows
 * a plain placeholder where an ad would be.
 */
package com.amazon.device.ads;

public final class AdError
{
    private final int code;
    private final String message;

    public AdError(int code, String message)
    {
        this.code = code;
        this.message = message;
    }

    public int getCode()
    {
        return code;
    }

    public String getMessage()
    {
        return message;
    }
}
