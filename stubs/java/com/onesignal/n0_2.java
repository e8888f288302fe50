// Stand-in for Kotlin's createFailure: the value a continuation is resumed with on a failure.
package com.onesignal;

public final class n0_2 {
    private n0_2() {
    }

    public static Object c(Throwable exception) {
        return new wa.q_2(exception, false);
    }
}
