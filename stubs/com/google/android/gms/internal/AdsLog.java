// Stand-in for the ads SDK's logger: writes to android.util.Log.
package com.google.android.gms.internal;

import android.util.Log;

public final class AdsLog {
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
