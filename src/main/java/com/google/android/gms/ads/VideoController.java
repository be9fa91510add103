/*
 * Pairs a RemoteVideoController with lifecycle callbacks under one lock, so either may be set
 * first. Whichever arrives second causes the callbacks to be forwarded to the controller, wrapped
 * in a VideoLifecycleCallbacksWrapper. A RemoteException from that call is logged, not rethrown.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.AdsLog;
import com.google.android.gms.internal.RemoteVideoController;
import com.google.android.gms.internal.VideoLifecycleCallbacksWrapper;
import com.google.android.gms.internal.arv;

@arv
public final class VideoController {
    private RemoteVideoController controller;
    private VideoLifecycleCallbacks callbacks;
    /**
     * Guards both controller and callbacks, so readers and writers on different threads see them
     * consistently.
     */
    private final Object lock;

    public VideoController()
    {
        this.lock = new Object();
    }

    public final RemoteVideoController getController()
    {
        synchronized(this.lock){
            return this.controller;
        }
    }

    public final void setController(RemoteVideoController controller)
    {
        // Calling setVideoLifecycleCallbacks while holding the lock is fine, because Java monitors
        // are reentrant. Setting a null controller keeps the stored callbacks without forwarding
        // them.
        synchronized(this.lock){
            this.controller = controller;
            // Callbacks set before the controller was attached are applied now.
            if (this.callbacks != null) {
                this.setVideoLifecycleCallbacks(this.callbacks);
            }
        }
    }

    public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks)
    {
        // Null is rejected before the lock is taken, so the stored callbacks are never null once
        // set.
        Preconditions.checkNotNull(callbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized(this.lock){
            this.callbacks = callbacks;
            if (this.controller != null) {
                try {
                    // Each call forwards a fresh wrapper around the callbacks.
                    this.controller.setVideoLifecycleCallbacks(new VideoLifecycleCallbacksWrapper(callbacks));
                } catch (RemoteException e) {
                    AdsLog.warn("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }

    /**
     * Each method is an empty default, so subclasses override only the events they need.
     */
    public static class VideoLifecycleCallbacks {
        public void a() {}

        public void a(boolean value) {}

        public void b() {}

        public void c() {}

        public void d() {}
    }
}
