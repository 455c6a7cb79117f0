// Stand-in for the Facebook Audience Network SDK's settings (not served by the registries): no
// test devices or debug mode to set, as no ad is fetched.
package com.facebook.ads;

public class AdSettings {
    public static void setDebugBuild(boolean debugBuild) {
    }

    public static void clearTestDevices() {
    }
}
