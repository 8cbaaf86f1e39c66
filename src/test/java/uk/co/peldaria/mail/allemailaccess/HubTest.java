/*
 * Drives MainActivity, the hub, from the launcher and checks its drawer, header, back handling and
 * ads through Robolectric. Drawer items start each module with its configure extra, and also share
 * the app and open the rate dialog. The rate dialog and the interstitial follow launch counts kept
 * in shared preferences. The header renames the user and stores a cropped photo that survives a
 * new launch. Back closes the drawer first and then, on home, opens the exit dialog; ads fill
 * their containers unless AdConfig turns them off. Waits mix real sleeps, needed for the
 * interstitial's clock-based guard and background decoding, with looper idling.
 */
package uk.co.peldaria.mail.allemailaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.dordavo.activity.EdgeMainActivity;
import com.dorririo.AllEmailConfigure;
import com.dorririo.general.activity.AllEmailActivity;
import com.dordavo.EdgeConfigure;
import com.evnelia.RingtoneActivity;
import com.evnelia.RingtoneConfigure;
import com.exit.ExitDialog;
import com.github.lanvotor.helper.AdConfig;
import com.google.android.material.navigation.NavigationView;
import com.ixmevel.PhraseActivity;
import com.ixmevel.PhraseConfigure;
import com.ixrimex.HiddenMessengerActivity;
import com.notifcleaner.NotifCleanerActivity;
import com.notifcleaner.NotifCleanerConfigure;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.zalvitra.ZalviTraActivity;
import com.zalvitra.ZalviTraConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import uk.co.peldaria.mail.allemailaccess.activity.MainActivity;
import uk.co.peldaria.mail.allemailaccess.utils.ExtensionsKt;
import uk.co.peldaria.mail.allemailaccess.utils.PrefManager;

