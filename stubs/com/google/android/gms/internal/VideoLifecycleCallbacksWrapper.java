// Stand-in for the ads SDK's wrapper that carries video lifecycle callbacks to a controller.
package com.google.android.gms.internal;

import com.google.android.gms.ads.VideoController;

public final class VideoLifecycleCallbacksWrapper {
    private final VideoController.VideoLifecycleCallbacks callbacks;

    public VideoLifecycleCallbacksWrapper(VideoController.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public VideoController.VideoLifecycleCallbacks getCallbacks() {
        return callbacks;
    }
}
