package uk.co.peldaria.mail.allemailaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.peldaria.mail.allemailaccess.MailFlow.attachDocument;
import static uk.co.peldaria.mail.allemailaccess.MailFlow.clickDetailButton;
import static uk.co.peldaria.mail.allemailaccess.MailFlow.openModule;
import static uk.co.peldaria.mail.allemailaccess.MailFlow.screen;
import static uk.co.peldaria.mail.allemailaccess.MailFlow.texts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.peldaria.mail.allemailaccess.activity.MainActivity;

import com.dorririo.general.activity.AllEmailActivity;
import com.dorririo.general.db.AccountStore;
import com.dorririo.general.model.CategoryModel;
import com.dorririo.general.ui.detail.DetailFragment;
import com.dorririo.general.ui.home.HomeFragment;
import com.dorririo.general.ui.send.SendFragment;
import com.dorririo.mails.imapapi.fragment.ImapFragment;
import com.google.android.material.navigation.NavigationView;
import com.icegreen.greenmail.store.MailFolder;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.function.BooleanSupplier;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import app.account.model.UserAccount;
import javax.mail.Flags;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * The all-email module on IMAP/SMTP accounts, against GreenMail's IMAPS and SMTPS on this machine;
 * the test accounts' domain is pointed at it through the mail-providers setting. GreenMail's TLS
 * needs the JDK's provider (Conscrypt refuses its cipher list).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EmailImapTest {
    private static final String ALICE = "alice@greenmail.test";
    private static final String BOB = "bob@greenmail.test";
    private static final String PASSWORD = "secret";
    /** A second IMAPS server, for the domain other.test. */
    private static final ServerSetup OTHER = new ServerSetup(3994, "127.0.0.1", ServerSetup.PROTOCOL_IMAPS);

    private GreenMail greenMail;
    private GreenMailUser alice;
    private GreenMailUser bob;

    @Before
    public void startServers() throws Exception {
        // GreenMail's TLS certificate is its own: trust it for the test.
        SSLContext trustAll = SSLContext.getInstance("TLS");
        trustAll.init(null, new TrustManager[]{new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) { }
            public void checkServerTrusted(X509Certificate[] chain, String authType) { }
            public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
        }}, null);
        SSLContext.setDefault(trustAll);
        greenMail = new GreenMail(ServerSetupTest.SMTPS_IMAPS);
        greenMail.start();
        alice = greenMail.setUser(ALICE, ALICE, PASSWORD);
        bob = greenMail.setUser(BOB, BOB, PASSWORD);
        Context app = appContext();
        app.getSharedPreferences("mail_accounts", Context.MODE_PRIVATE).edit().clear().commit();
        app.getSharedPreferences("mail_providers", Context.MODE_PRIVATE).edit()
            .putString("greenmail.test.incoming", "imap+ssl+://127.0.0.1:" + ServerSetupTest.IMAPS.getPort())
            .putString("greenmail.test.outgoing", "smtp+ssl+://127.0.0.1:" + ServerSetupTest.SMTPS.getPort())
            .putString("other.test.incoming", "imap+ssl+://127.0.0.1:" + OTHER.getPort())
            .putString("other.test.outgoing", "smtp+ssl+://127.0.0.1:" + ServerSetupTest.SMTPS.getPort())
            .commit();
    }

    /** The application context the app's code reads its settings and accounts through. */
    private static Context appContext() {
        return RuntimeEnvironment.getApplication().getApplicationContext();
    }

    @After
    public void stopServers() {
        greenMail.stop();
    }

    private int delivered = 0;

    /** Puts a mail in alice's inbox, each one a minute newer than the one before. */
    private void deliver(MimeMessage mail) throws Exception {
        folder("INBOX").appendMessage(mail, new Flags(), new Date(1767225600000L + 60000L * delivered++));
    }

    private void deliver(String subject, String body) throws Exception {
        deliver(GreenMailUtil.createTextEmail(ALICE, BOB, subject, body, ServerSetupTest.SMTPS));
    }

    private MailFolder folder(String name) throws Exception {
        return name.equals("INBOX") ? greenMail.getManagers().getImapHostManager().getInbox(alice)
            : greenMail.getManagers().getImapHostManager().getFolder(alice, name);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            AppFlow.idle(50);
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /** The sign-in form of the IMAP screen: its root view, shown while no account is signed in. */
    private static View form(Activity activity) {
        return (View) activity.findViewById(R.id.email).getParent();
    }

    private static void signIn(Activity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        ((ViewGroup) form(activity)).getChildAt(3).performClick();
    }

    /** Opens alice's account the way the home drawer does, and waits for her inbox. */
    private AllEmailActivity aliceInbox(int mails) throws Exception {
        AllEmailActivity activity = openModule();
        activity.findViewById(R.id.yandex).performClick();
        AppFlow.idle(100);
        signIn(activity, ALICE, PASSWORD);
        waitFor(() -> list(activity).getAdapter().getItemCount() == mails);
        return activity;
    }

    /** Runs the drawer's slide, which moves only when it is drawn. */
    private static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 30; i++) {
            AppFlow.idle(50);
            drawer.computeScroll();
        }
    }

    private static void picture(View root, String name) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), root.getHeight() > 0
            ? View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY) : View.MeasureSpec.UNSPECIFIED);
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/email").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/email/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void hubOpensTheModuleHomeWhoseDrawerAccountsOpenAndDelete() throws Exception {
        deliver("Hello Alice", "First mail");
        Context app = appContext();
        AccountStore.Companion.getInstance(app).addAccount(
            new UserAccount(ALICE, PASSWORD, ALICE, 1L, null, CategoryModel.Categories.Imap, 0), null);

        MainActivity main = AppFlow.launchMain(new Intent(Intent.ACTION_MAIN)).get();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_all_email, 0);
        AppFlow.idle(100);
        Intent started = shadowOf(main).getNextStartedActivity();
        AppFlow.closeAd();
        AllEmailActivity activity = Robolectric.buildActivity(AllEmailActivity.class, started).setup().get();
        AppFlow.idle(100);
        assertTrue(screen(activity) instanceof HomeFragment);

        // The menu button opens the accounts drawer, which lists the saved account.
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        ((ViewGroup) activity.findViewById(R.id.root_layout)).getChildAt(0).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        RecyclerView accounts = activity.findViewById(R.id.accountList);
        assertEquals(1, accounts.getAdapter().getItemCount());
        picture(activity.getWindow().getDecorView(), "home_drawer");

        // Tapping it closes the drawer and signs in to its inbox.
        accounts.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppFlow.idle(100);
        assertTrue(screen(activity) instanceof ImapFragment);
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        assertTrue(texts(list(activity)).contains("Hello Alice"));

        // Back on the home, the delete icon removes the account.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppFlow.idle(100);
        assertTrue(screen(activity) instanceof HomeFragment);
        RecyclerView accountsAgain = activity.findViewById(R.id.accountList);
        accountsAgain.measure(0, 0);
        accountsAgain.layout(0, 0, 560, 1000);
        accountsAgain.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.avatarImage).performClick();
        AppFlow.idle(100);
        assertEquals(0, accountsAgain.getAdapter().getItemCount());
        picture(activity.getWindow().getDecorView(), "home");
    }

    @Test
    public void loginRefusesEmptyFieldsShowsTheVerifyErrorOnABadPasswordAndSavesAGoodAccount() throws Exception {
        deliver("Welcome", "Hi");
        AllEmailActivity activity = openModule();
        activity.findViewById(R.id.yandex).performClick();
        AppFlow.idle(100);
        assertTrue(screen(activity) instanceof ImapFragment);
        assertEquals(View.VISIBLE, form(activity).getVisibility());
        picture(activity.getWindow().getDecorView(), "imap_form");

        // An empty field: nothing is tried, the form stays.
        signIn(activity, ALICE, "");
        AppFlow.idle(500);
        assertEquals(View.VISIBLE, form(activity).getVisibility());

        // A bad password: the server refuses, the verify-error dialog explains; OK closes it.
        signIn(activity, ALICE, "wrong");
        ImapFragment imap = (ImapFragment) screen(activity);
        waitFor(() -> imap.getChildFragmentManager().findFragmentByTag("verify_error") != null);
        assertEquals(activity.getString(R.string.mail_error_auth), ShadowToast.getTextOfLatestToast());
        DialogFragment error = (DialogFragment) imap.getChildFragmentManager().findFragmentByTag("verify_error");
        AppFlow.idle(100);
        picture(error.getDialog().getWindow().getDecorView(), "verify_error_dialog");
        ((ViewGroup) error.getView()).getChildAt(1).performClick();
        AppFlow.idle(100);
        assertNull(imap.getChildFragmentManager().findFragmentByTag("verify_error"));

        // The right password: the inbox is listed and the account saved.
        signIn(activity, ALICE, PASSWORD);
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, form(activity).getVisibility());
        picture(activity.getWindow().getDecorView(), "imap_list");

        // Back on the home, the drawer lists the saved account.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppFlow.idle(100);
        RecyclerView accounts = activity.findViewById(R.id.accountList);
        accounts.measure(0, 0);
        accounts.layout(0, 0, 560, 1000);
        assertEquals(1, accounts.getAdapter().getItemCount());
        assertTrue(texts(accounts).contains(ALICE));
    }

    @Test
    public void foldersSwitchTheListWhichPagesShowsReadStateAndSwipeDeletesOnTheServer() throws Exception {
        for (int i = 24; i >= 0; i--) deliver("Mail " + i, "Body " + i);
        MailFolder sent = greenMail.getManagers().getImapHostManager().createMailbox(alice, "Sent");
        sent.appendMessage(GreenMailUtil.createTextEmail(BOB, ALICE, "To Bob", "Sent body", ServerSetupTest.SMTPS),
            new Flags(Flags.Flag.SEEN), new Date());
        // The newest mail (listed first) is read, the second is not.
        folder("INBOX").getMessages().get(24).setFlag(Flags.Flag.SEEN, true);
        AllEmailActivity activity = aliceInbox(20);

        RecyclerView list = list(activity);
        assertEquals(Typeface.NORMAL, boldOfSender(list, 0));
        assertEquals(Typeface.BOLD, boldOfSender(list, 1));

        // Scrolling to the end of a full page loads the next one.
        list.scrollToPosition(19);
        list.dispatchNestedScroll(0, 10, 0, 0, null);
        list.scrollBy(0, 10000);
        waitFor(() -> list(activity).getAdapter().getItemCount() == 25);

        // The bottom bar's Sent lists that folder.
        ViewGroup bar = (ViewGroup) list.getParent().getParent().getParent();
        ViewGroup bottomBar = (ViewGroup) bar.getChildAt(bar.getChildCount() - 1);
        bottomBar.getChildAt(1).performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        assertTrue(texts(list(activity)).contains("To Bob"));

        // Back in the inbox, swiping the first mail aside and deleting removes it on the server.
        bottomBar.getChildAt(0).performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 20);
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.stateIcon).performClick();
        waitFor(() -> {
            try {
                return folder("INBOX").getMessageCount() == 24;
            } catch (Exception e) {
                return false;
            }
        });
        waitFor(() -> !texts(list(activity)).contains("Mail 0|"));
    }

    @Test
    public void aSecondAccountOnAnotherServerSignsInThereAndListsItsOwnMail() throws Exception {
        deliver("Hello Alice", "First mail");
        // Dave's domain is served by a second server on another port.
        GreenMail other = new GreenMail(OTHER);
        other.start();
        try {
            GreenMailUser dave = other.setUser("dave@other.test", "dave@other.test", PASSWORD);
            other.getManagers().getImapHostManager().getInbox(dave).appendMessage(
                GreenMailUtil.createTextEmail("dave@other.test", BOB, "For Dave", "Hi", ServerSetupTest.SMTPS), new Flags(), new Date());
            // Alice signs in on the first server, then Dave on his.
            aliceInbox(1);
            AllEmailActivity activity = openModule();
            activity.findViewById(R.id.yandex).performClick();
            AppFlow.idle(100);
            signIn(activity, "dave@other.test", PASSWORD);
            waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
            assertTrue(texts(list(activity)).contains("For Dave"));
        } finally {
            other.stop();
        }
    }

    private static int boldOfSender(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TextView sender = (TextView) ((ViewGroup) ((ViewGroup) row.findViewById(R.id.rootLayout)).getChildAt(1)).getChildAt(0);
        return sender.getTypeface() != null && sender.getTypeface().isBold() ? Typeface.BOLD : Typeface.NORMAL;
    }

    @Test
    public void detailShowsTheMailDownloadsItsAttachmentAndDeletesAfterConfirming() throws Exception {
        MimeMessage withFile = GreenMailUtil.createTextEmail(ALICE, BOB, "Report", "See attached", ServerSetupTest.SMTPS);
        MimeMultipart parts = new MimeMultipart();
        MimeBodyPart text = new MimeBodyPart();
        text.setText("See the <b>report</b>");
        MimeBodyPart file = new MimeBodyPart();
        file.setContent("report data", "text/plain");
        file.setFileName("report.txt");
        file.setDisposition("attachment");
        parts.addBodyPart(text);
        parts.addBodyPart(file);
        withFile.setContent(parts);
        withFile.saveChanges();
        deliver(withFile);
        deliver("Other", "Another mail");
        AllEmailActivity activity = aliceInbox(2);

        list(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rootLayout).performClick();
        AppFlow.idle(300);
        assertTrue(screen(activity) instanceof DetailFragment);
        View detail = screen(activity).getView();
        assertTrue(texts(detail).contains("Report|"));
        assertTrue(texts(detail).contains(BOB));
        RecyclerView attachments = activity.findViewById(R.id.attachment_list);
        waitFor(() -> attachments.getAdapter().getItemCount() == 1);
        picture(activity.getWindow().getDecorView(), "detail");
        attachments.measure(0, 0);
        attachments.layout(0, 0, 720, 200);
        assertTrue(texts(attachments).contains("report.txt"));

        // A tap saves the attachment to Downloads.
        attachments.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppFlow.idle(100);
        File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "report.txt");
        assertTrue(saved.exists());
        assertEquals(activity.getString(R.string.mail_saved_to_downloads), ShadowToast.getTextOfLatestToast());

        // Delete asks first: Cancel keeps the mail and the screen, Delete removes it on the server.
        clickDetailButton(activity, R.string.mail_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        picture(confirm.getWindow().getDecorView(), "delete_dialog");
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppFlow.idle(100);
        assertTrue(screen(activity) instanceof DetailFragment);
        clickDetailButton(activity, R.string.mail_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> {
            try {
                return folder("INBOX").getMessageCount() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(screen(activity) instanceof ImapFragment);
        // Reading the inbox again (its tab in the bottom bar) shows the one left.
        ViewGroup column = (ViewGroup) list(activity).getParent().getParent().getParent();
        ((ViewGroup) column.getChildAt(column.getChildCount() - 1)).getChildAt(0).performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
    }

    @Test
    public void replyComposesToTheSenderAndSendsOverSmtpRefusingNoRecipientsAndReportingFailures() throws Exception {
        deliver("Question", "Are you there?");
        AllEmailActivity activity = aliceInbox(1);
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rootLayout).performClick();
        AppFlow.idle(300);
        clickDetailButton(activity, R.string.mail_reply);
        assertTrue(screen(activity) instanceof SendFragment);
        EditText to = activity.findViewById(R.id.subjectEdit);
        EditText subject = activity.findViewById(R.id.ccEdit);
        EditText body = activity.findViewById(R.id.toEdit);
        assertTrue(to.getText().toString().contains(BOB));
        assertEquals("Question", subject.getText().toString());
        assertFalse(subject.isEnabled());

        // An attachment picked as a document joins the mail.
        File picked = new File(activity.getFilesDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write("notes".getBytes());
        }
        View sendButton = ((ViewGroup) activity.findViewById(R.id.closeButton).getParent()).getChildAt(3);
        Intent chooser = attachDocument(activity, picked);
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        RecyclerView attachments = activity.findViewById(R.id.attachmentList);
        assertEquals(1, attachments.getAdapter().getItemCount());
        body.setText("Yes, here.");
        picture(activity.getWindow().getDecorView(), "send");

        // No recipient: refused with a toast, nothing is sent.
        String recipient = to.getText().toString();
        to.setText("");
        sendButton.performClick();
        AppFlow.idle(100);
        assertEquals(activity.getString(R.string.noRecipients), ShadowToast.getTextOfLatestToast());

        // A malformed address: the send fails and says so.
        to.setText("nobody@");
        sendButton.performClick();
        waitFor(() -> activity.getString(R.string.sendFailed).equals(ShadowToast.getTextOfLatestToast()));

        // The reply goes out over SMTP to the sender, with the attachment; compose closes.
        to.setText(recipient);
        sendButton.performClick();
        waitFor(() -> activity.getString(R.string.sent).equals(ShadowToast.getTextOfLatestToast()));
        MailFolder bobInbox = greenMail.getManagers().getImapHostManager().getInbox(bob);
        waitFor(() -> bobInbox.getMessageCount() == 1);
        MimeMessage received = bobInbox.getMessages().get(0).getMimeMessage();
        assertEquals("Question", received.getSubject());
        assertTrue(GreenMailUtil.getWholeMessage(received).contains("notes.txt"));
        assertTrue(screen(activity) instanceof DetailFragment);

        // Closing compose asks about a draft (kept only for Gmail and Outlook) and goes back.
        clickDetailButton(activity, R.string.mail_reply);
        activity.findViewById(R.id.closeButton).performClick();
        AppFlow.idle(100);
        Dialog draft = ShadowDialog.getLatestDialog();
        assertNotNull(draft);
        ((AlertDialog) draft).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppFlow.idle(100);
        assertTrue(screen(activity) instanceof DetailFragment);
    }
}
