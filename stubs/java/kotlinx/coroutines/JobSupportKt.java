// Stand-in for kotlinx.coroutines' job-state helpers: COMPLETING_WAITING_CHILDREN is the answer of
// a completion that waits for children, and unboxState() unboxes a state. This runtime has no
// children and keeps states unboxed.
package kotlinx.coroutines;

public final class JobSupportKt {
    public static final Object COMPLETING_WAITING_CHILDREN = new Object();

    private JobSupportKt() {
    }

    public static Object unboxState(Object state) {
        return state;
    }
}
