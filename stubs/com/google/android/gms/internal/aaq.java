// Stand-in for the ads SDK's ad click listener, which InterstitialAd registers apart.
package com.google.android.gms.internal;

public interface aaq {
}
