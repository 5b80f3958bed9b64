/*
 * Checks, under Robolectric so that Android classes run on the JVM, that SettingCharacter2 splits
 * a skin built by Skins.skin into per-face pixel arrays. It covers a classic 64-pixel skin, a
 * slim-armed one and an old 32-pixel one. Each test compares chosen cells with the Skins
 * constants, so a face read from the wrong area shows up as a wrong constant.
 */
package com.garnenia.modstexturemcpe.edit.view;

import com.garnenia.modstexturemcpe.Skins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.garnenia.modstexturemcpe.Skins.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SettingCharacter2Test {

    @Test
    public void readsEachFaceOfANewClassicSkin() {
        SettingCharacter2 faces = new SettingCharacter2(Skins.skin(64, false), 1);
        assertEquals(HEAD, faces.getHeadFront()[2][5]);
        assertEquals(BODY, faces.getBodyFront()[11][7]);
        // The inner array's length is the face's width: classic arms are 4 columns wide, against 3
        // in the slim test.
        assertEquals(4, faces.getRArmFront()[0].length);
        assertEquals(ARM_EDGE, faces.getRArmFront()[0][0]);
        assertEquals(ARM, faces.getRArmFront()[11][3]);
        assertEquals(ARM_BACK, faces.getRArmBack()[0][0]);
        assertEquals(LEFT_ARM, faces.getLArmFront()[5][3]);
        assertEquals(LEG, faces.getRLegFront()[0][0]);
    }

    @Test
    public void slimArmsAreReadThreePixelsWide() {
        SettingCharacter2 faces = new SettingCharacter2(Skins.skin(64, true), 0);
        assertEquals(3, faces.getRArmFront()[0].length);
        assertEquals(ARM, faces.getRArmFront()[0][2]);
        assertEquals(ARM_BACK, faces.getRArmBack()[0][0]);
        // The first and last cells of the top row both hold ARM_BACK, so the slim back face is
        // also read 3 columns wide.
        assertEquals(ARM_BACK, faces.getRArmBack()[0][2]);
        assertEquals(LEFT_ARM, faces.getLArmFront()[0][2]);
    }

    @Test
    public void anOldSkinHasNoLeftLimbsOrSecondLayer() {
        SettingCharacter2 faces = new SettingCharacter2(Skins.skin(32, false), 1);
        assertEquals(32, faces.getHeightSkin());
        assertEquals(HEAD, faces.getHeadFront()[0][0]);
        // An old skin has no left-limb or jacket areas, so these faces are expected to hold 0.
        assertEquals(0, faces.getLArmFront()[0][0]);
        assertEquals(0, faces.getJacketFront()[0][0]);
    }
}
