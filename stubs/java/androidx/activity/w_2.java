// Stand-in for a library string helper: b() joins a message and a number.
package androidx.activity;

public final class w_2 {
    private w_2() {
    }

    public static String b(String message, int value) {
        return message + value;
    }
}
