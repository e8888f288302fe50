// Stand-in for kotlinx.coroutines' job-state helpers: K is the answer of a completion that waits
// for children, and p() unboxes a state. This runtime has no children and keeps states unboxed.
package androidx.appcompat.widget;

public final class n_2 {
    public static final Object K = new Object();

    private n_2() {
    }

    public static Object p(Object state) {
        return state;
    }
}
