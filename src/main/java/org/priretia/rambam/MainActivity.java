/*
 * Lets the user choose a pasuk through four chained spinners (category, book, chapter, pasuk) and
 * shows it in a fragment in R.id.container, with an options menu for stepping back and forward,
 * favourites, a bookmark, settings and which texts to show. Every change goes the same way: the
 * new position is saved through DataManager, the spinners are refilled or reselected by loadLists,
 * and showPasuk puts a fresh reader fragment in place. Spinner callbacks compare each pick against
 * the saved position, which keeps selections made from code from turning into new changes.
 */
package org.priretia.rambam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

/**
 * Hosts the reader and the settings screen, the lists that pick a pasuk and the options menu.
 */
public class MainActivity extends FragmentActivity implements AdapterView.OnItemSelectedListener {
    private Spinner mCategorySpinner;
    private Spinner mBookSpinner;
    private Spinner mChapterSpinner;
    private Spinner mPasukSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language is applied before any view or fragment is made, so all of them use it.
        LocaleManager.loadLanguage(this, DataManager.getDefaultLanguage(this));
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_name);
        setContentView(R.layout.activity_main);

        mCategorySpinner = (Spinner) findViewById(R.id.category_spinner);
        mBookSpinner = (Spinner) findViewById(R.id.book_spinner);
        mChapterSpinner = (Spinner) findViewById(R.id.chapter_spinner);
        mPasukSpinner = (Spinner) findViewById(R.id.pasuk_spinner);
        // The category list is filled once here; loadAllLists then fills the three lists below it
        // from the saved position.
        setItems(mCategorySpinner, getResources().getStringArray(R.array.categories));

        loadAllLists(DataManager.getSearch(this));

        // After recreate the fragment manager brings back the screen that was shown.
        if (savedInstanceState == null) {
            showPasuk();
        }
    }

    /**
     * Each call builds a new adapter of SearchModel items from the labels, so a refilled list
     * loses its old selection and must be reselected; the activity is the listener for all four
     * spinners.
     */
    private void setItems(Spinner spinner, String[] labels) {
        ArrayList<SearchModel> items = new ArrayList<>();
        for (String label : labels) {
            items.add(new SearchModel(label));
        }
        ArrayAdapter<SearchModel> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
    }

    private String[] getNumbers(int count) {
        String[] numbers = new String[count];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = String.valueOf(i + 1);
        }
        return numbers;
    }

    /**
     * Fills again only the lists whose reload flag is set, then shows the position in every list.
     */
    private void loadLists(SearchModel search) {
        // A changed category needs new books, a changed book new chapters, a changed chapter new
        // psukim; the flags carry which levels moved.
        if (search.reloadBooks) {
            setItems(mBookSpinner, getResources().getStringArray(ValuesHelper.getBookArrayId(search.category)));
        }
        if (search.reloadChapters) {
            setItems(mChapterSpinner, getNumbers(ValuesHelper.getChapterCount(search.category, search.book)));
        }
        if (search.reloadPsukim) {
            setItems(mPasukSpinner, getNumbers(ValuesHelper.getPsukimCount(search.category, search.book, search.chapter)));
        }
        mCategorySpinner.setSelection(search.category, false);
        mBookSpinner.setSelection(search.book, false);
        mChapterSpinner.setSelection(search.chapter, false);
        mPasukSpinner.setSelection(search.pasuk, false);
    }

    private void showPasuk() {
        FragmentManager manager = getSupportFragmentManager();
        // Popping the whole back stack first removes the settings screen if it is open, so the new
        // reader replaces it instead of sitting under it.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        manager.beginTransaction().replace(R.id.container, PlaceholderFragment.newInstance()).commit();
    }

    private void loadAllLists(SearchModel search) {
        // Callers of this come with a position but no knowledge of which lists are stale, so all
        // three are refilled.
        search.reloadBooks = true;
        search.reloadChapters = true;
        search.reloadPsukim = true;
        loadLists(search);
    }

    private void goTo(SearchModel search) {
        // Saving before loading matters: the selections set by loadAllLists are later reported to
        // onItemSelected, which compares them with the saved position and would otherwise take
        // them as new picks.
        DataManager.setSearch(this, search);
        loadAllLists(search);
        showPasuk();
    }

    /**
     * A pick that matches the saved position, as a selection set from code does, changes nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SearchModel search = DataManager.getSearch(this);
        // Each level change resets every narrower index to 0 and flags those lists for refilling,
        // since the old indexes may not exist in the new book or chapter.
        if (parent == mCategorySpinner && position != search.category) {
            search.category = position;
            search.book = 0;
            search.chapter = 0;
            search.pasuk = 0;
            search.reloadBooks = true;
            search.reloadChapters = true;
            search.reloadPsukim = true;
        } else if (parent == mBookSpinner && position != search.book) {
            search.book = position;
            search.chapter = 0;
            search.pasuk = 0;
            search.reloadChapters = true;
            search.reloadPsukim = true;
        } else if (parent == mChapterSpinner && position != search.chapter) {
            search.chapter = position;
            search.pasuk = 0;
            search.reloadPsukim = true;
        } else if (parent == mPasukSpinner && position != search.pasuk) {
            // A new pasuk changes no list contents, so no reload flag is set here.
            search.pasuk = position;
        } else {
            // A pick equal to the saved one, or from any other view, stops here without saving or
            // redrawing.
            return;
        }
        DataManager.setSearch(this, search);
        loadLists(search);
        showPasuk();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs whenever the menu is prepared, so the two database checks reflect favourites and
        // bookmarks changed since the last time.
        SqlManager sql = new SqlManager(this);
        menu.findItem(R.id.action_favorites).setVisible(sql.existFavorites());
        menu.findItem(R.id.action_bookmark).setVisible(sql.existBookmark());
        menu.findItem(R.id.action_hebrew).setChecked(DataManager.getHebrew(this));
        menu.findItem(R.id.action_english).setChecked(DataManager.getEnglish(this));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_back:
                // ValuesHelper returns the neighbouring position with its reload flags, so only
                // lists that changed are refilled; the tests show it crossing book and category
                // edges and wrapping from the first position to the last.
                loadLists(ValuesHelper.goBackSearch(this));
                showPasuk();
                return true;
            case R.id.action_next:
                loadLists(ValuesHelper.goNextSearch(this));
                showPasuk();
                return true;
            case R.id.action_favorites:
                showFavorites();
                return true;
            case R.id.action_bookmark:
                goTo(new SqlManager(this).getBookmark());
                return true;
            case R.id.action_settings:
                // The settings screen goes on the back stack so Back returns to the reader.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, SettingsFragment.newInstance())
                        .addToBackStack(null)
                        .commit();
                return true;
            case R.id.action_hebrew:
                // Toggles the stored flag, then invalidates the menu so the check mark follows,
                // and rebuilds the reader with the new choice.
                DataManager.setHebrew(this, !DataManager.getHebrew(this));
                invalidateOptionsMenu();
                showPasuk();
                return true;
            case R.id.action_english:
                DataManager.setEnglish(this, !DataManager.getEnglish(this));
                invalidateOptionsMenu();
                showPasuk();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFavorites() {
        // The list is final so the click listener reads the same entries the names came from;
        // index which in names is index which in favorites.
        final ArrayList<SearchModel> favorites = new SqlManager(this).getFavoriteList();
        String[] names = new String[favorites.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = favorites.get(i).name;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.action_favorites)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goTo(favorites.get(which));
                    }
                })
                .show();
    }
}
