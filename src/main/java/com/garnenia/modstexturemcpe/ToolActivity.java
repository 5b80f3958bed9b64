package com.garnenia.modstexturemcpe;

import android.support.v7.app.AppCompatActivity;

/**
 * The list screen of one content type, opened by a home tile with the "type" extra.
 */
public class ToolActivity extends AppCompatActivity {
}
