// Stand-in for the Facebook Audience Network SDK's interstitial listener.
package com.facebook.ads;

public interface InterstitialAdListener {
    void onAdLoaded(Ad ad);
}
