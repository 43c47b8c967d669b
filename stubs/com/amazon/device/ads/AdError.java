/*
 * Stand-in for the Amazon Mobile Ads SDK, which no package registry serves. It is not the SDK: it
 * requests nothing over the network and shows a plain placeholder where an ad would be. Loads and
 * dismissals report through AdListener on the main thread, as the SDK does.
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
