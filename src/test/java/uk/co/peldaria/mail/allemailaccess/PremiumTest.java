/*
 * Drives MainActivity's start-up under Robolectric and checks where the premium screen appears and
 * what follows it. Each test chooses a remote-config placement with placement, starts the activity
 * with launch, and then reads the navigation destination and the count of posted notifications
 * through the small helpers. back replays a back press through the activity's dispatcher. The
 * notification permission is granted before every test, so the checks can depend on when the
 * static notification gets posted.
 */
package uk.co.peldaria.mail.allemailaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.evnelia.RingtoneActivity;
import com.exit.ExitDialog;
import com.github.lanvotor.helper.AdConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import uk.co.peldaria.mail.allemailaccess.activity.MainActivity;
import uk.co.peldaria.mail.allemailaccess.dialog.NoConnectionDialog;

/** The start-up flow: premium placements, the no-connection dialog, the static notification's buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PremiumTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void allowNotifications() {
        // Without this grant the static notification could not be posted; SettingsTest's denial
        // case starts without it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    private static void placement(String where) {
        // Sets only the in-app default of premium_placement, so it must run before launch for the
        // start-up flow to see the chosen value ("app_open" or "exit" in these tests).
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("premium_placement", where));
    }

    private static MainActivity launch(Intent intent) {
        MainActivity main = AppFlow.launchMain(intent).get();
        // Lets work posted during start-up run before callers inspect the destination or the
        // views.
        AppFlow.idle(500);
        return main;
    }

    private static int destination(MainActivity main) {
        // Id of the current navigation destination, compared with R.id.premiumFragment or
        // R.id.nav_home to tell which screen is up.
        return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private int notifications() {
        // Counts the notifications currently posted, so a cancel lowers it again.
        return shadowOf(app.getSystemService(NotificationManager.class)).size();
    }

    private static void back(MainActivity main) {
        // Goes through the dispatcher, so the activity's registered back callbacks receive the
        // press as they would a real one.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppFlow.idle(500);
    }

    @Test
    public void appOpenPlacementShowsPlansAnswersUnpaidAndLeavingPostsTheNotification() {
        placement("app_open");
        MainActivity main = launch(new Intent(Intent.ACTION_MAIN));
        assertEquals(R.id.premiumFragment, destination(main));
        // With app_open, premium comes first and the notification is not posted yet.
        assertEquals(0, notifications());

        // getChildAt only sees rows that are laid out, which the fixed 360×640 dp screen in
        // @Config allows; index 2 is the third of the four plans.
        RecyclerView plans = main.findViewById(R.id.subs_list);
        assertEquals(4, plans.getAdapter().getItemCount());
        assertEquals("Weekly", ((TextView) plans.getChildAt(0).findViewById(R.id.subs_title_text)).getText().toString());
        plans.getChildAt(2).performClick();
        AppFlow.idle(100);
        assertEquals("$29.99 / year", ((TextView) plans.getChildAt(2).findViewById(R.id.subs_detail_text)).getText().toString());
        assertTrue(plans.getChildAt(2).isSelected());
        assertFalse(plans.getChildAt(0).isSelected());

        // With no purchase made, the buy button shows premium_not_bought, leaves ads enabled and
        // keeps the premium screen.
        main.findViewById(R.id.action_button).performClick();
        AppFlow.idle(500);
        assertEquals(main.getString(R.string.premium_not_bought), ShadowToast.getTextOfLatestToast());
        assertTrue(AdConfig.Companion.getInstance(main).isAdsEnabled());
        assertEquals(R.id.premiumFragment, destination(main));

        // Closing premium leads home, and the count goes from 0 to 1 because the notification is
        // posted at that point.
        main.findViewById(R.id.label_eight).performClick();
        AppFlow.idle(500);
        assertEquals(R.id.nav_home, destination(main));
        assertEquals(1, notifications());
    }

    @Test
    public void exitPlacementOpensPremiumOnBackThenTheExitDialog() {
        placement("exit");
        MainActivity main = launch(new Intent(Intent.ACTION_MAIN));
        assertEquals(R.id.nav_home, destination(main));

        // The first back opens premium instead of the exit dialog.
        back(main);
        assertEquals(R.id.premiumFragment, destination(main));
        assertFalse(hasExitDialog(main));

        // The second back returns home and shows ExitDialog, and the activity keeps running.
        back(main);
        assertEquals(R.id.nav_home, destination(main));
        assertTrue(hasExitDialog(main));
        assertFalse(main.isFinishing());
    }

    private static boolean hasExitDialog(MainActivity main) {
        // Matches by fragment type, so the dialog's tag does not matter.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExitDialog) return true;
        }
        return false;
    }

    @Test
    public void noConnectionShowsTheDialogAndTheFlowGoesOn() {
        placement("app_open");
        // A null active network makes the device look offline from launch.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity main = launch(new Intent(Intent.ACTION_MAIN));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("no_connection_dialog") instanceof NoConnectionDialog);
        assertEquals(R.id.premiumFragment, destination(main));
    }

    @Test
    public void notificationButtonOpensItsFeatureWithoutTheRateDialog() {
        launch(new Intent(Intent.ACTION_MAIN));
        assertEquals(1, notifications());
        // The fifth row (905, ringtones); the rate dialog would be due on the next count.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // FLAG_NO_CREATE returns the PendingIntent that the posted notification registered under
        // request code 25636 + 4, or null if there is none.
        PendingIntent row = PendingIntent.getActivity(app, 25636 + 4, launcher,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        SharedPreferences rate = app.getSharedPreferences("rate_dialog", 0);
        // commit writes synchronously, so the counter is already 3 when the relaunch reads it.
        rate.edit().putInt("main_rate_key", 3).commit();

        // Relaunches with the intent saved in that row's PendingIntent, as tapping the button
        // would.
        MainActivity main = launch(shadowOf(row).getSavedIntent());
        assertEquals(RingtoneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The counter is still 3 and no dialog is showing, so opening from the notification did
        // not bring up the rate dialog.
        assertEquals(3, rate.getInt("main_rate_key", 0));
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || !latest.isShowing());
    }
}
