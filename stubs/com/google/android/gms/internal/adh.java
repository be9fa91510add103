// Stand-in for the ads SDK's request builder state: keeps the test devices, network extras and
// targeting values that AdRequest.Builder hands it.
package com.google.android.gms.internal;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.b;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class adh {
    final Set<String> testDevices = new LinkedHashSet<>();
    final Map<Class<? extends b>, Bundle> networkExtras = new HashMap<>();
    Date birthday;
    int gender = -1;
    Location location;
    boolean flagA;
    boolean flagB;
    String value;

    public void b(String deviceId) {
        testDevices.add(deviceId);
    }

    public void c(String deviceId) {
        testDevices.remove(deviceId);
    }

    public void a(Class<? extends b> adapterClass, Bundle extras) {
        networkExtras.put(adapterClass, extras);
    }

    public void a(Date birthday) {
        this.birthday = birthday;
    }

    public void a(int gender) {
        this.gender = gender;
    }

    public void a(Location location) {
        this.location = location;
    }

    public void a(boolean enabled) {
        flagA = enabled;
    }

    public void a(String value) {
        this.value = value;
    }

    public void b(boolean enabled) {
        flagB = enabled;
    }
}
