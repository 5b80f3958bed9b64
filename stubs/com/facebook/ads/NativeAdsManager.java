// Stand-in for Facebook's Audience Network native ads manager, which no registry serves. No ad
// network can be reached, so there is never a next ad.
package com.facebook.ads;

public class NativeAdsManager {

    public NativeAd nextNativeAd() {
        return null;
    }
}
