package uk.co.peldaria.mail.allemailaccess;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.ixmevel.PhraseActivity;
import com.ixmevel.model.Category;
import com.ixmevel.repo.ApiHelper;
import com.ixmevel.repo.PhraseStore;
import com.ixmevel.repo.db.PhraseDatabase;
import com.ixmevel.repo.db.PhraseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubserver.StubServer;
import uk.co.peldaria.mail.allemailaccess.activity.MainActivity;

/** Opens the phrase book from the hub, as a user does, against the phrase server stand-in. */
final class PhraseFlow {
    private PhraseFlow() {
    }

    /**
     * Empties the module's stored languages, timestamp and database (the tests share their files
     * and the module's singletons), forgets the finished sync, points the client at this machine
     * and starts the phrase server (stubs/data/phrase) when [serve].
     */
    @SuppressWarnings("unchecked")
    static StubServer setUp(boolean serve) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Field sync = ApiHelper.class.getDeclaredField("instance");
        sync.setAccessible(true);
        sync.set(null, null);
        PhraseStore store = PhraseStore.Companion.getOrCreate(context);
        Method dataStore = PhraseStore.class.getDeclaredMethod("getDataStore", Context.class);
        dataStore.setAccessible(true);
        DataStore<Preferences> preferences = (DataStore<Preferences>) dataStore.invoke(store, context);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> PreferencesKt.edit(preferences, (edit, c) -> {
            edit.clear();
            return Unit.INSTANCE;
        }, cont));
        Thread clear = new Thread(() -> PhraseDatabase.Companion.obtain(context).clearAllTables());
        clear.start();
        clear.join();
        if (!serve) {
            // A port that was free a moment ago: nothing answers there.
            try (ServerSocket free = new ServerSocket(0)) {
                com.ixmevel.api.RetrofitInstance.setBaseUrl("http://127.0.0.1:" + free.getLocalPort() + "/");
            }
            return null;
        }
        StubServer server = new StubServer(new File("stubs/data/phrase"), 0).start();
        com.ixmevel.api.RetrofitInstance.setBaseUrl(server.baseUrl());
        return server;
    }

    /** The activities a test opened, which tearDown ends: the next test empties what they show. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** The hub's drawer item, then the activity it starts, with the hub's configure. */
    static PhraseActivity openFromDrawer() {
        ActivityController<MainActivity> hub = AppFlow.launchMain(new Intent(Intent.ACTION_MAIN));
        opened.add(hub);
        MainActivity main = hub.get();
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_phrase, 0);
        AppFlow.idle(100);
        Intent started = shadowOf(main).getNextStartedActivity();
        AppFlow.closeAd();
        ActivityController<PhraseActivity> phrase = Robolectric.buildActivity(PhraseActivity.class, started).setup();
        opened.add(phrase);
        AppFlow.idle(100);
        return phrase.get();
    }

    static void tearDown(StubServer server) {
        for (ActivityController<?> activity : opened) activity.pause().stop().destroy();
        opened.clear();
        if (server != null) server.stop();
    }

    /** Waits (clock time) for the background threads (server, Room, DataStore) to come back. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            AppFlow.idle(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The row of [list] whose text view [textId] shows [text], or null. */
    static View row(View root, int listId, int textId, String text) {
        RecyclerView list = root.findViewById(listId);
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(textId);
            if (shown != null && text.contentEquals(shown.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the category tab [name] once the tabs are laid out (the server's categories come in any order). */
    static void tapTab(View root, String name) throws InterruptedException {
        RecyclerView tabs = root.findViewById(R.id.item_list);
        waitFor(() -> !tabs.hasPendingAdapterUpdates() && rows(root, R.id.item_list).contains(name));
        tabs.getChildAt(rows(root, R.id.item_list).indexOf(name)).performClick();
        AppFlow.idle(100);
    }

    /** The texts of a list's rows, each row's text views joined with " / ". */
    static List<String> rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (!(view instanceof android.view.ViewGroup)) return "";
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            String text = texts(group.getChildAt(i));
            if (!text.isEmpty()) parts.add(text);
        }
        return String.join(" / ", parts);
    }

    /** The row's own speech engine. */
    static ShadowTextToSpeech engine(RecyclerView list, View row) throws Exception {
        Object holder = list.getChildViewHolder(row);
        Field tts = holder.getClass().getDeclaredField("tts");
        tts.setAccessible(true);
        return shadowOf((TextToSpeech) tts.get(holder));
    }

    /** What the row's own speech engine last said. */
    static String spoken(RecyclerView list, View row) throws Exception {
        return engine(list, row).getLastSpokenText();
    }

    /** The stored categories of [mode], read off the main thread as Room wants. */
    static List<Category> stored(String mode) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        List<Category> result = new ArrayList<>();
        Thread reader = new Thread(() -> result.addAll(PhraseHelper.Companion.obtain(context).loadCategories(mode)));
        reader.start();
        reader.join();
        return result;
    }
}
