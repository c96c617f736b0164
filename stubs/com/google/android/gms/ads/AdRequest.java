// Stand-in for the Google Mobile Ads SDK (not served here): a request for an ad, which loads
// whenever the device is online.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Gives the result later on the main thread, never inside the call, as the SDK does. */
    void load(final Context context, final Runnable onLoaded, final Runnable onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            (netInfo != null && netInfo.isConnected() ? onLoaded : onFailed).run();
        });
    }
}
