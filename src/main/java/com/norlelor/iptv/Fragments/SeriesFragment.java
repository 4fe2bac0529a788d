/*
 * Shows the series section of a TV-style browsing screen: a list of series categories on the left
 * and a four-column grid of series on the right, both filled from Params lists in pages. The view
 * is set up after a short delay behind a loader, then two Room LiveData observers keep the
 * favourites and recently viewed lists current. Category clicks, typed search text and scrolling
 * to the end of either list all rebuild or extend the shared contents list, using
 * lastLoadedContentIndex to remember where the last page stopped. D-pad keys are sent through
 * myOnKeyDown, which moves focus between the search field, categories and grid. Adult categories
 * keep the grid hidden until a parental password is entered.
 */
package com.norlelor.iptv.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelor.iptv.Activities.SeriesDetailActivity;
import com.norlelor.iptv.Adapter.CategoryAdapter;
import com.norlelor.iptv.Adapter.MovieSeriesContentAdapter;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.SeriesFavourite;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.SeriesRecent;
import com.norlelor.iptv.Database.RoomDatabase.RoomDb;
import com.norlelor.iptv.Listner.ContentItemClickListener;
import com.norlelor.iptv.R;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.Utils.UI_Helper.MyFragment;
import com.norlelor.iptv.Utils.common.Consts;
import com.norlelor.iptv.databinding.FragmentMovieSeriesBinding;
import com.norlelor.iptv.models.Category;
import com.norlelor.iptv.models.Content;
import com.norlelor.iptv.models.Language.Words;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the click listener for both adapters, so category rows and grid items call back into
 * onCategoryItemClick and onContentItemClick here.
 */
