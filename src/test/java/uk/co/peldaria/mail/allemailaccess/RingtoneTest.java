package uk.co.peldaria.mail.allemailaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.ContactsPrivacyDialog;
import app.ui.dialog.PermissionDialog;

import com.evnelia.RingtoneActivity;
import com.evnelia.api.RetrofitInstance;
import com.evnelia.ui.HomeFragment;
import com.evnelia.ui.RingtoneOptionsSheet;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.ringtone.RingtoneApiHandler;
import uk.co.peldaria.mail.allemailaccess.activity.MainActivity;

/**
 * The ringtone module (com.evnelia), opened from the hub's drawer against the ringtone server
 * stand-in (stubs/data/ringtone). Pictures of its screens go to target/ringtone-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RingtoneTest {
    private StubServer server;
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = RingtoneApiHandler.start(new File("stubs/data"));
        RetrofitInstance.setBaseUrl(server.baseUrl() + "ringtone/api/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            AppFlow.idle(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The hub, its drawer item, then the module with its list loaded (or failed). */
    private RingtoneActivity open() throws InterruptedException {
        main = AppFlow.launchMain(new Intent(Intent.ACTION_MAIN)).get();
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_ringtone, 0);
        AppFlow.idle(100);
        Intent started = shadowOf(main).getNextStartedActivity();
        AppFlow.closeAd();
        RingtoneActivity ringtone = Robolectric.buildActivity(RingtoneActivity.class, started).setup().get();
        shadowOf(main.getApplication()).clearNextStartedActivities();
        waitFor(() -> list(ringtone).getVisibility() == View.VISIBLE
                || ringtone.findViewById(com.evnelia.R.id.errorState).getVisibility() == View.VISIBLE);
        return ringtone;
    }

    private static RecyclerView list(RingtoneActivity activity) {
        return activity.findViewById(com.evnelia.R.id.listView);
    }

    private static View row(RingtoneActivity activity, int position) {
        AppFlow.idle(50); // the next frame lays out changed rows
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the category tile at position and waits for its ringtones. */
    private static void openCategory(RingtoneActivity activity, int position) throws InterruptedException {
        row(activity, position).findViewById(com.evnelia.R.id.container).performClick();
        AppFlow.idle(100);
        waitFor(() -> list(activity).getVisibility() == View.VISIBLE && list(activity).getAdapter() != null
                && !(list(activity).getAdapter() instanceof com.evnelia.ui.CategoryAdapter));
    }

    private static final int PLAY = 0xFF2ECC71;
    private static final int PAUSE = 0xFFFF9F1C;

    /** The colour of the row's play icon a third across (the play triangle is green, the pause bars orange). */
    private static int playIcon(RingtoneActivity activity, int position) {
        View icon = row(activity, position).findViewById(com.evnelia.R.id.firstImage);
        Bitmap shown = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(shown));
        return shown.getPixel(icon.getWidth() / 3, icon.getHeight() / 2);
    }

    private static void shot(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/ringtone-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the more icon of the first ringtone, then the option at position, then closes the ad before it. */
    private static void choose(RingtoneActivity activity, int option, boolean picture) throws Exception {
        row(activity, 0).findViewById(com.evnelia.R.id.thirdImage).performClick();
        AppFlow.idle(300);
        DialogFragment sheet = (DialogFragment) homeFragment(activity).getChildFragmentManager()
                .findFragmentByTag(RingtoneOptionsSheet.TAG);
        RecyclerView options = sheet.getDialog().findViewById(com.evnelia.R.id.optionsList);
        assertEquals(5, options.getAdapter().getItemCount());
        if (picture) shot(sheet.getDialog().getWindow().getDecorView(), "options");
        Thread.sleep(760); // past the interstitial's double-tap guard
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        // The placeholder interstitial (a plain Dialog) comes on the calls its frequency picks.
        AppFlow.idle(1500);
        Dialog ad = ShadowDialog.getLatestDialog();
        if (ad != null && ad.isShowing() && ad.getClass() == Dialog.class) ad.dismiss();
        AppFlow.idle(100);
    }

    private static Fragment homeFragment(RingtoneActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.evnelia.R.id.fragmentContainer);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Where the bytes written into the test's first media entry (id 1) go. */
    private static void mediaEntry(Activity activity, java.io.OutputStream stream) {
        shadowOf(activity.getContentResolver())
                .registerOutputStream(Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "1"), stream);
    }

    private static void setCanWriteSettings(boolean allowed) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void drawerOpensCategoriesWithBannerSearchFiltersAndClearsACategoryListsItsRingtonesAndBackLeaves() throws Exception {
        RingtoneActivity activity = open();
        assertEquals(1, activity.getBinding().footer.getChildCount());
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertEquals("Classic", title(row(activity, 0), com.evnelia.R.id.categoryTitle));
        shot(activity.getWindow().getDecorView(), "home");

        TextView search = activity.findViewById(com.evnelia.R.id.searchInput);
        View clear = activity.findViewById(com.evnelia.R.id.clearIcon);
        search.setText("bee");
        AppFlow.idle(100);
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("Beeps", title(row(activity, 0), com.evnelia.R.id.categoryTitle));
        assertTrue(clear.isShown());
        search.setText("zzz");
        AppFlow.idle(100);
        assertTrue(activity.findViewById(com.evnelia.R.id.emptyText).isShown());
        assertFalse(list(activity).isShown());
        clear.performClick();
        AppFlow.idle(100);
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertFalse(clear.isShown());

        openCategory(activity, 0);
        assertEquals("Classic", activity.getSupportActionBar().getTitle().toString());
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertEquals("Old Phone", title(row(activity, 1), com.evnelia.R.id.titleText));

        activity.onBackPressed();
        AppFlow.idle(100);
        assertFalse(activity.isFinishing());
        assertEquals(2, list(activity).getAdapter().getItemCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playShowsPauseOnTheRowTappingItAgainOrAnotherRowOrItsEndStopsIt() throws Exception {
        RingtoneActivity activity = open();
        openCategory(activity, 0);
        String base = server.baseUrl() + "ringtone/audio/";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "soft_bell/mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "old_phone/mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));

        row(activity, 0).findViewById(com.evnelia.R.id.firstImage).performClick();
        AppFlow.idle(100);
        assertEquals(PAUSE, playIcon(activity, 0));
        assertEquals(PLAY, playIcon(activity, 1));
        shot(activity.getWindow().getDecorView(), "playing");

        row(activity, 1).findViewById(com.evnelia.R.id.firstImage).performClick();
        AppFlow.idle(100);
        assertEquals(PLAY, playIcon(activity, 0));
        assertEquals(PAUSE, playIcon(activity, 1));

        row(activity, 1).findViewById(com.evnelia.R.id.firstImage).performClick();
        AppFlow.idle(100);
        assertEquals(PLAY, playIcon(activity, 1));

        // Played to its end, the row shows play again, and one tap plays it anew.
        row(activity, 0).findViewById(com.evnelia.R.id.firstImage).performClick();
        AppFlow.idle(61000);
        assertEquals(PLAY, playIcon(activity, 0));
        row(activity, 0).findViewById(com.evnelia.R.id.firstImage).performClick();
        AppFlow.idle(100);
        assertEquals(PAUSE, playIcon(activity, 0));
    }

    @Test
    public void setAsRingtoneAfterTheAdAsksForWriteSettingsThenDownloadsAndSetsTheDefault() throws Exception {
        setCanWriteSettings(false);
        RingtoneActivity activity = open();
        openCategory(activity, 0);
        java.io.ByteArrayOutputStream entry = new java.io.ByteArrayOutputStream();
        mediaEntry(activity, entry);
        choose(activity, 0, true);

        PermissionDialog ask = (PermissionDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PermissionDialog).findFirst().get();
        shot(ask.getDialog().getWindow().getDecorView(), "permission");
        ask.getDialog().findViewById(com.evnelia.R.id.dialogTitle).performClick();
        AppFlow.idle(100);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.getAction());
        // In a new task the screen would answer at once, before the user can allow it.
        assertEquals(0, settings.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        setCanWriteSettings(true);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        waitFor(() -> "Changed successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(resolver.getInsertStatements().get(0).getContentValues().getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        Uri set = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString(), set.toString().replaceAll("/\\d+$", ""));
        assertEquals(648, entry.size());
    }

    @Test
    public void aToneThatCannotBeCopiedIntoItsMediaEntryIsNotSetAndNoSuccessShows() throws Exception {
        setCanWriteSettings(true);
        RingtoneActivity activity = open();
        openCategory(activity, 0);
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        mediaEntry(activity, new java.io.OutputStream() {
            @Override
            public void write(int b) throws java.io.IOException {
                throw new java.io.IOException("no space left");
            }
        });
        choose(activity, 0, false);
        waitFor(() -> !resolver.getInsertStatements().isEmpty());
        AppFlow.idle(200);
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        assertFalse("Changed successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void forAContactThePrivacyNoticeAndPermissionsComeFirstAndADenialShowsPermissionDenied() throws Exception {
        setCanWriteSettings(true);
        RingtoneActivity activity = open();
        openCategory(activity, 0);
        choose(activity, 3, false);
        ContactsPrivacyDialog privacy = (ContactsPrivacyDialog) activity.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof ContactsPrivacyDialog).findFirst().get();
        shot(privacy.getDialog().getWindow().getDecorView(), "privacy");
        privacy.getDialog().findViewById(com.evnelia.R.id.dialogTitle).performClick();
        AppFlow.idle(100);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int denied = PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {denied, denied});
        AppFlow.idle(100);
        assertEquals(activity.getString(com.evnelia.R.string.permission_denied), ShadowToast.getTextOfLatestToast());

        // With the permissions granted there is no notice and the contact picker opens.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        mediaEntry(activity, new java.io.ByteArrayOutputStream());
        choose(activity, 3, false);
        Uri contact = Uri.parse("content://com.android.contacts/contacts/7");
        shadowOf(activity.getContentResolver()).setCursor(contact, new ContactCursor());
        ShadowActivity.IntentForResult pick;
        do { // past the permission requests
            pick = shadowOf(activity).getNextStartedActivityForResult();
        } while (!Intent.ACTION_PICK.equals(pick.intent.getAction()));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));
        waitFor(() -> "Successfully set ringtone for Ann".equals(ShadowToast.getTextOfLatestToast()));
        ShadowContentResolver.UpdateStatement update = shadowOf(activity.getContentResolver()).getUpdateStatements().get(0);
        assertEquals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7"), update.getUri());
        assertTrue(update.getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE)
                .startsWith(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString()));
    }

    @Test
    public void shareDownloadsTheToneAndSendsItThroughTheFileProvider() throws Exception {
        RingtoneActivity activity = open();
        openCategory(activity, 0);
        choose(activity, 4, false);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://uk.co.peldaria.mail.allemailaccess.fileprovider/ringtones/my_ringtone.mp3", stream.toString());
        assertEquals(648, new File(activity.getCacheDir(), "my_ringtone.mp3").length());
    }

    @Test
    public void aFailedServerCallShowsTheErrorStateWithItsReason() throws Exception {
        server.stop();
        RingtoneActivity activity = open();
        assertTrue(activity.findViewById(com.evnelia.R.id.errorState).isShown());
        assertFalse(list(activity).isShown());
        String reason = ((TextView) activity.findViewById(com.evnelia.R.id.emptyMessage)).getText().toString();
        assertTrue(reason, reason.contains("127.0.0.1"));
        shot(activity.getWindow().getDecorView(), "error");
    }

    /** One contact row (id 7, Ann), as the contacts provider answers a picked contact's URI. */
    private static final class ContactCursor extends BaseCursor {
        private static final String[] COLUMNS = {"_id", ContactsContract.Contacts.DISPLAY_NAME};
        private static final String[] VALUES = {"7", "Ann"};

        @Override
        public boolean moveToFirst() {
            return true;
        }

        @Override
        public int getColumnIndexOrThrow(String name) {
            return java.util.Arrays.asList(COLUMNS).indexOf(name);
        }

        @Override
        public String getString(int column) {
            return VALUES[column];
        }

        @Override
        public void close() {
        }
    }
}
