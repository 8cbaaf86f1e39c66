package uk.co.peldaria.mail.allemailaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmevel.PhraseActivity;
import com.ixmevel.model.Category;
import com.ixmevel.model.Country;
import com.ixmevel.model.Favorite;
import com.ixmevel.model.Phrase;
import com.ixmevel.repo.PhraseStore;
import com.ixmevel.repo.db.PhraseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import stubserver.StubServer;

/** The phrase book module, opened from the hub's drawer, against the phrase server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhraseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StubServer server;

    @After
    public void tearDown() {
        PhraseFlow.tearDown(server);
    }

    @Test
    public void drawerOpensThePhraseScreenAndItsBackIconLeavesTheModule() throws Exception {
        server = PhraseFlow.setUp(true);
        PhraseActivity phrase = PhraseFlow.openFromDrawer();
        NavController nav = Navigation.findNavController(phrase, R.id.fragment_container);
        assertEquals(R.id.ph_phrase_fragment, nav.getCurrentDestination().getId());

        phrase.findViewById(R.id.icon_image).performClick();
        assertTrue(phrase.isFinishing());
    }

    @Test
    public void phraseScreenShowsTabsAndPhrasesSpeaksAPhraseAndHeartsIt() throws Exception {
        server = PhraseFlow.setUp(true);
        PhraseActivity phrase = PhraseFlow.openFromDrawer();
        View hola = waitForRow(phrase, "Hola");
        View root = phrase.getWindow().getDecorView();
        assertEquals(Set.of("Saludos", "Viajes", "Comida"), Set.copyOf(PhraseFlow.rows(root, R.id.item_list)));
        assertEquals("Spanish", text(phrase, R.id.source_text));
        assertEquals("English", text(phrase, R.id.target_text));
        assertEquals(View.GONE, phrase.findViewById(R.id.progress_bar).getVisibility());

        RecyclerView list = phrase.findViewById(R.id.phrase_list);
        hola.findViewById(R.id.phrase_text).performClick();
        assertEquals("Hola", PhraseFlow.spoken(list, hola));
        hola.findViewById(R.id.translation_text).performClick();
        assertEquals("Hello", PhraseFlow.spoken(list, hola));

        hola.findViewById(R.id.favorite_icon).performClick();
        PhraseFlow.waitFor(() -> favorites().size() == 1);
        assertEquals(new Favorite("Hola", "Hello", "es", "en"), favorites().get(0));
        PhraseFlow.waitFor(() -> shadowOf(((ImageView) PhraseFlow.row(root, R.id.phrase_list, R.id.phrase_text, "Hola")
                .findViewById(R.id.favorite_icon)).getDrawable()).getCreatedFromResId() == R.drawable.ph_list_ic_favorite_selected);

        PhraseFlow.tapTab(root, "Viajes");
        assertEquals("¿Dónde está la estación? / Where is the station?", PhraseFlow.rows(root, R.id.phrase_list).get(0));
    }

    @Test
    public void searchFindsEitherLanguageAnEmptyQueryShowsTheTabAgainAndNoMatchShowsTheEmptyState() throws Exception {
        server = PhraseFlow.setUp(true);
        PhraseActivity phrase = PhraseFlow.openFromDrawer();
        waitForRow(phrase, "Hola");
        View root = phrase.getWindow().getDecorView();

        search(phrase, "THANK");
        assertEquals(List.of("Gracias / Thank you"), PhraseFlow.rows(root, R.id.phrase_list));
        search(phrase, "  ");
        assertEquals(4, ((RecyclerView) phrase.findViewById(R.id.phrase_list)).getAdapter().getItemCount());
        assertEquals(View.GONE, phrase.findViewById(R.id.message_container).getVisibility());
        search(phrase, "zzz");
        assertEquals(View.VISIBLE, phrase.findViewById(R.id.message_container).getVisibility());
    }

    @Test
    public void choosingATargetLanguageStoresItAndShowsThePairAndAnRtlTextIsNotSpoken() throws Exception {
        server = PhraseFlow.setUp(true);
        PhraseActivity phrase = PhraseFlow.openFromDrawer();
        waitForRow(phrase, "Hola");

        // The close icon leaves the pair as it was.
        phrase.findViewById(R.id.source_text).performClick();
        AppFlow.idle(100);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.close_image).performClick();
        AppFlow.idle(100);
        assertFalse(picker.isShowing());

        phrase.findViewById(R.id.target_text).performClick();
        AppFlow.idle(100);
        picker = ShadowDialog.getLatestDialog();
        assertEquals("Language to translate into", ((TextView) picker.findViewById(R.id.dialog_subtitle)).getText().toString());
        PhraseFlow.row(picker.getWindow().getDecorView(), R.id.country_list, R.id.title_text, "Arabic").performClick();
        PhraseFlow.waitFor(() -> "Arabic".equals(text(phrase, R.id.target_text)));
        assertFalse(picker.isShowing());
        assertEquals("Hola / مرحبا", PhraseFlow.rows(phrase.getWindow().getDecorView(), R.id.phrase_list).get(0));

        Object stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(PhraseStore.Companion.getOrCreate(context).getTargetCountryFlow(), cont));
        assertEquals("ar", ((Country) stored).getLng());

        View hola = PhraseFlow.row(phrase.getWindow().getDecorView(), R.id.phrase_list, R.id.phrase_text, "Hola");
        hola.findViewById(R.id.translation_text).performClick();
        assertEquals("Pronunciation is not available for this language", ShadowToast.getTextOfLatestToast());
        assertNull(PhraseFlow.spoken(phrase.findViewById(R.id.phrase_list), hola));
    }

    @Test
    public void favouritesListTheHeartedPhrasesSpeakThemAndTheIconRemovesOne() throws Exception {
        server = PhraseFlow.setUp(true);
        PhraseActivity phrase = PhraseFlow.openFromDrawer();
        View phraseRow = waitForRow(phrase, "Hola");
        ShadowTextToSpeech phraseEngine = PhraseFlow.engine(phrase.findViewById(R.id.phrase_list), phraseRow);
        phraseRow.findViewById(R.id.favorite_icon).performClick();
        PhraseFlow.waitFor(() -> favorites().size() == 1);

        phrase.findViewById(R.id.bottom_container).performClick();
        AppFlow.closeAd();
        NavController nav = Navigation.findNavController(phrase, R.id.fragment_container);
        PhraseFlow.waitFor(() -> nav.getCurrentDestination().getId() == R.id.ph_favorite_fragment
                && PhraseFlow.row(phrase.getWindow().getDecorView(), R.id.item_list, R.id.phrase_text, "Hola") != null);
        // The phrase screen's rows are gone, and their speech engines with them.
        assertTrue(phraseEngine.isShutdown());
        View hola = PhraseFlow.row(phrase.getWindow().getDecorView(), R.id.item_list, R.id.phrase_text, "Hola");
        ShadowTextToSpeech favoriteEngine = PhraseFlow.engine(phrase.findViewById(R.id.item_list), hola);
        hola.findViewById(R.id.translation_text).performClick();
        assertEquals("Hello", PhraseFlow.spoken(phrase.findViewById(R.id.item_list), hola));

        hola.findViewById(R.id.favorite_icon).performClick();
        PhraseFlow.waitFor(() -> phrase.findViewById(R.id.empty_container).getVisibility() == View.VISIBLE);
        assertTrue(favorites().isEmpty());

        phrase.findViewById(R.id.icon_image).performClick();
        AppFlow.idle(100);
        assertEquals(R.id.ph_phrase_fragment, nav.getCurrentDestination().getId());
        assertTrue(favoriteEngine.isShutdown());
    }

    @Test
    public void syncStoresBothListsUnderTheirModesAndMergesIntoWhatRoomHolds() throws Exception {
        server = PhraseFlow.setUp(true);
        seedGreetings();
        // Stored after greetings: hello is still found there and not added to it again.
        HashMap<String, String> ticket = new HashMap<>(java.util.Map.of("en", "One ticket", "es", "Un billete"));
        seed(new Category("travel", new HashMap<>(java.util.Map.of("es", "Viajes", "en", "Travel")),
                new ArrayList<>(List.of(new Phrase("one_ticket", ticket, false, "en", "en", new ArrayList<>()))), "allPhrases", 0));
        PhraseFlow.openFromDrawer();
        PhraseFlow.waitFor(() -> count("allWords") == 2 && count("allPhrases") == 3 && phrases("greetings").size() == 4);

        Category colours = PhraseFlow.stored("allWords").stream().filter(c -> c.getCategory().equals("colours")).findFirst().get();
        assertEquals("Colores", colours.getCategoryMap().get("es"));
        assertEquals("rojo", colours.getPhrases().get(0).getPhraseMap().get("es"));
        // The stored greetings gained the server's other phrases and kept its favourite.
        assertEquals(1, phrases("greetings").get(0).getFavorites().size());
        AppFlow.idle(500);
        assertEquals(3, count("allPhrases"));
        assertEquals(4, phrases("greetings").size());
        assertEquals(2, phrases("travel").size());
    }

    @Test
    public void aFailedFetchShowsTheNetworkErrorAndKeepsWhatRoomHolds() throws Exception {
        server = PhraseFlow.setUp(false);
        seedGreetings();
        PhraseActivity phrase = PhraseFlow.openFromDrawer();
        PhraseFlow.waitFor(() -> "Network error: the phrase book could not be updated".equals(ShadowToast.getTextOfLatestToast()));
        waitForRow(phrase, "Hola");
        assertEquals(1, PhraseFlow.rows(phrase.getWindow().getDecorView(), R.id.phrase_list).size());
    }

    @Test
    public void dataFetchedWithinTheWeekIsNotFetchedAgain() throws Exception {
        server = PhraseFlow.setUp(true);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> PhraseStore.Companion.getOrCreate(context).updateDownloadedTimestamp(cont));
        PhraseActivity phrase = PhraseFlow.openFromDrawer();
        PhraseFlow.waitFor(() -> phrase.findViewById(R.id.message_container).getVisibility() == View.VISIBLE);
        Thread.sleep(500);
        AppFlow.idle(100);
        assertEquals(0, count("allPhrases"));
    }

    /** Waits for the greetings tab (the server's categories come in any order), chooses it and waits for its row [text]. */
    private static View waitForRow(PhraseActivity phrase, String text) throws InterruptedException {
        PhraseFlow.tapTab(phrase.getWindow().getDecorView(), "Saludos");
        PhraseFlow.waitFor(() -> PhraseFlow.row(phrase.getWindow().getDecorView(), R.id.phrase_list, R.id.phrase_text, text) != null);
        return PhraseFlow.row(phrase.getWindow().getDecorView(), R.id.phrase_list, R.id.phrase_text, text);
    }

    private static String text(PhraseActivity phrase, int id) {
        return ((TextView) phrase.findViewById(id)).getText().toString();
    }

    private static void search(PhraseActivity phrase, String query) {
        phrase.findViewById(R.id.search_image).performClick();
        AppFlow.idle(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(dialog.getWindow().getDecorView()).setText(query);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppFlow.idle(100);
    }

    private static EditText findEdit(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            EditText edit = findEdit(((ViewGroup) view).getChildAt(i));
            if (edit != null) return edit;
        }
        return null;
    }

    /** Room holds greetings with hello alone, a favourite on it. */
    private void seedGreetings() throws InterruptedException {
        HashMap<String, String> hello = new HashMap<>(java.util.Map.of("en", "Hello", "es", "Hola", "fr", "Bonjour", "de", "Hallo", "ar", "مرحبا"));
        List<Favorite> favorites = new ArrayList<>(List.of(new Favorite("Hola", "Hello", "es", "en")));
        List<Phrase> phrases = new ArrayList<>(List.of(new Phrase("hello", hello, false, "en", "en", favorites)));
        seed(new Category("greetings", new HashMap<>(java.util.Map.of("es", "Saludos", "en", "Greetings")), phrases, "allPhrases", 0));
    }

    private void seed(Category category) throws InterruptedException {
        Thread writer = new Thread(() -> PhraseDatabase.Companion.obtain(context).getPhraseDao().insert(category));
        writer.start();
        writer.join();
    }

    private static int count(String mode) {
        try {
            return PhraseFlow.stored(mode).size();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static List<Phrase> phrases(String category) {
        try {
            for (Category stored : PhraseFlow.stored("allPhrases")) {
                if (stored.getCategory().equals(category)) return stored.getPhrases();
            }
            return List.of();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static List<Favorite> favorites() {
        List<Favorite> all = new ArrayList<>();
        for (String category : List.of("greetings", "travel", "food")) {
            for (Phrase phrase : phrases(category)) {
                if (phrase.getFavorites() != null) all.addAll(phrase.getFavorites());
            }
        }
        return all;
    }
}
