// Stand-in for the media library's Assertions: B() is checkState.
package s5;

public final class a_2 {
    private a_2() {
    }

    public static void B(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
