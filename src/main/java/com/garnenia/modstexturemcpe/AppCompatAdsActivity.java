package com.garnenia.modstexturemcpe;

import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.AdView;

/**
 * Base of the screens that can carry a banner ad.
 */
public class AppCompatAdsActivity extends AppCompatActivity {

    /**
     * Puts a banner at the bottom of the screen and asks it to load. Call it after setContentView.
     */
    protected void showBanner() {
        AdView banner = new AdView(this);
        ((ViewGroup) findViewById(android.R.id.content)).addView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        banner.loadAd();
    }
}
