/*
 * Records a category together with the panel domain it belongs to. The constructor fills all four
 * fields, and equality covers every field, so the same category id under two domains counts as two
 * different entries.
 */
package com.norlelor.iptv.models;

import java.util.Objects;

// A category hidden in Settings, stored per panel domain
public class StoredCategory {
    public int category_id;
    public String category_name;
    public int parent_id;
    public String domainName;

    public StoredCategory(int category_id, String category_name, int parent_id, String domainName) {
        this.category_id = category_id;
        this.category_name = category_name;
        this.parent_id = parent_id;
        this.domainName = domainName;
    }

    public String getDomainName() {
        return domainName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StoredCategory)) return false;
        StoredCategory that = (StoredCategory) o;
        return category_id == that.category_id && parent_id == that.parent_id
                && Objects.equals(category_name, that.category_name) && Objects.equals(domainName, that.domainName);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects share a hash and the
        // class works in sets and as a map key.
        return Objects.hash(category_id, category_name, parent_id, domainName);
    }
}
