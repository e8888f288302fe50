// Stand-in for the AppCompat activity that every screen extends, over the fragment host.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Adds nothing here; AppCompat's class adds the support action bar.
 */
public class AppCompatActivity extends FragmentActivity {
}
