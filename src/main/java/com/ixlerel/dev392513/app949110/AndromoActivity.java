/*
 * Common base for the app's screens. onCreate applies a detail style when asked and lets the
 * subclass set its layout. It then configures the action bar from the subclass's answers, starts
 * the shared interstitial load, and schedules a second ad load three seconds later, which
 * onDestroy cancels. Up goes to the first listed parent class that resolves to another activity,
 * clearing the screens above it.
 */
package com.ixlerel.dev392513.app949110;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base of the app's screens: sets the layout and the action bar, offers Up where a parent screen
 * can be reached, and loads the ads.
 */
public abstract class AndromoActivity extends AppCompatActivity
{
    /** How long after a screen opens its ads are loaded again. */
    private static final long DELAYED_AD_LOAD_MS = 3000;

    /**
     * Built with the activity, so it posts to the looper of the constructing thread, which for
     * activities is the main one.
     */
    private final Handler handler = new Handler();
    /**
     * Kept as one instance so removeCallbacks in onDestroy can find and drop the pending post.
     */
    private final Runnable delayedAdLoad = new Runnable()
    {
        @Override
        public void run()
        {
            onDelayedAdLoad();
        }
    };

    /**
     * Tells whether one of the activity's parent classes is a screen that Up can go to: a class
     * that exists and is not the activity itself.
     */
    public static class ParentReachabilityChecker
    {
        public boolean isReachable(AndromoActivity activity, String theme)
        {
            return getParentClass(activity) != null;
        }

        static Class<?> getParentClass(AndromoActivity activity)
        {
            // Names are tried in order, and the first that loads, is not this activity's own class
            // and is an Activity wins. A null array, or names that all fail, give null.
            final String[] names = activity.getParentClassNamesArray();
            if (names != null)
            {
                for (String name : names)
                {
                    try
                    {
                        // A name whose class cannot be loaded is skipped, so the next name still
                        // gets its try.
                        final Class<?> parent = Class.forName(name);
                        if ((parent != activity.getClass()) && Activity.class.isAssignableFrom(parent))
                        {
                            return parent;
                        }
                    }
                    catch (ClassNotFoundException ignored)
                    {
                    }
                }
            }
            return null;
        }
    }

    public static class ParentChecker extends ParentReachabilityChecker
    {
    }

    protected abstract boolean getHandleCustomWindowColor();

    protected abstract boolean isDetailActivity();

    protected abstract boolean isParentReachable();

    public abstract String[] getParentClassNamesArray();

    protected abstract boolean isToolbarEnabled();

    protected abstract void setContentView();

    protected abstract String getActivityTypeForAnalytics();

    protected abstract String getActivityTitleForAnalytics();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        if (isDetailActivity())
        {
            // Applied before super.onCreate and the subclass's setContentView, so views inflated
            // with this theme see the override.
            getTheme().applyStyle(getDetailOverridesResId(), true);
        }
        super.onCreate(savedInstanceState);
        setContentView();

        // Read after setContentView(), so the subclass's layout is already in place. A screen
        // without an action bar skips this block.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            if (isToolbarEnabled())
            {
                actionBar.show();
                // Up appears only when the toolbar is shown and a parent screen can be reached.
                actionBar.setDisplayHomeAsUpEnabled(isParentReachable());
            }
            else
            {
                actionBar.hide();
            }
        }

        ActivityLauncher.loadInterstitial(this);
        // onDestroy removes this post, so a screen closed within 3000 ms never runs
        // onDelayedAdLoad.
        handler.postDelayed(delayedAdLoad, DELAYED_AD_LOAD_MS);
    }

    @Override
    protected void onDestroy()
    {
        handler.removeCallbacks(delayedAdLoad);
        super.onDestroy();
    }

    protected int getDetailOverridesResId()
    {
        // Default style for detail screens; subclasses can return another.
        return R.style.DetailOverrides_UnpinnedNoImage;
    }

    protected void setToolbarTitle(int titleResId)
    {
        setTitle(titleResId);
    }

    /** Called once, some time after the screen opens, to load its ads again. */
    public void onDelayedAdLoad()
    {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if ((item.getItemId() == android.R.id.home) && isParentReachable())
        {
            // CLEAR_TOP reuses a parent already in the task and removes the screens above it, and
            // finish() closes this one as well.
            final Intent intent = new Intent(this, ParentReachabilityChecker.getParentClass(this));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