public class SeriesFragment extends MyFragment implements CategoryAdapter.OnItemClickListener, ContentItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * View binding; it is set in onCreateView, and every later method reads views through it.
     */
    FragmentMovieSeriesBinding binding;
    private String mParam1;
    private String mParam2;
    /**
     * Visible categories, shared by reference with categoryAdapter, so it is changed in place and
     * the adapter is notified rather than replaced.
     */
    private ArrayList<Category> categories;
    private CategoryAdapter categoryAdapter;
    /**
     * Full category list taken from Params.seriesCategoryArrayList; categories holds the slice of
     * it loaded so far.
     */
    private ArrayList<Category> allCategories;
    private String categoryName;
    /**
     * Items now in the grid, shared with movieSeriesContentAdapter; every fill path clears or
     * appends to this same list.
     */
    private ArrayList<Content> contents;
    /**
     * All series from Params.seriesContentsArrayList, filtered by category id to fill contents.
     * While it is null or empty, no content or search path fills the grid, the favourites and
     * recent lists included.
     */
    private ArrayList<Content> allContents;
    private MovieSeriesContentAdapter movieSeriesContentAdapter;
    /**
     * Favourites for the current account, rebuilt by seriesFavouritesObserver; it is the source
     * when the category id is "-1".
     */
    private ArrayList<Content> seriesFavourites;
    /**
     * Recently viewed series, rebuilt by seriesRecentObserver; it is the source when the category
     * id is "-2".
     */
    private ArrayList<Content> seriesRecent;
    private RoomDb roomDb;
    /**
     * Set to 2 once the series page has loaded; the observers refill the grid only in that mode.
     */
    private int selectedMode = 0;
    /**
     * Id of the open category as a string; "-1" and "-2" choose favourites and recent instead of
     * filtering allContents.
     */
    private String currentSelectedCategoryId = "-2";
    private String category_type = "";
    /**
     * Number of entries of allCategories read so far, hidden ones included, so loadMoreCategory
     * resumes at this index.
     */
    private int lastLoadedCategoryIndex = 0;
    /**
     * Index in the current source list of the last item placed in contents; paging resumes at this
     * index plus one, and it equals the list size once the list is used up.
     */
    private int lastLoadedContentIndex = 0;
    /**
     * Last visible category position that started a load, so repeated scroll events at the same
     * end position load only once.
     */
    private int lastCategoryCalledAt = 0;
    /**
     * Same guard for the grid; onCategoryItemClick resets it to 0 so the new category's end can
     * trigger a load again.
     */
    private int lastContentCalledAt = 0;
    /**
     * Index in categories of the highlighted row, or -1 before any selection; it is also sent to
     * the detail screen.
     */
    private int selectedCategory = -1;
    private int selectedContent = -1;
    private Words words;
    /**
     * Rebuilds seriesFavourites from the Room rows each time they change, and when favourites is
     * the open category it refills the first page of the grid.
     */
    private Observer<List<SeriesFavourite>> seriesFavouritesObserver = new Observer<List<SeriesFavourite>>() {
        @Override
        public void onChanged(List<SeriesFavourite> favourites) {
            SeriesFragment.this.seriesFavourites.clear();
            Iterator<SeriesFavourite> it = favourites.iterator();
            while (it.hasNext()) {
                SeriesFavourite seriesFavourite = it.next();
                seriesFavourites.add(new Content(seriesFavourite));
            }
            // Outside series mode only the list is updated; the grid is left alone.
            if (selectedMode == 2) {
                if (currentSelectedCategoryId.equals("-1")) {
                    contents.clear();
                    // Params.count_num is the page size: the loop stops once that many items are
                    // added and records the index reached. With a page size of 3 and five
                    // favourites it adds indexes 0 to 2 and stores 2.
                    int count = Params.count_num;
                    for (int i = 0; i < seriesFavourites.size(); i++) {
                        contents.add(seriesFavourites.get(i));
                        count--;
                        if (count == 0) {
                            lastLoadedContentIndex = i;
                            break;
                        }
                    }
                    // The count is still nonzero only when the list ran out first, so the index is
                    // set to the size and later paging adds nothing.
                    if (count != 0) {
                        lastLoadedContentIndex = seriesFavourites.size();
                    }
                    movieSeriesContentAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
    };
    /**
     * Does the same as the favourites observer for recently viewed rows, refilling the grid only
     * when the open category is "-2".
     */
    private Observer<List<SeriesRecent>> seriesRecentObserver = new Observer<List<SeriesRecent>>() {
        @Override
        public void onChanged(List<SeriesRecent> seriesRecents) {
            SeriesFragment.this.seriesRecent.clear();
            Iterator<SeriesRecent> it = seriesRecents.iterator();
            while (it.hasNext()) {
                SeriesRecent seriesRecent = it.next();
                SeriesFragment.this.seriesRecent.add(new Content(seriesRecent));
            }
            if (selectedMode == 2) {
                if (currentSelectedCategoryId.equals("-2")) {
                    contents.clear();
                    int count = Params.count_num;
                    for (int i = 0; i < seriesRecent.size(); i++) {
                        contents.add(SeriesFragment.this.seriesRecent.get(i));
                        count--;
                        if (count == 0) {
                            lastLoadedContentIndex = i;
                            break;
                        }
                    }
                    if (count != 0) {
                        lastLoadedContentIndex = seriesRecent.size();
                    }
                    movieSeriesContentAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
    };
    /**
     * Debounces search typing: each change cancels the pending timer, and only text left unchanged
     * for 600 ms is searched.
     */
    private final TextWatcher searchTextWatcher = new TextWatcher() {
        // Replaced by a new Timer on each afterTextChanged, since a cancelled Timer cannot
        // schedule again.
        private Timer timer = new Timer();

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Cancelling here drops the search scheduled for the previous text; onDestroyView also
        // calls this to stop a pending search.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (timer != null) {
                timer.cancel();
            }
        }

        // Returns before a new timer is made when there is nothing to search, so that text change
        // schedules no search.
        public void afterTextChanged(final Editable s) {
            if (SeriesFragment.this.allContents == null || SeriesFragment.this.allContents.isEmpty()) {
                return;
            }
            final String query = s.toString();
            this.timer = new Timer();
            if (!query.isEmpty()) {
                this.timer.schedule(new TimerTask() {
                    public void run() {
                        // TimerTask runs on the timer's own thread, so the search is posted to the
                        // main looper before it touches views and adapters.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                SeriesFragment.this.setSearchData(query);
                            }
                        });
                    }
                }, 600);
            } else if (SeriesFragment.this.selectedCategory != -1) {
                // Empty text restores the open category's normal listing through the same path as
                // a click, which also clears paging state.
                SeriesFragment.this.onCategoryItemClick(SeriesFragment.this.currentSelectedCategoryId, SeriesFragment.this.selectedCategory);
            } else {
                // With no selected category, position -1 makes onCategoryItemClick only hide the
                // loader.
                SeriesFragment.this.onCategoryItemClick(SeriesFragment.this.currentSelectedCategoryId, -1);
            }
        }
    };

    /**
     * Stores the two strings in the arguments bundle so they survive the fragment being recreated;
     * onCreate reads them back.
     */
    public static SeriesFragment newInstance(String param1, String param2) {
        SeriesFragment fragment = new SeriesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies param1 and param2 from the arguments into mParam1 and mParam2, when arguments were
     * set.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.mParam1 = getArguments().getString(ARG_PARAM1);
            this.mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Creates the lists before the delayed setup so the adapters made later are bound to these
     * same instances.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMovieSeriesBinding.inflate(inflater, container, false);
        words = Params.selectedLanguage.getWords();
        roomDb = RoomDb.getInstance(getContext());
        categories = new ArrayList<>();
        contents = new ArrayList<>();
        seriesFavourites = new ArrayList<>();
        seriesRecent = new ArrayList<>();


        // The loader stays shown until loadSeries calls hideLoadingBar at the end of the delayed
        // setup.
        showLoadingBar();
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> {
                    if (getView() == null) return; // the screen was left before it was filled
                    // Order matters: adapters must exist before initObservers, since its call to
                    // loadSeries notifies both adapters.
                    initAdapterCategory();
                    initListeners();
                    initObservers();
                }, Consts.Other.LOADER_VIEW_DELAY);

        return binding.getRoot();
    }

    /**
     * Starts observing this account's favourites and recent rows, then loads the first page of
     * categories and series.
     */
    private void initObservers() {
        // The account key joins domain, user name and password, so each login on each server has
        // its own favourites and history.
        String domain_user_password = Params.DOMAIN + Params.USER_NAME + Params.PASSWORD;
        // Observing with the view lifecycle owner stops updates when the view is destroyed and
        // avoids duplicate observers when it is recreated.
        roomDb.getSeriesFavouriteDao().getFavouritesByDomain(domain_user_password).observe(getViewLifecycleOwner(), this.seriesFavouritesObserver);
        roomDb.getSeriesRecentDao().getRecentByDomain(domain_user_password).observe(getViewLifecycleOwner(), this.seriesRecentObserver);
        showSeriesPage();
    }

    /**
     * Clears any leftover search text before loading so the grid shows the plain category listing.
     */
    private void showSeriesPage() {
        emptySearchField();
        loadSeries();
        this.selectedMode = 2;
    }

    /**
     * Fills the first page of categories and, for the first visible category, the first page of
     * series. If there are no categories, only the loader is hidden and the grid stays empty.
     */
    private void loadSeries() {
        binding.playerRl.setVisibility(View.VISIBLE);
        categories.clear();
        contents.clear();
        allCategories = Params.seriesCategoryArrayList;
        String txt_recently_viewed = Params.TXT_RECENTLY_VIEWED;
        String txt_favorites = Params.TXT_FAVORITES;
        if (allCategories != null && !allCategories.isEmpty()) {
            // The first load reads at most 18 categories; hidden ones are skipped but still
            // counted, so fewer than 18 rows may show.
            lastLoadedCategoryIndex = Math.min(allCategories.size(), 18);
            for (int i = 0; i < lastLoadedCategoryIndex; i++) {
                Category category;

                try {
                    category = allCategories.get(i);
                    // Ids -2 and -1 are the recently viewed and favourites entries
                    if (category.getCategory_id() == -2) {
                        category.setCategory_name(txt_recently_viewed);
                    } else if (category.getCategory_id() == -1) {
                        category.setCategory_name(txt_favorites);
                    }
                    category.setSelected(false);
                    // Selection is cleared before the hidden check, so hidden categories are reset
                    // as well.
                    if (category.isHidden())
                        continue;
                    categories.add(category);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The first visible category becomes selected and open; with none visible,
            // currentSelectedCategoryId keeps its previous value.
            if (categories != null && !categories.isEmpty()) {
                selectedCategory = 0;
                categories.get(0).setSelected(true);
                currentSelectedCategoryId = String.valueOf(categories.get(0).getCategory_id());
                setCategoryName(categories.get(0).getCategory_name());
            }
            categoryAdapter.notifyDataSetChanged();
            // allContents is assigned only here, so search and paging do nothing until loadSeries
            // has run with categories present.
            allContents = Params.seriesContentsArrayList;
            selectedMode = 2;
            setContentDataCategory();
            movieSeriesContentAdapter.notifyDataSetChanged();
        }

        hideLoadingBar();
    }

    /**
     * Appends the first page of the open category to contents without clearing it; callers clear
     * contents first.
     */
    private void setContentDataCategory() {
        if (allContents == null || allContents.isEmpty()) {
            return;
        }

        // The page size is passed as count to the favourites and recent helpers, which track their
        // own index.
        int count = Params.count_num;
        if (currentSelectedCategoryId.equals("-1")) {
            setFavouriteData(count);
        } else if (currentSelectedCategoryId.equals("-2")) {
            setRecentData(count);
        } else {
            // Only items whose category id equals the open id count toward the page, but the
            // stored index is the position in allContents. With a page size of 2 and items in
            // categories A, B, A, A with A open, indexes 0 and 2 are added and 2 is stored, so the
            // next page starts at 3.
            for (int i = 0; i < allContents.size(); i++) {
                try {
                    Content content = allContents.get(i);
                    content.setSelected(false);
                    if (content.getCategory_id() != null && content.getCategory_id().equals(currentSelectedCategoryId)) {
                        contents.add(content);
                        count--;
                    }
                    // A page size of 0 or less never reaches 0 here, so the whole list is scanned
                    // and every match is added.
                    if (count == 0) {
                        lastLoadedContentIndex = i;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (count != 0) {
                lastLoadedContentIndex = allContents.size();
            }
        }
    }

    /**
     * Adds the first page of recently viewed items, clearing each one's selection; the stored
     * index is a position in seriesRecent.
     */
    private void setRecentData(int count) {
        int i = 0;
        while (i < seriesRecent.size()) {
            seriesRecent.get(i).setSelected(false);
            contents.add(seriesRecent.get(i));
            count--;
            // At 0 the page is full: the index of the last added item is kept and the method
            // returns before the size fallback.
            if (count != 0) {
                i++;
            } else {
                lastLoadedContentIndex = i;
                return;
            }
        }
        if (count != 0) {
            lastLoadedContentIndex = seriesRecent.size();
        }
    }

    /**
     * Same paging as setRecentData, but over seriesFavourites.
     */
    private void setFavouriteData(int count) {
        int i = 0;
        while (i < seriesFavourites.size()) {
            seriesFavourites.get(i).setSelected(false);
            contents.add(seriesFavourites.get(i));
            count--;
            if (count != 0) {
                i++;
            } else {
                lastLoadedContentIndex = i;
                return;
            }
        }
        if (count != 0) {
            lastLoadedContentIndex = seriesFavourites.size();
        }
    }

    /**
     * Sets the local categoryName field only.
     */
    public void setCategoryName(String name) {
        categoryName = name;
    }

    /**
     * The watcher is removed while the text is cleared so the clear does not run afterTextChanged,
     * which would reload the category and reset paging again.
     */
    private void emptySearchField() {
        if (!binding.etSearch.getText().toString().isEmpty()) {
            binding.etSearch.removeTextChangedListener(searchTextWatcher);
            binding.etSearch.setText("");
            binding.etSearch.addTextChangedListener(searchTextWatcher);
        }

    }

    /**
     * Called once from the delayed setup; emptySearchField re-adds the watcher only after removing
     * it.
     */
    private void initListeners() {
        binding.etSearch.addTextChangedListener(searchTextWatcher);
    }

    /**
     * Creates both adapters over the shared lists and adds end-of-list scroll listeners that page
     * in more categories and more series.
     */
    private void initAdapterCategory() {
        // Set up Adapter
        categoryAdapter = new CategoryAdapter(getContext(), categories, this);
        movieSeriesContentAdapter = new MovieSeriesContentAdapter(getContext(), contents, this);
        // Set up RecyclerView Layout
        final LinearLayoutManager categoryRvLayoutManager = new LinearLayoutManager(getContext());
        binding.rvLiveTvCategories.setLayoutManager(categoryRvLayoutManager);
        binding.rvLiveTvCategories.setNestedScrollingEnabled(false);
        binding.rvLiveTvCategories.setAdapter(categoryAdapter);

        // Four columns; GridLayoutManager is a LinearLayoutManager, so findLastVisibleItemPosition
        // and getFirstVisiblePosition both work on it.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        binding.movieSeriesContentRv.setLayoutManager(gridLayoutManager);
        binding.movieSeriesContentRv.setNestedScrollingEnabled(false);
        binding.movieSeriesContentRv.setAdapter(movieSeriesContentAdapter);
        binding.movieSeriesContentRv.setHasFixedSize(true);

        // implement setOnScrollListener
        binding.rvLiveTvCategories.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The end is reached when the last visible position is the adapter's last item.
                // With 18 rows, position 17 triggers one load.
                int pos = categoryRvLayoutManager.findLastVisibleItemPosition();
                int numItems = recyclerView.getAdapter().getItemCount();
                if (numItems == pos + 1){
                    // Scroll events keep firing at the same end position; the stored position lets
                    // only the first one load.
                    if (lastCategoryCalledAt != categoryRvLayoutManager.findLastVisibleItemPosition()) {
                        lastCategoryCalledAt = categoryRvLayoutManager.findLastVisibleItemPosition();
                        loadMoreCategory();
                    }
                }

            }
        });
        // implement setOnScrollListener
        binding.movieSeriesContentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
               int pos = gridLayoutManager.findLastVisibleItemPosition();
                int numItems = recyclerView.getAdapter().getItemCount();
                if (numItems == pos + 1){
                    // Only positions that differ from the last one loaded trigger a load, so one
                    // page is requested per new end.
                    if (lastContentCalledAt != gridLayoutManager.findLastVisibleItemPosition()) {
                        lastContentCalledAt = gridLayoutManager.findLastVisibleItemPosition();
                        // The loader shown here is hidden by the load methods after their delay,
                        // or at once when there is nothing to load.
                        showLoadingBar();
                        onLoadMoreData();
                    }
                }
            }
        });
    }

    /**
     * After CATEGORY_LOADING_DELAY, appends up to 20 more entries of allCategories, skipping
     * hidden ones, and notifies only the inserted range.
     */
    private void loadMoreCategory() {
        if (allCategories == null || allCategories.isEmpty()) {
            return;
        }

        new Handler(Looper.getMainLooper())
                .postDelayed(() -> {
                    int i = lastLoadedCategoryIndex;
                    int start = categories.size();
                    // The new end is capped at the list size, so once all categories are read the
                    // loop does not run and an empty range is notified.
                    lastLoadedCategoryIndex = i + 20;
                    lastLoadedCategoryIndex = Math.min(allCategories.size(), lastLoadedCategoryIndex);
                    while (i < lastLoadedCategoryIndex) {
                        Category category;
                        try {
                            category = allCategories.get(i);
                            category.setSelected(false);
                            if (!category.isHidden()) {
                                categories.add(allCategories.get(i));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        i++;
                    }
                    // start was taken before the loop, so the inserted range is exactly the
                    // visible categories added in this batch.
                    categoryAdapter.notifyItemRangeInserted(start, categories.size() - start);
                }, Consts.Other.CATEGORY_LOADING_DELAY);
    }

    /**
     * Chooses between plain paging and paging that keeps applying the search text.
     */
    private void onLoadMoreData() {

        String text = binding.etSearch.getText().toString();
        if (text.isEmpty()) {
            loadMoreContent();
        } else {
            loadMoreSearchContent(text);
        }
    }

    /**
     * Appends the next page from the current source list after CONTENT_LOADING_DELAY; favourites
     * and recent are taken whole, while allContents is filtered by the open category id.
     */
    private void loadMoreContent() {
        if (allContents == null || allContents.isEmpty()) {
            hideLoadingBar();
            return;
        }

        new Handler(Looper.getMainLooper())
                .postDelayed(() -> {
                    int count = Params.count_num;
                    // Paging resumes after the last item taken; when the index already equals the
                    // list size the loop ends at once and nothing is added.
                    int i = lastLoadedContentIndex + 1;
                    int start = contents.size();
                    // Same source choice as setContentDataCategory, so lastLoadedContentIndex
                    // stays an index into this list.
                    ArrayList<Content> list = currentSelectedCategoryId.equals("-1") ? seriesFavourites : currentSelectedCategoryId.equals("-2") ? seriesRecent : allContents;
                    while (true) {
                        if (i < list.size()) {
                            try {
                                Content content = list.get(i);
                                content.setSelected(false);
                                // The category test applies only to allContents; every favourite
                                // or recent item is accepted.
                                if (list != allContents || content.getCategory_id() != null && content.getCategory_id().equals(currentSelectedCategoryId)) {
                                    contents.add(content);
                                    count--;
                                }
                                if (count != 0) {
                                    i++;
                                } else {
                                    lastLoadedContentIndex = i;
                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The try's own increment is skipped when an exception is thrown,
                                // so it is repeated here to avoid retrying the same index.
                                i++;
                            }
                        }
                        else{
                            break;
                        }
                    }
                    // The list ran out before the page filled, so the index moves to the end and
                    // later scrolls add nothing.
                    if (count != 0) {
                        lastLoadedContentIndex = list.size();
                    }
                    // Removing the item animator stops appended cells from animating in.
                    binding.movieSeriesContentRv.setItemAnimator(null);
                    movieSeriesContentAdapter.notifyItemRangeInserted(start, contents.size() - start);
                    hideLoadingBar();
                }, Consts.Other.CONTENT_LOADING_DELAY);
    }

    /**
     * Same paging as loadMoreContent, but an item is added only when its name contains the search
     * text, ignoring case, and the whole grid is refreshed.
     */
    private void loadMoreSearchContent(String text) {
        if (allContents == null || allContents.isEmpty()) {
            hideLoadingBar();
            return;
        }

        new Handler(Looper.getMainLooper())
                .postDelayed(() -> {
                    int count = Params.count_num;
                    int i = lastLoadedContentIndex + 1;
                    ArrayList<Content> list = currentSelectedCategoryId.equals("-1") ? seriesFavourites : currentSelectedCategoryId.equals("-2") ? seriesRecent : allContents;
                    while (true) {

                        if (i < list.size()) {
                            try {
                                Content content = list.get(i);
                                content.setSelected(false);
                                // Both the category test, for allContents only, and the name match
                                // must pass; a null name throws and is caught, so that item is
                                // skipped.
                                if ((list != allContents || content.getCategory_id() != null && content.getCategory_id().equals(currentSelectedCategoryId)) &&
                                        content.getName().toLowerCase().contains(text.toLowerCase())) {
                                    contents.add(content);
                                    count--;
                                }
                                if (count == 0) {
                                    lastLoadedContentIndex = i;
                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            i++;
                        }

                        else{
                            break;
                        }
                    }
                    if (count != 0) {
                        lastLoadedContentIndex = list.size();
                    }
                    // The whole grid is refreshed rather than only the inserted range.
                    movieSeriesContentAdapter.notifyDataSetChanged();
                    hideLoadingBar();
                }, Consts.Other.CONTENT_LOADING_DELAY);
    }

    /**
     * The black background and the loader are shown together; myOnKeyDown ignores most d-pad keys
     * while the loader is visible.
     */
    private void showLoadingBar() {
        binding.vwBlackBackground.setVisibility(View.VISIBLE);
        binding.lyLoader.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding is posted 100 ms later, so a loader shown and hidden in one pass still appears
     * briefly.
     */
    private void hideLoadingBar() {
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> {
                    binding.vwBlackBackground.setVisibility(View.GONE);
                    binding.lyLoader.setVisibility(View.GONE);
                },100);
    }

    /**
     * Replaces the grid with the first page of items in the open category whose names contain the
     * text, ignoring case, then scrolls back to the top.
     */
    private void setSearchData(String text) {
        contents.clear();
        int count = Params.count_num;
        if (currentSelectedCategoryId.equals("-1")) {
            setFavouriteSearchData(count, text);
        } else if (currentSelectedCategoryId.equals("-2")) {
            setRecentSearchData(count, text);
        } else {
            for (int i = 0; i < allContents.size(); i++) {
                try {
                    Content content = allContents.get(i);
                    content.setSelected(false);
                    if (content.getCategory_id() != null && content.getCategory_id().equals(currentSelectedCategoryId) &&
                            content.getName().toLowerCase().contains(text.toLowerCase())) {
                        contents.add(content);
                        count--;
                    }
                    if (count == 0) {
                        lastLoadedContentIndex = i;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (count != 0) {
                lastLoadedContentIndex = allContents.size();
            }
        }
        movieSeriesContentAdapter.notifyDataSetChanged();
        // A new search result starts at the top rather than at the old scroll position.
        binding.movieSeriesContentRv.smoothScrollToPosition(0);
    }

    /**
     * Pages through recently viewed items whose names match; count drops only on matches, while
     * the stored index is a position in seriesRecent.
     */
    private void setRecentSearchData(int count, String text) {
        int i = 0;
        while (i < seriesRecent.size()) {
            if (seriesRecent.get(i).getName().toLowerCase().contains(text.toLowerCase())) {
                contents.add(seriesRecent.get(i));
                count--;
            }
            if (count != 0) {
                i++;
            } else {
                lastLoadedContentIndex = i;
                return;
            }
        }
        if (count != 0) {
            lastLoadedContentIndex = seriesRecent.size();
        }
    }

    /**
     * Same as setRecentSearchData over favourites, but it also clears the selection of each
     * matching item.
     */
    private void setFavouriteSearchData(int count, String text) {
        int i = 0;

        while (i < seriesFavourites.size()) {
            if (seriesFavourites.get(i).getName().toLowerCase().contains(text.toLowerCase())) {
                seriesFavourites.get(i).setSelected(false);
                contents.add(seriesFavourites.get(i));
                count--;
            }
            if (count != 0) {
                i++;
            } else {
                lastLoadedContentIndex = i;
                return;
            }
        }
        if (count != 0) {
            lastLoadedContentIndex = seriesFavourites.size();
        }
    }


    /**
     * Opens the detail screen with the tapped item, its grid position, the selected category index
     * and the fixed type value 2.
     */
    public void onContentItemClick(int position, Content item) {
        Intent intent = new Intent(getContext(), SeriesDetailActivity.class);
        intent.putExtra(Consts.BundleExtras.CONTENT, item);
        intent.putExtra(Consts.BundleExtras.CATEGORY, selectedCategory);
        intent.putExtra(Consts.BundleExtras.POSITION, position);
        intent.putExtra(Consts.BundleExtras.SELECTED_TYPE, 2);
        startActivity(intent);
    }

    /**
     * Only passes through to MyFragment.
     */
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchTextWatcher.onTextChanged("", 0, 0, 0); // cancels the search still waiting on its timer
    }

    /**
     * Highlights the row at once, then after LOADER_VIEW_DELAY clears the search, resets paging,
     * loads the first page of the category and checks for adult content. Position -1 only hides
     * the loader.
     */
    public void onCategoryItemClick(String category_id, int position) {
        showLoadingBar();
        // Highlighting happens before the delay so the row changes at once while the loader shows.
        if (position != -1) {
            setCategorySelection(position);
        }

        new Handler(Looper.getMainLooper())
                .postDelayed(() -> {
                    // The -1 case comes from the search watcher when no category is selected;
                    // nothing is reloaded.
                    if (position == -1) {
                        hideLoadingBar();
                        return;
                    }
                    setCategoryName(categories.get(position).getCategory_name());
                    emptySearchField();
                    contents.clear();
                    // Paging counters are reset so the new category starts from its first item and
                    // its end can trigger loading again.
                    lastLoadedContentIndex = 0;
                    lastContentCalledAt = 0;
                    currentSelectedCategoryId = category_id;
                    setContentDataCategory();
                    binding.movieSeriesContentRv.setVisibility(View.VISIBLE);
                    movieSeriesContentAdapter.notifyDataSetChanged();
                    // For adult categories the grid is filled but made invisible; it is shown
                    // again only after the right password in the dialog.
                    if (checkAdult()) {
                        showAdultPasswordDialog();
                        binding.movieSeriesContentRv.setVisibility(View.INVISIBLE);
                    }
                    hideLoadingBar();
                }, Consts.Other.LOADER_VIEW_DELAY);
    }

    /**
     * Builds a non-cancelable password dialog, using the translated labels when words is set, and
     * shows the hidden grid only if the typed password matches the stored one.
     */
    private void showAdultPasswordDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.NoBackgroundDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back cannot dismiss it, so it closes only through OK or Cancel; Cancel leaves the grid
        // hidden.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_adult_password);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        TextView tv_password_lbl = dialog.findViewById(R.id.tv_password_lbl);
        TextView tv_parental_control_lbl = dialog.findViewById(R.id.tv_parental_control_lbl);
        final EditText et_password = dialog.findViewById(R.id.et_password);
        et_password.setText("");

        if (words != null) {
            btn_ok.setText(words.ok);
            btn_cancel.setText(this.words.cancel);
            tv_password_lbl.setText(this.words.parent_pass);
            tv_parental_control_lbl.setText(this.words.parent_control);
        }

        btn_ok.setOnClickListener(view -> {
            // The parental password is read from a private SharedPreferences file named by
            // Params.TXT_PARENTAL_CONTROL, under the key "password".
            SharedPreferences prefs = getContext().getSharedPreferences(Params.TXT_PARENTAL_CONTROL, Context.MODE_PRIVATE);
            String password = prefs.getString("password", "");
            // With no stored password, a built-in default is used for the comparison.
            if (password.equals("")) {
                password = "0000";
            }
            if (et_password.getText().toString().equals(password)) {
                binding.movieSeriesContentRv.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(getContext() , getResources().getString(R.string.txt_wrong_password), Toast.LENGTH_LONG).show();
            }
            // The dialog closes on both outcomes; after a wrong password the grid stays invisible
            // and a toast is shown.
            dialog.dismiss();
        });

        btn_cancel.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
        // The dialog window is made immersive full screen so it does not bring back the system
        // bars.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Returns true when Params.categoryName, lowercased, contains any entry of
     * Params.adultTextArray; the entries are compared as they are, without lowercasing.
     */
    private boolean checkAdult() {
        boolean isAdult = false;
        for (int i = 0; i < Params.adultTextArray.length; i++) {
            if (Params.categoryName.toLowerCase().contains(Params.adultTextArray[i])) {
                isAdult = true;
            }
        }
        return isAdult;
    }

    /**
     * Clears the old highlighted row and highlights the new one, notifying each row alone so only
     * they redraw.
     */
    private void setCategorySelection(int position) {
        if (selectedCategory != -1) {
            categories.get(selectedCategory).setSelected(false);
            categoryAdapter.notifyItemChanged(selectedCategory);
        }
        selectedCategory = position;
        categories.get(selectedCategory).setSelected(true);
        categoryAdapter.notifyItemChanged(selectedCategory);
    }

    /**
     * Handles d-pad keys by the resource name of the focused view; returning true consumes the key
     * and false lets default focus movement run.
     */
    @Override
    public boolean myOnKeyDown(KeyEvent event) {

        try {
            // getResourceEntryName throws for a view with no id and a null focus throws too; both
            // end in the catch below and the key is not consumed.
            View currentFocus = getActivity().getCurrentFocus();
            String currentFocusName = getResources().getResourceEntryName(currentFocus.getId());
            Log.d("TAG", getClass().getSimpleName() + " myOnKeyDown: " + currentFocusName);
            if (event != null) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:

                        // While the loader is visible, down is consumed so focus cannot move into
                        // lists that are being rebuilt.
                        if (binding.lyLoader.getVisibility() == View.VISIBLE) {
                            return true;
                        }

                        // Down from the search field goes to the first category row; the key is
                        // consumed even when that row is not laid out.
                        if (currentFocusName.equals("et_search")) {
                            if (binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(0) != null)
                                binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(0).requestFocus();
                            return true;
                        }
                        if (currentFocusName.equals("rv_live_tv_categories")) {
                            if (binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(0) != null)
                                binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(0).requestFocus();
                            return true;
                        }
                        if (currentFocusName.equals("movie_series_content_rv")) {
                            if (binding.movieSeriesContentRv.getLayoutManager().findViewByPosition(0) != null)
                                binding.movieSeriesContentRv.getLayoutManager().findViewByPosition(0).requestFocus();
                            return true;
                        }
                        if (currentFocusName.equals("ly_loader")) {
                            return true;
                        }

                        // Down from the named buttons focuses the first visible category row.
                        if (currentFocusName.equals("btn_series") && binding.rvLiveTvCategories.getLayoutManager() != null) {
                            int firstVisiblePosition = getFirstVisiblePosition(binding.rvLiveTvCategories);
                            binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(firstVisiblePosition).requestFocus();
                            return true;
                        }
                        if (currentFocusName.equals("btn_home") && binding.rvLiveTvCategories.getLayoutManager() != null) {
                            int firstVisiblePosition = getFirstVisiblePosition(binding.rvLiveTvCategories);
                            if (binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(firstVisiblePosition) != null)
                                binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(firstVisiblePosition).requestFocus();
                            return true;
                        }
                        // On the last category row, down is consumed so focus stays in the list;
                        // positionTv holds the row's position as text.
                        if (currentFocusName.equals("rl_main_category")) {

                            if (binding.lyLoader.getVisibility() == View.VISIBLE) {
                                return true;
                            }

                            TextView positionTv = ((RelativeLayout) currentFocus).findViewById(R.id.positionTv);
                            if (positionTv != null) {
                                // A positionTv that does not hold an integer throws
                                // NumberFormatException, which the catch below logs.
                                if (Integer.parseInt(positionTv.getText().toString())
                                        ==
                                        (binding.rvLiveTvCategories.getLayoutManager().getItemCount() - 1))
                                    return true;
                            }
                        }
                        if (currentFocusName.equals("rl_item_movie_series")) {

                            if (binding.lyLoader.getVisibility() == View.VISIBLE) {
                                return true;
                            }

                            TextView positionTv = ((RelativeLayout) currentFocus).findViewById(R.id.positionTv);
                            if (positionTv != null) {
                                if (Integer.parseInt(positionTv.getText().toString())
                                        ==
                                        (binding.movieSeriesContentRv.getLayoutManager().getItemCount() - 1))
                                    return true;
                            }
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        if (binding.lyLoader.getVisibility() == View.VISIBLE) {
                            return true;
                        }
                        // Up from the category list moves to the search field but still returns
                        // false at the end.
                        if (currentFocusName.equals("rv_live_tv_categories")) {
                            binding.etSearch.requestFocus();
                            break;
                        }
                        // Up from the first category row goes to the search field and is consumed;
                        // other rows use default movement.
                        if (currentFocusName.equals("rl_main_category")) {
                            TextView positionTv = ((RelativeLayout) currentFocus).findViewById(R.id.positionTv);
                            if (positionTv != null && Integer.parseInt(positionTv.getText().toString()) == 0) {
                                binding.etSearch.requestFocus();
                                return true;
                            }
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (binding.lyLoader.getVisibility() == View.VISIBLE) {
                            return true;
                        }

                        // Right from a category row is handled here only when selectedContent is
                        // not -1; it falls back to the first visible grid cell when that cell is
                        // off screen.
                        if (currentFocusName.equals("rl_main_category") && selectedContent != -1) {
                            if (binding.movieSeriesContentRv.getLayoutManager().findViewByPosition(selectedContent) != null)
                                binding.movieSeriesContentRv.getLayoutManager().findViewByPosition(selectedContent).requestFocus();
                            else {
                                int firstVisiblePosition = getFirstVisiblePosition(binding.movieSeriesContentRv);
                                binding.movieSeriesContentRv.getLayoutManager().findViewByPosition(firstVisiblePosition).requestFocus();
                            }
                            return true;
                        }
                        // With selectedContent at -1, right from the category list focuses grid
                        // position 0; the key is not consumed.
                        if (currentFocusName.equals("rv_live_tv_categories")) {
                            if (selectedContent != -1) {
                                binding.movieSeriesContentRv.getLayoutManager().findViewByPosition(selectedContent).requestFocus();
                            } else {
                                binding.movieSeriesContentRv.getLayoutManager().findViewByPosition(0).requestFocus();
                            }

                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (binding.lyLoader.getVisibility() == View.VISIBLE) {
                            return true;
                        }

                        break;
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        if (binding.lyLoader.getVisibility() == View.VISIBLE) {
                            return true;
                        }

                        break;
                }
            }
        }
        catch (Exception e){
            // Any failure while moving focus is logged and the key is passed on as not handled.
            Log.d("TAG", "dispatchKeyEvent: "+e);

        }

        // Reached by every key not consumed above, including all non-d-pad keys.
        return false;
    }

    /**
     * Returns 0 for a null RecyclerView or a layout manager that is not a LinearLayoutManager.
     */
    public int getFirstVisiblePosition(RecyclerView rv){
        if(rv != null) {
            RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
            // For an empty list findFirstVisibleItemPosition returns RecyclerView.NO_POSITION,
            // which is -1, and callers then find no view at that position.
            if (layoutManager instanceof LinearLayoutManager)
                return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return 0;
    }
}
