/*
 * Shows the device's account details: the portal list URL from APIUrls plus the MAC address,
 * device key, expiry date and app status held in Params. The values are copied into text views
 * once, when the view is created, so later changes to Params appear only after the view is built
 * again. The labels are translated from Params.selectedLanguage when one is set. newInstance
 * stores two strings as arguments, and onCreate reads them back.
 */
package com.norlelor.iptv.Fragments.Setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlelor.iptv.Utils.APIUrls;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.Utils.UI_Helper.MyFragment;
import com.norlelor.iptv.databinding.FragmentSettingsUserAccountBinding;
import com.norlelor.iptv.models.Language.Words;

public class UserAccountFragment extends MyFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    FragmentSettingsUserAccountBinding binding;

    public UserAccountFragment() {
    }

    /**
     * Stores both values in the arguments Bundle so they survive fragment recreation.
     */
    public static UserAccountFragment newInstance(String param1, String param2) {
        UserAccountFragment fragment = new UserAccountFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated layout is not attached to the container; the fragment manager adds the
        // returned root.
        binding = FragmentSettingsUserAccountBinding.inflate(inflater, container, false);
        if (Params.selectedLanguage != null) {
            setThemeData(Params.selectedLanguage.getWords());
        }
        // Params values are shown exactly as held, so an empty string such as the initial ""
        // leaves the field blank.
        binding.tvPlaylistUrl.setText(APIUrls.PLAYLIST_MY_LIST_URL);
        binding.tvMacAddress.setText(Params.MAC_ADDRESS);
        binding.tvDeviceKey.setText(Params.DEVICE_KEY);
        binding.tvExpireDate.setText(Params.EXPIRE_DATE);
        binding.tvAppStatus.setText(Params.APP_STATUS);
        return binding.getRoot();
    }

    /**
     * Only four labels are translated; the header gets the user_account word, and a null Words
     * leaves all of them at their layout text.
     */
    private void setThemeData(Words words) {
        if (words != null) {
            binding.tvParentalControlLbl.setText(words.user_account);
            binding.tvMacAddressLbl.setText(words.mac_address);
            binding.tvExpireDateLbl.setText(words.expire_date);
            binding.tvAppStatusLbl.setText(words.app_status);
        }
    }
}
