package com.garnenia.modstexturemcpe;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Test skins: a few parts painted in known colours, everything else transparent.
 */
public final class Skins {

    public static final int HEAD = 0xFFFF0000;
    public static final int BODY = 0xFF00FF00;
    public static final int ARM = 0xFF0000FF;
    public static final int ARM_EDGE = 0xFF000080;
    public static final int ARM_BACK = 0xFFFFFF00;
    public static final int LEG = 0xFF00FFFF;
    public static final int LEFT_ARM = 0xFFFF00FF;

    private Skins() {
    }

    /**
     * A 64x32 or 64x64 skin with classic (4 wide) or slim (3 wide) arms: every head face, body front,
     * right arm front (its outer column ARM_EDGE) and back, right leg front, and on 64x64 the left
     * arm's front.
     */
    public static Bitmap skin(int height, boolean slim) {
        int arm = slim ? 3 : 4;
        Bitmap skin = Bitmap.createBitmap(64, height, Bitmap.Config.ARGB_8888);
        fill(skin, 0, 0, 32, 16, HEAD);
        fill(skin, 20, 20, 8, 12, BODY);
        fill(skin, 44, 20, arm, 12, ARM);
        fill(skin, 44, 20, 1, 12, ARM_EDGE);
        fill(skin, 44 + arm + 4, 20, arm, 12, ARM_BACK);
        fill(skin, 4, 20, 4, 12, LEG);
        if (height == 64) {
            fill(skin, 36, 52, arm, 12, LEFT_ARM);
        }
        return skin;
    }

    public static void fill(Bitmap bitmap, int x, int y, int width, int height, int color) {
        for (int i = x; i < x + width; i++) {
            for (int j = y; j < y + height; j++) {
                bitmap.setPixel(i, j, color);
            }
        }
    }

    public static String base64(Bitmap bitmap) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return Base64.encodeToString(png.toByteArray(), Base64.DEFAULT);
    }

    /**
     * The colour of a 16-wide figure's pixel (x, y) in a render: renders pad the figure by 2
     * pixels and scale it by 3.75.
     */
    public static int at(Bitmap render, int x, int y) {
        return render.getPixel((int) ((x + 2.5f) * 3.75f), (int) ((y + 2.5f) * 3.75f));
    }
}
