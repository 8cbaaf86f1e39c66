package uk.co.peldaria.mail.allemailaccess;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixmevel.PhraseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import stubserver.StubServer;

/** Pictures of the phrase book's screens and dialogs (target/phrase-*.png), to look at. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhraseShotTest {
    private StubServer server;

    @After
    public void tearDown() {
        PhraseFlow.tearDown(server);
    }

    @Test
    public void screensAndDialogs() throws Exception {
        server = PhraseFlow.setUp(true);
        PhraseActivity phrase = PhraseFlow.openFromDrawer();
        View root = phrase.getWindow().getDecorView();
        PhraseFlow.tapTab(root, "Saludos");
        PhraseFlow.waitFor(() -> PhraseFlow.row(root, R.id.phrase_list, R.id.phrase_text, "Hola") != null);
        PhraseFlow.row(root, R.id.phrase_list, R.id.phrase_text, "Hola").findViewById(R.id.favorite_icon).performClick();
        PhraseFlow.waitFor(() -> {
            try {
                return PhraseFlow.stored("allPhrases").stream().anyMatch(c -> c.getPhrases().stream().anyMatch(p -> p.getFavorites() != null && !p.getFavorites().isEmpty()));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        AppFlow.idle(500);
        shot(root, "phrase-screen");

        phrase.findViewById(R.id.target_text).performClick();
        AppFlow.idle(200);
        shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "phrase-language-dialog");
        ShadowDialog.getLatestDialog().dismiss();

        phrase.findViewById(R.id.search_image).performClick();
        AppFlow.idle(200);
        shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "phrase-search-dialog");
        ShadowDialog.getLatestDialog().dismiss();

        phrase.findViewById(R.id.bottom_container).performClick();
        AppFlow.closeAd();
        PhraseFlow.waitFor(() -> PhraseFlow.row(root, R.id.item_list, R.id.phrase_text, "Hola") != null);
        shot(root, "phrase-favorites");
    }

    private static void shot(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
