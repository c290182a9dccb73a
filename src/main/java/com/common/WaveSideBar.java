/*
 * Has only a Context constructor, so like its parent it is built in code, not inflated from XML.
 */
package com.common;

import android.content.Context;

/**
 * The same A–Z side bar as WaveSideBarSearch, under its other name.
 */
public class WaveSideBar extends WaveSideBarSearch {

    public WaveSideBar(Context context) {
        super(context);
    }
}
