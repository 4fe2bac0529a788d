/*
 * Lists the saved playlists in a grid and switches the active one. onCreateView finds the index of
 * Params.selectedPlaylist in the shared Params.playListData and hands both to PlaylistAdapter. A
 * "p_add" click on another playlist marks it selected, saves it to preferences and asks
 * SplashViewModel.checkUserState to verify its credentials. The view model's LiveData drives
 * HomeActivity's progress indicator and, on REDIRECT_HOME, restarts HomeActivity in a new task.
 * myOnKeyDown reads each focused cell's position from its text to stop D-pad focus at the grid's
 * edges.
 */
package com.norlelor.iptv.Fragments.Setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.norlelor.iptv.Activities.HomeActivity;
import com.norlelor.iptv.Adapter.PlaylistAdapter;
import com.norlelor.iptv.Listner.PlayListClickListener;
import com.norlelor.iptv.R;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.Utils.SplashEnum;
import com.norlelor.iptv.Utils.UI_Helper.MyFragment;
import com.norlelor.iptv.Utils.common.Consts;
import com.norlelor.iptv.Utils.preferences.PrefUtils;
import com.norlelor.iptv.ViewModal.MyViewModelFactory;
import com.norlelor.iptv.ViewModal.SplashViewModel;
import com.norlelor.iptv.databinding.FragmentSettingsChangePlaylistBinding;
import com.norlelor.iptv.models.Language.Words;
import com.norlelor.iptv.models.PlayListData;

import java.util.ArrayList;

