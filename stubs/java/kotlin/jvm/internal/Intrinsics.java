// Stand-in for Kotlin's Intrinsics: checkNotNullParameter() checks a parameter for null,
// areEqual() compares two objects.
package kotlin.jvm.internal;

import java.util.Objects;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            // Kotlin's message also names the calling method.
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
