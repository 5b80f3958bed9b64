/*
 * Builds the home grid in code. It makes one ItemList tile for each name in the home_tiles array,
 * pairs it by position with TILE_IMAGES, and hands the tiles to HomeAdapter two per row. The
 * options menu opens My Skins or More Apps.
 */
package com.garnenia.modstexturemcpe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.garnenia.modstexturemcpe.adapter.HomeAdapter;
import com.garnenia.modstexturemcpe.lib.GetTheme;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: a tile for each content type (HomeAdapter opens ToolActivity for it), and My
 * Skins and More Apps in the menu.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Tile images in HomeAdapter's position order: skin, map, seed, texture, addon, mod.
     */
    private static final int[] TILE_IMAGES = {R.drawable.tile_skin, R.drawable.tile_map, R.drawable.tile_seed,
            R.drawable.tile_texture, R.drawable.tile_addon, R.drawable.tile_mod};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before any view is built, so the grid takes the theme chosen by InitClass.theme.
        setTheme(GetTheme.getTheme(InitClass.theme));

        String[] names = getResources().getStringArray(R.array.home_tiles);
        List<ItemList> tiles = new ArrayList<>();
        // The names array drives the loop, so it may hold at most six entries; a seventh name
        // would index past TILE_IMAGES and throw.
        for (int i = 0; i < names.length; i++) {
            ItemList tile = new ItemList();
            tile.setName(names[i]);
            tile.setIndex(TILE_IMAGES[i]);
            tiles.add(tile);
        }
        RecyclerView grid = new RecyclerView(this);
        // Two columns, so six names give three rows of two tiles.
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        grid.setAdapter(new HomeAdapter(this, tiles));
        setContentView(grid);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both menu items return true to mark the tap handled, and any other item goes to the
        // superclass.
        if (item.getItemId() == R.id.action_myskin) {
            startActivity(new Intent(this, MySkins.class));
            return true;
        }
        if (item.getItemId() == R.id.action_moreapps) {
            startActivity(new Intent(this, MoreAppsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
