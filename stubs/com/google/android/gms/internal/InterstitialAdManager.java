// Stand-in for the ads SDK's interstitial ad manager: keeps what InterstitialAd hands it and logs
// each call. No ad is ever loaded, so show() only counts the call.
package com.google.android.gms.internal;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class InterstitialAdManager {
    private static final String TAG = "InterstitialAd";

    private AdRequestData request;
    private AdListener adListener;
    private aaq clickListener;
    private String adUnitId;
    private boolean flagA;
    private boolean flagB;
    private RewardedVideoAdListener rewardedVideoAdListener;
    private int showCalls;

    /**
     * The context is ignored here; the SDK's manager keeps it to load and show ads.
     */
    public InterstitialAdManager(Context context) {
    }

    /**
     * The SDK requests an ad and reports to the listener; here the request is only stored and
     * logged, so no callback fires.
     */
    public void loadAd(AdRequestData request) {
        this.request = request;
        Log.i(TAG, "loadAd " + request);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
        Log.i(TAG, "setAdListener " + adListener);
    }

    public void a(aaq clickListener) {
        this.clickListener = clickListener;
        Log.i(TAG, "setClickListener " + clickListener);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        Log.i(TAG, "setAdUnitId " + adUnitId);
    }

    public void a(boolean enabled) {
        flagA = enabled;
        Log.i(TAG, "a " + enabled);
    }

    public void b(boolean enabled) {
        flagB = enabled;
        Log.i(TAG, "b " + enabled);
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        rewardedVideoAdListener = listener;
        Log.i(TAG, "setRewardedVideoAdListener " + listener);
    }

    public void show() {
        showCalls++;
        Log.i(TAG, "show: no ad is loaded");
    }

    public AdRequestData getRequest() { return request; }

    public AdListener getAdListener() { return adListener; }

    public aaq getClickListener() { return clickListener; }

    public String getAdUnitId() { return adUnitId; }

    public boolean getFlagA() { return flagA; }

    public boolean getFlagB() { return flagB; }

    public RewardedVideoAdListener getRewardedVideoAdListener() { return rewardedVideoAdListener; }

    public int getShowCalls() { return showCalls; }
}
