// Stand-in for the ads SDK's remote video controller, which VideoController hands its callbacks to.
package com.google.android.gms.internal;

import android.os.RemoteException;

public interface acx {
    void a(aeb callbacks) throws RemoteException;
}
