/*
 * The Application subclass holds app-wide state: a fixed list of content strings, the in-memory
 * favorites list and one shared interstitial ad. onCreate starts loading the interstitial, and its
 * listener reloads it after it closes or fails, so showInterstitial shows the ad when loaded or
 * else requests another load. BannerAdmob puts a new smart banner into a given layout and shows or
 * hides that layout depending on whether the banner loads. Favorites are stored as one
 * comma-separated string under key "map" in private preferences "MyVariables"; saveFavorite writes
 * that string and loadFavorite splits it back, and onCreate uses loadFavorite to fill
 * listFavorite.
 */
package com.zalvotix.reseptahupilihan;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class App extends Application {

    public static String ADMOB_BANNER_ID = "ca-app-pub-0000000000000000/0000000000";
    public static String ADMOB_INTERSTITIAL_ID = "ca-app-pub-0000000000000000/1111111111";

    /**
     * The field has the same name as its type and is created in onCreate, so it is non-null only
     * after onCreate has run.
     */
    public InterstitialAd InterstitialAd;

    public String[] listContent = {
            "pepes tahu",
            "tahu sayuran saus tirim",
            "bakwan tahu isi sayuran",
            "tahu ikan saus kacang",
            "semur tahu",
            "tahu goreng krispi",
            "tahu goreng lapis sayur",
            "tahu isi soun pedas",
            "sate tahu ayam bakar",
            "pepes tahu bumbu aceh",
            "tahu bakso goreng",
            "sayur tahu kuah santan",
            "tahu gejrot",
            "rujak tahu",
            "tahu susur rebung",
            "lapis tahu",
            "tahu masak santan kucai",
            "tahu lapis bayam",
            "ngohiong tahu lapis telur",
            "cumi isi tahu",
            "sapo tahu jamur",
            "tahu jamur pedas",
            "tahu telur kuluyuk",
            "tofu goreng nori",
            "tahu bakso kuah",
            "tahu kukus saus petis",
            "tahu guling",
            "brokoli tahu kukus",
            "oseng tahu kecap",
            "tahu masak belimbing sayur",
            "tahu telur tumis jamur hioko",
            "tahu oseng udang",
            "tahu aci",
            "tahu bakso",
            "tahu goreng tepung",
            "tahu isi udang",
            "sambal goreng tahu",
            "kari tahu goreng",
            "orek tahu putih telur",
            "tahu goreng manis",
            "tahu masak petai",
            "pindang tahu kuli",
            "tahu mambo",
            "rendang aroma kari tahu kikil",
            "rolade tahu",
            "tahu tek telur",
            "rempah tahu",
            "botok tahu",
            "stick tahu",
            "tahu bacem",
    };

    /**
     * onCreate replaces this list with the saved entries, and saveFavorite does not touch it.
     */
    public List<String> listFavorite = new ArrayList<String>();

    @Override
    public void onCreate() {
        super.onCreate();

        InterstitialAd = new InterstitialAd(App.this);
        InterstitialAd.setAdUnitId(App.ADMOB_INTERSTITIAL_ID);
        InterstitialAd.loadAd(new AdRequest.Builder().build());

        // A new request is made after each close and after each failure, and a failed load retries
        // at once with no delay.
        InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                InterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                InterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        listFavorite = loadFavorite();
    }

    public void BannerAdmob(final LinearLayout layAd) {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(App.ADMOB_BANNER_ID);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The container is hidden when the banner fails to load and shown when it loads, so an
        // empty banner slot takes no space.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                layAd.setVisibility(View.GONE);
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                layAd.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        adView.loadAd(adRequest);
        // addView throws if the view already has a parent, so the view is detached first.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        layAd.addView(adView);
    }

    public void showInterstitial() {
        // When no ad is ready, this call shows nothing and starts a load that a later call can
        // show.
        if (InterstitialAd.isLoaded()) {
            InterstitialAd.show();
        } else {
            InterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when there is no active network, and that gives false.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public void saveFavorite(String myFav) {
        Log.e("save", myFav);
        SharedPreferences pSharedPref = getApplicationContext().getSharedPreferences("MyVariables",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pSharedPref.edit();
        // remove is committed on its own, then the new value is put and committed, so the stored
        // value ends as myFav. For example, "semur tahu,rujak tahu" later loads as two entries.
        editor.remove("map").commit();
        editor.putString("map", myFav);
        editor.commit();
    }

    public List<String> loadFavorite() {
        List<String> myList = new ArrayList<String>();
        SharedPreferences pSharedPref = getApplicationContext().getSharedPreferences("MyVariables",
                Context.MODE_PRIVATE);
        // A null default means nothing has been saved yet, and an empty string that the last
        // favorite was removed; both give an empty list.
        String favString = pSharedPref.getString("map", null);
        // Favorites are stored as one comma-separated string
        if (favString != null && !favString.isEmpty()) {
            // Arrays.asList is fixed-size, so it is copied into an ArrayList that callers can
            // change. An entry containing a comma splits into two entries, and "a,,b" gives three
            // entries with an empty one in the middle.
            myList = new ArrayList<String>(Arrays.asList(favString.split(",")));
        }
        return myList;
    }
}
