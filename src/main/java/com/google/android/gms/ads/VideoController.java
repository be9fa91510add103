package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.common.internal.t;
import com.google.android.gms.internal.acx;
import com.google.android.gms.internal.aeb;
import com.google.android.gms.internal.arv;
import com.google.android.gms.internal.iu;

@arv
public final class VideoController {
    private acx b;
    private VideoLifecycleCallbacks c;
    /**
     * Lock object guarding both the controller and the callbacks, so attaching a controller and
     * setting callbacks cannot interleave.
     */
    private final Object a;

    public VideoController()
    {
        this.a = new Object();
        return;
    }

    public final acx a()
    {
        synchronized(this.a){
            return this.b;
        }
    }

    /**
     * Attaching a controller replays stored callbacks onto it. The nested call takes the same lock
     * again, which Java monitors allow.
     */
    public final void a(acx controller)
    {
        synchronized(this.a){
            this.b = controller;
            // Callbacks set before the controller was attached are applied now.
            if (this.c != null) {
                this.setVideoLifecycleCallbacks(this.c);
            }
        }
        return;
    }

    public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks)
    {
        // Null is rejected before locking, so the stored callbacks are never null once set.
        t.a(callbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized(this.a){
            this.c = callbacks;
            if (this.b != null) {
                try {
                    // If this remote call fails, the callbacks stay stored and are applied again
                    // when a controller is next attached.
                    this.b.a(new aeb(callbacks));
                } catch (RemoteException e) {
                    iu.b("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
        return;
    }

    /**
     * All hooks are empty by default, so subclasses override only the ones they need.
     */
    public static class VideoLifecycleCallbacks {
        public void a() {}

        public void a(boolean value) {}

        public void b() {}

        public void c() {}

        public void d() {}
    }
}
