// Stand-in for the ads SDK's request builder state: keeps the test devices, network extras and
// targeting values that AdRequest.Builder hands it.
package com.google.android.gms.internal;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class AdRequestDataBuilder {
    final Set<String> testDevices = new LinkedHashSet<>();
    final Map<Class<? extends MediationAdapter>, Bundle> networkExtras = new HashMap<>();
    Date birthday;
    int gender = -1;
    Location location;
    boolean flagA;
    boolean flagB;
    String value;

    public void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }

    public void removeTestDevice(String deviceId) {
        testDevices.remove(deviceId);
    }

    public void addNetworkExtrasBundle(Class<? extends MediationAdapter> adapterClass, Bundle extras) {
        networkExtras.put(adapterClass, extras);
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLocation(Location location) {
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
