package uk.co.peldaria.mail.allemailaccess;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import uk.co.peldaria.mail.allemailaccess.activity.MainActivity;
import uk.co.peldaria.mail.allemailaccess.activity.TutorialActivity;

/** Walks the app from its launcher, as a user does, for the tests and the start command. */
final class AppFlow {
    private AppFlow() {
    }

    static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Closes the placeholder interstitial that is up, if one is. */
    static void closeAd() {
        idle(1500);
        Dialog ad = ShadowDialog.getLatestDialog();
        if (ad != null && ad.isShowing()) ad.dismiss();
        idle(100);
    }

    /** Goes through the tutorial (launched with [launch]) and returns the intent it starts. */
    static Intent throughTutorial(Intent launch) {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, launch).setup().get();
        for (int page = 0; page < 3; page++) {
            tutorial.findViewById(R.id.tutorial_frame_layout).performClick();
            idle(100);
        }
        closeAd();
        return shadowOf(tutorial).getNextStartedActivity();
    }

    /** The launcher, then MainActivity started with the intent the tutorial hands on. */
    static ActivityController<MainActivity> launchMain(Intent launch) {
        Intent next = throughTutorial(launch);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle(100);
        return main;
    }
}
