// Stand-in for Kotlin's TypeIntrinsics: checks that a value is a function of the given arity
// before it is cast to one. Two arguments (Function2) is the only arity here.
package kotlin.jvm.internal;

import kotlin.jvm.functions.Function2;

public final class TypeIntrinsics {
    private TypeIntrinsics() {
    }

    public static void beforeCheckcastToFunctionOfArity(int arity, Object value) {
        // Any arity but 2 throws here, while Kotlin checks each arity against its own interface.
        if (value != null && (arity != 2 || !(value instanceof Function2))) {
            throw new ClassCastException(value.getClass().getName() + " cannot be cast to a function of arity " + arity);
        }
    }
}
