// Stand-in for the ads SDK's AdMob adapter; the app only names its class for the request extras.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationAdapter;

public final class AdMobAdapter implements MediationAdapter {
}
