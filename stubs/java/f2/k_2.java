// Stand-in for AndroidX WebKit's feature list: some WebView features and the API level that
// brings each. Loading this class registers them.
package f2;

public final class k_2 {
    public static final a_2.d_2 a = new a_2.d_2("VISUAL_STATE_CALLBACK", 23);
    public static final a_2.d_2 b = new a_2.d_2("OFF_SCREEN_PRERASTER", 23);
    public static final a_2.d_2 c = new a_2.d_2("SAFE_BROWSING_ENABLE", 26);
    public static final a_2.d_2 d = new a_2.d_2("START_SAFE_BROWSING", 27);
    public static final a_2.d_2 e = new a_2.d_2("MULTI_PROCESS", 28);

    private k_2() {
    }
}
