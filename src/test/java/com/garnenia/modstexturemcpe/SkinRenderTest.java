/*
 * Checks GetTheme's face renders and its old-skin conversion, using Skins test skins whose parts
 * are painted in known colours. Pixels are read by figure coordinate through Skins.at, which
 * samples the centre of a figure pixel after 2 pixels of padding and 3.75x scaling. Front, back
 * and side views are 75x135, a 16x32 figure plus padding, and top and bottom views are 75x75.
 */
package com.garnenia.modstexturemcpe;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.garnenia.modstexturemcpe.lib.GetTheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.garnenia.modstexturemcpe.Skins.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SkinRenderTest {

    private final String classic = base64(skin(64, false));
    private final String slim = base64(skin(64, true));
    private final String old = base64(skin(32, false));

    @Test
    public void rendersEveryFaceOfASkin() {
        Bitmap front = GetTheme.getFront(classic, null, false);
        // The width is (16 + 2 * 2) * 3.75 = 75 and the height is (32 + 4) * 3.75 = 135.
        assertEquals(75, front.getWidth());
        assertEquals(135, front.getHeight());
        // Figure (6, 3) is sampled at ((6 + 2.5) * 3.75, (3 + 2.5) * 3.75), which truncates to
        // (31, 20).
        assertEquals(HEAD, at(front, 6, 3));
        assertEquals(BODY, at(front, 8, 12));
        // The right arm fills figure columns 0 to 3, with ARM_EDGE at column 0, and the left arm
        // fills columns 12 to 15.
        assertEquals(ARM_EDGE, at(front, 0, 10));
        assertEquals(ARM, at(front, 2, 10));
        assertEquals(LEFT_ARM, at(front, 13, 10));
        assertEquals(LEG, at(front, 5, 25));

        assertEquals(ARM_BACK, at(GetTheme.getBack(classic, null, false), 13, 10));
        for (Bitmap side : new Bitmap[]{GetTheme.getLeft(classic, null, false), GetTheme.getRight(classic, false)}) {
            assertEquals(135, side.getHeight());
            assertEquals(HEAD, at(side, 6, 3));
        }
        for (Bitmap end : new Bitmap[]{GetTheme.getTop(classic, null, false), GetTheme.getBottom(classic, null, false)}) {
            assertEquals(75, end.getWidth());
            assertEquals(75, end.getHeight());
            assertEquals(HEAD, at(end, 6, 6));
        }
        // The right leg's second layer covers its bottom, as the left one's does.
        Bitmap trousers = skin(64, false);
        fill(trousers, 8, 32, 4, 4, LEG);
        // The painted 4x4 square shows up at figure (5, 7) in the bottom view.
        assertEquals(LEG, at(GetTheme.getBottom(base64(trousers), null, false), 5, 7));
    }

    @Test
    public void slimArmsAreThreePixelsUnlessTheSkinIsNamed() {
        Bitmap front = GetTheme.getFront(slim, null, false);
        // Slim arms are 3 wide, so the outermost columns 0 and 15 stay transparent and the edge
        // moves to column 1.
        assertEquals(Color.TRANSPARENT, at(front, 0, 10));
        assertEquals(ARM_EDGE, at(front, 1, 10));
        assertEquals(LEFT_ARM, at(front, 14, 10));
        assertEquals(Color.TRANSPARENT, at(front, 15, 10));

        Bitmap back = GetTheme.getBack(slim, null, false);
        // The slim back shows the arm back at column 12, and column 15 is empty.
        assertEquals(ARM_BACK, at(back, 12, 10));
        assertEquals(Color.TRANSPARENT, at(back, 15, 10));

        // The left sleeve's side face starts one column early, as the arm's does.
        Bitmap sleeved = skin(64, true);
        fill(sleeved, 55, 52, 1, 12, ARM_EDGE);
        assertEquals(ARM_EDGE, at(GetTheme.getLeft(base64(sleeved), null, false), 6, 10));

        // A named skin is always drawn with 4-pixel arms.
        assertEquals(ARM_EDGE, at(GetTheme.getFront(slim, "Alex", false), 0, 10));
    }

    @Test
    public void oldSkinsMirrorTheRightLimbsOntoTheLeft() {
        Bitmap front = GetTheme.getFront(old, null, false);
        // A 64x32 skin has no left limbs, so the left arm is the right arm mirrored, with its edge
        // moving from column 0 to column 15.
        assertEquals(ARM_EDGE, at(front, 0, 10));
        assertEquals(ARM, at(front, 12, 10));
        assertEquals(ARM_EDGE, at(front, 15, 10));
        // The left leg at column 9 repeats the right leg's front.
        assertEquals(LEG, at(front, 9, 25));
        assertEquals(ARM_BACK, at(GetTheme.getBack(old, null, false), 1, 10));
    }

    @Test
    public void outlineIsDrawnOnlyOnRequest() {
        // The head's top edge runs along y = 2 * 3.75 over the figure's top margin.
        assertEquals(Color.TRANSPARENT, GetTheme.getFront(classic, null, false).getPixel(37, 7));
        // Gray appears at (37, 7), on the head's top edge at 2 * 3.75 = 7.5, only when the outline
        // flag is true.
        assertEquals(Color.GRAY, GetTheme.getFront(classic, null, true).getPixel(37, 7));
        assertEquals(Color.GRAY, GetTheme.getTop(classic, null, true).getPixel(37, 22));
    }

    @Test
    public void convertsAnOldSkinToTheNewLayout() {
        Bitmap converted = GetTheme.changeBitmap64(skin(32, false));
        // Conversion grows the 64x32 skin to 64x64, keeping the upper half in place.
        assertEquals(64, converted.getWidth());
        assertEquals(64, converted.getHeight());
        assertEquals(HEAD, converted.getPixel(13, 10));
        // The left arm's front is the right arm's, mirrored; the second layer stays empty.
        assertEquals(ARM, converted.getPixel(36, 52));
        assertEquals(ARM_EDGE, converted.getPixel(39, 52));
        // The right leg front is copied into the new left leg at (20, 52), and the second-layer
        // area at (20, 36) stays transparent.
        assertEquals(LEG, converted.getPixel(20, 52));
        assertEquals(Color.TRANSPARENT, converted.getPixel(20, 36));
        // The converted skin looks as the old one did.
        assertTrue(GetTheme.getFront(base64(converted), null, false).sameAs(GetTheme.getFront(old, null, false)));
    }
}
