package uk.co.peldaria.mail.allemailaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static uk.co.peldaria.mail.allemailaccess.MailFlow.assertNoCrash;
import static uk.co.peldaria.mail.allemailaccess.MailFlow.attachDocument;
import static uk.co.peldaria.mail.allemailaccess.MailFlow.clickDetailButton;
import static uk.co.peldaria.mail.allemailaccess.MailFlow.openModule;
import static uk.co.peldaria.mail.allemailaccess.MailFlow.picture;
import static uk.co.peldaria.mail.allemailaccess.MailFlow.screen;
import static uk.co.peldaria.mail.allemailaccess.MailFlow.texts;
import static uk.co.peldaria.mail.allemailaccess.MailFlow.watchCrashes;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririo.general.activity.AllEmailActivity;
import com.dorririo.general.db.AccountStore;
import com.dorririo.general.model.CategoryModel;
import com.dorririo.general.ui.detail.DetailFragment;
import com.dorririo.general.ui.send.SendFragment;
import com.dorririo.mails.gmail.fragment.GmailFragment;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import app.account.model.UserAccount;
import auth.AuthHelper;
import github.com.st235.lib_expandablebottombar.ExpandableBottomBar;
import service.ClientFactory;
import stubserver.StubServer;
import stubserver.gmail.GmailHandler;

