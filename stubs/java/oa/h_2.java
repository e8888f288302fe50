// Stand-in for Kotlin's Intrinsics: e() checks a parameter for null, a() compares two objects.
package oa;

import java.util.Objects;

public final class h_2 {
    private h_2() {
    }

    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
