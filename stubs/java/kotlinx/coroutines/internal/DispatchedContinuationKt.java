// Stand-in for kotlinx.coroutines' resumeCancellableWith: resumes the continuation with the value.
// Nothing here cancels, so the cancellation handler is never called.
package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;

public final class DispatchedContinuationKt {
    private DispatchedContinuationKt() {
    }

    public static void resumeCancellableWith(
            Continuation continuation, Object value, Object onCancellation) {
        continuation.resumeWith(value);
    }
}
