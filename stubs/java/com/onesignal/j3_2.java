// Stand-in for kotlinx.coroutines' resumeCancellableWith: k() resumes the continuation with the
// value. Nothing here cancels, so the cancellation handler is never called.
package com.onesignal;

public final class j3_2 {
    private j3_2() {
    }

    public static void k(ia.c_2 continuation, Object value, Object onCancellation) {
        continuation.g(value);
    }
}
