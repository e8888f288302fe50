// Stand-in for the AndroidX Fragment, over android.app.Fragment: v() makes the view, C() runs on
// each resume, and A(), E(), F(), G(), w() are its other lifecycle calls.
package androidx.fragment.app;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class n_2 extends Fragment {
    /** Set by each lifecycle call, as the library's super calls would. */
    public boolean b0_3;

    public View v(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void C() {
        b0_3 = true;
    }

    public void A() {
        b0_3 = true;
    }

    public void E() {
        b0_3 = true;
    }

    public void F() {
        b0_3 = true;
    }

    public void G() {
        b0_3 = true;
    }

    public void w() {
        b0_3 = true;
    }

    public final q_2 g() {
        return (q_2) getActivity();
    }

    public final Context k() {
        return getContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return v(inflater, container, savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        E();
    }

    @Override
    public final void onResume() {
        super.onResume();
        C();
    }

    @Override
    public final void onPause() {
        super.onPause();
        G();
    }

    @Override
    public final void onStop() {
        super.onStop();
        F();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        A();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        w();
    }
}
