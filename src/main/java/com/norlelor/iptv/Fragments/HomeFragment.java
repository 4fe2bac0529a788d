/*
 * Builds the home screen's two horizontal rows of recent movies and series from the shared lists
 * in Params. onCreateView copies each list, orders it by its added value with the largest first,
 * keeps at most 40 entries and binds it to a HomeMovieRecyclerAdapter. Each adapter's click
 * callback opens the matching detail activity. onResume drops the latest lists left in Params, and
 * myOnKeyDown moves D-pad focus between the two rows.
 */
package com.norlelor.iptv.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelor.iptv.Activities.MovieDetailActivity;
import com.norlelor.iptv.Activities.SeriesDetailActivity;
import com.norlelor.iptv.Adapter.HomeMovieRecyclerAdapter;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.Utils.UI_Helper.MyFragment;
import com.norlelor.iptv.Utils.common.Consts;
import com.norlelor.iptv.databinding.FragmentHomeBinding;
import com.norlelor.iptv.models.Content;
import com.norlelor.iptv.models.Language.Words;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class HomeFragment extends MyFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Each starts as the shared Params list and is replaced by a sorted, truncated copy in
     * onCreateView; the movie one is handed back to Params when an item is opened.
     */
    private List<Content> listMovies , listSeries ;
    private HomeMovieRecyclerAdapter adapterMovies , adapterSeries;
    private FragmentHomeBinding binding;
    private Words words;
    /**
     * Each row shows at most COLMUN_COUNT * 8 = 40 items.
     */
    private static final int COLMUN_COUNT = 5;


    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater,container,false);

        listMovies =Params.vodContentsArrayList;
        listSeries = Params.seriesContentsArrayList;

        if (listMovies != null && listMovies.size()!=0){
            // Copies before sorting so the shared Params list keeps its own order; a null or empty
            // list skips this and reaches the adapter unchanged.
            listMovies = new ArrayList<>(listMovies);
            Collections.sort(this.listMovies, new Comparator<Content>() {
                @Override
                public int compare(Content o1, Content o2) {
                    // Both entries have an added value: comparing o2 to o1 puts the larger number
                    // first, so "1700" sorts before "1600".
                    if (o1 != null && !TextUtils.isEmpty(o1.getAdded()) && o2 != null && !TextUtils.isEmpty(o2.getAdded()))
                        return Integer.compare(Integer.parseInt(o2.getAdded()), Integer.parseInt(o1.getAdded()));
                    // Otherwise a null entry or one with an empty added value compares as true and
                    // goes after one that has a value; two such entries compare equal, and
                    // Collections.sort keeps their relative order because it is stable.
                    return Boolean.compare(o1 == null || TextUtils.isEmpty(o1.getAdded()), o2 == null || TextUtils.isEmpty(o2.getAdded()));
                }
            });
        }

        // Same copy and ordering as the movie list, so Params.seriesContentsArrayList is not
        // reordered.
        if (listSeries != null && listSeries.size()!=0){
            listSeries = new ArrayList<>(listSeries);
            Collections.sort(this.listSeries, new Comparator<Content>() {
                @Override
                public int compare(Content o1, Content o2) {
                    if (o1 != null && !TextUtils.isEmpty(o1.getAdded()) && o2 != null && !TextUtils.isEmpty(o2.getAdded()))
                        return Integer.compare(Integer.parseInt(o2.getAdded()), Integer.parseInt(o1.getAdded()));
                    return Boolean.compare(o1 == null || TextUtils.isEmpty(o1.getAdded()), o2 == null || TextUtils.isEmpty(o2.getAdded()));
                }
            });
        }


        if (listMovies !=null && listMovies.size() !=0){
            // subList gives a view of the first 40 entries of the sorted copy, e.g. 95 movies
            // become 40; lists of 40 or fewer stay whole.
            if (listMovies.size() > (COLMUN_COUNT * 8))
               listMovies = listMovies.subList(0,(COLMUN_COUNT * 8));
        }

        if (listSeries !=null && listSeries.size()!=0){
            if (listSeries.size() > (COLMUN_COUNT * 8)){
                listSeries = listSeries.subList(0, (COLMUN_COUNT * 8));
            }
        }

        adapterMovies = new HomeMovieRecyclerAdapter(getContext(), listMovies, new Function3<Content, Integer, Boolean, Unit>() {
            @Override
            public Unit invoke(Content content, Integer position, Boolean isCast) {
                // Stores the shown movie list, at most 40 entries, in Params before opening
                // details; onResume sets it back to null when this screen returns.
                Params.currentMoviesLatestList = listMovies;
                Intent intent = new Intent(getContext(), MovieDetailActivity.class);
                intent.putExtra(Consts.BundleExtras.CONTENT, content);
                intent.putExtra(Consts.BundleExtras.POSITION,position);
                // SELECTED_TYPE is 1 for movies here and 2 for series below; position is the index
                // within the shown row.
                intent.putExtra(Consts.BundleExtras.SELECTED_TYPE, 1);
                startActivity(intent);
                return null;
            }
        });
        binding.rvLastestMovies.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        binding.rvLastestMovies.setAdapter(adapterMovies);

        adapterSeries = new HomeMovieRecyclerAdapter(getContext(), listSeries, new Function3<Content, Integer, Boolean, Unit>() {
            @Override
            public Unit invoke(Content content, Integer position, Boolean aBoolean) {
                // Unlike the movie callback, this one puts no list into Params.
                Intent intent = new Intent(getContext(), SeriesDetailActivity.class);
                intent.putExtra(Consts.BundleExtras.CONTENT, content);
                intent.putExtra(Consts.BundleExtras.POSITION,position);
                intent.putExtra(Consts.BundleExtras.SELECTED_TYPE, 2);
                startActivity(intent);
                return null;
            }
        });

        binding.rvLastestSeries.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        binding.rvLastestSeries.setAdapter(adapterSeries);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        if(Params.selectedLanguage != null){
            setThemeData(Params.selectedLanguage.getWords());
        }
        // Drops the lists that Params holds for a detail screen opened from here; the episode list
        // is also cleared in place, which empties that object for any other holder.
        if (Params.currentMoviesLatestList != null){
            Params.currentMoviesLatestList = null;
        }
        if (Params.currentSeriesEpisodeLatestList != null){
            Params.currentSeriesEpisodeLatestList.clear();
            Params.currentSeriesEpisodeLatestList = null;
        }
    }

    /**
     * Only stores the words; no view text is changed here.
     */
    private void setThemeData(Words item) {
        this.words = item;
    }

    @Override
    public boolean myOnKeyDown(KeyEvent event) {

        // Down from the movie row moves focus to the series row and then to its first item;
        // findViewByPosition returns null when position 0 is not attached, leaving focus on the
        // RecyclerView itself. Returning true consumes the key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN){
            if (binding.rvLastestMovies.hasFocus()){
                binding.rvLastestSeries.requestFocus();
                RecyclerView.LayoutManager m = binding.rvLastestSeries.getLayoutManager();
                if (m.findViewByPosition(0) != null) m.findViewByPosition(0).requestFocus();
                return true;
            }
        }
        else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP){
            // Up from the series row mirrors this back to the movie row.
            if (binding.rvLastestSeries.hasFocus()){
                binding.rvLastestMovies.requestFocus();
                RecyclerView.LayoutManager m = binding.rvLastestMovies.getLayoutManager();
                if (m.findViewByPosition(0) != null) m.findViewByPosition(0).requestFocus();
                return true;
            }
        }
        // Any other key, or a D-pad key pressed while the starting row lacks focus, returns false
        // so the caller handles it.
        return false;
    }
}
