/*
 * Carries one selection flag, false at first, with a getter.
 */
package com.norlelor.iptv.models;

public class LiveSorting {
    public boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }
}
