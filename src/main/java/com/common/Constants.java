/*
 * Mutable static flags shared across the whole process; they reset to these values whenever the
 * process starts.
 */
package com.common;

/**
 * Flags that the home screen reads when it resumes. The app shows no ads, so shouldShowAd stays
 * false.
 */
public class Constants {
    public static boolean shouldShowAd = false;
    public static int adCount = 0;
    public static boolean isFirstTimeOnHome = true;
}
