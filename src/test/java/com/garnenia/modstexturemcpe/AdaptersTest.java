/*
 * Checks, under Robolectric, what each list adapter draws in its rows and which screen a tapped
 * row opens, with which extras. Every test gets a fresh ToolActivity as host, puts an adapter on a
 * RecyclerView there through show, and reads the rows back by view id. Taps are read from the
 * host's shadow, which records activities started for a result. Ads are faked with NativeAd and
 * NativeAdsManager subclasses, so slot placement and rebinding can be checked without any network.
 */
package com.garnenia.modstexturemcpe;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.garnenia.modstexturemcpe.adapter.AvtAdapter;
import com.garnenia.modstexturemcpe.adapter.CommentAdapter;
import com.garnenia.modstexturemcpe.adapter.ItemAdapter;
import com.garnenia.modstexturemcpe.adapter.ItemAdmobAdapter;
import com.garnenia.modstexturemcpe.adapter.ItemAdmobAdsAdapter;
import com.garnenia.modstexturemcpe.adapter.ItemFbAdsAdapter;
import com.garnenia.modstexturemcpe.lib.GetTheme;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.garnenia.modstexturemcpe.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private ToolActivity host;

    @Before
    public void openHost() {
        // A new host for each test keeps each test's record of started activities apart from the
        // others'.
        host = Robolectric.buildActivity(ToolActivity.class).setup().get();
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // Setting the list as the host's content is what lets it lay out rows for the tests to
        // read.
        host.setContentView(list);
        idle();
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Every field except the counts is derived from the name, so an extra such as "id-A" or "js-A"
     * shows which post a tap passed on. Comment and share stay at 2 and 3.
     */
    private static ItemList post(String name, int like) {
        ItemList post = new ItemList();
        post.setName(name);
        post.setIdPost("id-" + name);
        post.setFile("file-" + name);
        post.setFilejs("js-" + name);
        post.setLike(like);
        post.setComment(2);
        post.setShare(3);
        return post;
    }

    /** Taps the row and returns the screen it opens for result 1. */
    private ShadowActivity.IntentForResult tap(View row, Class<?> screen) {
        row.performClick();
        // This takes the next recorded start. If the tap started nothing it is null, and the next
        // line fails with a NullPointerException rather than an assertion.
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(screen.getName(), opened.intent.getComponent().getClassName());
        assertEquals(1, opened.requestCode);
        return opened;
    }

    private static NativeAd ad(final String title) {
        // Only getAdTitle is overridden, and its text is what the tests expect to find in a slot's
        // native_ad_title.
        return new NativeAd() {
            @Override
            public String getAdTitle() {
                return title;
            }
        };
    }

    /** Hands out the given ads in turn, then none. */
    private static NativeAdsManager ads(final NativeAd... ads) {
        return new NativeAdsManager() {
            private int next;

            @Override
            public NativeAd nextNativeAd() {
                // The counter belongs to each manager. With three ads, the fourth call and every
                // later one return null, and ads() with no arguments returns null from the start.
                return next < ads.length ? ads[next++] : null;
            }
        };
    }

    @Test
    public void contentRowsShowCountsAndOpenTheirPost() {
        // Post A's 5 likes keep the count bar shown and B's -1 hides it, and the "map" type must
        // come back as the "type" extra.
        RecyclerView list = show(new ItemAdapter(host, Arrays.asList(post("A", 5), post("B", -1)), "map"));
        View first = row(list, 0);
        assertEquals("A", text(first, R.id.title));
        assertEquals("5", text(first, R.id.count_like));
        assertEquals("2", text(first, R.id.count_comment));
        assertEquals("3", text(first, R.id.count_share));
        assertEquals(View.VISIBLE, first.findViewById(R.id.bot).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.bot).getVisibility());

        ShadowActivity.IntentForResult opened = tap(first, DetailMaps.class);
        assertEquals("A", opened.intent.getStringExtra("name"));
        assertEquals("map", opened.intent.getStringExtra("type"));
        assertEquals("id-A", opened.intent.getStringExtra("id"));
        assertEquals("js-A", opened.intent.getStringExtra("filejs"));
        assertEquals(5, opened.intent.getIntExtra("likes", 0));
    }

    @Test
    public void plainViewRowsOpenTheirPostAndGiveItsId() {
        ItemAdmobAdapter adapter = new ItemAdmobAdapter(host, Arrays.asList(post("A", 5), post("B", 7)));
        RecyclerView list = show(adapter);
        View second = row(list, 1);
        assertEquals("B", text(second, R.id.title));
        assertEquals("7", text(second, R.id.count_like));
        // getItem gives the post's id string for a position, not the ItemList.
        assertEquals("id-B", adapter.getItem(1));
        assertEquals("file-B", tap(second, DetailMaps.class).intent.getStringExtra("file"));
    }

    @Test
    public void adSlotsLeadEachRunOfItems() {
        List<ItemList> posts = new ArrayList<>();
        for (String name : new String[]{"A", "B", "C", "D", "E", "F", "G"}) {
            posts.add(post(name, 1));
        }
        // Interval 2 puts a slot ahead of each run of two posts. Runs of 2, 2, 2 and 1 make four
        // slots, at positions 0, 3, 6 and 9, for 7 + 4 = 11 rows.
        ItemAdmobAdsAdapter adapter = new ItemAdmobAdsAdapter(host, posts, ads(ad("ad0"), ad("ad1"), ad("ad2")), 2, "seed");
        RecyclerView list = show(adapter);
        // The last run holds one item, and still has its slot.
        assertEquals(11, adapter.getItemCount());
        for (int position = 0; position < 11; position++) {
            View row = row(list, position);
            if (position % 3 == 0) {
                // Three ads for four slots: the last slot stays hidden.
                boolean hasAd = position < 9;
                assertEquals(hasAd ? View.VISIBLE : View.GONE, row.findViewById(R.id.ad_unit).getVisibility());
                if (hasAd) {
                    assertEquals("ad" + position / 3, text(row, R.id.native_ad_title));
                }
            } else {
                // A post at position p comes after p / 3 + 1 slots, so its list index is p - p / 3
                // - 1. Position 10 gives 10 - 3 - 1 = 6, which is G.
                assertEquals(posts.get(position - position / 3 - 1).getName(), text(row, R.id.title));
            }
        }
        // A slot bound again, as when scrolling back up, shows the ad it had.
        RecyclerView.ViewHolder slot = adapter.createViewHolder(list, adapter.getItemViewType(6));
        adapter.bindViewHolder(slot, 6);
        // The manager is already exhausted by now, so ad2 can only come from the ad the adapter
        // kept for slot 6.
        assertEquals("ad2", text(slot.itemView, R.id.native_ad_title));

        ShadowActivity.IntentForResult opened = tap(row(list, 10), DetailMaps.class);
        assertEquals("G", opened.intent.getStringExtra("name"));
        assertEquals("seed", opened.intent.getStringExtra("type"));
    }

    @Test
    public void listRowsAreItemsAdSlotsOrTheFooter() {
        ItemList skin = post("S", 1);
        skin.setBitmap(Bitmap.createBitmap(75, 135, Bitmap.Config.ARGB_8888));
        ItemList more = new ItemList();
        more.setLoadmore(true);
        // A null entry stands for an ad slot and the loadmore item for the footer. With an empty
        // manager, the slot at position 1 must hide its ad unit.
        RecyclerView skins = show(new ItemFbAdsAdapter(host, Arrays.asList(skin, null, more), ads(), 1, "skin"));
        ImageView render = (ImageView) row(skins, 0).findViewById(R.id.character_view);
        assertSame(skin.getBitmap(), ((BitmapDrawable) render.getDrawable()).getBitmap());
        // Skin rows open Detail3D and pass the type as "types", while post rows open DetailMaps
        // with "type".
        assertEquals("skin", tap(row(skins, 0), Detail3D.class).intent.getStringExtra("types"));
        assertEquals(View.GONE, row(skins, 1).findViewById(R.id.ad_unit).getVisibility());
        assertNull(row(skins, 2).findViewById(R.id.ad_unit));

        List<ItemList> rows = Arrays.asList(post("A", -1), null, more);
        ItemFbAdsAdapter adapter = new ItemFbAdsAdapter(host, rows, ads(ad("ad0")), 1, "mod");
        RecyclerView posts = show(adapter);
        assertEquals("A", text(row(posts, 0), R.id.title));
        assertEquals(View.GONE, row(posts, 0).findViewById(R.id.bot).getVisibility());
        assertEquals("mod", tap(row(posts, 0), DetailMaps.class).intent.getStringExtra("type"));

        // The slot bound again on its holder, as when scrolling back up, keeps its ad and one
        // AdChoices control.
        RecyclerView.ViewHolder slot = posts.findViewHolderForAdapterPosition(1);
        adapter.bindViewHolder(slot, 1);
        assertEquals("ad0", text(slot.itemView, R.id.native_ad_title));
        ViewGroup unit = (ViewGroup) slot.itemView.findViewById(R.id.ad_unit);
        assertTrue(unit.getChildAt(0) instanceof AdChoicesView);
        assertFalse(unit.getChildAt(1) instanceof AdChoicesView);
    }

    @Test
    public void commentsShowTheirAvatarOrTheDefault() {
        ItemList withAvatar = post("Ann", 0);
        withAvatar.setDetail("Nice map");
        // An avatar 8 pixels wide decodes to a drawable 8 wide, which tells it apart from the
        // default avatar that the second row must show.
        withAvatar.setAvatar(Skins.base64(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        ItemList without = post("Bob", 0);
        without.setDetail("Thanks");
        RecyclerView list = show(new CommentAdapter(host, Arrays.asList(withAvatar, without)));

        View first = row(list, 0);
        assertEquals("Ann", text(first, R.id.name));
        assertEquals("Nice map", text(first, R.id.content));
        assertEquals(8, ((ImageView) first.findViewById(R.id.avt)).getDrawable().getIntrinsicWidth());
        ImageView fallback = (ImageView) row(list, 1).findViewById(R.id.avt);
        assertEquals(ContextCompat.getDrawable(host, R.drawable.avatar_default).getIntrinsicWidth(),
                fallback.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void avatarPickerHighlightsTheSelectionAndEndsWithTheCallersAvatar() {
        List<ItemList> avatars = new ArrayList<>();
        // With 18 avatars, row 17 is the last one, and it shows the caller's avatar, or a
        // colour-filtered image when that avatar is null.
        for (int i = 0; i < 18; i++) {
            avatars.add(new ItemList());
        }
        avatars.get(2).setSelected(true);
        RecyclerView list = show(new AvtAdapter(host, avatars, null));
        int themeColor = ContextCompat.getColor(host, GetTheme.getColor(InitClass.theme));
        assertEquals(themeColor, ((ColorDrawable) row(list, 2).findViewById(R.id.bg).getBackground()).getColor());
        // Unselected rows get a background colour of 0, which is fully transparent.
        assertEquals(0, ((ColorDrawable) row(list, 1).findViewById(R.id.bg).getBackground()).getColor());
        assertNotNull(((ImageView) row(list, 17).findViewById(R.id.color)).getColorFilter());

        Bitmap own = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        list = show(new AvtAdapter(host, avatars, own));
        ImageView last = (ImageView) row(list, 17).findViewById(R.id.color);
        assertSame(own, ((BitmapDrawable) last.getDrawable()).getBitmap());
        assertNull(last.getColorFilter());

        // The caller's avatar set later and bound on the holder that showed the tinted one.
        AvtAdapter picker = new AvtAdapter(host, avatars, null);
        AvtAdapter.ViewHolder holder = picker.createViewHolder(list, 0);
        picker.bindViewHolder(holder, 17);
        picker.setEndAvt(own);
        // This second bind on the same holder must clear the colour filter that the first bind
        // set.
        picker.bindViewHolder(holder, 17);
        assertNull(((ImageView) holder.itemView.findViewById(R.id.color)).getColorFilter());
    }
}
