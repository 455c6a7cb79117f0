// Stand-in for the Facebook Audience Network SDK's ad type (not served by the registries).
package com.facebook.ads;

public interface Ad {
}
