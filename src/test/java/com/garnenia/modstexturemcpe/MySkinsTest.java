/*
 * Tests the saved-skins screen against rows inserted into the myskin table, all holding the same
 * generated skin as base64 PNG. The tests cover newest-first order, pages of 20, the row render,
 * the extras sent to Detail3D, the result reported on back, search, pull to refresh and the empty
 * view.
 */
package com.garnenia.modstexturemcpe;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garnenia.modstexturemcpe.lib.DynamicImageView;
import com.garnenia.modstexturemcpe.lib.GetTheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Locale;

import static com.garnenia.modstexturemcpe.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MySkinsTest {

    /**
     * All rows share one skin, so any row's render can be compared with a single GetTheme.getFront
     * call.
     */
    private static final String SKIN = Skins.base64(Skins.skin(64, false));

    private static void addSkins(int count) {
        for (int i = 1; i <= count; i++) {
            ContentValues row = new ContentValues();
            row.put("name", String.format(Locale.US, "Skin %02d", i));
            row.put("url", SKIN);
            row.put("shorten", "short" + i);
            // These columns go into the Detail3D extras, and the distinct per-row values show
            // which row was opened.
            row.put("enable_upload", "1");
            row.put("id_post", "post" + i);
            InitClass.getDatabase().getWritableDatabase().insert("myskin", null, row);
        }
    }

    /** Taps the row and returns the screen it opens. */
    private static Intent tap(MySkins screen, RecyclerView list, int position) {
        row(list, position).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        // Detail3D opens for a result with request code 1, and tap fails on any other screen or
        // code.
        assertEquals(1, opened.requestCode);
        assertEquals(Detail3D.class.getName(), opened.intent.getComponent().getClassName());
        return opened.intent;
    }

    @Test
    public void showsSavedSkinsNewestFirstAndReportsAReload() {
        addSkins(25);
        MySkins screen = Robolectric.buildActivity(MySkins.class).setup().get();
        RecyclerView list = list(screen);
        // 25 saved skins show a first page of 20.
        assertEquals(20, list.getAdapter().getItemCount());

        DynamicImageView render = (DynamicImageView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.character_view);
        Bitmap shown = ((BitmapDrawable) render.getDrawable()).getBitmap();
        // Each row shows the front render of its skin, without the outline.
        assertTrue(shown.sameAs(GetTheme.getFront(SKIN, null, false)));
        // The view keeps the render's 75:135 shape; for example, a width of 75 gives a height of
        // 75 * 135 / 75 = 135.
        assertEquals(render.getWidth() * 135 / 75, render.getHeight());

        Intent detail = tap(screen, list, 0);
        // Row 0 holds Skin 25, the last inserted, which shows the list is newest first.
        assertEquals("Skin 25", detail.getStringExtra("name"));
        assertEquals(SKIN, detail.getStringExtra("image"));
        assertEquals("short25", detail.getStringExtra("shorten"));
        assertEquals("1", detail.getStringExtra("enable_upload"));
        assertEquals("post25", detail.getStringExtra("id_post"));
        Detail3D faces = Robolectric.buildActivity(Detail3D.class, detail).setup().get();
        // Detail3D pages through six views of the skin, one per face.
        assertEquals(6, ((ViewPager) faces.findViewById(R.id.pager)).getAdapter().getCount());

        shadowOf(screen).receiveResult(new Intent(screen, Detail3D.class), Activity.RESULT_OK, new Intent());
        // An OK result from Detail3D leaves the list at 20 rows.
        assertEquals(20, list.getAdapter().getItemCount());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Back after an OK result passes RESULT_OK on to this screen's caller.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void backWithoutAReloadReportsNothing() {
        addSkins(1);
        MySkins screen = Robolectric.buildActivity(MySkins.class).setup().get();
        screen.onBackPressed();
        // With no result received, back leaves the result at RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void pagesSearchesAndClears() throws Exception {
        addSkins(25);
        MySkins screen = Robolectric.buildActivity(MySkins.class).setup().get();
        RecyclerView list = list(screen);
        // One scroll loads the remaining 5 rows, and a second finds no more.
        assertEquals(25, scrollToEnd(list));
        assertEquals(25, scrollToEnd(list));

        search(screen, "skin 1");
        // "skin 1" matches Skin 10 to Skin 19, which is 10 rows, and newest first puts Skin 19 at
        // the top.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Skin 19", tap(screen, list, 0).getStringExtra("name"));

        search(screen, "");
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("Skin 25", tap(screen, list, 0).getStringExtra("name"));

        // This adds a second row named Skin 01, the newest of all.
        addSkins(1);
        pullToRefresh(screen);
        // The refresh resets to a first page of 20 out of 26, with the new Skin 01 at the top.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("Skin 01", tap(screen, list, 0).getStringExtra("name"));
    }

    @Test
    public void noSkinsShowTheEmptyView() throws Exception {
        MySkins screen = Robolectric.buildActivity(MySkins.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_view).getVisibility());
        // With no rows, the list is hidden and the empty view is shown in its place.
        assertEquals(View.GONE, list(screen).getVisibility());

        search(screen, "skin");
        search(screen, "");
        // Searching and then clearing on an empty table keeps the empty view.
        assertEquals(0, list(screen).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_view).getVisibility());

        addSkins(1);
        pullToRefresh(screen);
        assertEquals(1, list(screen).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list(screen).getVisibility());
        // The refresh picks up the new row and swaps the empty view back for the list.
        assertEquals(View.GONE, screen.findViewById(R.id.empty_view).getVisibility());
    }
}
