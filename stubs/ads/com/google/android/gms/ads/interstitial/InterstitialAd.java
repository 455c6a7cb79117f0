// Stand-in for the AdMob SDK's interstitial: a load hands back a blank ad at once, and showing it
// shows nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd() {
        });
    }

    public void show(Activity activity) {
    }
}
