/*
 * A plain ViewPager subclass; the AttributeSet constructor is the one used when it is inflated
 * from XML.
 */
package com.ixlerel.dev392513.app949110;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The photo screen's pager.
 */
public class PhotoViewPager extends ViewPager
{
    public PhotoViewPager(Context context)
    {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
