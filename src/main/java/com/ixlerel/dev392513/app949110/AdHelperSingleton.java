/*
 * Holds a single private instance, created lazily through the nested holder class.
 */
package com.ixlerel.dev392513.app949110;

public final class AdHelperSingleton
{
	private AdHelperSingleton() {}

	static final class InstanceHolder
	{
		public static final AdHelperSingleton instance = new AdHelperSingleton();
	}
}
