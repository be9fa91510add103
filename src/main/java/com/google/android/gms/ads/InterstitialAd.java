/*
 * Wraps an InterstitialAdManager created from the given context and delegates each public call to
 * it. loadAd hands over the AdRequestData held by the request. setAdListener also keeps the
 * manager's aaq listener in step with the ad listener.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.InterstitialAdManager;
import com.google.android.gms.internal.aaq;

public final class InterstitialAd {
    private final InterstitialAdManager manager;

    public InterstitialAd(Context context)
    {
        this.manager = new InterstitialAdManager(context);
        Preconditions.checkNotNull(context, "Context cannot be null");
    }

    /**
     * adRequest must not be null, because its request data is read before the manager is called.
     */
    public final void loadAd(AdRequest adRequest)
    {
        this.manager.loadAd(adRequest.getRequestData());
    }

    public final void setAdListener(AdListener adListener)
    {
        this.manager.setAdListener(adListener);
        // A listener that is also an aaq is registered through both paths, and null clears both. A
        // non-null listener that is not an aaq leaves any earlier aaq registration in place.
        if (adListener != null && adListener instanceof aaq) {
            this.manager.a((aaq) adListener);
        } else {
            if (adListener == null) {
                this.manager.a((aaq) null);
            }
        }
    }

    public final void setAdUnitId(String adUnitId)
    {
        this.manager.setAdUnitId(adUnitId);
    }

    /**
     * Passes the flag through unchanged, unlike a(boolean) below.
     */
    public final void b(boolean enabled)
    {
        this.manager.b(enabled);
    }

    public final void a(boolean enabled)
    {
        // The argument is ignored; true is always passed on.
        this.manager.a(true);
    }

    public final void setRewardedVideoAdListener(RewardedVideoAdListener listener)
    {
        this.manager.setRewardedVideoAdListener(listener);
    }

    public final void show()
    {
        this.manager.show();
    }
}
