// Stand-in for the ads SDK's AdRequest and its Builder. It carries nothing here.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    /**
     * This Builder has no build(), unlike the SDK's.
     */
    public static final class Builder {
    }
}
