/*
 * Tests App under Robolectric: favourites saved as one comma-separated string, the online check,
 * and the loading and showing of banner and interstitial ads. Ad results are posted to the main
 * looper, never delivered inside the call, so each test advances the looper with idle or
 * runOneTask before checking them. setNetwork fakes connectivity through the shadow
 * ConnectivityManager.
 */
package com.zalvotix.reseptahupilihan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    /**
     * A null state leaves no active network, so every ad load then fails; any other state gives an
     * available Wi-Fi network in that state.
     */
    private void setNetwork(NetworkInfo.State state) {
        ConnectivityManager cm =
                (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(state == null ? null : ShadowNetworkInfo.newInstance(
                null, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    @Test
    public void startRequestsInterstitialAndReadsFavorites() {
        assertFalse(app.InterstitialAd.isLoaded());
        // Runs the interstitial load posted when the app started; with the default network it
        // succeeds.
        looper.idle();
        assertTrue(app.InterstitialAd.isLoaded());

        app.saveFavorite("tahu aci,rujak tahu");
        // Running onCreate again rereads the saved string into listFavorite.
        app.onCreate();
        assertEquals(Arrays.asList("tahu aci", "rujak tahu"), app.listFavorite);
    }

    @Test
    public void favoritesAreEmptyUntilSavedAndEachSaveReplaces() {
        assertEquals(Collections.emptyList(), app.loadFavorite());
        app.saveFavorite("semur tahu,tahu bacem");
        assertEquals(Arrays.asList("semur tahu", "tahu bacem"), app.loadFavorite());
        app.saveFavorite("rolade tahu");
        assertEquals(Arrays.asList("rolade tahu"), app.loadFavorite());
        // An empty string reads back as an empty list, not as a list holding one empty name.
        app.saveFavorite("");
        assertEquals(Collections.emptyList(), app.loadFavorite());
    }

    @Test
    public void bannerIsShownOnceLoaded() {
        LinearLayout layAd = new LinearLayout(app);
        layAd.setVisibility(View.INVISIBLE);
        app.BannerAdmob(layAd);
        // The banner view is added at once, but the visibility changes only when its posted load
        // result runs.
        assertEquals(1, layAd.getChildCount());
        looper.idle();
        assertEquals(View.VISIBLE, layAd.getVisibility());
    }

    @Test
    public void bannerIsHiddenWhenOffline() {
        setNetwork(null);
        LinearLayout layAd = new LinearLayout(app);
        app.BannerAdmob(layAd);
        looper.runOneTask(); // the interstitial's load, which fails and is requested again
        looper.runOneTask();
        assertEquals(View.GONE, layAd.getVisibility());
    }

    @Test
    public void shownInterstitialIsUsedUpAndTheNextLoads() {
        looper.idle();
        app.showInterstitial();
        assertFalse(app.InterstitialAd.isLoaded());
        looper.idle();
        assertTrue(app.InterstitialAd.isLoaded());
    }

    @Test
    public void showBeforeLoadRequestsOne() {
        // A new, never-loaded interstitial replaces the app's, so showInterstitial finds nothing
        // to show.
        app.InterstitialAd = new InterstitialAd(app);
        app.showInterstitial();
        looper.idle();
        assertTrue(app.InterstitialAd.isLoaded());
    }

    @Test
    public void failedInterstitialIsRequestedAgain() {
        setNetwork(null);
        // Runs the start-up interstitial load, which fails offline and posts a new request; that
        // request runs at the next step, after reconnecting.
        looper.runOneTask();
        assertFalse(app.InterstitialAd.isLoaded());
        setNetwork(NetworkInfo.State.CONNECTED);
        looper.runOneTask();
        assertTrue(app.InterstitialAd.isLoaded());
    }

    @Test
    public void isOnlineWhenConnectedOrConnecting() {
        setNetwork(NetworkInfo.State.CONNECTED);
        assertTrue(app.isOnline());
        // CONNECTING counts as online here, though NetworkInfo.isConnected is false in that state,
        // so an ad load would still fail.
        setNetwork(NetworkInfo.State.CONNECTING);
        assertTrue(app.isOnline());
        setNetwork(null);
        assertFalse(app.isOnline());
    }
}
