/*
 * Serves image rows from an in-memory list of file paths. insert appends the DATA path and returns
 * the URI with the new id, and query finds a row by the path given as its first selection
 * argument. A row's id is always its list index plus one, and insert and query both keep to that
 * rule. delete and update change nothing, so rows last as long as the provider instance does.
 */
package com.ixlerel.dev392513.app949110;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the host's media provider as Android served an app that targets SDK 28 on legacy
 * storage: it takes an image row by its file path (_data) and finds it by that path again.
 * Robolectric's own refuses _data, as Android does for apps on scoped storage.
 */
public class LegacyMediaProvider extends ContentProvider
{
    /**
     * Row ids are list positions plus one. Example: after inserting "a" then "b", insert has
     * returned ids 1 and 2, and a query for "b" finds index 1 and reports id 2. A path inserted
     * twice is found under its first id, because indexOf returns the earliest match.
     */
    final List<String> paths = new ArrayList<String>();

    @Override
    public boolean onCreate()
    {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        // The cursor has only the _ID column, whatever projection was asked for. It comes back
        // empty when the path is unknown.
        final MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media._ID });
        // Only selectionArgs[0] is read and the selection text is ignored. A null or empty
        // selectionArgs makes this line throw.
        final int index = paths.indexOf(selectionArgs[0]);
        if (index >= 0)
        {
            cursor.addRow(new Object[] { index + 1 });
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        paths.add(values.getAsString(MediaStore.Images.Media.DATA));
        // The size is read after the add, so the first insert returns id 1. That matches the index
        // + 1 that query reports.
        return ContentUris.withAppendedId(uri, paths.size());
    }

    @Override
    public String getType(Uri uri)
    {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        return 0;
    }
}
