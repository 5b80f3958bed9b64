package com.garnenia.modstexturemcpe;

import android.support.v7.app.AppCompatActivity;

/**
 * A skin's detail screen, opened by the skin rows with the skin and its post's extras.
 */
public class Detail3D extends AppCompatActivity {
}
