// Stand-in for the ads SDK's remote video controller, which VideoController hands its callbacks to.
package com.google.android.gms.internal;

import android.os.RemoteException;

public interface RemoteVideoController {
    void setVideoLifecycleCallbacks(VideoLifecycleCallbacksWrapper callbacks) throws RemoteException;
}
