// Stand-in for the ads SDK's banner view: an empty View that keeps the last request it was given
// and logs it. It never loads or shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private AdRequest adRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores and logs; the SDK fetches and shows an ad.
     */
    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
        Log.i("AdView", "loadAd " + adRequest.getRequestData());
    }

    public AdRequest getAdRequest() {
        return adRequest;
    }
}
