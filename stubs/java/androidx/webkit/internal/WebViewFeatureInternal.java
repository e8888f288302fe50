// Stand-in for AndroidX WebKit's feature list: some WebView features and the API level that
// brings each. Loading this class registers them.
package androidx.webkit.internal;

/**
 * Only five features here; AndroidX lists many more.
 */
public final class WebViewFeatureInternal {
    public static final ApiFeature.M VISUAL_STATE_CALLBACK = new ApiFeature.M("VISUAL_STATE_CALLBACK");
    public static final ApiFeature.M OFF_SCREEN_PRERASTER = new ApiFeature.M("OFF_SCREEN_PRERASTER");
    public static final ApiFeature SAFE_BROWSING_ENABLE = new ApiFeature("SAFE_BROWSING_ENABLE", 26);
    public static final ApiFeature START_SAFE_BROWSING = new ApiFeature("START_SAFE_BROWSING", 27);
    public static final ApiFeature MULTI_PROCESS = new ApiFeature("MULTI_PROCESS", 28);

    private WebViewFeatureInternal() {
    }
}
