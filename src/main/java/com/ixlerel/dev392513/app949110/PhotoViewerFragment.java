/*
 * Shows one photo page. newInstance packs the page's data into the arguments bundle and hands over
 * the image loader directly. onCreateView fills the views and asks the loader for the photo.
 * setCaptionsVisible lets the screen show or hide the caption area, and that state survives
 * recreation through the saved bundle.
 */
package com.ixlerel.dev392513.app949110;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of the photo screen: the photo, with its title and caption over it. A long press on the
 * photo opens the screen's context menu.
 */
public class PhotoViewerFragment extends Fragment
{
    private static final String ARG_ASSET_PATH = "assetPath";
    private static final String ARG_TITLE = "title";
    private static final String ARG_CAPTION = "caption";
    /**
     * Used as the key both in the arguments and in the saved state, so onCreate reads it the same
     * way from either.
     */
    private static final String ARG_CAPTIONS_SHOWN = "captionsShown";

    /**
     * Not kept in the bundle, so a fragment recreated by the system starts with null here and
     * onCreate falls back to the shared loader.
     */
    private ImageLoader imageLoader = null;
    private boolean captionsShown = true;
    private View captionArea = null;

    public static PhotoViewerFragment newInstance(String assetPath, String title, String caption, boolean captionsShown, ImageLoader imageLoader)
    {
        final PhotoViewerFragment fragment = new PhotoViewerFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_ASSET_PATH, assetPath);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CAPTION, caption);
        args.putBoolean(ARG_CAPTIONS_SHOWN, captionsShown);
        fragment.setArguments(args);
        fragment.imageLoader = imageLoader;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, so a toggle made after creation outlives
        // recreation. A missing key means the captions are shown.
        final Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        captionsShown = state.getBoolean(ARG_CAPTIONS_SHOWN, true);
        if (imageLoader == null)
        {
            imageLoader = ImageLoader.getInstance(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.photo_viewer_page, container, false);
        final Bundle args = getArguments();
        final String assetPath = args.getString(ARG_ASSET_PATH);

        ((TextView) view.findViewById(R.id.title)).setText(args.getString(ARG_TITLE));
        ((TextView) view.findViewById(R.id.caption)).setText(args.getString(ARG_CAPTION));
        captionArea = view.findViewById(R.id.captionArea);
        captionArea.setVisibility(captionsShown ? View.VISIBLE : View.GONE);

        final ImageView photo = view.findViewById(R.id.photo);
        // The tag is set before load so the callback can tell that the view still waits for this
        // path.
        photo.setTag(assetPath);
        final BitmapDrawable drawable = imageLoader.load(assetPath, new ImageLoadCallback(photo, assetPath));
        // A cache hit returns the drawable and no callback follows, so it is set here and the tag
        // is cleared just as the callback would do.
        if (drawable != null)
        {
            photo.setImageDrawable(drawable);
            photo.setTag(null);
        }
        registerForContextMenu(photo);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // With no view, setCaptionsVisible only records the state, and onCreateView applies it
        // later.
        captionArea = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ARG_CAPTIONS_SHOWN, captionsShown);
    }

    public void setCaptionsVisible(boolean visible, boolean animate)
    {
        // Worked out before the field changes, so a call that repeats the current state never
        // fades.
        final boolean changed = visible != captionsShown;
        captionsShown = visible;
        if (captionArea == null)
        {
            return;
        }
        if (animate && changed)
        {
            final Animation fade = visible ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
            // The fade lasts the platform's short animation time.
            fade.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
            captionArea.startAnimation(fade);
        }
        // Visibility is set on every call, animated or not, so the view always matches the field.
        captionArea.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
