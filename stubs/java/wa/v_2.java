// Stand-in for kotlinx.coroutines' context merge for a new or a nested coroutine. Elements that
// copy themselves into child coroutines are the only reason to merge element by element, and this
// runtime has none, so the merge is a plain plus.
package wa;

import ga.f_2;

public final class v_2 {
    private v_2() {
    }

    public static f_2 a(f_2 original, f_2 appended, boolean isNewCoroutine) {
        return original.o(appended);
    }
}
