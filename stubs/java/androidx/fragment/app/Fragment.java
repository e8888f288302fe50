// Stand-in for the AndroidX Fragment, over android.app.Fragment, whose lifecycle calls it keeps.
package androidx.fragment.app;

import android.content.Context;

public class Fragment extends android.app.Fragment {
    /**
     * Null when unattached here; AndroidX throws IllegalStateException.
     */
    public final FragmentActivity requireActivity() {
        return (FragmentActivity) getActivity();
    }

    public final Context requireContext() {
        return getContext();
    }
}
