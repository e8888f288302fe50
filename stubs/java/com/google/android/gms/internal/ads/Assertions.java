// Stand-in for the media library's Assertions.
package com.google.android.gms.internal.ads;

public final class Assertions {
    private Assertions() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
