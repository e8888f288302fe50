// Stand-in for kotlinx.coroutines' ThreadContext: c() sets every ThreadContextElement of a context
// on the current thread and returns what they replaced; a() puts that back, in reverse order.
package bb;

import java.util.ArrayList;
import java.util.List;

import ga.f_2;

public final class x_2 {
    private x_2() {
    }

    @SuppressWarnings("unchecked")
    public static Object c(f_2 context, Object countOrElement) {
        return context.F(new ArrayList<Object[]>(), (saved, element) -> {
            if (element instanceof ThreadContextElement) {
                ((List<Object[]>) saved).add(new Object[]{element, ((ThreadContextElement) element).updateThreadContext(context)});
            }
            return saved;
        });
    }

    @SuppressWarnings("unchecked")
    public static void a(f_2 context, Object oldState) {
        List<Object[]> saved = (List<Object[]>) oldState;
        for (int i = saved.size() - 1; i >= 0; i--) {
            ((ThreadContextElement) saved.get(i)[0]).restoreThreadContext(context, saved.get(i)[1]);
        }
    }
}
