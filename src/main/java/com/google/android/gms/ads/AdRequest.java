package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.b;
import com.google.android.gms.internal.adf;
import com.google.android.gms.internal.adh;

import java.util.Date;

/**
 * Holds the request state built by the Builder; it can only be created through build().
 */
public final class AdRequest {
    private final adf a_3;

    private AdRequest(Builder builder)
    {
        this.a_3 = new adf(builder.a);
        return;
    }

    public final adf a()
    {
        return this.a_3;
    }

    public final static class Builder {
        private final adh a;

        /**
         * Every new Builder starts with this fixed ID already in its test-device list.
         */
        public Builder()
        {
            this.a = new adh();
            // The emulator always counts as a test device.
            this.a.b("B3EEABB8EE11C2BE770B684D95219ECB");
            return;
        }

        /**
         * This call records the adapter extras. For AdMobAdapter with "_emulatorLiveAds" set to
         * true, it also takes the fixed ID back out of the test devices.
         */
        public final Builder addNetworkExtrasBundle(Class<? extends b> adapterClass, Bundle extras)
        {
            this.a.a(adapterClass, extras);
            // Live ads requested on the emulator: remove it from the test devices again.
            if ((adapterClass.equals(AdMobAdapter.class)) && (extras.getBoolean("_emulatorLiveAds"))) {
                // Removal happens only here. A later addTestDevice with the same ID adds it back.
                this.a.c("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            // Returns the same builder so calls can be chained before build().
            return this;
        }

        public final Builder addTestDevice(String deviceId)
        {
            this.a.b(deviceId);
            return this;
        }

        public final AdRequest build()
        {
            return new AdRequest(this);
        }

        public final Builder setBirthday(Date birthday)
        {
            this.a.a(birthday);
            return this;
        }

        public final Builder setGender(int gender)
        {
            this.a.a(gender);
            return this;
        }

        public final Builder setLocation(Location location)
        {
            this.a.a(location);
            return this;
        }

        public final Builder a(boolean enabled)
        {
            this.a.a(enabled);
            return this;
        }

        public final Builder a(String value)
        {
            this.a.a(value);
            return this;
        }

        public final Builder b(boolean enabled)
        {
            this.a.b(enabled);
            return this;
        }
    }
}
