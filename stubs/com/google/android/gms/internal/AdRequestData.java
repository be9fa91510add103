// Stand-in for the ads SDK's built request: a snapshot of what the builder state held.
package com.google.android.gms.internal;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class AdRequestData {
    private final Set<String> testDevices;
    private final Map<Class<? extends MediationAdapter>, Bundle> networkExtras;

    public AdRequestData(AdRequestDataBuilder builder) {
        testDevices = Collections.unmodifiableSet(new LinkedHashSet<>(builder.testDevices));
        networkExtras = Collections.unmodifiableMap(new HashMap<>(builder.networkExtras));
    }

    public Set<String> getTestDevices() {
        return testDevices;
    }

    public Bundle getNetworkExtrasBundle(Class<? extends MediationAdapter> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    @Override
    public String toString() {
        return "request{testDevices=" + testDevices + ", networkExtras=" + networkExtras + "}";
    }
}
