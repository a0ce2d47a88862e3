// Stand-in for the ads SDK's AdRequest: no ad service can be reached here, so a request carries
// nothing. Only the members that the app calls are here.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
