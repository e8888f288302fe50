// Stand-in for AndroidX WebKit's ApiFeature: a feature that the framework's WebView brings from an
// Android API level on; M is one from API 23. INSTANCES holds every feature made.
package androidx.webkit.internal;

import android.os.Build;

import java.util.HashSet;
import java.util.Set;

public class ApiFeature implements ConditionallySupportedFeature {
    public static final Set<ConditionallySupportedFeature> INSTANCES = new HashSet<>();

    private final String name;
    private final int apiLevel;

    public ApiFeature(String name, int apiLevel) {
        this.name = name;
        this.apiLevel = apiLevel;
        INSTANCES.add(this);
    }

    @Override
    public String getPublicFeatureName() {
        return name;
    }

    @Override
    public boolean isSupported() {
        // Only the API level counts here; AndroidX also asks the installed WebView.
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    public static class M extends ApiFeature {
        public M(String name) {
            super(name, 23);
        }
    }
}
