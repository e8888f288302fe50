// Stand-in for the ads library's futures helper: G() calls the callback when the future completes,
// on the given executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class h02 {
    private h02() {
    }

    public static void G(v7.b_2<?> future, x70 callback, Executor executor) {
        future.whenCompleteAsync((result, failure) -> {
            if (failure == null) {
                callback.onSuccess(result);
            } else {
                callback.onFailure(failure);
            }
        }, executor);
    }
}
