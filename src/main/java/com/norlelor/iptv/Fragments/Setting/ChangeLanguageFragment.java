/*
 * Shows the available interface languages in a vertical list and applies the one the user picks.
 * onCreateView copies the shared Params.languageList into the adapter's list and labels the
 * heading from Params.selectedLanguage. A click stores the pick in Params and in preferences,
 * relabels this screen and HomeActivity, and puts focus back on the clicked row. myOnKeyDown
 * handles D-pad keys so focus can enter the list from the right and cannot leave it upward from
 * the first row.
 */
package com.norlelor.iptv.Fragments.Setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlelor.iptv.Activities.HomeActivity;
import com.norlelor.iptv.Adapter.ChangeLanguageAdapter;
import com.norlelor.iptv.Listner.ChangeLanguageClickListener;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.Utils.UI_Helper.MyFragment;
import com.norlelor.iptv.Utils.common.Consts;
import com.norlelor.iptv.Utils.preferences.PrefUtils;
import com.norlelor.iptv.databinding.FragmentSettingsChangeLanguageBinding;
import com.norlelor.iptv.models.Language.Language;
import com.norlelor.iptv.models.Language.Words;

import java.util.ArrayList;

public class ChangeLanguageFragment extends MyFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    FragmentSettingsChangeLanguageBinding binding;
    private PrefUtils prefUtils;
    /**
     * Stays empty when Params.languageList is null or empty; otherwise onCreateView fills it with
     * a copy, so the adapter never holds the Params list object itself.
     */
    private ArrayList<Language> languageList = new ArrayList<>();
    public ChangeLanguageFragment() {
        // Required empty public constructor
    }
    public static ChangeLanguageFragment newInstance(String param1, String param2) {
        ChangeLanguageFragment fragment = new ChangeLanguageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSettingsChangeLanguageBinding.inflate(inflater,container,false);
        this.prefUtils = new PrefUtils(getContext());
        if(Params.selectedLanguage!=null) {
            setThemeData(Params.selectedLanguage.getWords());
        }
        if(Params.languageList!=null && !Params.languageList.isEmpty()){
            this.languageList = new ArrayList<>(Params.languageList);
        }
        // The click steps run in order: the language is saved in Params and preferences, both
        // headings are relabelled, the rows are refreshed, and focus is restored last.
        ChangeLanguageAdapter adapter = new ChangeLanguageAdapter(languageList, getContext(), new ChangeLanguageClickListener() {
            @Override
            public void onCLItemClick(int position, Language language) {
                Params.selectedLanguage = language;
                ChangeLanguageFragment.this.prefUtils.setObject(Consts.SharedPrefs.SELECTED_LANGUAGE_DATA,language);
                setThemeData(language.getWords());
                // Refreshing every row can drop focus from the clicked row, which is why focus is
                // requested again after this.
                if(binding.rvChangeLanguage.getAdapter()!=null) {
                    binding.rvChangeLanguage.getAdapter().notifyDataSetChanged();
                }
                HomeActivity homeActivity = (HomeActivity) getActivity();
                if(homeActivity!=null)
                    homeActivity.setThemeData(language.getWords());
                // Posting defers the focus request until the rebind pass has laid the rows out
                // again, so findViewByPosition looks up the clicked row's new view.
                binding.rvChangeLanguage.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.rvChangeLanguage.getLayoutManager().findViewByPosition(position).requestFocus();
                    }
                });
            }
        });
        binding.rvChangeLanguage.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.rvChangeLanguage.setAdapter(adapter);
        return binding.getRoot();
    }
    private void setThemeData(Words words){
        if(words!=null) {
            binding.tvParentalControlLbl.setText(words.change_language);
        }
    }
    @Override
    public boolean myOnKeyDown(KeyEvent event) {
        if(event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // Right from outside the list moves focus to row 0; if that row is not laid out
                // yet, the key is left unhandled.
                if(!binding.rvChangeLanguage.hasFocus()) {
                    View firstView = binding.rvChangeLanguage.getLayoutManager().findViewByPosition(0);
                    if(firstView==null) return false;
                    firstView.requestFocus();
                    return true;
                }
            }else if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_UP){
                if(binding.rvChangeLanguage.hasFocus()) {
                    // Up on row 0 is consumed so focus cannot leave the top of the list; on any
                    // other row the key falls through to normal focus search.
                    final int pos = binding.rvChangeLanguage.findContainingViewHolder(binding.rvChangeLanguage.findFocus()).getAbsoluteAdapterPosition();
                    if (pos == 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
