// Stand-in for the Facebook Audience Network SDK's banner sizes (not served by the registries).
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
