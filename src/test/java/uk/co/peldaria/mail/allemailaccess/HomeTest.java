package uk.co.peldaria.mail.allemailaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import uk.co.peldaria.mail.allemailaccess.activity.MainActivity;
import uk.co.peldaria.mail.allemailaccess.data.DeviceAppModel;
import uk.co.peldaria.mail.allemailaccess.data.room.AppDbDao;
import uk.co.peldaria.mail.allemailaccess.data.room.AppDbDatabase;
import uk.co.peldaria.mail.allemailaccess.data.room.AppDbModel;
import uk.co.peldaria.mail.allemailaccess.dialog.NoConnectionDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String PKG = "com.example.notes";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The app keeps one database. Each test opens its own, in its own files, before any view
        // model can: Robolectric hands view models the application of the first test.
        Field instance = AppDbDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppDbDatabase.Companion.getInstance(context);

        ComponentName launcher = new ComponentName(PKG, PKG + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher).nonLocalizedLabel = "Notes";
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    @Test
    public void tickingAnAppInThePickerSavesItAndHomeShowsIt() throws Exception {
        MainActivity main = AppFlow.launchMain(new Intent(Intent.ACTION_MAIN)).get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_text).getVisibility());

        main.findViewById(R.id.card_view).performClick();
        waitFor(() -> row(main, R.id.recycler_view) != null);
        row(main, R.id.recycler_view).performClick();
        waitFor(() -> saved(dao()).size() == 1);
        assertEquals("Notes", saved(dao()).get(0).getDeviceAppModel().getAppName());

        main.onSupportNavigateUp();
        waitFor(() -> row(main, R.id.recycler_view_top) != null);
        assertEquals(View.GONE, main.findViewById(R.id.empty_text).getVisibility());
    }

    @Test
    public void untickingASavedAppInThePickerRemovesIt() throws Exception {
        seed(new AppDbModel(new DeviceAppModel("Notes", PKG, null)));
        MainActivity main = AppFlow.launchMain(new Intent(Intent.ACTION_MAIN)).get();

        main.findViewById(R.id.card_view).performClick();
        waitFor(() -> row(main, R.id.recycler_view) != null);
        row(main, R.id.recycler_view).performClick();
        waitFor(() -> saved(dao()).isEmpty());
    }

    @Test
    public void thePickerBackFromTheBackStackKeepsItsTicksAndWarnsOnceOfALostConnectionEvenFromTheBackground() throws Exception {
        seed(new AppDbModel(new DeviceAppModel("Notes", PKG, null)));
        ActivityController<MainActivity> controller = AppFlow.launchMain(new Intent(Intent.ACTION_MAIN));
        MainActivity main = controller.get();
        // Robolectric's network has no capabilities, so the hub's start warns of no connection.
        closeNoConnectionDialogs(main);
        main.findViewById(R.id.card_view).performClick();
        waitFor(() -> row(main, R.id.recycler_view) != null);
        // Settings over the picker, then up: the picker's view and list are made anew.
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        AppFlow.idle(100);
        main.onSupportNavigateUp();
        waitFor(() -> row(main, R.id.recycler_view) != null);

        setConnected(false);
        assertEquals(1, noConnectionDialogs(main));
        closeNoConnectionDialogs(main);
        setConnected(true);

        // The connection drops while the app is in the background: the warning waits for its return.
        controller.pause().stop();
        setConnected(false);
        assertEquals(0, noConnectionDialogs(main));
        controller.restart().resume();
        AppFlow.idle(100);
        assertEquals(1, noConnectionDialogs(main));
        closeNoConnectionDialogs(main);

        // The saved app is still ticked, so a tap unticks it.
        row(main, R.id.recycler_view).performClick();
        waitFor(() -> saved(dao()).isEmpty());
    }

    /** The system's default network comes or goes, told to every registered network callback. */
    private void setConnected(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(1);
        shadowOf(manager).setDefaultNetworkActive(connected);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            if (connected) callback.onAvailable(network);
            else callback.onLost(network);
        }
        AppFlow.idle(100);
    }

    private static int noConnectionDialogs(MainActivity main) {
        int shown = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoConnectionDialog && f.isAdded()) shown++;
        }
        return shown;
    }

    private static void closeNoConnectionDialogs(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoConnectionDialog) ((DialogFragment) f).dismiss();
        }
        AppFlow.idle(100);
    }

    @Test
    public void tappingASavedAppOpensItAndCountsTheClick() throws Exception {
        // A stored icon text that is no number falls back to the installed app's icon.
        seed(new AppDbModel(new DeviceAppModel("Notes", PKG, "notes_icon")));
        MainActivity main = AppFlow.launchMain(new Intent(Intent.ACTION_MAIN)).get();
        waitFor(() -> row(main, R.id.recycler_view_top) != null);

        row(main, R.id.recycler_view_top).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PKG, opened.getComponent().getPackageName());
        waitFor(() -> saved(dao()).get(0).getClickCount() == 1);
        assertTrue(saved(dao()).get(0).getLastClickedTime() > 0);
    }

    @Test
    public void daoReplacesOnInsertUpdatesAndDeletesByPackageName() throws Exception {
        AppDbDatabase db = Room.inMemoryDatabaseBuilder(context, AppDbDatabase.class).allowMainThreadQueries().build();
        AppDbDao dao = db.dao();
        dao.insert(new AppDbModel(new DeviceAppModel("Notes", PKG, "12")));
        dao.insert(new AppDbModel(new DeviceAppModel("Notes 2", PKG, null)));
        List<AppDbModel> rows = saved(dao);
        assertEquals(1, rows.size());
        AppDbModel notes = rows.get(0);
        assertEquals(new DeviceAppModel("Notes 2", PKG, null), notes.getDeviceAppModel());

        notes.setClickCount(3);
        notes.setLastClickedTime(1700000000000L);
        dao.update(notes);
        dao.insert(new AppDbModel(new DeviceAppModel("Mail", "com.example.mail", null)));
        dao.deleteByPackageName("com.example.mail");
        rows = saved(dao);
        assertEquals(1, rows.size());
        assertEquals(3, rows.get(0).getClickCount());
        assertEquals(1700000000000L, rows.get(0).getLastClickedTime());
        db.close();
    }

    private AppDbDao dao() {
        return AppDbDatabase.Companion.getInstance(context).dao();
    }

    /** Inserts off the main thread, as Room wants. */
    private void seed(AppDbModel model) throws InterruptedException {
        Thread writer = new Thread(() -> dao().insert(model));
        writer.start();
        writer.join();
    }

    /** The saved rows, read through the DAO's LiveData. */
    private static List<AppDbModel> saved(AppDbDao dao) {
        LiveData<List<AppDbModel>> all = dao.getAll();
        all.observeForever(rows -> { });
        for (int i = 0; i < 200 && all.getValue() == null; i++) pause();
        assertNotNull(all.getValue());
        return all.getValue();
    }

    /** The Notes row of the list [listId], or null while it isn't shown. */
    private static View row(MainActivity main, int listId) {
        RecyclerView list = main.findViewById(listId);
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.title_text);
            if (name.getText().toString().equals("Notes")) return list.getChildAt(i);
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) pause();
        assertTrue(done.getAsBoolean());
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        AppFlow.idle(10);
    }
}
