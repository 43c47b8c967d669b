/*
 * Stand-in for the Amazon Mobile Ads SDK, which no registry serves: it requests nothing and shows
 * a plain placeholder where an ad would be.
 */
package com.amazon.device.ads;

public final class AdError
{
}
