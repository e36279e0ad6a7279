/*
 * Stands in for WallpaperManager in Robolectric tests. getInstance returns an instance made by
 * Shadow.newInstanceOf, and the desired minimum width and height come from the system display
 * metrics, so any wallpaper sizing gets the screen's dimensions.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * The host's wallpaper service for Robolectric 4.18.1 on SDK 35, whose own WallpaperManager shadow
 * refers to a class of a later SDK and cannot load: the wallpaper's desired size is the screen's.
 */
@Implements(WallpaperManager.class)
public class HostWallpaperManager {

    @Implementation
    protected static WallpaperManager getInstance(Context context) {
        return Shadow.newInstanceOf(WallpaperManager.class);
    }

    @Implementation
    protected int getDesiredMinimumWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    @Implementation
    protected int getDesiredMinimumHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
