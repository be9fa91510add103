package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.c;
import com.google.android.gms.common.internal.t;
import com.google.android.gms.internal.aaq;
import com.google.android.gms.internal.adk;

public final class InterstitialAd {
    private final adk a;

    public InterstitialAd(Context context)
    {
        this.a = new adk(context);
        t.a(context, "Context cannot be null");
        return;
    }

    public final void loadAd(AdRequest adRequest)
    {
        this.a.a(adRequest.a());
        return;
    }

    public final void setAdListener(a_2 adListener)
    {
        this.a.a(adListener);
        // A listener that is also an aaq is registered a second time through the aaq overload.
        // Passing null clears both registrations. A non-null listener that is not an aaq leaves
        // any earlier aaq registration in place.
        if ((adListener != null) && ((adListener instanceof aaq))) {
            this.a.a(((aaq)adListener));
        } else {
            if (adListener == null) {
                this.a.a((aaq) null);
            }
        }
        return;
    }

    public final void setAdUnitId(String adUnitId)
    {
        this.a.a(adUnitId);
        return;
    }

    public final void b(boolean enabled)
    {
        this.a.b(enabled);
        return;
    }

    public final void a(boolean enabled)
    {
        // The argument is ignored; true is always passed on.
        this.a.a(true);
        return;
    }

    public final void setRewardedVideoAdListener(c listener)
    {
        this.a.a(listener);
        return;
    }

    public final void show()
    {
        this.a.a();
        return;
    }
}
