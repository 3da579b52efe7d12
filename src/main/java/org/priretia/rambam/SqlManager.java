/*
 * Stores favorites and a single bookmark for text locations in a local SQLite database through
 * SQLiteOpenHelper. Each data method opens the database, runs its statements keyed on the
 * category, book, chapter and pasuk numbers of a SearchModel, and closes the connection in a
 * finally block, so no connection outlives a call. Favorites are kept unique by checking before
 * insert and are trimmed to the ten newest whenever the list is read. The bookmark table is
 * emptied before each save, so it holds at most one row.
 */
package org.priretia.rambam;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SqlManager extends SQLiteOpenHelper {
    /**
     * Raising this makes onUpgrade run on existing installs, which drops both tables and discards
     * all saved favorites and the bookmark.
     */
    private static final int DATABASE_VERSION = 3;
    private static final String DATABASE_NAME = "tanach";
    private Context mContext;

    public static final String TABLE_FAVORITE = "favorite";
    public static final String FAVORITE_COLUMN_CATEGORY = "category";
    public static final String FAVORITE_COLUMN_BOOK = "book";
    /**
     * The stored column name is this exact string; only onCreate builds the schema, so changing it
     * needs the version raised for existing databases.
     */
    public static final String FAVORITE_COLUMN_CHAPTER = "chpater";
    public static final String FAVORITE_COLUMN_PASUK = "pasuk";
    public static final String FAVORITE_COLUMN_DATE = "created_date";

    public static final String TABLE_BOOKMARK = "bookmark";
    public static final String BOOKMARK_COLUMN_CATEGORY = "category";
    public static final String BOOKMARK_COLUMN_BOOK = "book";
    public static final String BOOKMARK_COLUMN_CHAPTER = "chpater";
    public static final String BOOKMARK_COLUMN_PASUK = "pasuk";

    /**
     * The created_date default is only a fallback; createFavorite always writes a full timestamp
     * from getNow.
     */
    private static final String CREATE_FAVORITE_TABLE = "CREATE TABLE " + TABLE_FAVORITE +
            "(" + FAVORITE_COLUMN_CATEGORY + " INTEGER NOT NULL, "
            + FAVORITE_COLUMN_BOOK + " INTEGER NOT NULL, "
            + FAVORITE_COLUMN_CHAPTER + " INTEGER NOT NULL, "
            + FAVORITE_COLUMN_PASUK + " INTEGER NOT NULL, "
            + FAVORITE_COLUMN_DATE + " DATE default CURRENT_DATE "
            + ");";

    /**
     * No column is unique and there is no date column; saveBookmark keeps the table to one row.
     */
    private static final String CREATE_BOOKMARK_TABLE = "CREATE TABLE " + TABLE_BOOKMARK +
            "(" + BOOKMARK_COLUMN_CATEGORY + " INTEGER NOT NULL, "
            + BOOKMARK_COLUMN_BOOK + " INTEGER NOT NULL, "
            + BOOKMARK_COLUMN_CHAPTER + " INTEGER NOT NULL, "
            + BOOKMARK_COLUMN_PASUK + " INTEGER NOT NULL"
            + ");";

    public SqlManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    /**
     * Runs only when the database file is first created.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(CREATE_FAVORITE_TABLE);
        database.execSQL(CREATE_BOOKMARK_TABLE);
    }

    /**
     * A version increase drops both tables and rebuilds them empty; no data is carried over.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BOOKMARK);
        onCreate(db);
    }

    /**
     * The table has no unique constraint, so this existence check is what prevents duplicate rows
     * for the same location.
     */
    public void saveFavorite(SearchModel model) {
        boolean exist = existFavorite(model);
        if (!exist) {
            createFavorite(model);
        }
    }

    private void createFavorite(SearchModel model) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(FAVORITE_COLUMN_CATEGORY, model.category);
            values.put(FAVORITE_COLUMN_BOOK, model.book);
            values.put(FAVORITE_COLUMN_CHAPTER, model.chapter);
            values.put(FAVORITE_COLUMN_PASUK, model.pasuk);
            // Replaces the CURRENT_DATE default with date and time, so favorites saved on the same
            // day still sort by time in getFavoriteList.
            values.put(FAVORITE_COLUMN_DATE, getNow());

            // Inserting Row
            db.insert(TABLE_FAVORITE, null, values);
        } finally {
            if (db != null)
                db.close(); // Closing database connection
        }
    }

    public void deleteFavorite(SearchModel model) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            // Removes every row with these four numbers; the numbers are passed as strings for the
            // ? placeholders.
            db.delete(TABLE_FAVORITE,
                    FAVORITE_COLUMN_CATEGORY + " = ? AND " +
                            FAVORITE_COLUMN_BOOK + " = ? AND " +
                            FAVORITE_COLUMN_CHAPTER + " = ? AND " +
                            FAVORITE_COLUMN_PASUK + " = ?",
                    new String[]{model.category + "", model.book + "", model.chapter + "", model.pasuk + ""});
        } finally {
            if (db != null)
                db.close(); // Closing database connection
        }
    }

    /**
     * True when the favorite table has any row; a cursor with no row leaves the result false.
     */
    public boolean existFavorites() {
        SQLiteDatabase db = null;
        Cursor c = null;
        boolean flag = false;
        try {
            String sql = "SELECT COUNT(*) FROM " + TABLE_FAVORITE;
            db = getReadableDatabase();
            c = db.rawQuery(sql, null);
            if (c.moveToFirst()) {
                if (c.getInt(0) > 0)
                    flag = true;
                else
                    flag = false;
            }
        } finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }
        return flag;
    }

    /**
     * Counts rows matching all four numbers; one or more gives true.
     */
    public boolean existFavorite(SearchModel model) {
        SQLiteDatabase db = null;
        Cursor c = null;
        boolean flag = false;
        try {
            String sql = "SELECT COUNT(*) FROM " + TABLE_FAVORITE +
                    " WHERE " + FAVORITE_COLUMN_CATEGORY + " = ? AND " +
                    FAVORITE_COLUMN_BOOK + " = ? AND " +
                    FAVORITE_COLUMN_CHAPTER + " = ? AND " +
                    FAVORITE_COLUMN_PASUK + " = ?";
            db = getReadableDatabase();
            c = db.rawQuery(sql, new String[]{model.category + "", model.book + "", model.chapter + "", model.pasuk + ""});
            if (c.moveToFirst()) {
                if (c.getInt(0) > 0)
                    flag = true;
                else
                    flag = false;
            }
        } finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }
        return flag;
    }

    public ArrayList<SearchModel> getFavoriteList() {
        SQLiteDatabase db = null;
        Cursor c = null;
        ArrayList<SearchModel> list = new ArrayList<>();
        try {
            // Newest first, because the yyyy-MM-dd HH:mm:ss text from getNow sorts in time order.
            String sql = "SELECT * FROM " + TABLE_FAVORITE +
                    " ORDER BY " + FAVORITE_COLUMN_DATE + " DESC";
            db = getReadableDatabase();
            c = db.rawQuery(sql, null);
            String[] books;
            Resources res = mContext.getResources();
            if (c.moveToFirst()) {
                do {
                    SearchModel item = new SearchModel();
                    item.category = c.getInt(c.getColumnIndex(FAVORITE_COLUMN_CATEGORY));
                    item.book = c.getInt(c.getColumnIndex(FAVORITE_COLUMN_BOOK));
                    item.chapter = c.getInt(c.getColumnIndex(FAVORITE_COLUMN_CHAPTER));
                    item.pasuk = c.getInt(c.getColumnIndex(FAVORITE_COLUMN_PASUK));

                    // item.category selects a string array of book names through ValuesHelper,
                    // item.book indexes it, and the chapter and pasuk text from LocaleManager is
                    // appended to form the name.
                    books = res.getStringArray(ValuesHelper.getBookArrayId(item.category));
                    item.name = books[item.book] + LocaleManager.getPasuk(mContext, item.chapter, item.pasuk);
                    list.add(item);
                } while (c.moveToNext());
            }
            c.close();
        } finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }
        // Keeps only the ten newest: with 12 rows, the two oldest, at the end of the list, are
        // deleted from the table and dropped from the list. Each deleteFavorite opens its own
        // connection, and this loop runs after the query's cursor and connection are closed.
        while(list.size() > 10){
            deleteFavorite(list.get(list.size() - 1));
            list.remove(list.size() - 1);
        }
        return list;
    }

    private String getNow() {
        // Locale.US keeps digits and separators ASCII under any device locale, so the stored text
        // keeps sorting by time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = new Date();
        return dateFormat.format(date);
    }

    public void deleteBookmark() {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            // A null where clause deletes every row.
            db.delete(TABLE_BOOKMARK, null, null);
        } finally {
            if (db != null)
                db.close(); // Closing database connection
        }
    }

    /**
     * Clears the table first so only the new bookmark remains.
     */
    public void saveBookmark(SearchModel model){
        deleteBookmark();
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(BOOKMARK_COLUMN_CATEGORY, model.category);
            values.put(BOOKMARK_COLUMN_BOOK, model.book);
            values.put(BOOKMARK_COLUMN_CHAPTER, model.chapter);
            values.put(BOOKMARK_COLUMN_PASUK, model.pasuk);

            // Inserting Row
            db.insert(TABLE_BOOKMARK, null, values);
        } finally {
            if (db != null)
                db.close(); // Closing database connection
        }
    }

    /**
     * True only when the stored bookmark names exactly this location.
     */
    public boolean existBookmark(SearchModel model) {
        SQLiteDatabase db = null;
        Cursor c = null;
        boolean flag = false;
        try {
            String sql = "SELECT COUNT(*) FROM " + TABLE_BOOKMARK +
                    " WHERE " + BOOKMARK_COLUMN_CATEGORY + " = ? AND " +
                    BOOKMARK_COLUMN_BOOK + " = ? AND " +
                    BOOKMARK_COLUMN_CHAPTER + " = ? AND " +
                    BOOKMARK_COLUMN_PASUK + " = ?";
            db = getReadableDatabase();
            c = db.rawQuery(sql, new String[]{model.category + "", model.book + "", model.chapter + "", model.pasuk + ""});
            if (c.moveToFirst()) {
                if (c.getInt(0) > 0)
                    flag = true;
                else
                    flag = false;
            }
        } finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }
        return flag;
    }

    /**
     * True when any bookmark is stored.
     */
    public boolean existBookmark() {
        SQLiteDatabase db = null;
        Cursor c = null;
        boolean flag = false;
        try {
            String sql = "SELECT COUNT(*) FROM " + TABLE_BOOKMARK;
            db = getReadableDatabase();
            c = db.rawQuery(sql, null);
            if (c.moveToFirst()) {
                if (c.getInt(0) > 0)
                    flag = true;
                else
                    flag = false;
            }
        } finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }
        return flag;
    }

    /**
     * Returns the first row, which is the only one when saves go through saveBookmark, or null
     * when no bookmark is stored; name is left unset.
     */
    public SearchModel getBookmark(){
        SQLiteDatabase db = null;
        Cursor c = null;
        SearchModel item = null;
        try {
            String sql = "SELECT * FROM " + TABLE_BOOKMARK;
            db = getReadableDatabase();
            c = db.rawQuery(sql, null);
            if (c.moveToFirst()) {
                item = new SearchModel();
                item.category = c.getInt(c.getColumnIndex(BOOKMARK_COLUMN_CATEGORY));
                item.book = c.getInt(c.getColumnIndex(BOOKMARK_COLUMN_BOOK));
                item.chapter = c.getInt(c.getColumnIndex(BOOKMARK_COLUMN_CHAPTER));
                item.pasuk = c.getInt(c.getColumnIndex(BOOKMARK_COLUMN_PASUK));
            }
            c.close();
        } finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }
        return item;
    }
}
