package com.garnenia.modstexturemcpe;

import android.support.v7.app.AppCompatActivity;

/**
 * A post's detail screen (map, seed, texture, add-on or mod), opened by the content rows with the post's extras.
 */
public class DetailMaps extends AppCompatActivity {
}
