// Stand-in for the ads SDK's AdListener: the app overrides onAdLoaded alone.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
