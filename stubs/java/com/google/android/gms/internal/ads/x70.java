// Stand-in for an ads-library callback with a message a and a kind b: a failure of the future it
// waits on is logged with the message.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class x70 {
    public final String a;
    public final int b;

    public x70(String a, int b) {
        this.a = a;
        this.b = b;
    }

    public void onSuccess(Object result) {
    }

    public void onFailure(Throwable failure) {
        Log.e("Ads", a, failure);
    }
}
