/*
 * Empty final class with no fields or methods, so it carries no state or behavior.
 */
package com.ixlerel.dev392513.app949110;

public final class AdsPlaceholder
{
}
