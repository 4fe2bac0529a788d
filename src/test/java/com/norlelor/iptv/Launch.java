package com.norlelor.iptv;

import com.norlelor.iptv.Activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program as a user does, in Robolectric (its host here), against the stand-ins on 127.0.0.1,
 * and prints what the screen shows once the portal has answered. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        SplashActivity splash = StandIns.splash();
        // The loader leaves the screen once the portal has answered, so the text read next is the
        // result.
        StandIns.waitFor(() -> splash.findViewById(R.id.ly_app_loader).getVisibility() != android.view.View.VISIBLE);
        // Prints null if the iptv.portal property was not given.
        System.out.println("== Portal " + System.getProperty("iptv.portal") + ", panel " + StandIns.PANEL.domain());
        System.out.println("== The screen shows:\n" + StandIns.shownText(splash));
    }
}
