/*
 * Tests the ads classes the app builds against. The request-builder test follows how one AdMob
 * extras bundle with the "_emulatorLiveAds" flag decides whether the emulator's test id stays in
 * the built request. The interstitial test reads the ad's private manager by reflection and checks
 * that each call and listener reaches it. The video test checks that callbacks set before any
 * controller exists are handed on when one is attached, and that a RemoteException from a
 * controller is logged, not thrown.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.InterstitialAdManager;
import com.google.android.gms.internal.RemoteVideoController;
import com.google.android.gms.internal.VideoLifecycleCallbacksWrapper;
import com.google.android.gms.internal.aaq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The test-device id the builder is expected to hold for the emulator by default.
     */
    private static final String EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    /**
     * Being both an AdListener and an aaq, one object can fill the manager's ad-listener and
     * click-listener slots.
     */
    static class ClickListener extends AdListener implements aaq {
    }

    @Test
    public void requestBuilderDropsTheEmulatorOnlyForLiveAds() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // A builder with no extras includes the emulator id.
        assertTrue(builder.build().getRequestData().getTestDevices().contains(EMULATOR));

        Bundle extras = new Bundle();
        extras.putBoolean("_emulatorLiveAds", false);
        // addNetworkExtrasBundle returns the builder itself, so calls can be chained; a false flag
        // still keeps the emulator id.
        assertSame(builder, builder.addNetworkExtrasBundle(AdMobAdapter.class, extras));
        assertTrue(builder.build().getRequestData().getTestDevices().contains(EMULATOR));

        // The same bundle object is changed to true and added again; only then is the emulator id
        // dropped, while an id added by hand, "X", stays.
        extras.putBoolean("_emulatorLiveAds", true);
        AdRequest request = builder.addNetworkExtrasBundle(AdMobAdapter.class, extras).addTestDevice("X").build();
        assertFalse(request.getRequestData().getTestDevices().contains(EMULATOR));
        assertTrue(request.getRequestData().getTestDevices().contains("X"));
        // The built request holds the very bundle given, not a copy.
        assertSame(extras, request.getRequestData().getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    public void interstitialHandsEverythingToItsManager() throws Exception {
        InterstitialAd ad = new InterstitialAd(RuntimeEnvironment.getApplication());
        // Reflection reaches the private manager field so the test can see what the ad passed on.
        Field field = InterstitialAd.class.getDeclaredField("manager");
        field.setAccessible(true);
        InterstitialAdManager manager = (InterstitialAdManager) field.get(ad);

        AdRequest request = new AdRequest.Builder().build();
        ad.loadAd(request);
        ad.setAdUnitId("unit");
        ad.a(false);
        ad.b(true);
        ad.show();
        assertSame(request.getRequestData(), manager.getRequest());
        assertEquals("unit", manager.getAdUnitId());
        // After a(false) and b(true), both flags of the manager read true.
        assertTrue(manager.getFlagA());
        assertTrue(manager.getFlagB());
        // One show() call is counted once.
        assertEquals(1, manager.getShowCalls());

        ClickListener clicks = new ClickListener();
        ad.setAdListener(clicks);
        assertSame(clicks, manager.getAdListener());
        assertSame(clicks, manager.getClickListener());
        AdListener plain = new AdListener();
        // A plain listener replaces the ad listener but not the click listener, which still holds
        // the earlier aaq.
        ad.setAdListener(plain);
        assertSame(plain, manager.getAdListener());
        assertSame(clicks, manager.getClickListener());
        // null clears both slots.
        ad.setAdListener(null);
        assertNull(manager.getAdListener());
        assertNull(manager.getClickListener());
    }

    @Test
    public void videoControllerReplaysCallbacksOntoALaterController() {
        VideoController video = new VideoController();
        try {
            // A null callbacks object is refused with a NullPointerException before any controller
            // exists.
            video.setVideoLifecycleCallbacks(null);
            fail();
        } catch (NullPointerException expected) {
        }

        VideoController.VideoLifecycleCallbacks callbacks = new VideoController.VideoLifecycleCallbacks();
        video.setVideoLifecycleCallbacks(callbacks);
        // This controller throws a RemoteException; setController must catch it and log under the
        // "Ads" tag, or the test would fail with that exception.
        video.setController(new RemoteVideoController() {
            @Override
            public void setVideoLifecycleCallbacks(VideoLifecycleCallbacksWrapper wrapped) throws RemoteException {
                throw new RemoteException("gone");
            }
        });
        assertEquals("Unable to call setVideoLifecycleCallbacks on video controller.",
                ShadowLog.getLogsForTag("Ads").get(0).msg);

        final List<VideoLifecycleCallbacksWrapper> received = new ArrayList<>();
        RemoteVideoController controller = new RemoteVideoController() {
            @Override
            public void setVideoLifecycleCallbacks(VideoLifecycleCallbacksWrapper wrapped) {
                received.add(wrapped);
            }
        };
        // The callbacks set earlier are handed on once, wrapped, to the later controller, and the
        // wrapper gives back the original object.
        video.setController(controller);
        assertSame(controller, video.getController());
        assertEquals(1, received.size());
        assertSame(callbacks, received.get(0).getCallbacks());
    }
}