public class ChangePlayListFragment extends MyFragment implements PlayListClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    FragmentSettingsChangePlaylistBinding binding;

    private static final int COLMUN_COUNT = 3;
    /**
     * After onCreateView this refers to the same list object as Params.playListData, so the
     * setSelected calls in onItemClick change the shared list.
     */
    private ArrayList<PlayListData> playListData = new ArrayList<>();
    private SplashViewModel splashViewModel;
    private HomeActivity homeActivity;
    private PrefUtils mPrefUtils;
    /**
     * Index of the currently selected playlist. It stays 0 if no id matches, and if ids repeat the
     * loop keeps the last match.
     */
    private int selectedPosition;
    public ChangePlayListFragment() {
        // Required empty public constructor
    }

    public static ChangePlayListFragment newInstance(String param1, String param2) {
        ChangePlayListFragment fragment = new ChangePlayListFragment();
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
        // Inflate the layout for this fragment
        binding = FragmentSettingsChangePlaylistBinding.inflate(inflater,container,false);
        // The observers registered next use getViewLifecycleOwner, so they stop receiving updates
        // once this fragment's view is destroyed.
        this.splashViewModel = new ViewModelProvider(this,new MyViewModelFactory(getContext())).get(SplashViewModel.class);
        this.homeActivity = (HomeActivity) getActivity();
        viewModelListner();
        this.mPrefUtils =new PrefUtils(getContext());
        if(Params.selectedLanguage!=null) {
            setThemeData(Params.selectedLanguage.getWords());
        }
        this.playListData = Params.playListData;
        // Matching is by getId equality. An empty list or a null selected playlist leaves
        // selectedPosition at 0.
        if(this.playListData!=null && !this.playListData.isEmpty() && Params.selectedPlaylist!=null) {
            for(int i=0;i<playListData.size();i++){
                if(playListData.get(i).getId().equals(Params.selectedPlaylist.getId())){
                    selectedPosition = i;
                }
            }
        }
        PlaylistAdapter adapter = new PlaylistAdapter(getContext(),this.playListData,this,Params.selectedPlaylist);
        binding.gvPlaylists.setNestedScrollingEnabled(false);
        binding.gvPlaylists.setFocusable(false);
        binding.gvPlaylists.setAdapter(adapter);
        return binding.getRoot();
    }
    private void setThemeData(Words words){
        if(words!=null) {
            binding.tvParentalControlLbl.setText(words.change_playlist);
        }
    }
    private void viewModelListner() {
        // True shows HomeActivity's progress indicator and false hides it; a null activity skips
        // both.
        splashViewModel.showProgress.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if(show){
                    if(homeActivity!=null)
                        homeActivity.showProgress();
                }else{
                    if(homeActivity!=null)
                        homeActivity.hideProgress();
                }
            }
        });
        splashViewModel.checkUserProcess.observe(getViewLifecycleOwner(), new Observer<SplashEnum>() {
            @Override
            public void onChanged(SplashEnum state) {
                // Only REDIRECT_HOME is acted on; every other state is ignored here.
                switch (state) {
                    case REDIRECT_HOME:
                        splashViewModel.showProgress.setValue(false);
                        redirectToHomePage(getActivity());
                        break;
                }

            }

        });
    }
    private void redirectToHomePage(Activity activity) {
        Intent i = new Intent(activity, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK discards the current task, so the new HomeActivity
        // starts as the only activity in it; finish also ends the current activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
        activity.finish();
    }

    @Override
    public void onItemClick(int position, String clickType) {
        // The clicked playlist's fields are copied into Params for every click type, before the
        // type is checked.
        PlayListData playListData = this.playListData.get(position);
        Params.PLAYLIST_ID = playListData.getId();
        Params.PLAYLIST_NAME = playListData.getPlaylistName();
        Params.PLAYLIST_URL = playListData.getUrl();
        Params.DOMAIN = playListData.getDomain();
        Params.USER_NAME = playListData.getUsername();
        Params.PASSWORD = playListData.getPassword();
        // Only "p_add" switches playlists. Clicking the entry already at selectedPosition returns
        // without reloading.
        if(clickType.equals("p_add")){
            if(selectedPosition == position){
                return;
            }
            // Clears the old flag and sets the new one on the shared list, then saves the playlist
            // and its position before the credential check starts.
            this.playListData.get(selectedPosition).setSelected(false);
            this.playListData.get(position).setSelected(true);
            selectedPosition = position;

            Params.selectedPlaylist = this.playListData.get(position);
            mPrefUtils.setObject(Consts.SharedPrefs.SELECTED_PLAYLIST_DATA,this.playListData.get(position));
            mPrefUtils.setInteger(Consts.SharedPrefs.LAST_PLAYLIST_POSITION,position);
            splashViewModel.showProgress.setValue(true);
            // Uses the clicked entry's credentials. The result arrives through checkUserProcess,
            // whose REDIRECT_HOME branch hides the progress shown just above.
            splashViewModel.checkUserState(playListData.getUsername(),playListData.getPassword(),playListData.getDomain());
        }
    }

    @Override
    public boolean myOnKeyDown(KeyEvent event) {
        // Grid cells are recognised by the focused view's resource name "rl_main". A focused view
        // with no id gives an empty name, so no key is consumed.
        View view = getActivity().getCurrentFocus();
        String resourceName = view != null && view.getId() != View.NO_ID ? getResources().getResourceEntryName(view.getId()) : "";
        if(event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                if(resourceName.equals("rl_main")){
                    if(view instanceof RelativeLayout){
                        final RelativeLayout relativeLayout = (RelativeLayout) view;
                        TextView tvPosition = relativeLayout.findViewById(R.id.positionTv);
                        if(tvPosition!=null){
                            // The cell's positionTv text is parsed as its adapter index. The casts
                            // below need gvPlaylists to have a GridLayoutManager.
                            int textPosition = Integer.parseInt(tvPosition.getText().toString());
                            final GridLayoutManager manager = (GridLayoutManager) binding.gvPlaylists.getLayoutManager();
                            // Up is consumed on the top row: with a span count of 3, that is
                            // positions 0 to 2.
                            if(textPosition<manager.getSpanCount()){
                                return true;
                            }
                        }
                    }
                }
            }else if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT){
                if(resourceName.equals("rl_main")){
                    if(view instanceof RelativeLayout){
                        final RelativeLayout relativeLayout = (RelativeLayout) view;
                        TextView tvPosition = relativeLayout.findViewById(R.id.positionTv);
                        if(tvPosition!=null){
                            int textPosition = Integer.parseInt(tvPosition.getText().toString());
                            final GridLayoutManager manager = (GridLayoutManager) binding.gvPlaylists.getLayoutManager();
                            // Right is consumed in the last column or on the last item: with span
                            // 3 and 7 items, position 2 gives 3 % 3 == 0, and position 6 gives 6 +
                            // 1 == 7.
                            if((textPosition+1)%manager.getSpanCount()==0||(textPosition+1)==binding.gvPlaylists.getLayoutManager().getItemCount()){
                                return true;
                            }
                        }
                    }
                }
            }else if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN){
                if(resourceName.equals("rl_main")){
                    if(view instanceof RelativeLayout){
                        final RelativeLayout relativeLayout = (RelativeLayout) view;
                        TextView tvPosition = relativeLayout.findViewById(R.id.positionTv);
                        if(tvPosition!=null){
                            int textPosition = Integer.parseInt(tvPosition.getText().toString());
                            // Down is consumed when the position is at least itemCount minus span:
                            // with 7 items and span 3, that is positions 4, 5 and 6.
                            if(textPosition>=(binding.gvPlaylists.getLayoutManager().getItemCount() - ((GridLayoutManager)binding.gvPlaylists.getLayoutManager()).getSpanCount())){
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // Any other key, a key release, or focus outside a grid cell is left unhandled here.
        return false;
    }
}
