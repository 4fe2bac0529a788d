/*
 * Shows the settings screen: a column of seven option rows whose clicks load the matching settings
 * page into a nested NavHostFragment, and a key handler that routes D-pad moves between the host
 * activity's top menu, that column and the open page. currentTabs records which page is open so a
 * repeat click does nothing, and firstLoaded makes the first click install the navigation graph
 * with that page as its start destination. onCreateView must run before the other members, since
 * they read the binding, nav host or controller set there. onLanguageChange relabels the rows from
 * a Words object.
 */
package com.norlelor.iptv.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.norlelor.iptv.Activities.HomeActivity;
import com.norlelor.iptv.R;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.Utils.UI_Helper.MyFragment;
import com.norlelor.iptv.databinding.FragmentSettingsBinding;
import com.norlelor.iptv.models.Language.Words;

public class SettingFragment extends MyFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    FragmentSettingsBinding binding;
    public boolean isSettingScreenFocus = false;
    private String mParam1;
    private String mParam2;
    private NavController navController;
    private NavHostFragment hostFragment;
    private HomeActivity homeActivity;
    /**
     * Code of the open page: 0 none, 1 parental control, 2 hide live, 3 hide VOD, 4 hide series, 5
     * change language, 6 change playlist, 7 user account.
     */
    private int currentTabs = 0;
    /**
     * False until a row click has set the graph on the controller; reset in onCreateView because
     * each new view brings a new nav host.
     */
    private boolean firstLoaded = false;


    public SettingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SettingFragment.
     */

    public static SettingFragment newInstance(String param1, String param2) {
        SettingFragment fragment = new SettingFragment();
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
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        firstLoaded = false;
        // The cast assumes the host activity is a HomeActivity; any other activity makes it throw
        // ClassCastException.
        homeActivity = (HomeActivity) getActivity();
        // The nested host is found through this fragment's child manager; its controller carries
        // out every page change in onClick.
        hostFragment = (NavHostFragment) getChildFragmentManager().findFragmentById(R.id.setting_nav_host_fragment);
        navController =  hostFragment.getNavController();
        // Labels are set only when a language has been picked; otherwise the layout's own text
        // stays.
        if(Params.selectedLanguage != null)
            onLanguageChange(Params.selectedLanguage.getWords());
        // No page is open on a new view, so the first click on any row is never skipped.
        currentTabs = 0;
        click();
        return binding.getRoot();
    }

    /**
     * Sends all seven rows to onClick, which tells them apart by view id.
     */
    private void click() {
        binding.llChangeLanguage.setOnClickListener(this);
        binding.llChangePlaylist.setOnClickListener(this);
        binding.llHideLiveCategory.setOnClickListener(this);
        binding.llHideVodCategory.setOnClickListener(this);
        binding.llHideSeriesCategory.setOnClickListener(this);
        binding.llUserAccount.setOnClickListener(this);
        binding.llParentalControl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // A fresh graph is inflated on every click but only installed while firstLoaded is false.
        NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.settings_graph);
        switch (v.getId()) {
            case R.id.ll_hide_live_category:
                // A click on the row whose page is already open returns at once, so the page is
                // not reloaded.
                if (currentTabs == 2) {
                    return;
                }
                resetButton();
                // First click: the graph starts at this page, so setGraph creates it, and the
                // navigate below uses launchSingleTop, so it does not stack a second copy on top.
                if (!firstLoaded) {
                    navGraph.setStartDestination(R.id.hideLiveCategoryFragment);
                    navController.setGraph(navGraph);
                    firstLoaded = true;
                }
                // Only the three category rows call showProgress on the activity.
                if (homeActivity != null) homeActivity.showProgress();
                binding.llHideLiveCategory.setSelected(true);
                currentTabs = 2;
                // param1 is "1" for this row, "2" for VOD and "3" for series.
                bundle.putString("param1", "1");
                // Pops the page on top before navigating, so switching rows replaces the open page
                // instead of growing the back stack.
                navController.popBackStack();
                navController.navigate(R.id.hideLiveCategoryFragment, bundle,
                        new NavOptions.Builder().setLaunchSingleTop(true).build());
                // The key handler reads this visibility as the sign that a page is open.
                binding.settingNavHostFragment.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_parental_control:
                if (currentTabs == 1) {
                    return;
                }
                resetButton();
                if (!firstLoaded) {
                    // Parental control passes no bundle and navigates without popping the current
                    // page first.
                    navGraph.setStartDestination(R.id.newPasswordFragment);
                    navController.setGraph(navGraph);
                    firstLoaded = true;
                }
                binding.llParentalControl.setSelected(true);
                currentTabs = 1;
                navController.navigate(R.id.newPasswordFragment, null,
                        new NavOptions.Builder().setLaunchSingleTop(true).build());
                binding.settingNavHostFragment.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_hide_vod_category:
                if (currentTabs == 3) {
                    return;
                }
                resetButton();
                if (!firstLoaded) {
                    navGraph.setStartDestination(R.id.hideVodCategoryFragment);
                    navController.setGraph(navGraph);
                    firstLoaded = true;
                }
                if (homeActivity != null) homeActivity.showProgress();
                binding.llHideVodCategory.setSelected(true);
                currentTabs = 3;
                bundle.putString("param1", "2");
                navController.popBackStack();
                // VOD and series repeat the live row's steps, differing only in destination, tab
                // code and param1.
                navController.navigate(R.id.hideVodCategoryFragment, bundle,
                        new NavOptions.Builder().setLaunchSingleTop(true).build());
                binding.settingNavHostFragment.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_hide_series_category:
                if (currentTabs == 4) {
                    return;
                }
                resetButton();
                if (!firstLoaded) {
                    navGraph.setStartDestination(R.id.hideSeriesCategoryFragment);
                    navController.setGraph(navGraph);
                    firstLoaded = true;
                }
                if (homeActivity != null) homeActivity.showProgress();
                binding.llHideSeriesCategory.setSelected(true);
                currentTabs = 4;
                bundle.putString("param1", "3");
                navController.popBackStack();
                navController.navigate(R.id.hideSeriesCategoryFragment, bundle,
                        new NavOptions.Builder().setLaunchSingleTop(true).build());
                binding.settingNavHostFragment.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_change_language:
                if (currentTabs == 5) {
                    return;
                }
                resetButton();
                if (!firstLoaded) {
                    navGraph.setStartDestination(R.id.changeLanguageFragment);
                    navController.setGraph(navGraph);
                    firstLoaded = true;
                }
                binding.llChangeLanguage.setSelected(true);
                currentTabs = 5;
                navController.popBackStack();
                navController.navigate(R.id.changeLanguageFragment, null,
                        new NavOptions.Builder().setLaunchSingleTop(true).build());
                binding.settingNavHostFragment.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_change_playlist:
                if (currentTabs == 6) {
                    return;
                }
                resetButton();
                if (!firstLoaded) {
                    navGraph.setStartDestination(R.id.changePlayListFragment);
                    navController.setGraph(navGraph);
                    firstLoaded = true;
                }
                binding.llChangePlaylist.setSelected(true);
                currentTabs = 6;
                navController.popBackStack();
                navController.navigate(R.id.changePlayListFragment, null,
                        new NavOptions.Builder().setLaunchSingleTop(true).build());
                binding.settingNavHostFragment.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_user_account:
                if (currentTabs == 7) {
                    return;
                }
                resetButton();
                if (!firstLoaded) {
                    navGraph.setStartDestination(R.id.userAccountFragment);
                    navController.setGraph(navGraph);
                    firstLoaded = true;
                }
                binding.llUserAccount.setSelected(true);
                currentTabs = 7;
                navController.popBackStack();
                navController.navigate(R.id.userAccountFragment, null,
                        new NavOptions.Builder().setLaunchSingleTop(true).build());
                binding.settingNavHostFragment.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Clears the highlight on all seven rows; each click case then selects its own, leaving
     * exactly one selected.
     */
    private void resetButton() {
        binding.llParentalControl.setSelected(false);
        binding.llHideLiveCategory.setSelected(false);
        binding.llHideVodCategory.setSelected(false);
        binding.llHideSeriesCategory.setSelected(false);
        binding.llChangeLanguage.setSelected(false);
        binding.llChangePlaylist.setSelected(false);
        binding.llUserAccount.setSelected(false);
    }

    @Override
    public boolean myOnKeyDown(KeyEvent event) {
        try{
            // true when one of the settings tab buttons holds the focus
            boolean isFound = false;
            // isFound means focus is inside the column of option rows.
            if (binding.llParentalControl.hasFocus() || binding.llHideLiveCategory.hasFocus() || binding.llHideVodCategory.hasFocus() || binding.llHideSeriesCategory.hasFocus() || binding.llChangePlaylist.hasFocus() || binding.llUserAccount.hasFocus() || binding.llChangeLanguage.hasFocus()) {
                isFound = true;
            }

            // getActivity() must be non-null here; if it is null, the exception goes to the outer
            // catch and the key is reported unhandled.
            View focusedView =  getActivity().getCurrentFocus();
            // Entry name of the focused view's id, or an empty string when nothing has focus or
            // the view has no id; used in the log and in the top-button check below.
            String resourceName = focusedView != null && focusedView.getId() != View.NO_ID ? getResources().getResourceEntryName(focusedView.getId()) : "";
            Log.d("TAG", this.getClass().getSimpleName()+" myOnKeyDown: "+ resourceName);



            // Key releases are left to the caller; only presses are handled.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }

            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // With a page visible, right is passed to the first fragment in the nav host's
                // child manager, which is the open page, and its result is returned. An empty
                // fragment list makes get(0) throw; that is logged and the method returns false.
                if (isFound && binding.settingNavHostFragment.getVisibility() == View.VISIBLE) {
                    try{
                        MyFragment myFragment = (MyFragment) hostFragment.getChildFragmentManager().getFragments().get(0);
                        if (myFragment != null) {
                            return myFragment.myOnKeyDown(event);
                        }
                    }catch (Exception ex){
                        Log.d("TAG", "dispatchKeyEvent: "+ex.getMessage());
                    }
                } else if(binding.settingNavHostFragment.getVisibility() == View.VISIBLE) {
                    try{
                        MyFragment myFragment = (MyFragment) hostFragment.getChildFragmentManager().getFragments().get(0);
                        if (myFragment != null) {
                            return myFragment.myOnKeyDown(event);
                        }
                    }catch (Exception ex){
                        Log.d("TAG", "dispatchKeyEvent: "+ex.getMessage());
                    }
                }else if(isFound){
                    // No page is visible but focus is in the column: the key is consumed, so focus
                    // stays in the column.
                    return true;
                }
                return false;
            }
            else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN){
                Log.d("TAG", "myOnKeyDown: enter dpad down");
                // Ids of the host activity's top menu buttons; down from any of them jumps to the
                // parental control row.
                boolean isTopBtn = resourceName.equals("btn_setting")||resourceName.equals("btn_home")||resourceName.equals("btn_live_tv")|| resourceName.equals("btn_movies") || resourceName.equals("btn_series");
                if (isTopBtn){
                    Log.d("TAG", "myOnKeyDown: enter dpad isTopBtn:"+isTopBtn);
                    binding.llParentalControl.requestFocus();
                    return true;
                }
                // For another view inside a LinearLayout, down goes to the parental control row
                // only when the parent is lay_top_menu; otherwise false leaves the move to the
                // default focus search. A parent with no id makes getResourceEntryName throw, and
                // the outer catch returns false.
                if (focusedView != null && focusedView.getParent() instanceof LinearLayout){
                    LinearLayout parent = (LinearLayout)focusedView.getParent();
                    String parentName = getResources().getResourceEntryName(parent.getId());
                    if (parentName.equals("lay_top_menu")){
                        binding.llParentalControl.requestFocus();
                        return true;

                    }else
                        return false;
                }
                else if (!isFound && currentTabs != 0){
                    // Focus is outside the column and a page has been opened: the page fragment
                    // handles down.
                    try{
                        MyFragment myFragment = (MyFragment) hostFragment.getChildFragmentManager().getFragments().get(0);
                        if (myFragment != null) {
                            return myFragment.myOnKeyDown(event);
                        }
                    }catch (Exception ex){
                        Log.d("TAG", "dispatchKeyEvent: "+ex.getMessage());
                    }
                }
            }else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP){
                // Up from the parental control row returns focus to the settings button in
                // HomeActivity's top menu; any exception here is swallowed and the method falls
                // through to return false.
                if (binding.llParentalControl.hasFocus()){
                    try{
                        HomeActivity homeActivity = (HomeActivity) getActivity();
                        if (homeActivity != null){
                            homeActivity.binding.btnSetting.requestFocus();
                            return true;
                        }
                    }catch (Exception e){}
                }else if(!isFound){
                    // Focus is outside the column: up is handled by the page fragment.
                    try{
                        MyFragment myFragment = (MyFragment) hostFragment.getChildFragmentManager().getFragments().get(0);
                        if (myFragment != null) {
                            return myFragment.myOnKeyDown(event);
                        }
                    }catch (Exception ex){
                        Log.d("TAG", "dispatchKeyEvent: "+ex.getMessage());
                    }
                }
            }
        } catch (Exception e){
            // Any exception from the checks above is logged and the key is reported unhandled.
            Log.d("TAG", "dispatchKeyEvent: "+e);
        }
        return false;
    }
    @Override
    public void onLanguageChange(Words words) {
        // Relabels all seven rows; it reads binding, so it must run after onCreateView.
        binding.tvParentalControlLbl.setText(words.parent_control);
        binding.tvHideLiveCategories.setText(words.hide_live_category);
        binding.tvHideVodCategories.setText(words.hide_vod_category);
        binding.tvHideSeriesCategories.setText(words.hide_series_category);
        binding.tvChangeLanguage.setText(words.change_language);
        binding.tvChangePlaylist.setText(words.change_playlist);
        binding.tvUserAcc.setText(words.user_account);
    }



}
