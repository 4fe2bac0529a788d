/*
 * Static helpers: one converts dp to pixels, and two match categories against a JSON list of
 * StoredCategory read from PrefUtils. Both category helpers compare against Params.DOMAIN, so the
 * result depends on the domain currently set there.
 */
package com.norlelor.iptv.Utils;

import android.content.Context;

import com.norlelor.iptv.Utils.preferences.PrefUtils;
import com.norlelor.iptv.models.Category;
import com.norlelor.iptv.models.StoredCategory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Utils {

    public static int pxFromDp(final Context context, final float dp) {
        // The cast truncates: 10dp at density 1.5 gives 15, and 3dp at 1.5 gives 4.5, which
        // becomes 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isDataAvailable(ArrayList<StoredCategory> storedCategories, Category category) {
        // Builds a probe carrying the current Params.DOMAIN; whether it matches depends on how
        // StoredCategory.equals compares the four values.
        StoredCategory storedCategory = new StoredCategory(category.getCategory_id(), category.getCategory_name(),
                category.getParent_id(), Params.DOMAIN);

        return storedCategories.contains(storedCategory);
    }
    public static ArrayList<StoredCategory> getFilteredCategoriesFromPref(PrefUtils preferenceHelper, String key) {
        ArrayList<StoredCategory> filteredList = new ArrayList<>();

        String storedJson = preferenceHelper.getString(key);

        Type type = new TypeToken<ArrayList<StoredCategory>>() {}.getType();
        Gson gson = new Gson();
        // A missing key yields a null string, and Gson returns null for it, so the method then
        // returns an empty list.
        ArrayList<StoredCategory> hideCategoryArrayList = gson.fromJson(storedJson, type);

        if (hideCategoryArrayList != null && !hideCategoryArrayList.isEmpty()) {
            // Keep only the categories stored for the current domain
            for (StoredCategory storedCategory : hideCategoryArrayList) {
                if (storedCategory.getDomainName().equals(Params.DOMAIN)) {
                    filteredList.add(storedCategory);
                }
            }
            return filteredList;

        }
        return filteredList;
    }
}
