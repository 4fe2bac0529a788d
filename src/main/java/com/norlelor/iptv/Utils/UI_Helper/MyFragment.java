/*
 * Base fragment whose focus and key hooks return true and whose language-change hook does nothing
 * until a subclass overrides them.
 */
package com.norlelor.iptv.Utils.UI_Helper;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.norlelor.iptv.models.Language.Words;

public class MyFragment extends Fragment {

    public boolean setMyFirstFocus(boolean isFirst) {
        return true;
    }

    public boolean myOnKeyDown(KeyEvent event) {
        return true;
    }

    public void onLanguageChange(Words wordsPojo) {

    }


}
