// Stand-in for AndroidX WebKit's feature: its public name, and whether this device supports it.
package androidx.webkit.internal;

public interface ConditionallySupportedFeature {
    String getPublicFeatureName();

    boolean isSupported();
}
