// Stand-in for Facebook's Audience Network banner, which no registry serves. No ad network can be
// reached, so loadAd() never fills it and the banner stays empty.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void loadAd() {
    }
}
