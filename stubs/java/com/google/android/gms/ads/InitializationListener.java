// Stand-in for the ads SDK's initialisation callback.
package com.google.android.gms.ads;

public interface InitializationListener {
    void onInitializationComplete();
}
