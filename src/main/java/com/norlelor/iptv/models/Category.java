/*
 * Holds one category: its id, name and parent id as passed in, plus two flags, isHidden and
 * isSelected, that stay false until set.
 */
package com.norlelor.iptv.models;

public class Category {
    public int category_id;
    public String category_name;
    public int parent_id;
    public boolean isHidden = false;
    public boolean isSelected = false;

    /**
     * Only category_name and the two flags have setters; the ids change only if the public fields
     * are written directly.
     */
    public Category(int category_id, String category_name, int parent_id) {
        this.category_id = category_id;
        this.category_name = category_name;
        this.parent_id = parent_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
