/*
 * Builds an immutable ad request. Each Builder setter forwards to an AdRequestDataBuilder and
 * returns the builder for chaining. build() wraps that builder's data in a new AdRequestData,
 * which InterstitialAd.loadAd later reads through getRequestData. Every new Builder starts with
 * one fixed test device id registered. addNetworkExtrasBundle removes that id again when AdMob
 * extras ask for emulator live ads.
 */
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.internal.AdRequestData;
import com.google.android.gms.internal.AdRequestDataBuilder;

import java.util.Date;

public final class AdRequest {
    private final AdRequestData requestData;

    private AdRequest(Builder builder)
    {
        // The request data is created from the builder's data once, at build time.
        this.requestData = new AdRequestData(builder.data);
    }

    public final AdRequestData getRequestData()
    {
        return this.requestData;
    }

    public final static class Builder {
        private final AdRequestDataBuilder data;

        public Builder()
        {
            this.data = new AdRequestDataBuilder();
            // The emulator always counts as a test device.
            this.data.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        /**
         * The check runs after the bundle is stored. getBoolean returns false for a missing key,
         * so only an explicit true for "_emulatorLiveAds" with AdMobAdapter drops the emulator id.
         * A later addTestDevice call with the same id would register it again.
         */
        public final Builder addNetworkExtrasBundle(Class<? extends MediationAdapter> adapterClass, Bundle extras)
        {
            this.data.addNetworkExtrasBundle(adapterClass, extras);
            // Live ads requested on the emulator: remove it from the test devices again.
            if (adapterClass.equals(AdMobAdapter.class) && extras.getBoolean("_emulatorLiveAds")) {
                this.data.removeTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }

        /**
         * Each call adds another id, so several test devices can be registered.
         */
        public final Builder addTestDevice(String deviceId)
        {
            this.data.addTestDevice(deviceId);
            return this;
        }

        /**
         * build can be called more than once. Each call yields a new AdRequest from the same
         * builder data.
         */
        public final AdRequest build()
        {
            return new AdRequest(this);
        }

        public final Builder setBirthday(Date birthday)
        {
            this.data.setBirthday(birthday);
            return this;
        }

        public final Builder setGender(int gender)
        {
            this.data.setGender(gender);
            return this;
        }

        public final Builder setLocation(Location location)
        {
            this.data.setLocation(location);
            return this;
        }

        /**
         * Like the named setters, it forwards to the builder's method of the same name and returns
         * this.
         */
        public final Builder a(boolean enabled)
        {
            this.data.a(enabled);
            return this;
        }

        public final Builder a(String value)
        {
            this.data.a(value);
            return this;
        }

        public final Builder b(boolean enabled)
        {
            this.data.b(enabled);
            return this;
        }
    }
}