/** The all-email module's Gmail screen, signed in through the Google sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EmailGmailTest {
    private static final String CAROL = "carol@gmail.test";

    @Before
    public void signedOut() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("mail_accounts", Context.MODE_PRIVATE).edit().clear().commit();
        com.google.android.gms.auth.api.signin.internal.zbn.zbc(app).zbd();
        AuthHelper.setAccount(null);
    }

    /** The Google account the sign-in page answers with. */
    private static GoogleSignInAccount carol() {
        return GoogleSignInAccount.zaa("1001", null, CAROL, "Carol Gale", null, null, null,
            Long.MAX_VALUE / 1000, "1001", new HashSet<>());
    }

    /** Taps Google's sign-in button on the module home (its inner button takes the tap). */
    private static void googleSignIn(AllEmailActivity activity) {
        ((ViewGroup) activity.findViewById(R.id.signInButton)).getChildAt(0).performClick();
        AppFlow.idle(200);
    }

    @Test
    public void googleSignInButtonOpensGmailSignedInAndTheSavedAccountReopensIt() throws Exception {
        AuthHelper.setAccount(carol());
        AllEmailActivity activity = openModule();
        googleSignIn(activity);
        AppFlow.idle(200);
        assertTrue(screen(activity) instanceof GmailFragment);
        assertEquals(CAROL, GoogleSignIn.getLastSignedInAccount(activity).getEmail());
        // The header shows the account's initials and the inbox's title.
        View header = activity.findViewById(R.id.headerLayout);
        assertTrue(texts(header), texts(header).contains("Inbox"));
        assertTrue(texts(header), texts(header).contains("C"));
        UserAccount saved = AccountStore.Companion.getInstance(activity).getUsers().getValue().get(0);
        assertEquals(CAROL, saved.getEmail());
        assertEquals(CategoryModel.Categories.Gmail, saved.getCategoryModel());
        // The header's account (replyTo) opens compose from the account.
        ((ViewGroup) header).getChildAt(2).performClick();
        AppFlow.idle(200);
        assertTrue(screen(activity) instanceof SendFragment);

        // From the home's saved accounts the screen opens on the account already signed in,
        // without asking Google again.
        AuthHelper.setAccount(null);
        AllEmailActivity again = openModule();
        RecyclerView accounts = again.findViewById(R.id.accountList);
        accounts.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        accounts.layout(0, 0, 720, 1280);
        accounts.getChildAt(0).performClick();
        AppFlow.idle(200);
        GmailFragment gmail = (GmailFragment) screen(again);
        assertTrue(texts(again.findViewById(R.id.headerLayout)).contains("Inbox"));

        // Signing out forgets the account and empties the screen.
        gmail.signOut();
        AppFlow.idle(100);
        assertNull(GoogleSignIn.getLastSignedInAccount(again));
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.mailList)).getAdapter().getItemCount());
    }

    @Test
    public void cancelledGoogleSignInLeavesTheScreenSignedOut() {
        AllEmailActivity activity = openModule();
        googleSignIn(activity);
        AppFlow.idle(200);
        assertTrue(screen(activity) instanceof GmailFragment);
        assertNull(GoogleSignIn.getLastSignedInAccount(activity));
        assertEquals(activity.getString(R.string.mail_error_auth), ShadowToast.getTextOfLatestToast());
        // No account in the header.
        ViewGroup avatar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.headerLayout)).getChildAt(2);
        assertEquals(View.GONE, avatar.getChildAt(1).getVisibility());
        assertTrue(AccountStore.Companion.getInstance(activity).getUsers().getValue().isEmpty());
    }

    private File data;
    private StubServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** Starts the Gmail server stand-in on a data folder holding carol's mail. */
    private void gmailServer() throws Exception {
        data = java.nio.file.Files.createTempDirectory("gmail").toFile();
        new File(data, "gmail/1001").mkdirs();
        mail("a1", "INBOX\",\"UNREAD", "Old news", 1000L);
        mail("a2", "INBOX", "Lunch today", 2000L);
        mail("a3", "SENT", "Report sent", 3000L);
        server = new StubServer(data, 0).handle(GmailHandler.PREFIX, new GmailHandler(data)).start();
        ClientFactory.INSTANCE.setRootUrl(server.baseUrl());
    }

    private void mail(String id, String labels, String subject, long date) throws Exception {
        mail(id, labels, subject, date, null);
    }

    /** A mail on the server; with {@code attached} it carries that text as the file plan.txt. */
    private void mail(String id, String labels, String subject, long date, String attached) throws Exception {
        MimeMessage mime = new MimeMessage(Session.getInstance(new Properties()));
        mime.setFrom(new InternetAddress("dan@gmail.test", "Dan"));
        mime.setRecipients(Message.RecipientType.TO, CAROL);
        mime.setSubject(subject);
        mime.setText("Body of " + subject);
        if (attached != null) {
            MimeBodyPart text = new MimeBodyPart();
            text.setText("Body of " + subject);
            MimeBodyPart file = new MimeBodyPart();
            file.setText(attached);
            file.setFileName("plan.txt");
            file.setDisposition("attachment");
            mime.setContent(new MimeMultipart(text, file));
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        mime.writeTo(raw);
        String json = "{\"id\":\"" + id + "\",\"threadId\":\"" + id + "\",\"labelIds\":[\"" + labels
            + "\"],\"internalDate\":\"" + date + "\",\"raw\":\"" + Base64.getUrlEncoder().encodeToString(raw.toByteArray()) + "\"}";
        java.nio.file.Files.writeString(mailFile(id).toPath(), json);
    }

    private File mailFile(String id) {
        return new File(data, "gmail/1001/" + id + ".json");
    }

    private static RecyclerView mails(AllEmailActivity activity) {
        RecyclerView list = activity.findViewById(R.id.mailList);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            AppFlow.idle(50);
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String read(File file) {
        try {
            return file.isFile() ? new String(java.nio.file.Files.readAllBytes(file.toPath())) : "";
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void listsByCategoryFromTheServerSwipeDeletesToTrashAndOpeningMarksRead() throws Exception {
        gmailServer();
        AuthHelper.setAccount(carol());
        AllEmailActivity activity = openModule();
        googleSignIn(activity);
        // The inbox, newest first.
        waitFor(() -> mails(activity).getAdapter().getItemCount() == 2);
        assertTrue(texts(mails(activity).getChildAt(0)).contains("Lunch today"));
        picture(activity.getWindow().getDecorView(), "gmail");

        // The bottom bar's categories: Sent lists the sent mail.
        ((ExpandableBottomBar) activity.findViewById(R.id.bottomBar)).select(1);
        waitFor(() -> mails(activity).getAdapter().getItemCount() == 1
            && texts(mails(activity).getChildAt(0)).contains("Report sent"));
        ((ExpandableBottomBar) activity.findViewById(R.id.bottomBar)).select(0);
        waitFor(() -> mails(activity).getAdapter().getItemCount() == 2);

        // Swipe-delete moves the inbox mail to the trash on the server.
        mails(activity).getChildAt(0).findViewById(R.id.stateIcon).performClick();
        waitFor(() -> mails(activity).getAdapter().getItemCount() == 1);
        assertTrue(read(mailFile("a2")).contains("TRASH"));

        // Opening the unread mail marks it read on the server and shows it.
        mails(activity).getChildAt(0).findViewById(R.id.rootLayout).performClick();
        waitFor(() -> !read(mailFile("a1")).contains("UNREAD"));
        assertTrue(screen(activity) instanceof DetailFragment);
    }

    @Test
    public void aFailedListingShowsTheErrorAndAnEmptyList() throws Exception {
        gmailServer();
        server.stop();
        server = null;
        AuthHelper.setAccount(carol());
        AllEmailActivity activity = openModule();
        googleSignIn(activity);
        waitFor(() -> activity.getString(R.string.mail_error_list).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, mails(activity).getAdapter().getItemCount());
        // The failure ends the loading, and the screen does not claim an empty inbox.
        ViewGroup column = (ViewGroup) mails(activity).getParent().getParent();
        AppFlow.idle(200);
        assertEquals(View.GONE, column.getChildAt(1).getVisibility());
        assertEquals(View.GONE, ((ViewGroup) column.getParent()).getChildAt(1).getVisibility());
    }

    @Test
    public void aDeleteThatCannotReachTheServerKeepsTheMailWithoutACrash() throws Exception {
        gmailServer();
        AuthHelper.setAccount(carol());
        AllEmailActivity activity = openModule();
        googleSignIn(activity);
        waitFor(() -> mails(activity).getAdapter().getItemCount() == 2);
        List<Throwable> crashes = watchCrashes();
        server.stop();
        server = null;
        mails(activity).getChildAt(0).findViewById(R.id.stateIcon).performClick();
        assertNoCrash(crashes);
        assertEquals(2, mails(activity).getAdapter().getItemCount());
    }

    /** Whether the server keeps a mail labelled {@code label} whose MIME holds all the {@code texts}. */
    private boolean serverHolds(String label, String... texts) {
        for (File file : new File(data, "gmail/1001").listFiles()) {
            com.google.gson.JsonObject mail = new com.google.gson.Gson().fromJson(read(file), com.google.gson.JsonObject.class);
            String mime = new String(Base64.getUrlDecoder().decode(mail.get("raw").getAsString()));
            boolean all = mail.get("labelIds").toString().contains("\"" + label + "\"");
            for (String text : texts) all &= mime.contains(text);
            if (all) return true;
        }
        return false;
    }

    private static View sendButton(AllEmailActivity activity) {
        return ((ViewGroup) activity.findViewById(R.id.closeButton).getParent()).getChildAt(3);
    }

    @Test
    public void detailSavesTheAttachmentAndComposeRepliesSendsOrSavesADraftOnTheServer() throws Exception {
        gmailServer();
        mail("a4", "INBOX", "Trip plan", 4000L, "Day 1: hike");
        AuthHelper.setAccount(carol());
        AllEmailActivity activity = openModule();
        googleSignIn(activity);
        waitFor(() -> mails(activity).getAdapter().getItemCount() == 3);
        mails(activity).getChildAt(0).findViewById(R.id.rootLayout).performClick();
        AppFlow.idle(200);
        assertTrue(screen(activity) instanceof DetailFragment);

        // The mail's attachment is listed, and a tap saves it to Downloads.
        RecyclerView attachments = activity.findViewById(R.id.attachment_list);
        waitFor(() -> attachments.getAdapter().getItemCount() == 1);
        picture(activity.getWindow().getDecorView(), "gmail_detail");
        assertTrue(texts(attachments).contains("plan.txt"));
        attachments.findViewHolderForAdapterPosition(0).itemView.performClick();
        File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "plan.txt");
        waitFor(saved::exists);
        assertEquals("Day 1: hike", read(saved));

        // Reply: compose to the sender under the mail's subject; Send puts it in the sent mail.
        clickDetailButton(activity, R.string.mail_reply);
        assertTrue(screen(activity) instanceof SendFragment);
        assertEquals("dan@gmail.test", ((EditText) activity.findViewById(R.id.subjectEdit)).getText().toString());
        ((EditText) activity.findViewById(R.id.toEdit)).setText("Count me in.");
        sendButton(activity).performClick();
        waitFor(() -> activity.getString(R.string.sent).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(serverHolds("SENT", "To: dan@gmail.test", "Subject: Trip plan", "Count me in."));
        assertTrue(screen(activity) instanceof DetailFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppFlow.idle(200);

        // The settings button composes to no one yet: Send refuses until there is a recipient.
        ((ViewGroup) activity.findViewById(R.id.headerLayout)).getChildAt(3).performClick();
        AppFlow.idle(200);
        sendButton(activity).performClick();
        assertEquals(activity.getString(R.string.noRecipients), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.subjectEdit)).setText("erin@gmail.test");
        ((EditText) activity.findViewById(R.id.ccEdit)).setText("Snacks");
        ((EditText) activity.findViewById(R.id.toEdit)).setText("Bring crisps");
        File list = new File(activity.getFilesDir(), "shopping.txt");
        java.nio.file.Files.writeString(list.toPath(), "crisps, dip");
        attachDocument(activity, list);

        // Closing compose asks whether to save a draft; Save keeps it, with its attachment, on the server.
        activity.findViewById(R.id.closeButton).performClick();
        AppFlow.idle(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        picture(dialog.getWindow().getDecorView(), "gmail_draft_dialog");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> serverHolds("DRAFT", "To: erin@gmail.test", "Subject: Snacks", "Bring crisps", "shopping.txt"));
        assertTrue(screen(activity) instanceof GmailFragment);

        // The Drafts category lists it; a draft opens with no attachments to fetch.
        ((ExpandableBottomBar) activity.findViewById(R.id.bottomBar)).select(2);
        waitFor(() -> mails(activity).getAdapter().getItemCount() == 1
            && texts(mails(activity).getChildAt(0)).contains("Snacks"));
        mails(activity).getChildAt(0).findViewById(R.id.rootLayout).performClick();
        AppFlow.idle(200);
        DetailFragment draft = (DetailFragment) screen(activity);
        waitFor(() -> Boolean.FALSE.equals(draft.getDetailViewModel().getProgressVis().getValue()));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.attachment_list)).getAdapter().getItemCount());
    }
}
