/*
 * Banner helper that is never available: loading and showing always return false and its layout id
 * is 0, so it places no banner at all.
 */
package com.ixlerel.dev392513.app949110;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledBannerHelper extends BannerHelperBase
{
    @Override
    protected final boolean isAvailable()
    {
        return false;
    }

    @Override
    protected final boolean loadBanner(Activity activity, View view)
    {
        return false;
    }

    @Override
    public final boolean showBanner(Activity activity, ViewGroup rootView, int position)
    {
        return false;
    }

    @Override
    protected final int getLayoutResId()
    {
        return 0;
    }
}
