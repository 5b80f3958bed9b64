package com.garnenia.modstexturemcpe.database;

import android.database.Cursor;

import com.garnenia.modstexturemcpe.InitClass;

/**
 * The user's saved skins: id, name, url (the skin as a Base64 PNG), shorten, enable_upload and
 * id_post.
 */
public class MySkinModel {

    public static final String TABLE = "myskin";

    /**
     * Queries the table; limit is an SQL limit such as "20, 20" (offset, count). The cursor comes
     * back on its first row, or null when no row matches.
     */
    public Cursor find(String selection, String[] selectionArgs, String orderBy, String limit) {
        Cursor cursor = InitClass.getDatabase().getReadableDatabase()
                .query(TABLE, null, selection, selectionArgs, null, null, orderBy, limit);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        return cursor;
    }
}
