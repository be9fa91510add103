// Stand-in for the ads SDK's interstitial ad manager: keeps what InterstitialAd hands it and logs
// each call. No ad is ever loaded, so show() only counts the call.
package com.google.android.gms.internal;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.reward.c;

public final class adk {
    private static final String TAG = "InterstitialAd";

    private adf request;
    private a_2 adListener;
    private aaq clickListener;
    private String adUnitId;
    private boolean flagA;
    private boolean flagB;
    private c rewardedVideoAdListener;
    private int showCalls;

    public adk(Context context) {
    }

    public void a(adf request) {
        this.request = request;
        Log.i(TAG, "loadAd " + request);
    }

    public void a(a_2 adListener) {
        this.adListener = adListener;
        Log.i(TAG, "setAdListener " + adListener);
    }

    public void a(aaq clickListener) {
        this.clickListener = clickListener;
        Log.i(TAG, "setClickListener " + clickListener);
    }

    public void a(String adUnitId) {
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

    public void a(c listener) {
        rewardedVideoAdListener = listener;
        Log.i(TAG, "setRewardedVideoAdListener " + listener);
    }

    public void a() {
        showCalls++;
        Log.i(TAG, "show: no ad is loaded");
    }

    public adf getRequest() { return request; }

    public a_2 getAdListener() { return adListener; }

    public aaq getClickListener() { return clickListener; }

    public String getAdUnitId() { return adUnitId; }

    public boolean getFlagA() { return flagA; }

    public boolean getFlagB() { return flagB; }

    public c getRewardedVideoAdListener() { return rewardedVideoAdListener; }

    public int getShowCalls() { return showCalls; }
}
