/*
 * Holds a language's code, name and Words, read back through plain getters with no setters.
 */
package com.norlelor.iptv.models.Language;

public class Language {
    public String code;
    public String name;
    public Words words;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Words getWords() {
        return words;
    }
}
