/*
 * Lets the user pick Hebrew or English as the app language with two radio buttons. A click on the
 * checked button applies the locale through LocaleManager, stores it with DataManager and
 * recreates MainActivity so the new language takes effect. The stored choice sets the starting
 * check, and the fragment hides the back and next menu items.
 */
package org.priretia.rambam;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

public class SettingsFragment extends Fragment {
    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();

        return fragment;
    }

    public SettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        final MainActivity mainActivity = (MainActivity) getActivity();

        final RadioButton hebDefault = (RadioButton) rootView.findViewById(R.id.hebDefault);
        hebDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hebDefault.isChecked()){
                    LocaleManager.loadLanguage(v.getContext(), "iw");
                    DataManager.setDefaultLanguage(v.getContext(), "iw");
                    if(mainActivity != null) {
                        mainActivity.recreate();
                    }
                }
            }
        });

        final RadioButton engDefault = (RadioButton) rootView.findViewById(R.id.engDefault);
        engDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(engDefault.isChecked()){
                    LocaleManager.loadLanguage(v.getContext(), "en");
                    DataManager.setDefaultLanguage(v.getContext(), "en");
                    if(mainActivity != null) {
                        mainActivity.recreate();
                    }
                }
            }
        });

        // Any stored value other than "iw" checks English. setChecked does not fire the click
        // listeners, so setting the starting check does not trigger a recreate.
        String lang = DataManager.getDefaultLanguage(getActivity());
        if(lang.equals("iw"))
            hebDefault.setChecked(true);
        else
            engDefault.setChecked(true);

        // Needed for onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        return rootView;
    }

    // This event fires right before the menu will show
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_back).setVisible(false);
        menu.findItem(R.id.action_next).setVisible(false);

        super.onPrepareOptionsMenu(menu);
    }
}
