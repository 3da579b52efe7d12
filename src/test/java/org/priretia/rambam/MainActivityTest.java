/*
 * Robolectric tests that run MainActivity end to end: they build it over saved preferences, click
 * menu items, buttons and spinner entries, then check the reader's text views, the spinner
 * selections and adapters, and the menu state. Background tasks run inline and idle drains the
 * main looper after each action, so fragment commits and list callbacks have finished before
 * anything is asserted. start may be called again within one test to relaunch with whatever
 * position was just saved.
 */
package org.priretia.rambam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.app.AlertDialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void runTasksInline() {
        // AsyncTask work runs on the calling thread, so it completes inside idle instead of on a
        // pool thread the test cannot wait for.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private void idle() {
        // Drains posted main-thread work, including fragment transactions and spinner selection
        // callbacks.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    private List<CharSequence> reader() {
        LinearLayout ll = activity.findViewById(R.id.llContainer);
        List<CharSequence> texts = new ArrayList<>();
        for (int i = 0; i < ll.getChildCount(); i++) {
            texts.add(((TextView) ll.getChildAt(i)).getText());
        }
        return texts;
    }

    private static SearchModel position(int category, int book, int chapter, int pasuk) {
        SearchModel search = new SearchModel();
        search.category = category;
        search.book = book;
        search.chapter = chapter;
        search.pasuk = pasuk;
        return search;
    }

    private static int colourOf(Spanned text, String part) {
        int at = text.toString().indexOf(part);
        ForegroundColorSpan[] spans = text.getSpans(at, at + part.length(), ForegroundColorSpan.class);
        // The mask drops the alpha byte so the colour compares as plain RGB, e.g. 0xFFFFA500
        // becomes 0xFFA500; the span checked is the first one covering the text.
        return spans[0].getForegroundColor() & 0xFFFFFF;
    }

    @Test
    public void startShowsSavedHalachaHebrewAboveEnglish() {
        start();
        List<CharSequence> texts = reader();
        // Three rows: the Hebrew text, an empty row between, then the English text with styled
        // note and source spans.
        assertEquals(3, texts.size());
        assertTrue(texts.get(0).toString().startsWith("יסודי התורה 1:1 "));
        assertEquals("", texts.get(1).toString());
        Spanned english = (Spanned) texts.get(2);
        assertTrue(english.toString().startsWith("Yesodei HaTorah 1:1 "));
        assertEquals(0xFFA500, colourOf(english, "a note"));
        int at = english.toString().indexOf("a note");
        assertEquals(Typeface.ITALIC, english.getSpans(at, at + 1, StyleSpan.class)[0].getStyle());
        assertEquals(0xC3C3C3, colourOf(english, "[a source"));

        // Saved chapter index 1 and pasuk index 2 are labelled 2:3, the labels being one-based.
        DataManager.setSearch(activity, position(0, 0, 1, 2));
        start();
        assertTrue(reader().get(0).toString().startsWith("יסודי התורה 2:3 "));

        // A position in category 2 leaves the reader with no rows at all.
        DataManager.setSearch(activity, position(2, 0, 0, 0));
        start();
        assertEquals(0, reader().size());
    }

    private void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    private Spinner spinner(int id) {
        return activity.findViewById(id);
    }

    private void assertLists(int category, int book, int chapter, int pasuk) {
        assertEquals(category, spinner(R.id.category_spinner).getSelectedItemPosition());
        assertEquals(book, spinner(R.id.book_spinner).getSelectedItemPosition());
        assertEquals(chapter, spinner(R.id.chapter_spinner).getSelectedItemPosition());
        assertEquals(pasuk, spinner(R.id.pasuk_spinner).getSelectedItemPosition());
    }

    @Test
    public void nextAndBackStepOneHalachaAndRefillTheListsThatChanged() {
        // Pasuk index 11 of the first chapter, so next must move to chapter index 1 and pasuk 0.
        DataManager.setSearch(RuntimeEnvironment.getApplication(), position(0, 0, 0, 11));
        start();
        SpinnerAdapter books = spinner(R.id.book_spinner).getAdapter();
        SpinnerAdapter chapters = spinner(R.id.chapter_spinner).getAdapter();
        SpinnerAdapter psukim = spinner(R.id.pasuk_spinner).getAdapter();

        menu(R.id.action_next);
        assertTrue(reader().get(0).toString().startsWith("יסודי התורה 2:1 "));
        assertLists(0, 0, 1, 0);
        // A new pasuk adapter beside the same chapter adapter shows next refilled only the list
        // that changed.
        assertNotSame(psukim, spinner(R.id.pasuk_spinner).getAdapter());
        assertSame(chapters, spinner(R.id.chapter_spinner).getAdapter());

        menu(R.id.action_back);
        assertTrue(reader().get(0).toString().startsWith("יסודי התורה 1:12 "));
        assertLists(0, 0, 0, 11);

        // The last pasuk of category 0, so next crosses into category 1 and refills the book and
        // chapter lists.
        DataManager.setSearch(activity, position(0, 4, 9, 6));
        menu(R.id.action_next);
        assertLists(1, 0, 0, 0);
        assertNotSame(books, spinner(R.id.book_spinner).getAdapter());
        assertNotSame(chapters, spinner(R.id.chapter_spinner).getAdapter());
        assertEquals(6, spinner(R.id.book_spinner).getCount());
        assertEquals("מילה", spinner(R.id.book_spinner).getItemAtPosition(5).toString());
        assertEquals(4, spinner(R.id.chapter_spinner).getCount());

        // From the very first position back wraps to the last one, (13, 4, 11, 5).
        DataManager.setSearch(activity, position(0, 0, 0, 0));
        menu(R.id.action_back);
        assertLists(13, 4, 11, 5);
        assertEquals("מלכים ומלחמות", spinner(R.id.book_spinner).getSelectedItem().toString());
        assertEquals(12, spinner(R.id.chapter_spinner).getCount());
    }

    @Test
    public void pickingABookShowsItsFirstHalacha() {
        DataManager.setSearch(RuntimeEnvironment.getApplication(), position(0, 3, 2, 4));
        start();
        assertLists(0, 3, 2, 4);
        // A selection set from code reaches onItemSelected after idle; it differs from the saved
        // book, so the lower lists reset to 0.
        spinner(R.id.book_spinner).setSelection(0);
        idle();
        assertLists(0, 0, 0, 0);
        assertEquals(10, spinner(R.id.chapter_spinner).getCount());
        assertTrue(reader().get(0).toString().startsWith("יסודי התורה 1:1 "));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private int imageOf(int id) {
        return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private boolean shown(int menuId) {
        return shadowOf(activity).getOptionsMenu().findItem(menuId).isVisible();
    }

    @Test
    public void favoritesAreListedNewestFirstAndOpenTheChosenHalacha() throws InterruptedException {
        start();
        assertFalse(shown(R.id.action_favorites));
        // Starring saves a favourite for the shown pasuk and makes the menu entry visible.
        click(R.id.favorite_button);
        assertEquals(R.drawable.star_on, imageOf(R.id.favorite_button));
        assertTrue(shown(R.id.action_favorites));
        Thread.sleep(1100); // favourites are ordered by a timestamp in whole seconds
        menu(R.id.action_next);
        assertEquals(R.drawable.star_of, imageOf(R.id.favorite_button));
        click(R.id.favorite_button);

        menu(R.id.action_favorites);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView list = dialog.getListView();
        assertEquals(2, list.getCount());
        // The newer favourite, 1:2, is listed first.
        assertEquals("יסודי התורה פרק 1 הלכה 2", list.getItemAtPosition(0).toString());
        assertEquals("יסודי התורה פרק 1 הלכה 1", list.getItemAtPosition(1).toString());
        // Choosing the older entry opens it and moves every list back to (0, 0, 0, 0).
        shadowOf(list).performItemClick(1);
        idle();
        assertTrue(reader().get(0).toString().startsWith("יסודי התורה 1:1 "));
        assertLists(0, 0, 0, 0);

        // Clicking the star on a favourite pasuk removes it; with both removed the menu entry
        // hides again.
        click(R.id.favorite_button);
        menu(R.id.action_next);
        click(R.id.favorite_button);
        assertEquals(R.drawable.star_of, imageOf(R.id.favorite_button));
        assertFalse(shown(R.id.action_favorites));
    }

    @Test
    public void onlyTheLastBookmarkIsKeptAndCanBeOpened() {
        start();
        assertFalse(shown(R.id.action_bookmark));
        click(R.id.bookmark_button);
        menu(R.id.action_next);
        // A second bookmark replaces the first: going back to 1:1 shows the empty bookmark image.
        click(R.id.bookmark_button);
        assertEquals(R.drawable.bookmark_on, imageOf(R.id.bookmark_button));
        assertTrue(shown(R.id.action_bookmark));
        menu(R.id.action_back);
        assertEquals(R.drawable.bookmark_of, imageOf(R.id.bookmark_button));

        // After a relaunch elsewhere the bookmark is still there, and opening it moves the lists
        // to (0, 0, 0, 1).
        DataManager.setSearch(activity, position(3, 1, 4, 2));
        start();
        menu(R.id.action_bookmark);
        assertLists(0, 0, 0, 1);
        assertTrue(reader().get(0).toString().startsWith("יסודי התורה 1:2 "));
        assertEquals(R.drawable.bookmark_on, imageOf(R.id.bookmark_button));
    }

    private String title() {
        return activity.getTitle().toString();
    }

    @Test
    public void settingsChooseTheLanguageOfTheWholeApp() {
        start();
        assertEquals("רמב״ם", title());
        menu(R.id.action_settings);
        assertTrue(((RadioButton) activity.findViewById(R.id.hebDefault)).isChecked());
        // While settings are shown the back and next entries are hidden.
        assertFalse(shown(R.id.action_back));
        assertFalse(shown(R.id.action_next));

        // Choosing English replaces the activity, so it is fetched again from the controller
        // before the title, list labels and menu text are checked in English.
        click(R.id.engDefault);
        activity = controller.get();
        assertEquals("Rambam", title());
        assertEquals("English", ((RadioButton) activity.findViewById(R.id.engDefault)).getText().toString());
        assertEquals("Madda", spinner(R.id.category_spinner).getSelectedItem().toString());
        assertEquals("Yesodei HaTorah", spinner(R.id.book_spinner).getSelectedItem().toString());
        assertEquals("Settings", shadowOf(activity).getOptionsMenu().findItem(R.id.action_settings).getTitle().toString());

        // A relaunch keeps English, showing the choice is saved and not only applied.
        start();
        assertEquals("Rambam", title());
        menu(R.id.action_settings);
        assertTrue(((RadioButton) activity.findViewById(R.id.engDefault)).isChecked());
        click(R.id.hebDefault);
        activity = controller.get();
        assertEquals("רמב״ם", title());
        assertEquals("יסודי התורה", spinner(R.id.book_spinner).getSelectedItem().toString());
        // Back from settings returns to the reader with all three rows and brings the step entries
        // back.
        activity.onBackPressed();
        idle();
        assertEquals(3, reader().size());
        assertTrue(shown(R.id.action_next));
    }

    @Test
    public void textSettingsChooseWhichTextsTheReaderShows() {
        start();
        // Turning off English leaves only the Hebrew row, without the empty row between.
        menu(R.id.action_english);
        assertEquals(1, reader().size());
        assertTrue(reader().get(0).toString().startsWith("יסודי התורה 1:1 "));
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.action_english).isChecked());
        menu(R.id.action_hebrew);
        assertEquals(0, reader().size());
        menu(R.id.action_english);
        // With both texts on again the three rows return and the Hebrew entry is checked.
        menu(R.id.action_hebrew);
        assertEquals(3, reader().size());
        assertTrue(reader().get(0).toString().startsWith("יסודי התורה 1:1 "));
        assertTrue(reader().get(2).toString().startsWith("Yesodei HaTorah 1:1 "));
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_hebrew).isChecked());
    }
}
