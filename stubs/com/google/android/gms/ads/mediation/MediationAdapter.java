// Stand-in for the ads SDK's type of mediation adapters that take network extras.
package com.google.android.gms.ads.mediation;

/**
 * Lacks the SDK's onDestroy, onPause and onResume.
 */
public interface MediationAdapter {
}
