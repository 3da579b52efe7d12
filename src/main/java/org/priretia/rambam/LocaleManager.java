package org.priretia.rambam;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app's language and builds the labels that depend on it.
 */
public class LocaleManager {

    public static void loadLanguage(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /**
     * The label put after a book's name: the 1-based chapter and pasuk, in the chosen language.
     */
    public static String getPasuk(Context context, int chapter, int pasuk) {
        return context.getString(R.string.pasuk_label, chapter + 1, pasuk + 1);
    }
}
