// Stand-in for the ads SDK's rewarded video listener. No event is ever sent to it.
package com.google.android.gms.ads.reward;

/**
 * Declares none of the SDK's rewarded video callbacks.
 */
public interface RewardedVideoAdListener {
}
