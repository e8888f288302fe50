// Stand-in for AndroidX WebKit's feature registry: c holds every feature made. A d_2 is a feature
// that the framework's WebView brings from an Android API level on.
package f2;

import android.os.Build;

import java.util.HashSet;
import java.util.Set;

public final class a_2 {
    public static final Set<e_2> c = new HashSet<>();

    private a_2() {
    }

    public static class d_2 implements e_2 {
        private final String name;
        private final int apiLevel;

        public d_2(String name, int apiLevel) {
            this.name = name;
            this.apiLevel = apiLevel;
            c.add(this);
        }

        @Override
        public String a() {
            return name;
        }

        @Override
        public boolean b() {
            return Build.VERSION.SDK_INT >= apiLevel;
        }
    }
}
