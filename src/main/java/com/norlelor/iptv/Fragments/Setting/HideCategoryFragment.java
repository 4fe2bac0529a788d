/*
 * Lets the user toggle which live, VOD or series categories are hidden; mParam1 ("1", "2" or "3")
 * picks the type. onCreateView loads the three stored hidden-category lists from preferences,
 * copies the matching Params category list and shows it in pages: the first 30, then up to 20 more
 * each time the list is scrolled to its last row. A row click flips the category's hidden flag and
 * adds or removes a StoredCategory in the list for the current type. onStop writes all three lists
 * back as JSON. myOnKeyDown keeps D-pad focus inside the list at both ends.
 */
package com.norlelor.iptv.Fragments.Setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelor.iptv.Activities.HomeActivity;
import com.norlelor.iptv.Adapter.HideCategoryAdapter;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.Utils.UI_Helper.MyFragment;
import com.norlelor.iptv.Utils.common.Consts;
import com.norlelor.iptv.Utils.preferences.PrefUtils;
import com.norlelor.iptv.databinding.FragmentSettingsHideCategoriesBinding;
import com.norlelor.iptv.models.Category;
import com.norlelor.iptv.models.Language.Words;
import com.norlelor.iptv.models.StoredCategory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class HideCategoryFragment extends MyFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private PrefUtils prefUtils;
    /**
     * Full category list for the current type. categoriesMain is always a prefix of it, so a row
     * index in the adapter is also an index into this list.
     */
    private ArrayList<Category> categories = new ArrayList<>();
    private ArrayList<Category> categoriesMain;
    /**
     * Hidden categories per type, as saved in preferences. All three lists are loaded and saved,
     * though one screen edits only one of them.
     */
    private ArrayList<StoredCategory> liveCategoryList = new ArrayList<>();
    private ArrayList<StoredCategory> vodCategoryList = new ArrayList<>();
    private ArrayList<StoredCategory> seriesCategoryList = new ArrayList<>();

    private HomeActivity homeActivity;
    private int firstContentCalledAt;
    private int lastContentCalledAt;
    private HideCategoryAdapter hideCategoryAdapter;
    /**
     * Number of categories already copied into categoriesMain; it stays equal to
     * categoriesMain.size().
     */
    private int currentCount = 0;
    private int lastLoadedContentIndex=0;
    /**
     * Size of the first page; each later page adds at most 20.
     */
    private int PageSetNum = 30;

    FragmentSettingsHideCategoriesBinding binding;

    public HideCategoryFragment() {
        // Required empty public constructor
    }

    public static HideCategoryFragment newInstance(String param1, String param2) {
        HideCategoryFragment fragment = new HideCategoryFragment();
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
        this.categories = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSettingsHideCategoriesBinding.inflate(inflater,container,false);
        prefUtils = new PrefUtils(getContext());
        liveCategoryList = getStoredList("live_category_data");
        vodCategoryList = getStoredList("vod_category_data");
        seriesCategoryList = getStoredList("series_category_data");
        homeActivity = (HomeActivity) getActivity();
        if(Params.selectedLanguage!=null)
            setThemeData(Params.selectedLanguage.getWords());

        this.categories.clear();
        // mParam1 must be non-null here, as set through newInstance. A value other than "1", "2"
        // or "3", or a null Params list, leaves the screen empty.
        if(mParam1.equals("1")){
            if(Params.liveCategoryArrayList!=null) {
                this.categories.addAll(Params.liveCategoryArrayList);
            }
        }else if(mParam1.equals("2")){
            if(Params.vodCategoryArrayList!=null) {
                this.categories.addAll(Params.vodCategoryArrayList);
            }
        }else if(mParam1.equals("3")){
            if(Params.seriesCategoryArrayList!=null) {
                this.categories.addAll(Params.seriesCategoryArrayList);
            }
        }
        categoriesMain = new ArrayList<>();
        // With 75 categories, categoriesMain starts with the first 30 and currentCount is 30; with
        // 12 categories it takes all 12.
        if(categories.size()>PageSetNum){
            categoriesMain.addAll(categories.subList(0,PageSetNum));
            currentCount=PageSetNum;
        }else{
            currentCount = categories.size();
            categoriesMain.addAll(categories);
        }
        // The click toggles categories.get(pos). Because categoriesMain is a prefix holding the
        // same object references, this is the object the adapter shows at pos. The stored list is
        // updated from the new flag before the row is redrawn.
        hideCategoryAdapter = new HideCategoryAdapter(categoriesMain, getContext(), (pos, category)->{
            categories.get(pos).setHidden(!categories.get(pos).isHidden());
            updateStoredData(pos);
            if(binding.rvHideCategories.getAdapter()!=null){
                binding.rvHideCategories.getAdapter().notifyItemChanged(pos);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.rvHideCategories.setLayoutManager(linearLayoutManager);
        binding.rvHideCategories.setAdapter(hideCategoryAdapter);
        hideCategoryAdapter.notifyDataSetChanged();

        binding.rvHideCategories.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(recyclerView.getAdapter().getItemCount()!=0){
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    if(firstVisibleItemPosition==0){
                        if(firstContentCalledAt!=linearLayoutManager.findFirstVisibleItemPosition()){
                            firstContentCalledAt=linearLayoutManager.findFirstVisibleItemPosition();
                            onLoadMoreData();
                        }
                    }
                }
                // Loads the next page once the last row is visible. lastContentCalledAt stops
                // repeat loads while the same last index stays visible; after a load adds rows the
                // last index changes, so reaching the bottom again loads more.
                if((recyclerView.getAdapter().getItemCount())==linearLayoutManager.findLastVisibleItemPosition()+1){
                    if(lastContentCalledAt!=linearLayoutManager.findLastVisibleItemPosition()){
                        lastContentCalledAt=linearLayoutManager.findLastVisibleItemPosition();
                        onLoadMoreData();
                    }
                }
            }
        });
        if(homeActivity!=null)
            homeActivity.hideProgress();
        return binding.getRoot();
    }

    /**
     * Appends up to 20 more categories after currentCount and notifies only the inserted range.
     * Once every category is shown it does nothing.
     */
    private void onLoadMoreData(){
        if(currentCount>=categories.size()){
            return;
        }
        int count = 20;
        for(int i=currentCount;i<categories.size();i++){
            try {
                Category category = categories.get(i);
                this.categoriesMain.add(category);
                currentCount++;
                if(--count==0){
                    lastLoadedContentIndex = i;
                    break;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // 20 - count is how many rows were added. With 75 categories and 70 shown, 5 are added,
        // count ends at 15, and rows 70 to 74 are announced as inserted.
        hideCategoryAdapter.notifyItemRangeInserted(categoriesMain.size()-(20-count),20-count);
    }
    @Override
    public void onStop() {
        // All three lists are written here, each time the fragment stops, rather than on each
        // click.
        setAllDataToPreference();
        super.onStop();
    }
    private void setAllDataToPreference(){
        Gson gson = new Gson();

        prefUtils.setString(Consts.SharedPrefs.LIVE_CATEGORY_DATA,gson.toJson(liveCategoryList));
        prefUtils.setString(Consts.SharedPrefs.VOD_CATEGORY_DATA,gson.toJson(vodCategoryList));
        prefUtils.setString(Consts.SharedPrefs.SERIES_CATEGORY_DATA,gson.toJson(seriesCategoryList));
    }

    private ArrayList<StoredCategory> getStoredList(String key){
        // When Gson yields null, an empty list is used instead, so the add and remove calls in
        // updateStoredData always have a list.
        ArrayList<StoredCategory> list = new Gson().fromJson(prefUtils.getString(key), new TypeToken<ArrayList<StoredCategory>>(){}.getType());
        return list != null ? list : new ArrayList<>();
    }

    /**
     * Must run after the flag is flipped: a now-hidden category is added to the list for mParam1's
     * type, and a now-visible one is removed. mParam1 must parse as an int.
     */
    private void updateStoredData(int pos) {
        // mParam1: "1" = live, "2" = vod, "3" = series
        if(categories.get(pos).isHidden()){
            switch (Integer.parseInt(mParam1)) {
                case 1:
                    liveCategoryList.add(getStoredCategory(categories.get(pos)));
                    break;
                case 2:
                    vodCategoryList.add(getStoredCategory(categories.get(pos)));
                    break;
                case 3:
                    seriesCategoryList.add(getStoredCategory(categories.get(pos)));
                    break;
            }
        }
        else{
            switch (Integer.parseInt(mParam1)) {
                case 1:
                    // Removal is given a newly built StoredCategory with the same four values that
                    // were added for this category.
                    liveCategoryList.remove(getStoredCategory(categories.get(pos)));
                    break;
                case 2:
                    vodCategoryList.remove(getStoredCategory(categories.get(pos)));
                    break;
                case 3:
                    seriesCategoryList.remove(getStoredCategory(categories.get(pos)));
                    break;
            }
        }
    }

    private StoredCategory getStoredCategory(Category category){
        // Stores Params.DOMAIN alongside the category's id, name and parent id.
        return new StoredCategory(category.getCategory_id(),category.getCategory_name(),category.getParent_id(),Params.DOMAIN);
    }
    private void setThemeData(Words words){
        if(words!=null && !TextUtils.isEmpty(mParam1)){
            if(mParam1.equals("1")){
                binding.tvParentalControlLbl.setText(words.hide_live_category);
            }else if(mParam1.equals("2")){
                binding.tvParentalControlLbl.setText(words.hide_vod_category);
            }else if(mParam1.equals("3")){
                binding.tvParentalControlLbl.setText(words.hide_series_category);
            }
        }
    }
    @Override
    public boolean myOnKeyDown(KeyEvent event) {
        if(event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // Right from outside the list moves focus to row 0, or leaves the key unhandled if
                // that row is not laid out yet.
                if(!binding.rvHideCategories.hasFocus()) {
                    View firstView = binding.rvHideCategories.getLayoutManager().findViewByPosition(0);
                    if(firstView==null) return false;
                    firstView.requestFocus();
                    return true;
                }
            }else if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_DOWN){
                LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) binding.rvHideCategories.getLayoutManager());
                // The holder is looked up only while the list has focus; otherwise pos is
                // NO_POSITION and the key falls through.
                RecyclerView.ViewHolder holder = binding.rvHideCategories.hasFocus() ? binding.rvHideCategories.findContainingViewHolder(binding.rvHideCategories.findFocus()) : null;
                int pos = holder != null ? holder.getAbsoluteAdapterPosition() : RecyclerView.NO_POSITION;
                int size = linearLayoutManager.getItemCount() - 1;
                Log.d("TAG", "myOnKeyDown: pos:"+pos+" size:"+size);
                // Down on the last loaded row refocuses that same row and consumes the key, so
                // focus stays inside the list. size is the last index, itemCount minus 1.
                if(holder!=null && pos==size){
                    binding.rvHideCategories.requestFocus();
                    View view = binding.rvHideCategories.getLayoutManager().findViewByPosition(size);
                    view.requestFocus();
                    return true;
                }
            }else if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_UP){
                if(binding.rvHideCategories.hasFocus()) {
                    // Up on row 0 is consumed so focus cannot leave the top of the list.
                    final int pos = binding.rvHideCategories.findContainingViewHolder(binding.rvHideCategories.findFocus()).getAbsoluteAdapterPosition();
                    if (pos == 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
