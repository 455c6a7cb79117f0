// Stand-in for the Facebook Audience Network SDK's settings: nothing to set, as no ad is fetched.
package com.facebook.ads;

public class AdSettings {
    public static void setDebugBuild(boolean debugBuild) {
    }

    public static void clearTestDevices() {
    }
}
