// Stand-in for a library helper: j() registers a class with the library and needs nothing here.
package b0;

public final class a_2 {
    private a_2() {
    }

    public static void j(Class<?> type) {
    }
}
