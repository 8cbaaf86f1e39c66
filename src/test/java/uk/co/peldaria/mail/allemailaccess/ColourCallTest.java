package uk.co.peldaria.mail.allemailaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lanvotor.helper.AdConfig;
import com.github.lanvotor.module.ConfigurationWithAds;
import com.google.android.material.navigation.NavigationView;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.zalvitra.ZalviTraActivity;
import com.zalvitra.ZalviTraApp;
import com.zalvitra.ZalviTraConfigure;
import com.zalvitra.model.CallScreen;
import com.zalvitra.service.CallManager;
import com.zalvitra.ui.callscreen.CallScreenFragment;
import com.zalvitra.util.CallScreenPrefs;
import com.zalvitra.util.CallScreenUtil;
import com.zalvitra.util.UnlockedScreenStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import uk.co.peldaria.mail.allemailaccess.activity.MainActivity;

/** The colour call module: home, categories, gallery import, preview and assignment, against the call-screen stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ColourCallTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(new File("stubs/data/callscreen"), 0).start();
        ZalviTraApp.baseUrl = server.baseUrl();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
        AdConfig.Companion.getInstance(RuntimeEnvironment.getApplication()).setAdsEnabled(true);
    }

    /** The module as the hub's drawer opens it. */
    private static ZalviTraActivity openFromDrawer() throws Exception {
        MainActivity main = AppFlow.launchMain(new Intent(Intent.ACTION_MAIN)).get();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_color_call, 0);
        AppFlow.idle(100);
        Intent started = shadowOf(main).getNextStartedActivity();
        AppFlow.closeAd();
        return home(Robolectric.buildActivity(ZalviTraActivity.class, started).setup().get());
    }

    /** Waits for the home's categories and call screens. */
    private static ZalviTraActivity home(ZalviTraActivity activity) throws Exception {
        waitFor(() -> count(activity, R.id.search_list) > 0 && count(activity, R.id.recent_list) > 0);
        return activity;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            AppFlow.idle(50);
        }
    }

    private static int count(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        return view == null ? -1 : view.getAdapter().getItemCount();
    }

    /** Taps an item; past the interstitial's guard, which drops a call within 750 ms (clock time) of the previous one. */
    private static void tap(Activity activity, int list, int position) throws InterruptedException {
        Thread.sleep(760);
        RecyclerView view = activity.findViewById(list);
        view.scrollToPosition(position);
        AppFlow.idle(50);
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppFlow.idle(100);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Fragment current(ZalviTraActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void shot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Opens the screen at {@code position} and waits for its media to be saved. */
    private static CallScreenFragment preview(ZalviTraActivity activity, int position) throws Exception {
        tap(activity, R.id.recent_list, position);
        AppFlow.closeAd();
        CallScreenFragment preview = (CallScreenFragment) current(activity);
        waitFor(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return preview;
    }

    private static File media(CallScreen screen) {
        return CallScreen.mediaFile(RuntimeEnvironment.getApplication(), screen.getIdForFile());
    }

    private static CallScreen shown(CallScreenFragment preview) {
        return (CallScreen) preview.requireArguments().getSerializable("call_screen");
    }

    @Test
    public void drawerOpensTheHomeWhereACategoryFiltersAndAScreenBecomesTheDefault() throws Exception {
        ZalviTraActivity activity = openFromDrawer();
        assertEquals(4, count(activity, R.id.search_list));
        assertEquals(4, count(activity, R.id.recent_list));
        assertEquals("All", text(activity, R.id.main_recent_text));
        shot(activity.getWindow().getDecorView(), "cc_home");

        tap(activity, R.id.search_list, 1);
        AppFlow.closeAd();
        waitFor(() -> count(activity, R.id.recent_list) == 2);
        assertEquals("Neon", text(activity, R.id.main_recent_text));
        assertEquals(2, count(activity, R.id.recent_list));

        CallScreenFragment preview = preview(activity, 0);
        CallScreen screen = shown(preview);
        assertEquals("Blue neon", screen.getName());
        assertTrue(media(screen).length() > 0);
        shot(activity.getWindow().getDecorView(), "cc_preview");

        activity.findViewById(R.id.first_button).performClick();
        assertTrue(CallScreenUtil.isDefaultScreen(screen));
        assertEquals(screen.getIdForFile(), CallScreenUtil.getCallScreenFor(new CallManager.CallEvent("+44 7700 900123", CallManager.Status.RINGING)));
        assertEquals(activity.getString(R.string.cc_state_default), text(activity, R.id.recent_text));

        activity.findViewById(R.id.third_button).performClick();
        assertFalse(CallScreenUtil.isDefaultScreen(screen));
        assertNull(CallScreenUtil.getCallScreenFor(new CallManager.CallEvent("+44 7700 900123", CallManager.Status.RINGING)));
    }

    @Test
    public void assigningAScreenPromptsForTheDialerRoleUntilTheAppHoldsIt() throws Exception {
        ZalviTraActivity activity = openFromDrawer();
        preview(activity, 0);
        activity.findViewById(R.id.first_button).performClick();
        AppFlow.idle(100);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        shot(prompt.getWindow().getDecorView(), "cc_dialer_prompt");
        prompt.findViewById(R.id.not_now_button).performClick();
        AppFlow.idle(100);
        assertFalse(prompt.isShowing());

        activity.findViewById(R.id.first_button).performClick();
        AppFlow.idle(100);
        prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.permission_dark).findViewById(R.id.button).performClick();
        AppFlow.idle(100);
        assertFalse(prompt.isShowing());
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(activity.getSystemService(TelecomManager.class)).setDefaultDialerPackage(activity.getPackageName());
        activity.findViewById(R.id.first_button).performClick();
        AppFlow.idle(100);
        assertEquals(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void torchSwitchTogglesItsSettingInTheLightLookAndBackLeaves() throws Exception {
        AdConfig.Companion.getInstance(RuntimeEnvironment.getApplication()).setAdsEnabled(false);
        ZalviTraActivity activity = openFromDrawer();
        assertFalse(ZalviTraApp.adsEnabled);
        assertEquals(4, count(activity, R.id.search_list));
        shot(activity.getWindow().getDecorView(), "cc_home_light");

        View torch = activity.findViewById(R.id.right_image);
        torch.performClick();
        assertFalse(CallScreenPrefs.getBoolean("call_screen_torch", true));
        assertEquals(activity.getString(R.string.cc_torch_disabled), ShadowToast.getTextOfLatestToast());
        torch.performClick();
        assertTrue(CallScreenPrefs.getBoolean("call_screen_torch", false));
        assertEquals(activity.getString(R.string.cc_torch_enabled), ShadowToast.getTextOfLatestToast());

        // The light look's category row filters as the dark one does.
        tap(activity, R.id.search_list, 2);
        waitFor(() -> count(activity, R.id.recent_list) == 2);
        assertEquals("Love", text(activity, R.id.main_recent_text));

        activity.findViewById(R.id.top_image).performClick();
        AppFlow.idle(100);
        assertTrue(activity.isFinishing());
    }

    /** A host that offers the popup ad (the hub's MainActivity offers none); its ads run their continuation at once. */
    static class PopupHost implements ConfigurationWithAds.Callback, ConfigurationWithAds.CallbackForPopup {
        int shown;

        @Override
        public void displayInterstitial(Runnable runnable, String key, boolean isCold) {
            shown++;
            runnable.run();
        }

        @Override
        public void loadBottom(Activity act, android.widget.LinearLayout bottomLayout) {
        }

        @Override
        public void loadTop(Activity act, android.widget.LinearLayout topLayout) {
        }
    }

    @Test
    public void adMarkedScreenIsUnlockedThroughThePopupOnlyWhenTheHostOffersOne() throws Exception {
        PopupHost host = new PopupHost();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZalviTraActivity.class)
            .putExtra("configure", new ZalviTraConfigure(host, null));
        ZalviTraActivity activity = home(Robolectric.buildActivity(ZalviTraActivity.class, intent).setup().get());
        RecyclerView list = activity.findViewById(R.id.recent_list);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).getVisibility());

        CallScreenFragment preview = preview(activity, 1);
        assertTrue(shown(preview).isAd());
        assertEquals(1, host.shown);
        assertTrue(new UnlockedScreenStore(activity).getUrls().contains(shown(preview).getUrl()));

        // Without a popup (as the hub builds the configuration) the screen opens after the interstitial, still locked.
        ZalviTraActivity plain = openFromDrawer();
        CallScreenFragment opened = preview(plain, 3);
        assertTrue(shown(opened).isAd());
        assertFalse(new UnlockedScreenStore(plain).getUrls().contains(shown(opened).getUrl()));
    }

    @Test
    public void galleryCategoryImportsThePickedImageIntoThePreviewAndADeniedPermissionShowsTheRationale() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ZalviTraActivity activity = openFromDrawer();

        tap(activity, R.id.search_list, 3);
        AppFlow.closeAd();
        Intent ask = shadowOf(app).getNextStartedActivity();
        while (!ask.getComponent().getClassName().equals(TedPermissionActivity.class.getName())) {
            ask = shadowOf(app).getNextStartedActivity();
        }
        TedPermissionActivity permission = Robolectric.buildActivity(TedPermissionActivity.class, ask).setup().get();
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(com.utils.R.string.permission_rationale_message), shadowOf(rationale).getMessage().toString());
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        permission.onRequestPermissionsResult(10, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_DENIED});
        AppFlow.idle(100);
        assertNull(picker(activity));

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tap(activity, R.id.search_list, 3);
        AppFlow.closeAd();
        Intent picker = picker(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        byte[] image = Files.readAllBytes(new File("stubs/data/callscreen/media/love_red.png").toPath());
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        AppFlow.idle(100);

        CallScreenFragment preview = (CallScreenFragment) current(activity);
        waitFor(() -> media(shown(preview)).length() > 0);
        assertEquals(picked.toString(), shown(preview).getUrl());
        assertEquals(image.length, media(shown(preview)).length());
    }

    /** The picker the activity started, if any (permission requests are passed over). */
    private static Intent picker(Activity activity) {
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (Intent.ACTION_GET_CONTENT.equals(next.intent.getAction())) return next.intent;
        }
        return null;
    }

    /** The phone's contacts: one person with a number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Ada Lovelace", "+44 7700 900456"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void screenIsSetForAContactAfterThePrivacySheetAndPermission() throws Exception {
        ShadowContentResolver.registerProviderInternal("com.android.contacts", new Contacts());
        ZalviTraActivity activity = openFromDrawer();
        CallScreen screen = shown(preview(activity, 2));

        activity.findViewById(R.id.second_button).performClick();
        AppFlow.idle(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        shot(sheet.getWindow().getDecorView(), "cc_privacy_sheet");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        sheet.findViewById(R.id.privacy_dark).findViewById(R.id.button).performClick();
        AppFlow.idle(300);

        AlertDialog contacts = ShadowAlertDialog.getLatestAlertDialog();
        shot(contacts.getWindow().getDecorView(), "cc_contacts");
        shadowOf(contacts.getListView()).performItemClick(0);
        AppFlow.idle(100);
        assertEquals(activity.getString(R.string.cc_contact_set, "Ada Lovelace"), ShadowToast.getTextOfLatestToast());
        assertTrue(CallScreenUtil.isUserScreen(activity, screen));
        assertTrue(CallScreenUtil.getUserCallScreens().contains(screen.getIdForFile()));
        assertFalse(CallScreenUtil.isDefaultScreen(screen));
        assertEquals(screen.getIdForFile(), CallScreenUtil.getCallScreenFor(new CallManager.CallEvent("07700 900456", CallManager.Status.RINGING)));
    }

    @Test
    public void failedServerCallsListNothingAndAFailedDownloadLeavesNoFile() throws Exception {
        ZalviTraActivity activity = openFromDrawer();
        server.stop();
        server = null;
        CallScreenFragment preview = preview(activity, 1);
        assertEquals(activity.getString(R.string.cc_download_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(media(shown(preview)).exists());
        assertFalse(activity.findViewById(R.id.first_button).isEnabled());

        ZalviTraActivity offline = Robolectric.buildActivity(ZalviTraActivity.class).setup().get();
        Thread.sleep(300);
        AppFlow.idle(100);
        assertEquals(0, count(offline, R.id.search_list));
        assertEquals(0, count(offline, R.id.recent_list));
        assertEquals("", text(offline, R.id.main_recent_text));
    }

    @Test
    public void perNumberScreensWinOverTheDefaultAndRemovingClearsBoth() {
        CallScreenPrefs.instance.init(RuntimeEnvironment.getApplication());
        CallScreen first = new CallScreen();
        first.setUrl("http://127.0.0.1/media/a.png");
        CallScreen second = new CallScreen();
        second.setUrl("http://127.0.0.1/media/b.png");
        CallManager.CallEvent call = new CallManager.CallEvent("+1 555 0100", CallManager.Status.RINGING);
        assertNull(CallScreenUtil.getCallScreenFor(call));
        assertNull(CallScreenUtil.getCallScreenFor(null));

        CallScreenUtil.setUserScreen("", first);
        assertEquals(first.getIdForFile(), CallScreenUtil.getCallScreenFor(call));
        CallScreenUtil.setUserScreen("+1 555 0100", second);
        assertEquals(second.getIdForFile(), CallScreenUtil.getCallScreenFor(call));
        assertEquals(first.getIdForFile(), CallScreenUtil.getCallScreenFor(new CallManager.CallEvent("+1 555 0199", CallManager.Status.RINGING)));

        CallScreenUtil.removeUserScreen(second);
        assertFalse(CallScreenUtil.isUserScreen(RuntimeEnvironment.getApplication(), second));
        assertEquals(first.getIdForFile(), CallScreenUtil.getCallScreenFor(call));
        CallScreenUtil.removeUserScreen(first);
        assertNull(CallScreenUtil.getCallScreenFor(call));
    }
}
