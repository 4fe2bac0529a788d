/*
 * Runs a movie screen: a vertical list of categories next to a four-column grid of movies, both
 * filled a page at a time from the shared lists held in Params. After a loader delay the view sets
 * up its adapters, search watcher and Room observers, and loadMovies then selects the first
 * visible category and fills the first page of its movies. Scrolling either list to its last item
 * appends the next batch, and typing in the search box rebuilds the grid after a 600 ms pause.
 * Favourites and recently viewed movies arrive as Room LiveData keyed by the domain, user name and
 * password joined together. The grid adapter displays the contents list, and each append resumes
 * from the lastLoaded and lastCalledAt cursors. A category whose name contains a word from the
 * adult list hides the grid behind a password dialog, and myOnKeyDown moves D-pad focus between
 * the search box, the categories and the grid.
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

import com.norlelor.iptv.Activities.MovieDetailActivity;
import com.norlelor.iptv.Adapter.CategoryAdapter;
import com.norlelor.iptv.Adapter.MovieSeriesContentAdapter;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.MovieFavourite;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.MovieRecent;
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
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MoviesFragment extends MyFragment implements ContentItemClickListener, CategoryAdapter.OnItemClickListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    FragmentMovieSeriesBinding binding;
    private String mParam1;
    private String mParam2;
    /**
     * Room database singleton, set in onCreateView and used only to observe the favourite and
     * recent DAOs.
     */
    private RoomDb roomDb;
    /**
     * Grid adapter built over the contents list, so contents must be changed in place and the
     * adapter then notified; replacing the list object would leave the adapter showing the old
     * one.
     */
    private MovieSeriesContentAdapter movieSeriesContentAdapter;
    /**
     * Same list object as Params.vodContentsArrayList, not a copy, so the setSelected calls made
     * during filtering change the shared Content objects.
     */
    private ArrayList<Content> allContents;
    /**
     * Same list object as Params.vodCategoryArrayList; loadMovies renames the recent and favourite
     * entries on the shared Category objects themselves.
     */
    private ArrayList<Category> allCategories;
    private CategoryAdapter categoryAdapter;
    /**
     * Categories the side list shows: only entries that are not hidden, appended in batches as the
     * list is scrolled.
     */
    private ArrayList<Category> categories;
    /**
     * Movies the grid shows; cleared and refilled on each category change or search and extended
     * on scroll.
     */
    private ArrayList<Content> contents;
    /**
     * Favourite movies for the current playlist, rebuilt as Content objects each time the Room
     * LiveData emits.
     */
    private ArrayList<Content> movieFavourites;
    /**
     * Recently viewed movies for the current playlist, rebuilt as Content objects each time the
     * Room LiveData emits.
     */
    private ArrayList<Content> movieRecent;
    /**
     * Kept as a String because Content category ids are compared with equals; "-1" picks the
     * favourites list, "-2" the recent list, and any other value filters allContents by category
     * id.
     */
    private String currentSelectedCategoryId = "-2";
    private String category_type = "";
    /**
     * Exclusive end index in allCategories of the categories already scanned; hidden ones count
     * toward it even though they are skipped.
     */
    private int lastLoadedCategoryIndex = 0;
    /**
     * Cursor into the current source list. When a page fills, it holds the index of the last item
     * added, and the next append starts one after it. When the source runs out first, it holds the
     * list size, so the next append finds nothing.
     */
    private int lastLoadedContentIndex = 0;
    /**
     * Last visible category position that triggered a load, so repeated scroll events at the same
     * end position start only one load.
     */
    private int lastCategoryCalledAt = 0;
    /**
     * Same guard for the grid; reset to 0 whenever a new category is shown so the first
     * end-of-list scroll in it can trigger a load.
     */
    private int lastContentCalledAt = 0;
    /**
     * Index in categories (not the category id) of the highlighted row, or -1 before any
     * selection; this is the value sent as the CATEGORY extra.
     */
    private int selectedCategory = -1;
    /**
     * Stays -1 unless set elsewhere; the right-key handling only moves focus to a remembered grid
     * item when it is not -1.
     */
    private int selectedContent = -1;
    private Words words;
    /**
     * Becomes 1 once the movie page has loaded; the Room observers rebuild the visible grid only
     * in mode 1.
     */
    private int selectedMode = 0;

    public MoviesFragment() {
    }

    /**
     * Stores both strings in the argument Bundle so they come back in onCreate, including after
     * the system recreates the fragment.
     */
    public static MoviesFragment newInstance(String param1, String param2) {
        MoviesFragment fragment = new MoviesFragment();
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMovieSeriesBinding.inflate(inflater, container, false);
        // Params.selectedLanguage must already be set before this view is created; words supplies
        // the dialog labels and may be null.
        words = Params.selectedLanguage.getWords();
        // Inflate the layout for this fragment

        roomDb = RoomDb.getInstance(getContext());
        categories = new ArrayList<>();
        contents = new ArrayList<>();
        movieFavourites = new ArrayList<>();
        movieRecent = new ArrayList<>();

        // The loader stays up until loadMovies calls hideLoadingBar at the end of the delayed
        // setup below.
        showLoadingBar();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (getView() == null) return; // the screen was left before it was filled
            // Order matters: the adapters must exist before loadMovies notifies them, and the
            // watcher must be attached before emptySearchField removes and re-adds it.
            initAdapterCategory();
            initListeners();
            initObservers();
        }, Consts.Other.LOADER_VIEW_DELAY);
        return binding.getRoot();
    }

    /**
     * Both queries use the same key, the domain, user name and password strung together, so each
     * playlist login gets its own favourites and recents. The observers are tied to the view
     * lifecycle, so they stop when the view is destroyed.
     */
    private void initObservers() {
        String playlistDomain = Params.DOMAIN + Params.USER_NAME + Params.PASSWORD;
        roomDb.getMovieFavouriteDao().getFavouritesByDomain(playlistDomain).observe(getViewLifecycleOwner(), movieFavouritesObserver);
        roomDb.getMovieRecentDao().getRecentByDomain(playlistDomain).observe(getViewLifecycleOwner(), movieRecentObserver);
        showMoviePage();
    }

    /**
     * Clears any leftover search text without firing the watcher, loads the first category page
     * and then turns on mode 1 so later Room emissions refresh the grid.
     */
    private void showMoviePage() {
        emptySearchField();

        loadMovies();
        selectedMode = 1;
    }

    /**
     * Builds the first page of categories and movies synchronously from the Params lists. If there
     * are no categories, the lists stay empty and only the loader is hidden.
     */
    private void loadMovies() {
        binding.playerRl.setVisibility(View.VISIBLE);

        categories.clear();
        contents.clear();

        allCategories = Params.vodCategoryArrayList;
        String recentlyViewedStr = Params.TXT_RECENTLY_VIEWED;
        String favoritesStr = Params.TXT_FAVORITES;

        // The first pass scans at most 18 categories; later batches of 20 come from
        // loadMoreCategory. For example, 50 categories are scanned as 0–17, then 18–37, then
        // 38–49.
        if (allCategories != null && !allCategories.isEmpty()) {
            int countCatNum = allCategories.size();
            if (countCatNum >= 18) {
                countCatNum = 18;
            }
            lastLoadedCategoryIndex = countCatNum;
            for (int j = 0; j < countCatNum; j++) {
                try {
                    Category category = allCategories.get(j);

                    // Ids -2 and -1 mark the recent and favourite pseudo-categories, which get
                    // their display names from the Params label texts.
                    if (category.getCategory_id() == -2) {// recent category
                        category.setCategory_name(recentlyViewedStr);
                    } else if (category.getCategory_id() == -1) {// favourite category
                        category.setCategory_name(favoritesStr);
                    }

                    category.setSelected(false);
                    if (!category.isHidden()) {
                        categories.add(category);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The first visible category becomes the selected one, and its id decides which movies
            // setContentDataCategory loads.
            if (categories != null && !categories.isEmpty()) {
                selectedCategory = 0;
                categories.get(0).setSelected(true);
                currentSelectedCategoryId = String.valueOf(categories.get(0).getCategory_id());
                setCategoryName(categories.get(0).getCategory_name());
            }
            categoryAdapter.notifyDataSetChanged();

            allContents = Params.vodContentsArrayList;
            selectedMode = 1;
            setContentDataCategory();
            movieSeriesContentAdapter.notifyDataSetChanged();
        }
        hideLoadingBar();
    }

    /**
     * Fills contents with up to Params.count_num movies for currentSelectedCategoryId and records
     * where the scan stopped in lastLoadedContentIndex. With count_num 3 and matches at indexes 2,
     * 5 and 9, the page fills at c = 9 and the next append starts at 10. Nothing happens when
     * allContents is null or empty, even for the favourite and recent categories.
     */
    private void setContentDataCategory() {
        if (allContents != null && !allContents.isEmpty()) {
            int count_limit = Params.count_num;
            if (currentSelectedCategoryId.equals("-1")) {// favourite category
                setFavouriteData(count_limit);

            } else if (currentSelectedCategoryId.equals("-2")) {// recent category
                setRecentData(count_limit);

            } else {
                for (int c = 0; c < allContents.size(); c++) {
                    try {
                        Content tempContent = allContents.get(c);
                        tempContent.setSelected(false);

                        // Movies without a category id never match a regular category.
                        if (tempContent.getCategory_id() != null) {
                            if (tempContent.getCategory_id().equals(currentSelectedCategoryId)) {
                                contents.add(tempContent);
                                count_limit--;
                            }
                        }

                        if (count_limit == 0) {
                            lastLoadedContentIndex = c;
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A nonzero limit means the scan ran past the end without filling a page, so the
                // cursor is parked at the list size and nothing more will be appended.
                if (count_limit != 0) {
                    lastLoadedContentIndex = allContents.size();
                }
            }
        }
    }

    /**
     * Takes the recent movies in order up to the page limit, clearing any selection highlight,
     * with the same cursor rule as the regular categories.
     */
    private void setRecentData(int count_limit) {
        //counting recent movie number
        for (int i = 0; i < movieRecent.size(); i++) {
            movieRecent.get(i).setSelected(false);
            contents.add(movieRecent.get(i));
            count_limit--;
            if (count_limit == 0) {
                lastLoadedContentIndex = i;
                break;
            }

        }
        if (count_limit != 0) {
            lastLoadedContentIndex = movieRecent.size();
        }
    }

    /**
     * Takes the favourite movies in order up to the page limit, with the same cursor rule as the
     * regular categories.
     */
    private void setFavouriteData(int count_limit) {
        //counting favourite movie number
        for (int f = 0; f < movieFavourites.size(); f++) {
            movieFavourites.get(f).setSelected(false);
            contents.add(movieFavourites.get(f));
            count_limit--;
            if (count_limit == 0) {
                lastLoadedContentIndex = f;
                break;
            }

        }
        if (count_limit != 0) {
            lastLoadedContentIndex = movieFavourites.size();
        }
    }

    /**
     * Stores the label in the categoryName field declared further down.
     */
    public void setCategoryName(String name) {
        categoryName = name;
    }

    /**
     * The watcher is removed around setText("") because an empty text makes it call
     * onCategoryItemClick, which would reload the category a second time.
     */
    private void emptySearchField() {
        String search_result = binding.etSearch.getText().toString();
        if (!search_result.isEmpty()) {
            binding.etSearch.removeTextChangedListener(searchTextWatcher);
            binding.etSearch.setText("");
            binding.etSearch.addTextChangedListener(searchTextWatcher);
        }
    }

    private void initListeners() {
        binding.etSearch.addTextChangedListener(searchTextWatcher);
    }

    /**
     * Both adapters report clicks back to this fragment, onCategoryItemClick for categories and
     * onContentItemClick for movies.
     */
    private void initAdapterCategory() {
        categoryAdapter = new CategoryAdapter(getContext(), categories, MoviesFragment.this);
        movieSeriesContentAdapter = new MovieSeriesContentAdapter(getContext(), contents, MoviesFragment.this);
        LinearLayoutManager categoryRvLayoutManager = new LinearLayoutManager(getContext());
        binding.rvLiveTvCategories.setLayoutManager(categoryRvLayoutManager);
        binding.rvLiveTvCategories.setNestedScrollingEnabled(false);
        binding.rvLiveTvCategories.setAdapter(categoryAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        binding.movieSeriesContentRv.setLayoutManager(gridLayoutManager);
        binding.movieSeriesContentRv.setNestedScrollingEnabled(false);
        binding.movieSeriesContentRv.setAdapter(movieSeriesContentAdapter);

        binding.rvLiveTvCategories.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // lastVisible + 1 equals the item count only when the final category row is on
                // screen. For example, with 18 rows the last visible index is 17, and 17 + 1 = 18.
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int visibleItemCount = categoryRvLayoutManager.findLastVisibleItemPosition() + 1;

                if (totalItemCount == visibleItemCount) {

                    // A check that only passes once per end position, so further scroll events at
                    // index 17 do nothing until new rows extend the list.
                    if (lastCategoryCalledAt != categoryRvLayoutManager.findLastVisibleItemPosition()) {
                        lastCategoryCalledAt = categoryRvLayoutManager.findLastVisibleItemPosition();
                        loadMoreCategory();
                    }
                }
            }
        });

        binding.movieSeriesContentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Same end-of-list test for the grid; the loader is shown first and hidden by the
                // loading method when its delayed work ends.
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int visibleItemCount = gridLayoutManager.findLastVisibleItemPosition() + 1;

                if (totalItemCount == visibleItemCount) {

                    if (lastContentCalledAt != gridLayoutManager.findLastVisibleItemPosition()) {
                        lastContentCalledAt = gridLayoutManager.findLastVisibleItemPosition();
                        showLoadingBar();
                        onLoadMoreData();
                    }
                }
            }
        });
    }

    /**
     * Appends the next up-to-20 entries of allCategories after a delay, skipping hidden ones. It
     * notifies only the inserted range, so existing rows keep their state. The count passed is the
     * number of rows actually added, which can be 0.
     */
    private void loadMoreCategory() {
        if (allCategories != null && !allCategories.isEmpty()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                int tempIndex = lastLoadedCategoryIndex;
                int start = categories.size();
                lastLoadedCategoryIndex += 20;
                // Clamped so the loop never reads past the end; once the cursor equals the size,
                // further calls add nothing.
                lastLoadedCategoryIndex = Math.min(allCategories.size(), lastLoadedCategoryIndex);
                for (int c = tempIndex; c < lastLoadedCategoryIndex; c++) {
                    try {
                        Category tempCategory = allCategories.get(c);
                        tempCategory.setSelected(false);
                        if (!tempCategory.isHidden()) {
                            categories.add(allCategories.get(c));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                categoryAdapter.notifyItemRangeInserted(start, categories.size() - start);

            }, Consts.Other.CATEGORY_LOADING_DELAY);
        }
    }

    /**
     * Chooses how to extend the grid: a plain category page, or a page filtered by the current
     * search text.
     */
    private void onLoadMoreData() {
        String search_result = binding.etSearch.getText().toString();
        if (search_result.isEmpty()) {
            loadMoreContent();
        } else {
            loadMoreSearchContent(search_result);
        }
    }

    /**
     * Appends the next page from the list matching currentSelectedCategoryId, starting one past
     * lastLoadedContentIndex. For favourites and recents every item is taken; for allContents only
     * items whose category id matches are taken.
     */
    private void loadMoreContent() {
        if (allContents != null && !allContents.isEmpty()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {

                int count_limit = Params.count_num;
                int start = contents.size();
                ArrayList<Content> list = currentSelectedCategoryId.equals("-1") ? movieFavourites : currentSelectedCategoryId.equals("-2") ? movieRecent : allContents;
                for (int c = lastLoadedContentIndex + 1; c < list.size(); c++) {
                    try {
                        Content content = list.get(c);
                        content.setSelected(false);
                        // When the list is favourites or recents, the first test is already true
                        // and the second skips the id comparison, so items with a null category id
                        // are accepted there.
                        if (content.getCategory_id() != null || list != allContents) {
                            if (list != allContents || content.getCategory_id().equals(currentSelectedCategoryId)) {
                                contents.add(content);

                                count_limit--;
                            }
                        }

                        if (count_limit == 0) {
                            lastLoadedContentIndex = c;
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (count_limit != 0) {
                    lastLoadedContentIndex = list.size();
                }

                // Dropping the item animator makes the appended cells appear at once rather than
                // animating in.
                binding.movieSeriesContentRv.setItemAnimator(null);
                movieSeriesContentAdapter.notifyItemRangeInserted(start, contents.size() - start);
                hideLoadingBar();
            }, Consts.Other.CONTENT_LOADING_DELAY);
        } else {
            hideLoadingBar();
        }
    }

    /**
     * Works like loadMoreContent but also requires the movie name to contain the search text,
     * ignoring case. It refreshes the whole grid rather than an inserted range.
     */
    private void loadMoreSearchContent(String searchText) {
        if (allContents != null && !allContents.isEmpty()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {

                int count_limit = Params.count_num;
                ArrayList<Content> list = currentSelectedCategoryId.equals("-1") ? movieFavourites : currentSelectedCategoryId.equals("-2") ? movieRecent : allContents;
                for (int c = lastLoadedContentIndex + 1; c < list.size(); c++) {
                    try {
                        Content content = list.get(c);
                        content.setSelected(false);
                        if (content.getCategory_id() != null || list != allContents) {
                            if (list != allContents || content.getCategory_id().equals(currentSelectedCategoryId)) {
                                if (content.getName().toLowerCase().contains(searchText.toLowerCase())) {
                                    contents.add(content);
                                    count_limit--;
                                }
                            }
                        }

                        if (count_limit == 0) {
                            lastLoadedContentIndex = c;
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (count_limit != 0) {
                    lastLoadedContentIndex = list.size();
                }

                movieSeriesContentAdapter.notifyDataSetChanged();
                hideLoadingBar();
            }, Consts.Other.CONTENT_LOADING_DELAY);
        } else {
            hideLoadingBar();
        }
    }

    /**
     * The black background and loader view cover the screen, and myOnKeyDown ignores D-pad keys
     * while the loader is visible.
     */
    private void showLoadingBar() {
        binding.vwBlackBackground.setVisibility(View.VISIBLE);
        binding.lyLoader.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the loader 100 ms later, so it always stays on screen a little after the work posted
     * before it.
     */
    private void hideLoadingBar() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            binding.vwBlackBackground.setVisibility(View.GONE);
            binding.lyLoader.setVisibility(View.GONE);
        }, 100);
    }

    /**
     * Replaces the grid with the first page of movies in the current category whose names contain
     * searchText, ignoring case. It then scrolls back to the top. This runs on the main thread,
     * posted from the watcher's timer.
     */
    private void setSearchData(String searchText) {
        contents.clear();
        int count_limit = Params.count_num;
        if (currentSelectedCategoryId.equals("-1")) {// favourite category
            setFavouriteSearchData(count_limit, searchText);

        } else if (currentSelectedCategoryId.equals("-2")) {// recent category
            setRecentSearchData(count_limit, searchText);

        } else {
            for (int c = 0; c < allContents.size(); c++) {
                try {
                    Content content = allContents.get(c);
                    content.setSelected(false);
                    if (content.getCategory_id() != null) {
                        if (content.getCategory_id().equals(currentSelectedCategoryId)) {
                            if (content.getName().toLowerCase().contains(searchText.toLowerCase())) {
                                contents.add(content);
                                count_limit--;
                            }
                        }
                    }

                    if (count_limit == 0) {
                        lastLoadedContentIndex = c;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (count_limit != 0) {
                lastLoadedContentIndex = allContents.size();
            }
        }
        movieSeriesContentAdapter.notifyDataSetChanged();
        binding.movieSeriesContentRv.smoothScrollToPosition(0);
    }

    /**
     * Keeps only recent movies whose names match, up to the limit. The cursor rule is the same,
     * but it counts positions in movieRecent, not matches.
     */
    private void setRecentSearchData(int count_limit, String searchText) {
        //counting recent movie number
        for (int i = 0; i < movieRecent.size(); i++) {
            if (movieRecent.get(i).getName().toLowerCase().contains(searchText.toLowerCase())) {
                contents.add(movieRecent.get(i));
                count_limit--;
            }

            if (count_limit == 0) {
                lastLoadedContentIndex = i;
                break;
            }

        }
        if (count_limit != 0) {
            lastLoadedContentIndex = movieRecent.size();
        }
    }

    /**
     * Keeps only favourite movies whose names match, clearing their highlight, with the same limit
     * and cursor rule.
     */
    private void setFavouriteSearchData(int count_limit, String searchText) {
        //counting favourite movie number
        for (int f = 0; f < movieFavourites.size(); f++) {
            if (movieFavourites.get(f).getName().toLowerCase().contains(searchText.toLowerCase())) {
                movieFavourites.get(f).setSelected(false);
                contents.add(movieFavourites.get(f));
                count_limit--;
            }

            if (count_limit == 0) {
                lastLoadedContentIndex = f;
                break;
            }

        }
        if (count_limit != 0) {
            lastLoadedContentIndex = movieFavourites.size();
        }
    }

    /**
     * A copy of the currently shown movies goes into Params so the detail screen can work from
     * this list; later edits to contents do not change that copy. SELECTED_TYPE 1 is the value
     * this movie screen always sends.
     */
    @Override
    public void onContentItemClick(int position, Content content) {
        Params.currentMoviesLatestList = new ArrayList<>(contents);

        Intent i = new Intent(getContext(), MovieDetailActivity.class);
        i.putExtra(Consts.BundleExtras.CONTENT, content);
        i.putExtra(Consts.BundleExtras.CATEGORY, selectedCategory);
        i.putExtra(Consts.BundleExtras.POSITION, position);
        i.putExtra(Consts.BundleExtras.SELECTED_TYPE, 1);
        startActivity(i);
    }

    /**
     * Coming back from the detail screen drops the shared list copy so it is not kept after use.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Params.currentMoviesLatestList != null) {
            Params.currentMoviesLatestList.clear();
            Params.currentMoviesLatestList = null;
        }
    }

    /**
     * Each emission replaces the whole favourites list. When the favourites category is on screen
     * in mode 1, the grid is refilled with the first page straight away, so adding or removing a
     * favourite shows up without another click.
     */
    private final Observer<List<MovieFavourite>> movieFavouritesObserver = new Observer<List<MovieFavourite>>() {
        @Override
        public void onChanged(List<MovieFavourite> favourites) {
            movieFavourites.clear();
            for (MovieFavourite movieFavourite : favourites) {
                movieFavourites.add(new Content(movieFavourite));
            }

            if (selectedMode == 1) {
                if (currentSelectedCategoryId.equals("-1")) {
                    contents.clear();
                    int count_limit = Params.count_num;
                    for (int f = 0; f < movieFavourites.size(); f++) {
                        contents.add(movieFavourites.get(f));
                        count_limit--;
                        if (count_limit == 0) {
                            lastLoadedContentIndex = f;
                            break;
                        }

                    }
                    if (count_limit != 0) {
                        lastLoadedContentIndex = movieFavourites.size();
                    }
                    movieSeriesContentAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Same refresh logic as the favourites observer, for recently viewed movies when the recent
     * category (-2) is selected.
     */
    private final Observer<List<MovieRecent>> movieRecentObserver = new Observer<List<MovieRecent>>() {
        @Override
        public void onChanged(List<MovieRecent> recents) {
            movieRecent.clear();
            for (MovieRecent re : recents) {
                movieRecent.add(new Content(re));
            }

            if (selectedMode == 1) {
                if (currentSelectedCategoryId.equals("-2")) {
                    contents.clear();
                    int count_limit = Params.count_num;
                    for (int r = 0; r < movieRecent.size(); r++) {
                        contents.add(movieRecent.get(r));
                        count_limit--;
                        if (count_limit == 0) {
                            lastLoadedContentIndex = r;
                            break;
                        }

                    }
                    if (count_limit != 0) {
                        lastLoadedContentIndex = movieRecent.size();
                    }
                    movieSeriesContentAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Debounces search input: every keystroke cancels the pending Timer, and after each change a
     * new Timer runs the search 600 ms later unless another keystroke cancels it first. Clearing
     * the box reloads the current category instead.
     */
    private final TextWatcher searchTextWatcher = new TextWatcher() {
        private Timer timer = new Timer();

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A cancelled Timer cannot schedule again, which is why afterTextChanged always
            // creates a new one.
            if (timer != null) timer.cancel();
        }

        @Override
        public void afterTextChanged(final Editable s) {
            // Nothing is searched or reloaded until movie contents exist.
            if (allContents != null && !allContents.isEmpty()) {
                final String searchText = s.toString();

                timer = new Timer();
                if (!searchText.isEmpty()) {
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Timer tasks run on a background thread, so the grid update is posted
                            // to the main looper before it touches views or adapters.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                setSearchData(searchText);
                            });
                        }
                    }, 600);
                } else {
                    // A position of -1 makes onCategoryItemClick only hide the loader, since there
                    // is no row to reload.
                    if (selectedCategory != -1) {
                        onCategoryItemClick(currentSelectedCategoryId, selectedCategory);
                    } else {
                        onCategoryItemClick(currentSelectedCategoryId, -1);
                    }
                }
            }
        }
    };

    /**
     * Label of the shown category, written by setCategoryName.
     */
    private String categoryName;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchTextWatcher.onTextChanged("", 0, 0, 0); // cancels the search still waiting on its timer
    }

    /**
     * Moves the highlight right away. After the loader delay, it resets the grid cursors and the
     * scroll guard, clears the search box without firing the watcher, and loads the first page of
     * the new category. Position -1 skips all of this and only hides the loader.
     */
    @Override
    public void onCategoryItemClick(String categoryId, int position) {
        showLoadingBar();
        if (position != -1) {
            setCategorySelection(position);
        }

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (position == -1) {
                hideLoadingBar();
                return;
            }
            setCategoryName(categories.get(position).getCategory_name());
            emptySearchField();

            contents.clear();
            lastLoadedContentIndex = 0;
            lastContentCalledAt = 0;
            currentSelectedCategoryId = categoryId;
            setContentDataCategory();

            binding.movieSeriesContentRv.setVisibility(View.VISIBLE);

            movieSeriesContentAdapter.notifyDataSetChanged();
            // INVISIBLE rather than GONE keeps the grid's layout space while its contents stay
            // hidden until the password dialog accepts the input.
            if (checkAdult()) {
                showAdultPasswordDialog();
                binding.movieSeriesContentRv.setVisibility(View.INVISIBLE);
            }
            hideLoadingBar();
        }, Consts.Other.LOADER_VIEW_DELAY);

    }

    /**
     * Builds a non-cancelable dialog in the chosen language. The grid becomes visible again only
     * when the typed text equals the stored parental password; otherwise a toast is shown. Either
     * button closes the dialog.
     */
    private void showAdultPasswordDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.NoBackgroundDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_adult_password);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView tvPasswordLbl = dialog.findViewById(R.id.tv_password_lbl);
        TextView tvParentalControlLbl = dialog.findViewById(R.id.tv_parental_control_lbl);
        EditText etPassword = dialog.findViewById(R.id.et_password);
        etPassword.setText("");
        if (words != null) {
            btnOk.setText(words.ok);
            btnCancel.setText(words.cancel);
            tvPasswordLbl.setText(words.parent_pass);
            tvParentalControlLbl.setText(words.parent_control);
        }

        btnOk.setOnClickListener(v -> {
            String lastPassword = "";
            SharedPreferences prefs = getContext().getSharedPreferences(Params.TXT_PARENTAL_CONTROL, Context.MODE_PRIVATE);

            // When no password is stored, or the stored one is empty, a built-in default is used
            // for the comparison.
            lastPassword = prefs.getString("password", "");
            if (lastPassword.equals(""))
                lastPassword = "0000";
            if (etPassword.getText().toString().equals(lastPassword)) {
                binding.movieSeriesContentRv.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(getContext(), getResources().getString(R.string.txt_wrong_password), Toast.LENGTH_LONG).show();
            }
            dialog.dismiss();
        });

        btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // Set after show(), when the dialog window exists, so the dialog stays full screen with
        // the system bars hidden.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Returns true when Params.categoryName, lowercased, contains any entry of
     * Params.adultTextArray. The loop keeps going after a match, but the result is the same.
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
     * Unhighlights the previous row, if any, and highlights the new one, notifying each changed
     * row so only those two are redrawn.
     */
    private void setCategorySelection(int position) {
        if (selectedCategory != -1) {
            categories.get(selectedCategory).setSelected(false);
            categoryAdapter.notifyItemChanged(selectedCategory);
        }
        selectedCategory = position; // position clicked
        categories.get(position).setSelected(true);
        categoryAdapter.notifyItemChanged(selectedCategory);
    }

    /**
     * Handles D-pad keys for TV navigation, working from the resource entry name of the focused
     * view. Returning true consumes the key; false leaves it to default focus handling. While the
     * loader is visible, every handled direction is consumed so focus cannot move. Any exception,
     * for example when no view has focus, is logged and the key is not consumed.
     */
    @Override
    public boolean myOnKeyDown(KeyEvent event) {
        try {
            View view = getActivity().getCurrentFocus();
            String resourceName = getResources().getResourceEntryName(view.getId());
            Log.d("TAG", getClass().getSimpleName() + " myOnKeyDown: " + resourceName);

            if (event != null) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        if (binding.lyLoader.getVisibility() == View.VISIBLE)
                            return true;

                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (binding.lyLoader.getVisibility() == View.VISIBLE)
                            return true;

                        // From a category row, Right goes to the remembered grid item, or to the
                        // first visible cell when that item is off screen.
                        if (resourceName.equals("rl_main_category")) {
                            if (selectedContent != -1) {
                                View _view;
                                if (binding.movieSeriesContentRv.getLayoutManager().findViewByPosition(selectedContent) != null) {
                                    _view = binding.movieSeriesContentRv.getLayoutManager().findViewByPosition(selectedContent);
                                } else {
                                    int first = getFirstVisiblePosition(binding.movieSeriesContentRv);
                                    _view = binding.movieSeriesContentRv.getLayoutManager().findViewByPosition(first);
                                }
                                _view.requestFocus();
                                return true;
                            }

                        } else if (resourceName.equals("rv_live_tv_categories")) {
                            if (selectedContent != -1) {
                                View _view = binding.movieSeriesContentRv.getLayoutManager().findViewByPosition(selectedContent);
                                _view.requestFocus();
                            } else {
                                View _view = binding.movieSeriesContentRv.getLayoutManager().findViewByPosition(0);
                                _view.requestFocus();
                            }
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (binding.lyLoader.getVisibility() == View.VISIBLE)
                            return true;
                        break;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        if (binding.lyLoader.getVisibility() == View.VISIBLE)
                            return true;

                        // Up leaves the category list for the search box, from the list itself or
                        // from its first row, which is read from the row's positionTv text.
                        if (resourceName.equals("rv_live_tv_categories")) {
                            binding.etSearch.requestFocus();
                        } else if (resourceName.equals("rl_main_category")) {
                            RelativeLayout rl = (RelativeLayout) view;
                            TextView positionTv = rl.findViewById(R.id.positionTv);
                            if (positionTv != null) {
                                int position = Integer.parseInt(positionTv.getText().toString());
                                if (position == 0) {
                                    binding.etSearch.requestFocus();
                                    return true;
                                }
                            }
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        if (binding.lyLoader.getVisibility() == View.VISIBLE)
                            return true;

                        // Down from the search box or either list lands on position 0 when that
                        // view is laid out.
                        if (resourceName.equals("et_search")) {
                            View _view = binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(0);
                            if (_view != null) {
                                _view.requestFocus();
                            }
                            return true;
                        } else if (resourceName.equals("rv_live_tv_categories")) {
                            View _view = binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(0);
                            if (_view != null) {
                                _view.requestFocus();
                            }
                            return true;
                        } else if (resourceName.equals("movie_series_content_rv")) {
                            View _view = binding.movieSeriesContentRv.getLayoutManager().findViewByPosition(0);
                            if (_view != null) {
                                _view.requestFocus();
                            }
                            return true;
                        } else if (resourceName.equals("ly_loader")) {
                            return true;
                        } else if (resourceName.equals("btn_movies")) {
                            RecyclerView.LayoutManager llm = binding.rvLiveTvCategories.getLayoutManager();
                            if (llm != null) {
                                int first = getFirstVisiblePosition(binding.rvLiveTvCategories);
                                View _view = binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(first);
                                _view.requestFocus();
                                return true;
                            }
                        } else if (resourceName.equals("btn_home")) {
                            RecyclerView.LayoutManager llm = binding.rvLiveTvCategories.getLayoutManager();
                            if (llm != null) {
                                int first = getFirstVisiblePosition(binding.rvLiveTvCategories);
                                View _view = binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(first);
                                if (_view != null) {
                                    _view.requestFocus();
                                }
                                return true;
                            }
                        } else if (resourceName.equals("rl_main_category")) {
                            if (binding.lyLoader.getVisibility() == View.VISIBLE)
                                return true;
                            RelativeLayout rl = (RelativeLayout) view;
                            TextView positionTv = rl.findViewById(R.id.positionTv);
                            if (positionTv != null) {
                                int position = Integer.parseInt(positionTv.getText().toString());
                                // On the last category row, Down is consumed so focus does not
                                // leave the list.
                                if (position == binding.rvLiveTvCategories.getLayoutManager().getItemCount() - 1)
                                    return true;
                            }
                        } else if (resourceName.equals("rl_item_movie_series")) {
                            if (binding.lyLoader.getVisibility() == View.VISIBLE)
                                return true;
                            RelativeLayout rl = (RelativeLayout) view;
                            TextView positionTv = rl.findViewById(R.id.positionTv);
                            if (positionTv != null) {
                                int position = Integer.parseInt(positionTv.getText().toString());
                                // On the last grid cell, Down is likewise consumed.
                                if (position == binding.movieSeriesContentRv.getLayoutManager().getItemCount() - 1)
                                    return true;
                            }
                        }
                        break;
                }
            }
        } catch (Exception e) {
            Log.d("TAG", "dispatchKeyEvent: " + e);
        }
        return false;
    }

    /**
     * Returns 0 for a null RecyclerView or a layout manager that is not a LinearLayoutManager.
     * GridLayoutManager extends LinearLayoutManager, so the grid works here too. An empty list
     * gives RecyclerView.NO_POSITION.
     */
    public int getFirstVisiblePosition(RecyclerView rv) {
        int current = 0;
        if (rv != null) {
            RecyclerView.LayoutManager manager = rv.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                current = linearLayoutManager.findFirstVisibleItemPosition();
            }
        }
        return current;
    }

}
