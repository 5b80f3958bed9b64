package com.garnenia.modstexturemcpe.database;

/**
 * Bookmarked posts. The adapters only construct it; nothing reads or writes bookmarks yet.
 */
public class BookmarkModel {
}
