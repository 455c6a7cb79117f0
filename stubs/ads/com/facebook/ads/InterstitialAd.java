// Stand-in for the Facebook Audience Network SDK's interstitial: a load hands back a blank ad at
// once, and showing it shows nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;
    private boolean adLoaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        adLoaded = true;
        if (adListener != null) {
            adListener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public boolean show() {
        return adLoaded;
    }
}
