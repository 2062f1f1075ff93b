// Stand-in for the app builder's runtime: RetValManager, the channel back to the companion; here the Android log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

/** Hands results and errors back to the companion; this stand-in writes them to the log. */
public class RetValManager {
    private static final String LOG_TAG = "RetValManager";

    public static void sendError(String error) {
        Log.e(LOG_TAG, error);
    }
}
