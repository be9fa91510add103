// Stand-in for the ads SDK's marker annotation on VideoController; it carries nothing.
package com.google.android.gms.internal;

public @interface arv {
}
