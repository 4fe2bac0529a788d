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
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isDataAvailable(ArrayList<StoredCategory> favList, Category _Category) {
        StoredCategory category = new StoredCategory(_Category.getCategory_id(), _Category.getCategory_name(),
                _Category.getParent_id(), Params.DOMAIN);

        return favList.contains(category);
    }
    public static ArrayList<StoredCategory> getFilteredCategoriesFromPref(PrefUtils preferenceHelper, String key) {
        ArrayList<StoredCategory> filteredList = new ArrayList<>();

        String favListStrings = preferenceHelper.getString(key);

        Type type = new TypeToken<ArrayList<StoredCategory>>() {}.getType();
        Gson gson = new Gson();
        ArrayList<StoredCategory> hideCategoryArrayList = gson.fromJson(favListStrings, type);

        if (hideCategoryArrayList != null && !hideCategoryArrayList.isEmpty()) {
            // Keep only the categories stored for the current domain
            for (StoredCategory app : hideCategoryArrayList) {
                if (app.getDomainName().equals(Params.DOMAIN)) {
                    filteredList.add(app);
                }
            }
            return filteredList;

        }
        return filteredList;
    }
}
