// Stand-in for kotlinx.coroutines' context merge for a new or a nested coroutine. Elements that
// copy themselves into child coroutines are the only reason to merge element by element, and this
// runtime has none: the merge is a plain plus, and HAS_COPYABLE_ELEMENTS, the fold that looks for
// such elements, keeps its initial value.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineContextKt {
    public static final Function2 HAS_COPYABLE_ELEMENTS = (accumulated, element) -> accumulated;

    private CoroutineContextKt() {
    }

    public static CoroutineContext foldCopies(
            CoroutineContext original, CoroutineContext appended, boolean isNewCoroutine) {
        return original.plus(appended);
    }
}
