/*
 * Lets the user change the parental-control password, kept under the key "password" in a private
 * SharedPreferences file named by Params.TXT_PARENTAL_CONTROL. On OK, the previous-password entry
 * is checked against the stored value, or against a built-in default when nothing is stored. The
 * new entry must then be non-empty and equal to the confirmation before it is written and the form
 * cleared. Cancel only clears the form, and labels come from Params.selectedLanguage when one is
 * set. myOnKeyDown moves D-pad focus between the settings menu rows, the three fields and the two
 * buttons, returning true when it consumes a key.
 */
package com.norlelor.iptv.Fragments.Setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.Utils.UI_Helper.MyFragment;
import com.norlelor.iptv.databinding.FragmentSettingsParentalControlBinding;
import com.norlelor.iptv.models.Language.Words;

public class NewPasswordFragment extends MyFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    FragmentSettingsParentalControlBinding binding;

    public NewPasswordFragment() {
    }

    /**
     * Putting the values in the arguments Bundle lets the framework restore them when it recreates
     * the fragment, so onCreate can read them back.
     */
    public static NewPasswordFragment newInstance(String param1, String param2) {
        NewPasswordFragment fragment = new NewPasswordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor, and both fields
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The container is not attached here because the fragment manager adds the returned root
        // view itself.
        binding = FragmentSettingsParentalControlBinding.inflate(inflater, container, false);
        // With no language selected, the labels keep the text defined in the layout.
        if (Params.selectedLanguage != null) {
            setThemeData(Params.selectedLanguage.getWords());
        }

        // Starts with three empty fields and focus on the previous-password field, which is the
        // top of the form.
        clearField();

        binding.btnOk.setOnClickListener(v -> {

            // Preferences are read on every click, so a password saved by an earlier click is the
            // one compared.
            SharedPreferences sharedPreferences = getContext().getSharedPreferences(Params.TXT_PARENTAL_CONTROL, Context.MODE_PRIVATE);
            String password = sharedPreferences.getString("password", "");

            // An empty result means no password was ever saved, since the getString default is ""
            // and the save paths below never store an empty value.
            if (password.equals("")) {

                // No password stored yet: the default one is "0000"
                if (binding.etPrevPassword.getText().toString().equals("0000")) {
                    // Emptiness is checked first, so new "" and confirm "" fail; new "5678" with
                    // confirm "5678" is saved, while confirm "567" shows the mismatch toast.
                    if (!binding.etNewPassword.getText().toString().isEmpty() && binding.etNewPassword.getText().toString().equals(binding.etConfirmPassword.getText().toString())) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        editor.putString("password", binding.etNewPassword.getText().toString());
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so the next OK click already sees the new value.
                        editor.apply();

                        Toast.makeText(getContext(), "New password saved successfully!", Toast.LENGTH_SHORT).show();
                        clearField();
                    } else {
                        Toast.makeText(getContext(), "Password not matched!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Invalid password!", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Example: stored "1234" and previous entry "1234" pass to the match check; any
                // other entry gives "Invalid password!" and nothing is written.
                if (password.equals(binding.etPrevPassword.getText().toString())) {
                    if (!binding.etNewPassword.getText().toString().isEmpty() && binding.etNewPassword.getText().toString().equals(binding.etConfirmPassword.getText().toString())) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        editor.putString("password", binding.etNewPassword.getText().toString());
                        editor.apply();

                        clearField();
                        Toast.makeText(getContext(), "New password saved successfully!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "Password not matched!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Invalid password!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Discards whatever was typed; the stored password is not touched.
        binding.btnCancel.setOnClickListener(v -> {
            clearField();
        });


        return binding.getRoot();
    }

    private void resetValues() {
        binding.etNewPassword.setText("");
        binding.etConfirmPassword.setText("");
        binding.etPrevPassword.setText("");
        binding.etPrevPassword.requestFocus();
    }

    /**
     * Clears all three fields and returns focus to the top field, ready for a new attempt.
     */
    private void clearField() {
        binding.etPrevPassword.setText("");
        binding.etNewPassword.setText("");
        binding.etConfirmPassword.setText("");
        binding.etPrevPassword.requestFocus();
    }

    /**
     * A null Words leaves every label as it was.
     */
    private void setThemeData(Words words) {
        if (words != null) {
            binding.tvParentalControlLbl.setText(words.parent_control);

            binding.tvPassword.setText(words.password);
            binding.tvNewPassword.setText(words.net_pass);
            binding.tvConfirmPassword.setText(words.confirm_password);

            binding.btnOk.setText(words.ok);
            binding.btnCancel.setText(words.cancel);
        }
    }

    @Override
    public boolean myOnKeyDown(KeyEvent event) {
        boolean result = false;
        View focusedview = getActivity().getCurrentFocus();
        // Uses the resource entry name of the view holding focus in the activity, or "" when
        // nothing is focused or the view has no id, so the name checks below simply don't match.
        String focusedID = focusedview != null && focusedview.getId() != View.NO_ID ? getResources().getResourceEntryName(focusedview.getId()) : "";

        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // RIGHT on OK moves to Cancel, the only sideways step within the form.
            if (binding.btnOk.hasFocus()) {
                binding.btnCancel.requestFocus();
                result = true;
            } else if (
                    focusedID.equals("ll_parental_control") ||
                            focusedID.equals("ll_hide_live_categories") ||
                            focusedID.equals("ll_hide_vod_categories") ||
                            focusedID.equals("ll_hide_series_categories") ||
                            focusedID.equals("ll_change_language") ||
                            focusedID.equals("ll_change_playlist")) {
                // Reached when focus is on one of the settings menu rows; the field is made
                // focusable first because requestFocus does nothing on a non-focusable view.
                binding.etPrevPassword.setFocusable(true);
                binding.etPrevPassword.requestFocus();
                result = true;
            } else if (
                    binding.etPrevPassword.hasFocus() ||
                            binding.etNewPassword.hasFocus() ||
                            binding.etConfirmPassword.hasFocus() ||
                            binding.btnCancel.hasFocus()
            ) {
                // RIGHT on a field or on Cancel is consumed without moving, which keeps focus from
                // leaving the form sideways.
                result = true;
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            if (binding.etPrevPassword.hasFocus()) {
                // UP on the top field is consumed so focus stays in the form.
                result = true;
            } else if (binding.etNewPassword.hasFocus()) {
                binding.etPrevPassword.requestFocus();
                result = true;
            } else if (binding.etConfirmPassword.hasFocus()) {
                binding.etNewPassword.requestFocus();
                result = true;
            } else if (binding.btnOk.hasFocus()) {
                // Both OK and Cancel go up to the confirmation field.
                binding.etConfirmPassword.requestFocus();
                result = true;
            } else if (binding.btnCancel.hasFocus()) {
                binding.etConfirmPassword.requestFocus();
                result = true;
            }
        }

        return result;
    }
}
