/*
 * Drives the launcher screen: builds MainActivity, lets the main looper lay out the tile list,
 * then taps each of the six tiles and two menu items and checks which activity each starts. Tile
 * labels come from R.array.home_tiles and extras from the local types array, both matched by
 * position.
 */
package com.garnenia.modstexturemcpe;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeTilesOpenTheirTypeAndTheMenuOpensMySkinsAndMoreApps() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The tile list is taken as the first child of the content view, so wrapping it in another
        // layout would break this cast.
        RecyclerView tiles = (RecyclerView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(6, tiles.getAdapter().getItemCount());

        String[] types = {"skin", "map", "seed", "texture", "addon", "mod"};
        String[] names = home.getResources().getStringArray(R.array.home_tiles);
        for (int i = 0; i < 6; i++) {
            View tile = Screens.row(tiles, i);
            assertEquals(names[i], ((TextView) tile.findViewById(R.id.name)).getText().toString());
            tile.performClick();
            // getNextStartedActivity removes the intent it returns, so each tap is checked against
            // its own intent only.
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(ToolActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(types[i], opened.getStringExtra("type"));
        }

        home.openOptionsMenu();
        // The menu is idled after opening so its items exist before clickMenuItem looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(home).clickMenuItem(R.id.action_myskin);
        assertEquals(MySkins.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(home).clickMenuItem(R.id.action_moreapps);
        assertEquals(MoreAppsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
