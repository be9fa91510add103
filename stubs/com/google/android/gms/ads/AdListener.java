// Stand-in for the ads SDK's ad listener, which InterstitialAd takes. No event is ever sent to it.
package com.google.android.gms.ads;

/**
 * Declares none of the SDK's ad event callbacks.
 */
public class AdListener {
}
