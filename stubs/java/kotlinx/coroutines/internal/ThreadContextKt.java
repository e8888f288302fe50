// Stand-in for kotlinx.coroutines' ThreadContext: updateThreadContext() sets every
// ThreadContextElement of a context on the current thread and returns what they replaced;
// restoreThreadContext() puts that back, in reverse order.
package kotlinx.coroutines.internal;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class ThreadContextKt {
    private ThreadContextKt() {
    }

    @SuppressWarnings("unchecked")
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        // countOrElement is ignored and a list is always returned, while kotlinx.coroutines uses
        // it to skip the fold and returns one element's old state bare.
        return context.fold(new ArrayList<Object[]>(), (saved, element) -> {
            if (element instanceof ThreadContextElement) {
                ((List<Object[]>) saved).add(new Object[]{element, ((ThreadContextElement) element).updateThreadContext(context)});
            }
            return saved;
        });
    }

    @SuppressWarnings("unchecked")
    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        List<Object[]> saved = (List<Object[]>) oldState;
        for (int i = saved.size() - 1; i >= 0; i--) {
            ((ThreadContextElement) saved.get(i)[0]).restoreThreadContext(context, saved.get(i)[1]);
        }
    }
}
