package com.garnenia.modstexturemcpe.database;

import android.database.Cursor;

import com.garnenia.modstexturemcpe.InitClass;

/**
 * Rows of other apps: id, logo, name, description and package.
 */
public class MoreAppModel {

    public static final String TABLE = "moreapp";

    /**
     * Queries the table; limit is an SQL limit such as "10, 10" (offset, count). The cursor comes
     * back on its first row, and is never null: an empty result has a count of 0.
     */
    public Cursor find(String selection, String[] selectionArgs, String orderBy, String limit) {
        Cursor cursor = InitClass.getDatabase().getReadableDatabase()
                .query(TABLE, null, selection, selectionArgs, null, null, orderBy, limit);
        cursor.moveToFirst();
        return cursor;
    }
}
