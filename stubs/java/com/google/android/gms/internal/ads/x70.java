// Stand-in for an ads-library callback with a message a and a kind b: a failure of the future it
// waits on is logged with the message.
package com.google.android.gms.internal.ads;

import android.util.Log;

import com.google.common.util.concurrent.FutureCallback;

public final class x70 implements FutureCallback<Object> {
    public final String a;
    public final int b;

    public x70(String a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable failure) {
        Log.e("Ads", a, failure);
    }
}
