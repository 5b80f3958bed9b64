package com.garnenia.modstexturemcpe.minecraftskinrender;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Tells the two arm shapes of a skin apart.
 */
public class SkinRender {

    /**
     * True for a classic skin with 4-pixel arms, false for a slim one with 3-pixel arms. A 64x32
     * skin is always classic. In the 64x64 layout a slim arm's faces leave columns 54..55 of rows
     * 20..31 unused and transparent, while a classic arm's back covers them.
     */
    public static boolean isSteveSkin(Bitmap skin) {
        if (skin.getHeight() < 64) {
            return true;
        }
        for (int x = 54; x <= 55; x++) {
            for (int y = 20; y <= 31; y++) {
                if (Color.alpha(skin.getPixel(x, y)) != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
