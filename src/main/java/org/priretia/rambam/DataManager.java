/*
 * Stores the reading position and the display settings as key-value pairs in one private
 * SharedPreferences file, and loads the text of one pasuk from a UTF-8 asset file. The activity
 * reads the position with getSearch on each list pick and writes it back with setSearch, so the
 * saved position is the one record both sides compare against. getPasuk turns the four zero-based
 * indexes into a path of one-based numbers and a line count.
 */
package org.priretia.rambam;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the saved position and the user's settings in SharedPreferences, and reads the text of a
 * pasuk from the assets.
 */
public class DataManager {
    private static final String PREFS_NAME = "rambam";
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_BOOK = "book";
    private static final String KEY_CHAPTER = "chapter";
    private static final String KEY_PASUK = "pasuk";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_HEBREW = "hebrew";
    private static final String KEY_ENGLISH = "english";
    private static final float FONT_SIZE = 20;

    /**
     * Every getter and setter opens the same file by name; the defaults given below apply only to
     * keys never written.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SearchModel getSearch(Context context) {
        SharedPreferences prefs = getPrefs(context);
        SearchModel search = new SearchModel();
        // A key never saved reads as 0, so a first launch starts at the first entry of every list.
        search.category = prefs.getInt(KEY_CATEGORY, 0);
        search.book = prefs.getInt(KEY_BOOK, 0);
        search.chapter = prefs.getInt(KEY_CHAPTER, 0);
        search.pasuk = prefs.getInt(KEY_PASUK, 0);
        return search;
    }

    public static void setSearch(Context context, SearchModel search) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // getSearch right after this sees the new position.
        getPrefs(context).edit()
                .putInt(KEY_CATEGORY, search.category)
                .putInt(KEY_BOOK, search.book)
                .putInt(KEY_CHAPTER, search.chapter)
                .putInt(KEY_PASUK, search.pasuk)
                .apply();
    }

    public static String getDefaultLanguage(Context context) {
        // Hebrew, as the code "iw", is the language until the user picks another.
        return getPrefs(context).getString(KEY_LANGUAGE, "iw");
    }

    public static void setDefaultLanguage(Context context, String lang) {
        getPrefs(context).edit().putString(KEY_LANGUAGE, lang).apply();
    }

    public static boolean getHebrew(Context context) {
        return getPrefs(context).getBoolean(KEY_HEBREW, true);
    }

    public static void setHebrew(Context context, boolean show) {
        getPrefs(context).edit().putBoolean(KEY_HEBREW, show).apply();
    }

    public static boolean getEnglish(Context context) {
        return getPrefs(context).getBoolean(KEY_ENGLISH, true);
    }

    public static void setEnglish(Context context, boolean show) {
        getPrefs(context).edit().putBoolean(KEY_ENGLISH, show).apply();
    }

    /**
     * Reads line pasuk+1 of the asset lang/category+1/book+1/chapter+1.txt; null when the file or
     * the line is missing.
     */
    public static PasukModel getPasuk(Context context, SearchModel item, String lang) {
        // Example: category 0, book 2, chapter 4 and lang "iw" give "iw/1/3/5.txt".
        String path = lang + "/" + (item.category + 1) + "/" + (item.book + 1) + "/" + (item.chapter + 1) + ".txt";
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(path), StandardCharsets.UTF_8))) {
            String line = null;
            // The loop reads pasuk+1 lines and keeps the last; once the file runs out readLine
            // keeps returning null, so a pasuk past the end gives null instead of a wrong line.
            // Pasuk 0 reads one line, the first.
            for (int i = 0; i <= item.pasuk; i++) {
                line = reader.readLine();
            }
            if (line == null) {
                return null;
            }
            PasukModel pasuk = new PasukModel();
            pasuk.text = line;
            pasuk.lang = lang;
            pasuk.fontSize = FONT_SIZE;
            return pasuk;
        } catch (IOException e) {
            return null;
        }
    }
}
