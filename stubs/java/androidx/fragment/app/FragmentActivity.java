// Stand-in for the fragment-hosting activity of the AndroidX fragment library: here a plain
// android.app.Activity, whose own FragmentManager hosts the app's fragments.
package androidx.fragment.app;

import android.app.Activity;

/**
 * No getSupportFragmentManager() here, unlike AndroidX.
 */
public class FragmentActivity extends Activity {
}
