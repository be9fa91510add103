// Stand-in for the ads SDK's logger: writes to android.util.Log.
package com.google.android.gms.internal;

import android.util.Log;

public final class iu {
    public static void b(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
