/*
 * Abstract ContentProvider base keeping a private per-thread Boolean, null until set.
 */
package com.ixlerel.dev392513.app949110;

import android.content.ContentProvider;

public abstract class SQLiteContentProvider extends ContentProvider {

    private final ThreadLocal<Boolean> inTransaction = new ThreadLocal<Boolean>();
}
