/*
 * Opens the settings screen from MainActivity's navigation drawer and checks what its cards and
 * its notification switch do. openSettings launches the activity, fires the drawer's settings item
 * and waits; destination and postedNotifications read the current screen and the number of posted
 * notifications. The first test follows each card to the intent, dialog, activity or screen it
 * opens. The other two toggle the switch with and without the POST_NOTIFICATIONS permission, which
 * only the second test grants.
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
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.mikepenz.aboutlibraries.ui.LibsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import uk.co.peldaria.mail.allemailaccess.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity openSettings() {
        MainActivity main = AppFlow.launchMain(new Intent(Intent.ACTION_MAIN)).get();
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        // Triggers the settings item directly, so the drawer never has to be opened.
        drawer.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        AppFlow.idle(100);
        return main;
    }

    private int destination(MainActivity main) {
        return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private int postedNotifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    @Test
    public void drawerOpensSettingsWhoseCardsShareRateListLicencesAndOpenPremium() {
        MainActivity main = openSettings();
        assertEquals(R.id.settingsFragment, destination(main));

        main.findViewById(R.id.card_second).performClick();
        // The share card starts a chooser; the intent wrapped inside it carries text that holds
        // the app's package as an id= parameter.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + main.getPackageName()));

        main.findViewById(R.id.card_third).performClick();
        // The rate card shows a dialog with a rating bar, which is dismissed so it does not stay
        // over the later cards.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertTrue(rate.findViewById(R.id.rate_rating_bar).isShown());
        rate.dismiss();

        // The licence list: the libraries of the build plus the helper's two font-licence entries.
        main.findViewById(R.id.card_fourth).performClick();
        // Robolectric records activity starts without running them, so the recorded intent is
        // replayed into a separately built LibsActivity, and the longer wait lets its list fill.
        LibsActivity libs = Robolectric.buildActivity(LibsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        AppFlow.idle(1000);
        assertEquals(main.getString(R.string.libraries_title), libs.getSupportActionBar().getTitle());
        RecyclerView list = libs.findViewById(com.mikepenz.aboutlibraries.R.id.cardListView);
        assertTrue(list.getAdapter().getItemCount() > 50);

        // The premium card navigates inside MainActivity instead of starting an activity.
        main.findViewById(R.id.card_first).performClick();
        AppFlow.idle(100);
        assertEquals(R.id.premiumFragment, destination(main));
    }

    @Test
    public void notificationSwitchCancelsAndPostsTheStaticNotification() {
        // Granted before launch, so the switch starts on and the notification is already posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = openSettings();
        SwitchCompat notif = main.findViewById(R.id.settings_switch);
        assertTrue(notif.isChecked());
        assertEquals(1, postedNotifications());

        // Switching off cancels the notification and switching on posts it again, so the count
        // goes 1, 0, 1.
        notif.performClick();
        assertFalse(notif.isChecked());
        assertEquals(0, postedNotifications());

        notif.performClick();
        assertTrue(notif.isChecked());
        assertEquals(1, postedNotifications());
    }

    @Test
    public void switchingOnWithoutPermissionAsksAndFallsBackOffWhenDenied() {
        MainActivity main = openSettings();
        SwitchCompat notif = main.findViewById(R.id.settings_switch);
        // Without the grant, the switch starts off.
        assertFalse(notif.isChecked());
        // Clears the activity starts recorded during launch, so the next one read is the
        // permission request.
        shadowOf(app).clearNextStartedActivities();

        notif.performClick();
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), ask.getComponent().getClassName());
        TedPermissionActivity permission = Robolectric.buildActivity(TedPermissionActivity.class, ask).setup().get();
        // Clicks the positive button of the dialog that TedPermissionActivity shows, then passes
        // it a denial as the system would.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        permission.onRequestPermissionsResult(10, new String[] {Manifest.permission.POST_NOTIFICATIONS},
                new int[] {PackageManager.PERMISSION_DENIED});

        // After the denial the switch returns to off and nothing is posted.
        assertFalse(notif.isChecked());
        assertEquals(0, postedNotifications());
    }
}
