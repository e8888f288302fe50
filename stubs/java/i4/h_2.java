// Stand-in for the ads SDK's banner AdView. There is no ad network here: a load always ends, on
// the main thread after the caller returns, by telling the listener that no ad could be loaded.
package i4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;

public class h_2 extends View {
    private AdListener adListener;
    private g adSize;
    private String adUnitId;

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(g adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void b(f_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad("No ad network for " + adUnitId);
            }
        });
    }
}
