// Stand-in for the ads SDK's entry point: it keeps the application id it is initialised with and
// logs the call. Nothing is contacted.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    private static volatile String applicationId;

    /**
     * Only stores the id; the SDK starts its services.
     */
    public static void initialize(Context context, String applicationId) {
        MobileAds.applicationId = applicationId;
        Log.i("MobileAds", "initialize " + applicationId);
    }
}
