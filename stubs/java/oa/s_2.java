// Stand-in for Kotlin's TypeIntrinsics: a() checks that a value is a function of the given arity
// before it is cast to one. Two arguments (na.p) is the only arity here.
package oa;

public final class s_2 {
    private s_2() {
    }

    public static void a(int arity, Object value) {
        if (value != null && (arity != 2 || !(value instanceof na.p))) {
            throw new ClassCastException(value.getClass().getName() + " cannot be cast to a function of arity " + arity);
        }
    }
}
