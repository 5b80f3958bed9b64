package com.garnenia.modstexturemcpe;

import android.app.Application;
import android.util.Log;

import com.garnenia.modstexturemcpe.database.DatabaseHelper;

/**
 * The application. It holds the theme index that GetTheme maps and the database that the models,
 * which are built without a Context, read from.
 */
public class InitClass extends Application {

    /**
     * Theme index for GetTheme.getTheme and the getColor family; 0 until something sets it.
     */
    public static int theme;

    private static DatabaseHelper database;

    @Override
    public void onCreate() {
        super.onCreate();
        database = new DatabaseHelper(this);
    }

    public static DatabaseHelper getDatabase() {
        return database;
    }

    /**
     * Reports a screen view. No analytics service can be reached, so the name goes to the log.
     */
    public static void trackView(String screenName) {
        Log.i("InitClass", "Screen view: " + screenName);
    }
}
