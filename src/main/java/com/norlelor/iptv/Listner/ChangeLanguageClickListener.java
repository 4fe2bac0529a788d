/*
 * Callback interface taking a list position and the Language there.
 */
package com.norlelor.iptv.Listner;

import com.norlelor.iptv.models.Language.Language;

public interface ChangeLanguageClickListener {
    public void onCLItemClick(int position, Language language);
}
