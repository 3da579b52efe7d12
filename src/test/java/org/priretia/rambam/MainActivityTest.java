package org.priretia.rambam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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
        return spans[0].getForegroundColor() & 0xFFFFFF;
    }

    @Test
    public void startShowsSavedHalachaHebrewAboveEnglish() {
        start();
        List<CharSequence> texts = reader();
        assertEquals(3, texts.size());
        assertTrue(texts.get(0).toString().startsWith("יסודי התורה 1:1 "));
        assertEquals("", texts.get(1).toString());
        Spanned english = (Spanned) texts.get(2);
        assertTrue(english.toString().startsWith("Yesodei HaTorah 1:1 "));
        assertEquals(0xFFA500, colourOf(english, "a note"));
        int at = english.toString().indexOf("a note");
        assertEquals(Typeface.ITALIC, english.getSpans(at, at + 1, StyleSpan.class)[0].getStyle());
        assertEquals(0xC3C3C3, colourOf(english, "[a source"));

        DataManager.setSearch(activity, position(0, 0, 1, 2));
        start();
        assertTrue(reader().get(0).toString().startsWith("יסודי התורה 2:3 "));

        DataManager.setSearch(activity, position(2, 0, 0, 0));
        start();
        assertEquals(0, reader().size());
    }
}
