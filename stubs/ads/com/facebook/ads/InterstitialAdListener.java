// Stand-in for the Facebook Audience Network SDK's interstitial listener (not served by the
// registries).
package com.facebook.ads;

public interface InterstitialAdListener {
    void onAdLoaded(Ad ad);
}
