/*
 * Tests the more-apps screen against rows written straight into InitClass's moreapp table. Before
 * each test, 25 apps are stored in reverse name order. The tests cover paging in steps of 10,
 * search with coloured matches, the empty view, pull to refresh, store links with a web fallback,
 * logo loading, and ad delegate registration. The Screens helpers act as a user would and idle the
 * main looper after each action, so every assertion sees a settled list.
 */
package com.garnenia.modstexturemcpe;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.chartboost.sdk.Chartboost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Locale;

import static com.garnenia.modstexturemcpe.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Before
    public void addApps() {
        // Stored in reverse name order, so that only an ordered query gives name order.
        for (int i = 25; i >= 1; i--) {
            // Zero-padding makes string order equal number order: "App 09" sorts before "App 10",
            // not after "App 1".
            addApp(String.format(Locale.US, "App %02d", i));
        }
    }

    private static void addApp(String name) {
        ContentValues row = new ContentValues();
        row.put("name", name);
        row.put("description", "About <b>" + name + "</b>");
        // Spaces are removed and the name is lowercased, so "App 01" gets package
        // com.example.app01, which the download assertions expect.
        row.put("package", "com.example." + name.replace(" ", "").toLowerCase(Locale.US));
        InitClass.getDatabase().getWritableDatabase().insert("moreapp", null, row);
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void browseSearchAndDownload() {
        MoreAppsActivity screen = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        RecyclerView list = list(screen);
        // A first page of 10 out of 25 rows shows the screen loads in pages of 10.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("App 01", name(list, 0));
        assertTrue(((ImageView) row(list, 0).findViewById(R.id.image)).getDrawable() instanceof TextDrawable);

        // The match ignores case, and "app 2" only fits App 20 to App 25, hence 6 rows; App 02
        // reads "app 0" at that point.
        search(screen, "app 2");
        assertEquals(6, list.getAdapter().getItemCount());
        CharSequence match = ((TextView) row(list, 0).findViewById(R.id.name)).getText();
        assertEquals("App 20", match.toString());
        ForegroundColorSpan[] spans = ((Spanned) match).getSpans(0, match.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, ((Spanned) match).getSpanStart(spans[0]));
        // The single span covers characters 0 to 5, exactly the matched "App 2".
        assertEquals(5, ((Spanned) match).getSpanEnd(spans[0]));

        // A match on the last letter is coloured too.
        search(screen, "2");
        // "2" matches App 02, App 12 and App 20 to App 25 in name order, so row 4 is App 22, whose
        // two 2s give two spans.
        match = ((TextView) row(list, 4).findViewById(R.id.name)).getText();
        assertEquals("App 22", match.toString());
        assertEquals(2, ((Spanned) match).getSpans(0, match.length(), ForegroundColorSpan.class).length);

        search(screen, "");
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("App 01", name(list, 0));

        // After clearing, row 0 is App 01 again, so the market link uses its package.
        row(list, 0).findViewById(R.id.download).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.app01"), store.getData());
    }

    @Test
    public void aRecycledRowWithoutLogoKeepsItsLetter() throws Exception {
        File logo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        try (FileOutputStream png = new FileOutputStream(logo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        ContentValues withLogo = new ContentValues();
        withLogo.put("logo", Uri.fromFile(logo).toString());
        // App 01 now points at a real 8x8 PNG in the cache, so only row 0 has a logo.
        InitClass.getDatabase().getWritableDatabase().update("moreapp", withLogo, "name = ?", new String[]{"App 01"});

        // The logo loads only when the test lets it.
        PausedExecutorService loader = new PausedExecutorService();
        // AsyncTasks now queue on this executor and run only at runAll, so the holder can be
        // rebound while its logo is still loading.
        ShadowPausedAsyncTask.overrideExecutor(loader);

        MoreAppsActivity screen = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        RecyclerView list = list(screen);
        ImageView loading = (ImageView) row(list, 0).findViewById(R.id.image);
        // A holder bound to the app with a logo, then bound again to one without, while it loads.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder recycled = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(recycled, 0);
        // The same holder is bound to App 01, which has a logo, and then to App 02, which has
        // none, before the first load finishes.
        adapter.bindViewHolder(recycled, 1);
        loader.runAll();
        idle();
        assertTrue(loading.getDrawable() instanceof BitmapDrawable);
        // The finished load reaches the list's own row 0, and the rebound holder keeps the letter
        // drawable bound for App 02.
        assertTrue(((ImageView) recycled.itemView.findViewById(R.id.image)).getDrawable() instanceof TextDrawable);
    }

    @Test
    public void pagesToTheEndWhileBrowsingAndSearching() {
        MoreAppsActivity screen = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        RecyclerView list = list(screen);
        // Each scroll to the last row loads one more page: 10 to 20, then 25, and a third scroll
        // adds nothing because the table is exhausted.
        assertEquals(20, scrollToEnd(list));
        assertEquals(25, scrollToEnd(list));
        assertEquals(25, scrollToEnd(list));
        assertEquals("App 25", name(list, 24));

        // "App" matches all 25 names, so search results page the same way as browsing.
        search(screen, "App");
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(20, scrollToEnd(list));
        assertEquals(25, scrollToEnd(list));
        assertEquals(25, scrollToEnd(list));
        // Running past the last match keeps the matches on screen.
        assertEquals(View.GONE, screen.findViewById(R.id.empty_view).getVisibility());

        // Clearing brings back every page browsed so far, in the browse order.
        search(screen, "");
        // Clearing restores all 25 browsed rows, not just the first page.
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("App 01", name(list, 0));
        assertEquals("App 25", name(list, 24));
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyViewUntilCleared() {
        MoreAppsActivity screen = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        RecyclerView list = list(screen);
        // No name contains "zzz", so the adapter is empty.
        search(screen, "zzz");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_view).getVisibility());

        search(screen, "");
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void pullToRefreshStartsAgainFromTheFirstPage() throws Exception {
        MoreAppsActivity screen = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        RecyclerView list = list(screen);
        assertEquals(20, scrollToEnd(list));
        // App 00 sorts before every existing name, so it can only appear first if the refresh
        // rereads the table.
        addApp("App 00");

        pullToRefresh(screen);
        // Refreshing drops the 20 loaded rows and starts again from a single page of 10.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("App 00", name(list, 0));
    }

    @Test
    public void downloadFallsBackToTheWebStoreWithoutAStoreApp() {
        // With activity checking on, starting an intent that no activity resolves fails, and only
        // the web URL has a handler, so the click must fall back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.app01"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);

        MoreAppsActivity screen = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        row(list(screen), 0).findViewById(R.id.download).performClick();
        assertEquals(web.getData(), shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void registersItsAdDelegate() throws Exception {
        Field delegate = Chartboost.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        // The static delegate is cleared first, so a non-null value afterwards can only come from
        // this activity's setup.
        delegate.set(null, null);
        Robolectric.buildActivity(MoreAppsActivity.class).setup();
        assertNotNull(delegate.get(null));
    }
}