/** The hub (MainActivity): drawer, header, back and ads. Native graphics: the photo checks read real pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HubTest {

    /**
     * Each call makes a fresh walk from the launcher; tests that need a second launch call it
     * again.
     */
    private static ActivityController<MainActivity> launch() {
        return AppFlow.launchMain(new Intent(Intent.ACTION_MAIN));
    }

    private static void select(MainActivity main, int item) {
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        // Fires the menu item as if it were tapped, without opening the drawer.
        drawer.getMenu().performIdentifierAction(item, 0);
        AppFlow.idle(100);
    }

    /** Past the interstitial's guard, which drops a call that comes within 750 ms (clock time) of the previous one. */
    private static void afterDoubleTapGuard() throws InterruptedException {
        // 760 ms clears the 750 ms guard by a small margin.
        Thread.sleep(760);
    }

    /** Waits (clock time) for work on background threads, such as image decoding, to come back to the main thread. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of a 20 ms sleep and a 50 ms idle; it asserts nothing, so callers check
        // the result afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            AppFlow.idle(50);
        }
    }

    private static int centreColour(ImageView view) {
        // Draws the view into a bitmap of its own size; real pixels come out only because the
        // class runs native graphics.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        return shown.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** The placeholder interstitial (a plain Dialog; the app's own dialogs are AlertDialogs or fragments) is up. */
    private static boolean adUp() {
        AppFlow.idle(1500);
        Dialog latest = ShadowDialog.getLatestDialog();
        // Exact class match: AlertDialog and fragment dialogs are subclasses of Dialog, so they do
        // not count as the ad.
        return latest != null && latest.isShowing() && latest.getClass() == Dialog.class;
    }

    private static Dialog rateDialog() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // Recognised by its rating bar; any other dialog gives null.
        boolean up = latest != null && latest.isShowing() && latest.findViewById(R.id.rate_rating_bar) != null;
        return up ? latest : null;
    }

    @Test
    public void drawerStartsEachModuleWithItsConfigureSharesTheAppAndRates() {
        MainActivity main = launch().get();
        // Each row holds the menu item, the expected activity, the extra key and the class of the
        // configure object in that extra; a null key skips the extra check.
        Object[][] modules = {
            {R.id.nav_all_email, AllEmailActivity.class, "all_email_configure", AllEmailConfigure.class},
            {R.id.nav_phrase, PhraseActivity.class, "configure", PhraseConfigure.class},
            {R.id.nav_hidden_messenger, HiddenMessengerActivity.class, null, null},
            {R.id.nav_edge_lighting, EdgeMainActivity.class, "edgeConfigure", EdgeConfigure.class},
            {R.id.nav_ringtone, RingtoneActivity.class, "ringtone_configuration_key", RingtoneConfigure.class},
            {R.id.nav_notif_cleaner, NotifCleanerActivity.class, "configure", NotifCleanerConfigure.class},
            {R.id.nav_color_call, ZalviTraActivity.class, "configure", ZalviTraConfigure.class},
        };
        for (Object[] module : modules) {
            select(main, (int) module[0]);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) module[1]).getName(), started.getComponent().getClassName());
            // Checks only the class of the extra, not its contents.
            if (module[2] != null) assertEquals(module[3], started.getSerializableExtra((String) module[2]).getClass());
            // A module launch may bring up the interstitial, which is closed before the next item
            // is tried.
            AppFlow.closeAd();
        }

        select(main, R.id.nav_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Share arrives as a chooser that wraps a SEND intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());

        // Rate: four stars and up lead to the store page.
        select(main, R.id.nav_rate);
        // Five stars reach STORE_RATING, so the dialog closes and the market intent is the next
        // one started.
        tapStar(rateDialog(), 5);
        assertNull(rateDialog());
        assertTrue(shadowOf(main).getNextStartedActivity().getData().toString().startsWith("market://details?id="));
    }

    private static void tapStar(Dialog rate, int star) {
        View bar = rate.findViewById(R.id.rate_rating_bar);
        // Aims at the centre of the chosen star: for star 5 on a 500 px bar, x = 500 * 4.5 / 5 =
        // 450.
        float x = bar.getWidth() * (star - 0.5f) / 5;
        // Only an ACTION_UP is sent; the tests rely on it setting the rating.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        AppFlow.idle(100);
    }

    /** A feature launch from the drawer, far enough from the previous one for the interstitial to count it. */
    private static void launchFeature(MainActivity main) throws InterruptedException {
        // Sleeping first keeps the guard from dropping this launch, so it counts toward both the
        // rate dialog and the interstitial.
        afterDoubleTapGuard();
        select(main, R.id.nav_phrase);
    }

    @Test
    public void rateDialogComesOnTheFourthLaunchThenEverySixthUntilRatedAndTheAdFollowsUnlessRated() throws Exception {
        MainActivity main = launch().get();
        // Launches 1 to 3 stay below firstShow 4, so no rate dialog comes; the interstitial shows
        // only on the second call, every second call.
        for (int launch = 1; launch <= 3; launch++) {
            launchFeature(main);
            assertNull(rateDialog());
            assertEquals(launch == 2, adUp());
            AppFlow.closeAd();
        }
        launchFeature(main);
        // On the 4th launch the count equals firstShow, so the dialog shows. Closing it by the
        // footer is no rating, and the ad of this 4th, even call still follows.
        rateDialog().findViewById(R.id.rate_footer_text).performClick();
        assertTrue(adUp());
        AppFlow.closeAd();
        // On the 5th launch (5 - 4) % 6 is 1, so no dialog comes, and this odd call shows no ad.
        launchFeature(main);
        assertNull(rateDialog());
        assertFalse(adUp());

        // The 10th launch: rating keeps the ad away that this (6th) interstitial call would show.
        SharedPreferences counts = main.getSharedPreferences("rate_dialog", Context.MODE_PRIVATE);
        // Sets the stored count to 9 so the next launch is the 10th, which is due because (10 - 4)
        // % 6 == 0.
        counts.edit().putInt("main_rate_key", 9).apply();
        launchFeature(main);
        // Two stars are below STORE_RATING, so a thanks toast comes instead of the store, and the
        // rated flag is stored.
        tapStar(rateDialog(), 2);
        assertEquals(main.getString(R.string.rate_thanks), ShadowToast.getTextOfLatestToast());
        assertFalse(adUp());

        // The next launch is the 16th, due again since (16 - 4) % 6 == 0, but the stored rated
        // flag keeps the dialog away.
        counts.edit().putInt("main_rate_key", 15).apply();
        launchFeature(main);
        assertNull(rateDialog());
    }

    private static View header(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.navigation_view)).getHeaderView(0);
    }

    /** Opens the name dialog from the header view {@code opener}, types {@code name} and saves. */
    private static void rename(MainActivity main, int opener, String name) {
        header(main).findViewById(opener).performClick();
        AppFlow.idle(100);
        // The name dialog is the DialogFragment tagged TAG.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TAG")).getDialog();
        ((EditText) dialog.findViewById(R.id.profile_name_input)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppFlow.idle(100);
    }

    /** Taps the photo, has the picker hand back {@code picture} and returns the cropper that MainActivity starts on it. */
    private static CropImageActivity pickAndCrop(MainActivity main, Uri picture) {
        // Clears earlier starts so the next activity started for a result is the picker.
        shadowOf(main).clearNextStartedActivities();
        header(main).findViewById(R.id.iv_profile).performClick();
        // Answers the picker with the picture's uri; MainActivity then starts the cropper on it.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picture));
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        // The cropper is only created, and the result it has set is then handed back to
        // MainActivity.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        shadowOf(main).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        return cropper;
    }

    @Test
    public void headerRenamesAndTakesACroppedPhotoThatStaysAfterRestart() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        rename(main, R.id.tv_user_name, "Grace");
        assertEquals("Grace", ((TextView) header(main).findViewById(R.id.tv_user_name)).getText().toString());
        // The new name is saved as well as shown.
        assertEquals("Grace", new PrefManager(main).getUserName());

        // A feature launch first: the resume's interstitial call is then the second, which the frequency (2) shows.
        select(main, R.id.nav_phrase);
        // The picker hands back a 200x100 red picture; the cropper makes it a 100x100 oval.
        Uri picked = Uri.parse("content://media/picker/1");
        Bitmap red = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        ImageView photo = header(main).findViewById(R.id.iv_profile);
        // Before the pick the photo is not red, so the later red check shows that it changed.
        assertNotEquals(Color.RED, centreColour(photo));
        pickAndCrop(main, picked);
        // Decoding and storing run off the main thread, so the wait covers both the stored image
        // and the drawn colour.
        waitFor(() -> new PrefManager(main).getProfileImage() != null && centreColour(photo) == Color.RED);
        assertEquals(Color.RED, centreColour(photo));
        Bitmap stored = ExtensionsKt.base64ToBitmap(new PrefManager(main).getProfileImage());
        // The stored PNG is the 100x100 crop: red at the centre and transparent in the corner
        // outside the oval.
        assertEquals(100, stored.getWidth());
        assertEquals(100, stored.getHeight());
        assertEquals(Color.RED, stored.getPixel(50, 50));
        assertEquals(Color.TRANSPARENT, stored.getPixel(0, 0));

        afterDoubleTapGuard();
        // After the guard, the resume makes the second interstitial call, which the frequency
        // shows.
        controller.pause().resume();
        assertTrue(adUp());
        AppFlow.closeAd();

        // A fresh launch loads the stored photo again; it is decoded asynchronously, hence the
        // wait.
        ImageView photoAgain = header(launch().get()).findViewById(R.id.iv_profile);
        waitFor(() -> centreColour(photoAgain) == Color.RED);
        assertEquals(Color.RED, centreColour(photoAgain));
    }

    @Test
    public void aBlankNameACancelledPickAndAnUnreadablePictureChangeNothing() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        String name = new PrefManager(main).getUserName();
        // Opened from the edit icon this time; a name of only spaces leaves the stored and shown
        // name as they were.
        rename(main, R.id.iv_edit_user, "   ");
        assertEquals(name, ((TextView) header(main).findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(name, new PrefManager(main).getUserName());

        shadowOf(main).clearNextStartedActivities();
        header(main).findViewById(R.id.iv_profile).performClick();
        // A cancelled pick starts no cropper.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        select(main, R.id.nav_phrase);
        Uri text = Uri.parse("content://media/picker/2");
        // Bytes that are no image make the cropper end with its error code.
        shadowOf(main.getContentResolver()).registerInputStream(text, new ByteArrayInputStream("no picture".getBytes()));
        CropImageActivity cropper = pickAndCrop(main, text);
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, shadowOf(cropper).getResultCode());
        afterDoubleTapGuard();
        controller.pause().resume();
        assertFalse(adUp());
        // Nothing is stored from the failed crop.
        assertNull(new PrefManager(main).getProfileImage());
    }

    @Test
    public void backClosesTheDrawerThenAsksOnHomeWhereStayKeepsAndExitLeaves() {
        MainActivity main = launch().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.getOnBackPressedDispatcher().onBackPressed();
        // Robolectric draws no frames by itself: drawing the screen runs the drawer's closing slide.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            AppFlow.idle(20);
            main.getWindow().getDecorView().draw(frame);
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // That back press only closed the drawer, so no exit dialog is up yet.
        assertNull(exitDialog(main));

        main.getOnBackPressedDispatcher().onBackPressed();
        AppFlow.idle(100);
        ExitDialog exit = exitDialog(main);
        LinearLayout ad = exit.getDialog().findViewById(R.id.dialog_container);
        // The exit dialog's container is visible and holds one ad view.
        assertTrue(ad.isShown());
        assertEquals(1, ad.getChildCount());
        // Stay closes the dialog and keeps the activity running.
        exit.getDialog().findViewById(R.id.dialog_cancel_button).performClick();
        AppFlow.idle(100);
        assertNull(exitDialog(main));
        assertFalse(main.isFinishing());

        main.getOnBackPressedDispatcher().onBackPressed();
        AppFlow.idle(100);
        // Exit finishes the activity.
        exitDialog(main).getDialog().findViewById(R.id.dialog_confirm_button).performClick();
        assertTrue(main.isFinishing());
    }

    private static ExitDialog exitDialog(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only a fragment that is still added counts, so a dismissed exit dialog is not
            // returned.
            if (f instanceof ExitDialog && f.isAdded()) return (ExitDialog) f;
        }
        return null;
    }

    @Test
    public void backElsewhereFinishesWithoutAsking() {
        MainActivity main = launch().get();
        // On settings rather than home, back finishes the activity without asking.
        select(main, R.id.nav_settings);
        main.getOnBackPressedDispatcher().onBackPressed();
        AppFlow.idle(100);
        assertNull(exitDialog(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void adsFillTheHubBannerAndTheModuleContainersAndShowTheInterstitialForModules() throws Exception {
        MainActivity main = launch().get();
        LinearLayout banner = main.findViewById(R.id.container_start);
        // The hub banner container is visible and holds one ad view.
        assertTrue(banner.isShown());
        assertEquals(1, banner.getChildCount());

        select(main, R.id.nav_phrase);
        // The module is built from the intent the drawer started, so it receives the configure
        // extra the hub put in.
        PhraseActivity phrase = Robolectric.buildActivity(PhraseActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        LinearLayout footer = phrase.findViewById(R.id.footer_layout);
        assertEquals(1, footer.getChildCount());
        LinearLayout top = new LinearLayout(phrase);
        LinearLayout nativeAd = new LinearLayout(phrase);
        // loadTop and loadNative must each add one view to the container they are given.
        phrase.getConfigure().loadTop(phrase, top);
        phrase.getConfigure().loadNative(phrase, nativeAd);
        assertEquals(1, top.getChildCount());
        assertEquals(1, nativeAd.getChildCount());

        // The drawer launch was the first interstitial call, so this second one shows the ad.
        boolean[] after = {false};
        afterDoubleTapGuard();
        // The action must run only after the interstitial is closed.
        phrase.showAdThen(() -> after[0] = true);
        assertTrue(adUp());
        assertFalse(after[0]);
        AppFlow.closeAd();
        assertTrue(after[0]);
    }

    @Test
    public void withAdsBoughtOffNoBannerNoModuleAdAndTheModuleGoesOnWithoutInterstitial() throws Exception {
        AdConfig config = AdConfig.Companion.getInstance(RuntimeEnvironment.getApplication());
        // Turns ads off in the app-wide config; the finally block turns them back on so later
        // tests see ads again.
        config.setAdsEnabled(false);
        try {
            MainActivity main = launch().get();
            assertFalse(main.findViewById(R.id.container_start).isShown());
            select(main, R.id.nav_phrase);
            assertFalse(adUp());
            PhraseActivity phrase = Robolectric.buildActivity(PhraseActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            assertFalse(phrase.findViewById(R.id.footer_layout).isShown());
            boolean[] after = {false};
            afterDoubleTapGuard();
            phrase.showAdThen(() -> after[0] = true);
            assertFalse(adUp());
            // With ads off, the action runs at once without an interstitial.
            assertTrue(after[0]);
        } finally {
            config.setAdsEnabled(true);
        }
    }
}
