/*
 * Robolectric tests of SqlManager's favourites: one writes rows straight into the table to check
 * the list is capped at ten and sorted newest first, the other saves through saveFavorite under
 * two default locales to check the order still follows save time.
 */
package org.priretia.rambam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SqlManagerTest {

    @Test
    public void favoriteListKeepsOnlyTheTenNewest() {
        SqlManager sql = new SqlManager(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = sql.getWritableDatabase();
        for (int pasuk = 0; pasuk < 11; pasuk++) {
            ContentValues values = new ContentValues();
            values.put(SqlManager.FAVORITE_COLUMN_CATEGORY, 0);
            values.put(SqlManager.FAVORITE_COLUMN_BOOK, 0);
            values.put(SqlManager.FAVORITE_COLUMN_CHAPTER, 0);
            values.put(SqlManager.FAVORITE_COLUMN_PASUK, pasuk);
            // Seconds 10 to 20, so pasuk 10 carries the latest timestamp and pasuk 0 the earliest.
            values.put(SqlManager.FAVORITE_COLUMN_DATE, "2026-01-01 10:00:" + (10 + pasuk));
            db.insert(SqlManager.TABLE_FAVORITE, null, values);
        }
        db.close();

        ArrayList<SearchModel> list = sql.getFavoriteList();
        assertEquals(10, list.size());
        // Newest first and capped at ten, so pasuk 0, the oldest, is left out.
        assertEquals(10, list.get(0).pasuk);
        assertEquals(1, list.get(9).pasuk);
        assertFalse(sql.existFavorite(new SearchModel()));
        assertEquals(10, sql.getFavoriteList().size());
    }

    @Test
    public void favoritesSavedUnderADigitChangingLanguageStayNewestFirst() throws InterruptedException {
        SqlManager sql = new SqlManager(RuntimeEnvironment.getApplication());
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.forLanguageTag("ar-EG"));
            sql.saveFavorite(new SearchModel());
            Thread.sleep(1100); // the timestamp counts whole seconds
            Locale.setDefault(Locale.ENGLISH);
            SearchModel newer = new SearchModel();
            newer.pasuk = 1;
            sql.saveFavorite(newer);
        } finally {
            // Locale.setDefault changes process-wide state, so it is put back for the tests that
            // follow.
            Locale.setDefault(before);
        }
        // The favourite saved second, under English, must come first even though the first was
        // saved under ar-EG.
        assertEquals(1, sql.getFavoriteList().get(0).pasuk);
    }
}
