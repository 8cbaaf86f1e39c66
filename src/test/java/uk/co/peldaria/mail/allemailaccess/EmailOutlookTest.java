package uk.co.peldaria.mail.allemailaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.peldaria.mail.allemailaccess.MailFlow.assertNoCrash;
import static uk.co.peldaria.mail.allemailaccess.MailFlow.clickDetailButton;
import static uk.co.peldaria.mail.allemailaccess.MailFlow.picture;
import static uk.co.peldaria.mail.allemailaccess.MailFlow.screen;
import static uk.co.peldaria.mail.allemailaccess.MailFlow.texts;
import static uk.co.peldaria.mail.allemailaccess.MailFlow.watchCrashes;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import uk.co.peldaria.mail.allemailaccess.activity.MainActivity;

import com.dorririo.AllEmailConfigure;
import com.dorririo.general.activity.AllEmailActivity;
import com.dorririo.general.ui.detail.DetailFragment;
import com.dorririo.general.ui.send.SendFragment;
import com.dorririo.mails.outlook.fragment.OutlookFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.identity.client.PublicClientApplication;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.outlook.GraphHandler;

/**
 * The all-email module's Outlook account: MSAL's stand-in answers the sign-in with a set account and
 * token, and the Graph stand-in (stubs/data/outlook) serves the profile and the mailbox on this
 * machine, its base URL set through the mail-providers setting.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EmailOutlookTest {
    private static final String TOKEN = "graph-token";

    // One server for the class, so the Graph setting keeps one address; each test gets a fresh mailbox.
    private static StubServer server;
    private static GraphHandler graph;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(new File("stubs/data/outlook"), 0).handle("/graph", exchange -> graph.handle(exchange)).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshMailbox() throws Exception {
        graph = new GraphHandler("/graph", new File("stubs/data/outlook"), TOKEN);
        PublicClientApplication.setSignInAnswer("olivia@outlook.test", TOKEN);
    }

    @After
    public void signOut() {
        PublicClientApplication.setSignInAnswer(null, null);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            AppFlow.idle(50);
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The module as the hub's drawer opens it (with the hub's MSAL configuration), on the Outlook screen. */
    private static AllEmailActivity outlookScreen() {
        MainActivity main = AppFlow.launchMain(new Intent(Intent.ACTION_MAIN)).get();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_all_email, 0);
        AppFlow.idle(100);
        Intent started = shadowOf(main).getNextStartedActivity();
        AppFlow.closeAd();
        AllEmailActivity activity = Robolectric.buildActivity(AllEmailActivity.class, started).setup().get();
        AppFlow.idle(100);
        // The Graph setting, before the Outlook button creates the screen's view model. After other
        // test classes these contexts may reach different preference files: written through each.
        for (Context context : new Context[]{RuntimeEnvironment.getApplication(), activity.getApplication(),
                activity.getApplicationContext(), activity.getApplication().getApplicationContext(),
                activity.getApplicationContext().getApplicationContext()}) {
            context.getSharedPreferences("mail_providers", Context.MODE_PRIVATE).edit()
                .putString("graph.base_url", server.baseUrl() + "graph").commit();
        }
        activity.findViewById(R.id.gmail).performClick();
        AppFlow.idle(100);
        return activity;
    }

    private static RecyclerView list(AllEmailActivity activity) {
        RecyclerView list = activity.findViewById(R.id.mailList);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /** The header's account button: signs in with the account shown (none yet). */
    private static void tapAccount(AllEmailActivity activity) {
        ((ViewGroup) activity.findViewById(R.id.sidebarButton).getParent()).getChildAt(3).performClick();
        AppFlow.idle(100);
    }

    private static void folder(AllEmailActivity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.bottomBar)).getChildAt(index).performClick();
    }

    private boolean serverHolds(String folder, String subject) {
        for (JsonElement m : graph.folder(folder)) {
            if (subject.equals(m.getAsJsonObject().get("subject").getAsString())) return true;
        }
        return false;
    }

    @Test
    public void homeButtonOpensOutlookWhoseSignInFillsTheHeaderAndListsTheInbox() throws Exception {
        AllEmailActivity activity = outlookScreen();
        assertTrue(screen(activity) instanceof OutlookFragment);
        assertEquals(0, list(activity).getAdapter().getItemCount());

        tapAccount(activity);
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("Olivia Stone\nolivia@outlook.test"));
        assertTrue(texts(list(activity)).contains("Team lunch"));
        picture(activity.getWindow().getDecorView(), "outlook");
    }

    @Test
    public void foldersListOpeningMarksReadAndDeleteMovesToDeletedItems() throws Exception {
        AllEmailActivity activity = outlookScreen();
        tapAccount(activity);
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);

        // Deleting the second mail moves it to Deleted Items on the server; that folder lists it.
        list(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.stateIcon).performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        assertTrue(serverHolds("deleteditems", "Invoice 42"));
        folder(activity, 4);
        waitFor(() -> texts(list(activity)).contains("Invoice 42"));

        // Opening an inbox mail marks it read on the server and shows its detail.
        folder(activity, 0);
        waitFor(() -> texts(list(activity)).contains("Team lunch"));
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rootLayout).performClick();
        waitFor(() -> graph.folder("inbox").get(0).getAsJsonObject().get("isRead").getAsBoolean());
        assertTrue(screen(activity) instanceof DetailFragment);
    }

    @Test
    public void cancelledOrUnconfiguredSignInShowsNoMailAndTheLastDeleteLeavesAnEmptyFolder() throws Exception {
        // A cancelled sign-in leaves the screen signed out.
        PublicClientApplication.setSignInAnswer(null, null);
        AllEmailActivity activity = outlookScreen();
        tapAccount(activity);
        assertEquals(0, list(activity).getAdapter().getItemCount());
        assertFalse(texts(activity.getWindow().getDecorView()).contains("Olivia Stone"));

        // Without the hub's MSAL configuration the sign-in service is not available.
        PublicClientApplication.setSignInAnswer("olivia@outlook.test", TOKEN);
        Intent bare = new Intent(RuntimeEnvironment.getApplication(), AllEmailActivity.class)
            .putExtra("all_email_configure", new AllEmailConfigure());
        AllEmailActivity unconfigured = Robolectric.buildActivity(AllEmailActivity.class, bare).setup().get();
        AppFlow.idle(100);
        unconfigured.findViewById(R.id.gmail).performClick();
        AppFlow.idle(100);
        tapAccount(unconfigured);
        assertEquals(unconfigured.getString(R.string.mail_error_service), ShadowToast.getTextOfLatestToast());

        // Signed in, deleting the only junk mail leaves an empty folder, without an error.
        graph.folder("junkemail").add(graph.folder("inbox").get(1));
        tapAccount(activity);
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        folder(activity, 3);
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.stateIcon).performClick();
        waitFor(() -> graph.folder("junkemail").size() == 0);
        waitFor(() -> list(activity).getAdapter().getItemCount() == 0);
        assertEquals(unconfigured.getString(R.string.mail_error_service), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailDownloadsTheAttachmentAndComposeSendsOrSavesADraftOnTheServer() throws Exception {
        // The mail also carries an attached message, named without an extension.
        graph.folder("inbox").get(0).getAsJsonObject().getAsJsonArray("attachments").add(JsonParser.parseString(
            "{\"@odata.type\": \"#microsoft.graph.itemAttachment\", \"id\": \"a2\", \"name\": \"Agenda\", \"size\": 5}"));
        AllEmailActivity activity = outlookScreen();
        tapAccount(activity);
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rootLayout).performClick();
        AppFlow.idle(300);
        assertTrue(screen(activity) instanceof DetailFragment);

        // The mail's attachments are listed; the attached message has no file to download, and a tap
        // on the file downloads it from the server.
        RecyclerView attachments = activity.findViewById(R.id.attachment_list);
        waitFor(() -> attachments.getAdapter().getItemCount() == 2);
        attachments.measure(0, 0);
        attachments.layout(0, 0, 720, 200);
        List<Throwable> crashes = watchCrashes();
        attachments.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNoCrash(crashes);
        attachments.findViewHolderForAdapterPosition(0).itemView.performClick();
        File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "menu.txt");
        waitFor(saved::exists);
        assertEquals("Soup, salad", new String(Files.readAllBytes(saved.toPath())));

        // Reply: compose to the sender with the subject; Send goes out through Graph into Sent Items.
        clickDetailButton(activity, R.string.mail_reply);
        assertTrue(screen(activity) instanceof SendFragment);
        assertTrue(((EditText) activity.findViewById(R.id.subjectEdit)).getText().toString().contains("sam@outlook.test"));
        ((EditText) activity.findViewById(R.id.toEdit)).setText("Friday works.");
        ((ViewGroup) activity.findViewById(R.id.closeButton).getParent()).getChildAt(3).performClick();
        waitFor(() -> activity.getString(R.string.sent).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(serverHolds("sentitems", "Team lunch"));
        assertTrue(graph.folder("sentitems").get(0).toString().contains("Friday works."));
        assertTrue(screen(activity) instanceof DetailFragment);

        // Closing compose with Save keeps a draft on the server; the Drafts folder lists it above an older one.
        JsonObject older = graph.folder("inbox").get(1).getAsJsonObject().deepCopy();
        older.addProperty("createdDateTime", "2020-01-01T00:00:00Z");
        older.addProperty("isDraft", true);
        graph.folder("drafts").add(older);
        clickDetailButton(activity, R.string.mail_reply);
        ((EditText) activity.findViewById(R.id.toEdit)).setText("Maybe Thursday?");
        activity.findViewById(R.id.closeButton).performClick();
        AppFlow.idle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> graph.folder("drafts").size() == 2);
        assertTrue(graph.folder("drafts").get(1).toString().contains("Maybe Thursday?"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppFlow.idle(300);
        folder(activity, 2);
        waitFor(() -> texts(list(activity)).contains("olivia@outlook.test"));
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertTrue(texts(list(activity).findViewHolderForAdapterPosition(0).itemView).contains("olivia@outlook.test|Team lunch"));
    }
}
