package com.garnenia.modstexturemcpe.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: other apps for More Apps, and the user's own skins for My Skins.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "modstexture.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + MoreAppModel.TABLE + " (id INTEGER PRIMARY KEY, logo TEXT, name TEXT,"
                + " description TEXT, package TEXT)");
        // url holds the skin itself, a Base64 PNG. The newest skin has the highest id.
        db.execSQL("CREATE TABLE " + MySkinModel.TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                + " url TEXT, shorten TEXT, enable_upload TEXT, id_post TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
