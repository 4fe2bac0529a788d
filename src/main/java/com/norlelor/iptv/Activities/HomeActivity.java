/*
 * Hosts a navigation graph behind a row of six top buttons and routes remote-control keys between
 * that row and the visible fragment. The field current records the open section (1 home, 2 live
 * TV, 3 movies, 4 series, 5 settings). onClick updates current, clears every button's selection,
 * swaps the destination through the NavController and selects the matching button.
 * dispatchKeyEvent blocks key presses while the loader is shown and turns left/right presses on
 * the button row into explicit focus moves. It opens the exit dialog for back on the home fragment
 * and otherwise offers the key to the first child fragment's myOnKeyDown; declining the exit
 * dialog restores the earlier selection and focus.
 */
package com.norlelor.iptv.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.norlelor.iptv.R;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.Utils.UI_Helper.MyFragment;
import com.norlelor.iptv.databinding.ActivityHomeBinding;
import com.norlelor.iptv.models.Language.Words;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Public view binding; its buttons, loader and black overlay are read and changed from almost
     * every method below.
     */
    public ActivityHomeBinding binding;
    /**
     * Application context, used to load the fallback dialog strings when no translated words are
     * set.
     */
    Context context;
    private NavHostFragment hostFragment;
    private NavController navController;
    /**
     * Open section code, 0 until the first click in onCreate; each onClick case compares against
     * it so a second press on the open section does nothing.
     */
    private int current = 0;
    /**
     * View to give focus back to when the exit dialog is declined; set by a back key press or the
     * exit button, cleared after the dialog uses it.
     */
    private View lastFocus = null;
    /**
     * Translated labels from the last setThemeData call; when null the exit dialog falls back to
     * string resources.
     */
    private Words words;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated before setContentView can take its root view.
        binding = ActivityHomeBinding.inflate(getLayoutInflater());

        // Window features have to be requested before setContentView, so this call must stay above
        // it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        context = getApplicationContext();
        setContentView(binding.getRoot());

        // Hides the status and navigation bars; sticky immersive mode lets them reappear briefly
        // on a swipe and hide again.
        binding.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);

        // The nav host fragment comes from the layout just set, so this lookup depends on
        // setContentView having run first.
        hostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);

        navController = hostFragment.getNavController();

        // Listeners must be attached before performClick, or the click would reach no handler.
        clickEvents();
        windowManger();
        // With current still 0 the home guard passes, so startup navigates to the home fragment
        // and selects the home button.
        binding.btnHome.performClick();
    }

    /**
     * While lyLoader is visible, dispatchKeyEvent consumes every key-down, so the screen ignores
     * input during loading.
     */
    public void showProgress() {
        binding.lyLoader.setVisibility(View.VISIBLE);
        binding.vwBlackBackground.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        binding.lyLoader.setVisibility(View.GONE);
        binding.vwBlackBackground.setVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so a language chosen elsewhere through Params takes effect
        // when this screen comes back.
        if (Params.selectedLanguage != null) {
            setThemeData(Params.selectedLanguage.getWords());
        }
    }

    /**
     * Relabels the buttons and forwards the new words to the fragment currently in the nav host.
     */
    public void setThemeData(Words item) {
        words = item;
        if (item != null) {
            binding.btnLiveTv.setText(item.live_tv);
            binding.btnMovies.setText(item.movies);
            binding.btnSeries.setText(item.series);
            binding.btnSetting.setText(item.settings);
            binding.btnExit.setText(item.exit);

            // Takes the first child of the nav host and casts it to MyFragment; an empty list or
            // another fragment type throws here.
            MyFragment fragment = (MyFragment) hostFragment.getChildFragmentManager().getFragments().get(0);
            if (fragment != null) {
                fragment.onLanguageChange(words);
            }
        }
    }

    /**
     * All six buttons share this activity's onClick, which tells them apart by view id.
     */
    private void clickEvents() {
        binding.btnHome.setOnClickListener(this);
        binding.btnLiveTv.setOnClickListener(this);
        binding.btnMovies.setOnClickListener(this);
        binding.btnSeries.setOnClickListener(this);
        binding.btnSetting.setOnClickListener(this);
        binding.btnExit.setOnClickListener(this);

    }

    private void windowManger() {
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Dims and blurs whatever sits behind this window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.yellow_dark));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            View currentFocus = getCurrentFocus();
            // Throws when nothing has focus or the focused view has no resource id; the outer
            // catch logs it and the key goes to the default handling.
            String currentFocusName = getResources().getResourceEntryName(currentFocus.getId());
            Log.d("TAG", this.getClass().getSimpleName() + " dispatchKeyEvent: " + currentFocusName);
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                boolean isNavFocused = binding.btnHome.hasFocus() ||
                        binding.btnLiveTv.hasFocus() ||
                        binding.btnMovies.hasFocus() ||
                        binding.btnSeries.hasFocus() ||
                        binding.btnSetting.hasFocus() ||
                        binding.btnExit.hasFocus();

                // Only key-down events are swallowed while loading; key-up events still reach
                // super.
                if (binding.lyLoader.getVisibility() == View.VISIBLE) {
                    return true;
                }

                // Back is not offered to the fragment; outside the home fragment it falls through
                // to super, which ends in onBackPressed.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    // Remembered so that declining the exit dialog returns focus to where the user
                    // was.
                    lastFocus = currentFocus;

                    MyFragment fragment = (MyFragment) hostFragment.getChildFragmentManager().getFragments().get(0);
                    if (fragment != null && fragment.getClass().getSimpleName().equals("HomeFragment")) {
                        // Consumes the back press, since showExistDialog returns true.
                        return showExistDialog(false);
                    }

                } else if (isNavFocused && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT)) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (currentFocusName.equals("btn_home")) {
                            binding.btnLiveTv.requestFocus();
                            return true;
                        } else if (currentFocusName.equals("btn_live_tv")) {
                            binding.btnMovies.requestFocus();
                            return true;
                        } else if (currentFocusName.equals("btn_movies")) {
                            binding.btnSeries.requestFocus();
                            return true;
                        } else if (currentFocusName.equals("btn_series")) {
                            binding.btnSetting.requestFocus();
                            return true;
                        } else if (currentFocusName.equals("btn_setting")) {
                            binding.btnExit.requestFocus();
                            return true;
                        } else if (currentFocusName.equals("btn_exit")) {
                            binding.btnExit.requestFocus();
                            return true;
                        }

                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                        if (currentFocusName.equals("btn_live_tv")) {
                            binding.btnHome.requestFocus();
                            return true;
                        } else if (currentFocusName.equals("btn_movies")) {
                            binding.btnLiveTv.requestFocus();
                            return true;
                        } else if (currentFocusName.equals("btn_series")) {
                            binding.btnMovies.requestFocus();
                            return true;
                        } else if (currentFocusName.equals("btn_setting")) {
                            binding.btnSeries.requestFocus();
                            return true;
                        } else if (currentFocusName.equals("btn_exit")) {
                            binding.btnSetting.requestFocus();
                            return true;
                        } else if (currentFocusName.equals("btn_home")) {
                            binding.btnHome.requestFocus();
                            return true;
                        }
                    }
                } else {
                    // Up/down, select, and left/right away from the button row go to the fragment
                    // first; true from myOnKeyDown consumes the key, false or an exception lets
                    // super handle it.
                    try {
                        MyFragment fragment = (MyFragment) hostFragment.getChildFragmentManager().getFragments().get(0);
                        if (fragment != null) {
                            boolean response = fragment.myOnKeyDown(event);
                            if (response)
                                return true;
                        }
                    } catch (Exception e) {
                        Log.d("TAG", "dispatchKeyEvent: " + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            Log.d("TAG", "dispatchKeyEvent: " + e);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        if (current != 1) {
            binding.btnHome.performClick();
            return;
        }
        showExistDialog(false);
    }

    /**
     * Clears the selection, highlights exit and shows a yes/no dialog in the translated words when
     * set. Yes ends the task. With isFromExist false, No clears the selection, refocuses lastFocus
     * and reselects the current section's button. Returns true so key handlers can report the
     * event as consumed.
     */
    private boolean showExistDialog(boolean isFromExist) {
        resetButton();
        binding.btnExit.requestFocus();
        binding.btnExit.setSelected(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String message = context.getResources().getString(R.string.txt_app_exit);
        String positive = context.getResources().getString(R.string.txt_alert_yes);
        String negative = context.getResources().getString(R.string.txt_alert_no);
        if (words != null) {
            message = words.exit_app;
            positive = words.yes;
            negative = words.no;
        }
        builder.setMessage(message);
        builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finishAndRemoveTask();
            }
        });
        builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (isFromExist) {
                    binding.btnExit.requestFocus();
                } else {
                    resetButton();
                    if (lastFocus != null) {
                        lastFocus.requestFocus();
                    }
                    lastFocus = null;

                    // current 0 or 6 matches no branch, leaving no button selected.
                    if (current == 1) {
                        binding.btnHome.setSelected(true);
                    } else if (current == 2) {
                        binding.btnLiveTv.setSelected(true);
                    } else if (current == 3) {
                        binding.btnMovies.setSelected(true);
                    } else if (current == 4) {
                        binding.btnSeries.setSelected(true);
                    } else if (current == 5) {
                        binding.btnSetting.setSelected(true);
                    }
                }
            }
        });

        AlertDialog alert = builder.create();
        // Gives No the initial focus, so a select press right after the dialog opens declines
        // instead of exiting.
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button noButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                noButton.setFocusable(true);
                noButton.setFocusableInTouchMode(true);
                noButton.requestFocus();
            }
        });
        alert.show();


        // The dialog has its own window and system bars, so the immersive flags are set again;
        // getWindow is read after show, once the dialog window is in use.
        alert.getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE);

        // make sure the dialog window can take focus
        alert.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Fixed true, letting dispatchKeyEvent return this value directly.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        try {
            View currentFocus = getCurrentFocus();
            String currentFocusName = getResources().getResourceEntryName(currentFocus.getId());
            Log.d("TAG", this.getClass().getSimpleName() + " onKeyDown(): " + currentFocusName);
        } catch (Exception e) {
            Log.d("TAG", this.getClass().getSimpleName() + "onKeyDown() exception : " + e);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        if (navController == null) {
            Log.d("TAG", "onClick: navController is null");
        }
        switch (view.getId()) {
            case R.id.btn_home:
                if (current == 1)
                    return;

                resetButton();
                current = 1;
                // Single-top launch keeps a second home entry from being stacked on top of an
                // existing one.
                navController.navigate(R.id.homeFragment, null,
                        new NavOptions.Builder()
                                .setLaunchSingleTop(true)
                                .build());
                binding.btnHome.setSelected(true);
                break;
            case R.id.btn_live_tv:
                if (current == 2)
                    return;

                resetButton();
                current = 2;
                // Popping back to home without removing it keeps the back stack at home plus at
                // most one section, so back from any section lands on home.
                navController.popBackStack(R.id.homeFragment, false);
                navController.navigate(R.id.liveTvFragment, null,
                        new NavOptions.Builder()
                                .setLaunchSingleTop(true)
                                .build());
                binding.btnLiveTv.setSelected(true);

                // Posted to run on a later main-thread pass, after the navigation started above,
                // so focus stays on the live TV button.
                binding.btnLiveTv.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.btnLiveTv.requestFocus();
                    }
                });

                break;
            case R.id.btn_movies:
                if (current == 3)
                    return;

                resetButton();
                current = 3;
                navController.popBackStack(R.id.homeFragment, false);
                navController.navigate(R.id.moviesFragment, null,
                        new NavOptions.Builder()
                                .setLaunchSingleTop(true)
                                .build());
                binding.btnMovies.setSelected(true);

                break;
            case R.id.btn_series:
                if (current == 4)
                    return;

                resetButton();
                current = 4;
                navController.popBackStack(R.id.homeFragment, false);
                navController.navigate(R.id.seriesFragment, null,
                        new NavOptions.Builder()
                                .setLaunchSingleTop(true)
                                .build());
                binding.btnSeries.setSelected(true);

                break;
            case R.id.btn_setting:
                if (current == 5)
                    return;

                resetButton();
                current = 5;
                navController.popBackStack(R.id.homeFragment, false);
                navController.navigate(R.id.settingFragment, null,
                        new NavOptions.Builder()
                                .setLaunchSingleTop(true)
                                .build());
                binding.btnSetting.setSelected(true);

                // Posted for the same reason as the live TV case, keeping focus on the settings
                // button after navigation.
                binding.btnSetting.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.btnSetting.requestFocus();
                    }
                });

                break;
            // Exit does not change current; the no-op check for 6 never matches because no case
            // assigns 6.
            case R.id.btn_exit:
                if (current == 6)
                    return;

                // Records the open section's button so that declining the dialog returns focus
                // there; for example current 3 gives lastFocus btnMovies.
                if (current == 1) {
                    lastFocus = binding.btnHome;
                } else if (current == 2) {
                    lastFocus = binding.btnLiveTv;
                } else if (current == 3) {
                    lastFocus = binding.btnMovies;
                } else if (current == 4) {
                    lastFocus = binding.btnSeries;
                } else if (current == 5) {
                    lastFocus = binding.btnSetting;
                }

                resetButton();
                showExistDialog(false);
                break;
        }
    }

    /**
     * Unselects all six buttons; callers then select at most one, so only one highlight shows at a
     * time.
     */
    private void resetButton() {
        binding.btnHome.setSelected(false);
        binding.btnLiveTv.setSelected(false);
        binding.btnMovies.setSelected(false);
        binding.btnSeries.setSelected(false);
        binding.btnSetting.setSelected(false);
        binding.btnExit.setSelected(false);
    }
}
