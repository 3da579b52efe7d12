/*
 * Shows the currently selected pasuk and lets the user toggle it as a favorite or as the bookmark.
 * onCreateView reads the selection from DataManager, asks SqlManager whether it is already saved,
 * wires the two buttons and starts MyAsyncTask. The task loads the Hebrew and English texts off
 * the main thread and hands them to onProgressUpdate. That method builds one selectable TextView
 * per text in llContainer, after formatText has turned bracket markup into HTML. mFavorite and
 * mBookmark mirror the database rows and decide both the button images and whether the next click
 * saves or deletes.
 */
package org.priretia.rambam;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A placeholder fragment containing a simple view.
 */
public class PlaceholderFragment extends Fragment {
    /**
     * The location this view displays; it is read once in onCreateView, so both buttons act on the
     * pasuk that was current when the view was built.
     */
    private SearchModel mSearch;
    /**
     * Whether a favorite row exists for mSearch; it is set from the database in onCreateView and
     * flipped by each favorite click.
     */
    private boolean mFavorite;
    /**
     * Whether the stored bookmark is mSearch; clearing it runs deleteBookmark, which empties the
     * whole table, and saving replaces any other bookmark.
     */
    private boolean mBookmark;

    public static PlaceholderFragment newInstance() {
        PlaceholderFragment fragment = new PlaceholderFragment();

        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public PlaceholderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // One helper serves the whole view; each of its calls opens and closes its own connection,
        // so keeping it in the listeners holds no database open.
        final SqlManager sql = new SqlManager(getActivity());
        mSearch = DataManager.getSearch(getActivity());
        mBookmark = sql.existBookmark(mSearch);
        mFavorite = sql.existFavorite(mSearch);

        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        final LinearLayout llContainer = (LinearLayout) rootView.findViewById(R.id.llContainer);
        // Emptied so the container holds only the TextViews that MyAsyncTask adds.
        llContainer.removeAllViews();

        // The hosting activity must be MainActivity or this cast throws ClassCastException.
        final MainActivity mainActivity = (MainActivity) getActivity();


        final ImageButton btnFavorite = (ImageButton) rootView.findViewById(R.id.favorite_button);
        btnFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored state changes first, then the icon is redrawn from the flag, so the
                // image and the database stay in step.
                if(mFavorite) {
                    sql.deleteFavorite(mSearch);
                    mFavorite = false;
                }
                else {
                    sql.saveFavorite(mSearch);
                    mFavorite = true;
                }
                setFavoriteButtonImage(btnFavorite);

                // Rebuilds the activity's options menu after the stored state changes.
                mainActivity.invalidateOptionsMenu();
            }
        });

        final ImageButton btnBookmark = (ImageButton) rootView.findViewById(R.id.bookmark_button);
        btnBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is a single bookmark: deleteBookmark clears the table and saveBookmark
                // replaces whatever was bookmarked before.
                if(mBookmark) {
                    sql.deleteBookmark();
                    mBookmark = false;
                }
                else {
                    sql.saveBookmark(mSearch);
                    mBookmark = true;
                }
                setBookmarkButtonImage(btnBookmark);

                mainActivity.invalidateOptionsMenu();
            }
        });

        // Draws the starting icons from the flags read above.
        setBookmarkButtonImage(btnBookmark);
        setFavoriteButtonImage(btnFavorite);

        // The texts load off the main thread; the task keeps the container and activity and adds a
        // view as each text is published.
        MyAsyncTask asyncTask = new MyAsyncTask(getActivity(), llContainer, mSearch);
        asyncTask.execute();

        return rootView;
    }

    /**
     * Picks the filled or empty star from mFavorite; it reads the field, so callers update the
     * flag before calling it.
     */
    private void setFavoriteButtonImage(ImageButton btnFavorite){
        if(mFavorite)
            btnFavorite.setImageResource(R.drawable.star_on);
        else
            btnFavorite.setImageResource(R.drawable.star_of);
    }


    /**
     * Same as setFavoriteButtonImage, driven by mBookmark.
     */
    private void setBookmarkButtonImage(ImageButton btnBookmark){
        if(mBookmark)
            btnBookmark.setImageResource(R.drawable.bookmark_on);
        else
            btnBookmark.setImageResource(R.drawable.bookmark_of);
    }

    /**
     * Resolves the src of an HTML img tag to a drawable resource of the same name in this package,
     * sized to its intrinsic bounds; an unknown name gives id 0 and so a null drawable.
     */
    private class ImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            Drawable d = null;
            try {
                int id = getResources().getIdentifier(source, "drawable", getContext().getPackageName());
                if(id > 0) {
                    d = getResources().getDrawable(id);
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                }
            }
            catch (Exception e) {
                source = e.getMessage();
            }

            return d;
        }
    }

    /**
     * Loads the texts in doInBackground and publishes them as progress values, so each one is
     * added to the layout on the main thread; the final result is unused.
     */
    class MyAsyncTask extends AsyncTask<Void, Object, String> {
        LinearLayout llContainer;
        SearchModel mItem;
        Activity mContext ;

        public MyAsyncTask(Activity a, LinearLayout ll, SearchModel item) {
            llContainer = ll;
            mContext = a;
            mItem = item;
        }

        @Override
        protected String doInBackground(Void... params) {
            PasukModel hebPasuk = null;
            // Hebrew is published first so it appears above the English; hebPasuk stays null when
            // Hebrew is turned off or no text is found.
            if (DataManager.getHebrew(mContext)) {
                hebPasuk = DataManager.getPasuk(mContext, mItem, "heb");
                if (hebPasuk != null) {
                    publishProgress(hebPasuk);
                }
            }

            if (DataManager.getEnglish(mContext)) {
                PasukModel engPasuk = DataManager.getPasuk(mContext, mItem, "eng");
                if (engPasuk != null) {
                    // The spacer is published only when both texts are shown; with a single
                    // language there is no gap.
                    if (hebPasuk != null) {
                        publishProgress("");
                    }
                    publishProgress(engPasuk);
                }
            }
            // No result is used; onPostExecute does nothing.
            return null;
        }

        /**
         * Builds one selectable TextView: formatText adds the color markup, Html.fromHtml turns it
         * into spans and resolves img tags through ImageGetter, and the asset font is applied
         * before the view joins llContainer.
         */
        private void addPasuk(PasukModel model){
            if(model != null) {
                String text = formatText(model.text);
                TextView txtPasuk = new TextView(mContext);
                // setTextSize(float) takes the model's size in scaled pixels.
                txtPasuk.setTextSize(model.fontSize);
                txtPasuk.setPadding(10, 5, 10, 15);
                Spanned formattedText = Html.fromHtml(text, new ImageGetter(), null);
                txtPasuk.setText(formattedText);
                txtPasuk.setTextIsSelectable(true);

                Typeface myTypeface;
                // The font file is loaded from assets again for each pasuk view.
                myTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/hebFont.ttf");
                txtPasuk.setTypeface(myTypeface);

                llContainer.addView(txtPasuk);
            }
        }

        /**
         * Adds an empty 28 sp row used as the gap between the two languages.
         */
        private void addSpace() {
            TextView space = new TextView(mContext);
            space.setTextSize(28);
            space.setPadding(10, 5, 10, 15);
            space.setText("");
            llContainer.addView(space);
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            if(values != null && values.length > 0) {
                for (Object value : values) {
                    // A String value adds an empty spacer row; doInBackground publishes one
                    // between the Hebrew and the English text.
                    if(value instanceof String){
                        addSpace();
                    }
                    else if(value instanceof PasukModel){
                        PasukModel model = (PasukModel) value;
                        // An empty text is skipped; addPasuk also rechecks null.
                        if (model != null && !model.text.isEmpty()) {
                            addPasuk(model);
                        }
                    }
                }
            }
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
        }

        /**
         * Turns "(...)" into orange italics and "[...]" into grey text kept with its brackets, in
         * that order. Example: "a(b)c" becomes "a<font
         * color=\"#FFA500\"><i>&nbsp;b</i></font>&nbsp;c". Parentheses are dropped; square
         * brackets stay visible.
         */
        private String formatText(String text) {
            String html = "";
            // String.split keeps a leading empty piece but drops trailing ones; every piece but
            // the last is followed by the opening tag.
            String[] htmlArray = text.split("\\(");
            for (int i = 0; i < htmlArray.length - 1; i++) {
                html += htmlArray[i] + "<font color=\"#FFA500\"><i>&nbsp;";
            }
            html += htmlArray[htmlArray.length - 1];

            // Split drops a trailing empty piece, so text ending in ')' yields no extra piece and
            // every piece is closed: 'a(b)' gives one piece, closed once. Otherwise the last piece
            // is appended as plain text.
            htmlArray = html.split("\\)");
            if (html.endsWith(")")) {
                html = "";
                for (int i = 0; i < htmlArray.length; i++) {
                    html += htmlArray[i] + "</i></font>&nbsp;";
                }
            } else {
                html = "";
                for (int i = 0; i < htmlArray.length - 1; i++) {
                    html += htmlArray[i] + "</i></font>&nbsp;";
                }
                html += htmlArray[htmlArray.length - 1];
            }

            // The same two passes for square brackets, except the brackets are written back inside
            // the grey span.
            htmlArray = html.split("\\[");
            html = "";
            for (int i = 0; i < htmlArray.length - 1; i++) {
                html += htmlArray[i] + "<font color=\"#C3C3C3\">[";
            }
            html += htmlArray[htmlArray.length - 1];

            htmlArray = html.split("\\]");
            // Same trailing-piece rule as the ')' pass: text ending in ']' closes every piece.
            if (html.endsWith("]")) {
                html = "";
                for (int i = 0; i < htmlArray.length; i++) {
                    html += htmlArray[i] + "]</font>";
                }
            } else {
                html = "";
                for (int i = 0; i < htmlArray.length - 1; i++) {
                    html += htmlArray[i] + "]</font>";
                }
                html += htmlArray[htmlArray.length - 1];
            }
            return html;
        }
    }
}
