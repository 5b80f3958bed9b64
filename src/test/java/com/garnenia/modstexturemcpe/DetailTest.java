/*
 * Opens Detail under Robolectric with a 64-pixel skin encoded as Base64. It checks that each of
 * the six pages shows the face GetTheme cuts from that skin, scaled to 900 by 1500.
 */
package com.garnenia.modstexturemcpe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.garnenia.modstexturemcpe.lib.GetTheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.garnenia.modstexturemcpe.Screens.idle;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @Test
    public void showsTheSixFacesOfTheSkinItIsGiven() {
        String skin = Skins.base64(Skins.skin(64, true));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Detail.class).putExtra("image", skin);
        Detail detail = Robolectric.buildActivity(Detail.class, open).setup().get();
        ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
        assertEquals(6, pager.getAdapter().getCount());

        // Listed in page order: front, back, left, right, top and bottom.
        Bitmap[] faces = {GetTheme.getFront(skin, null, false), GetTheme.getBack(skin, null, false),
                GetTheme.getLeft(skin, null, false), GetTheme.getRight(skin, false),
                GetTheme.getTop(skin, null, false), GetTheme.getBottom(skin, null, false)};
        for (int i = 0; i < 6; i++) {
            pager.setCurrentItem(i);
            // Paging and then idling makes the pager create page i's fragment before it is looked
            // up.
            idle();
            // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", and
            // that tag is how the page is found.
            Fragment page = detail.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
            ImageView face = (ImageView) page.getView().findViewById(R.id.AlteredImageView);
            Bitmap shown = ((BitmapDrawable) face.getDrawable()).getBitmap();
            // Bitmap.sameAs compares dimensions, config and pixels, so the page must show exactly
            // the resized face.
            assertTrue("face " + i, shown.sameAs(GetTheme.getResizedBitmap(faces[i], 900, 1500)));
        }
    }
}
