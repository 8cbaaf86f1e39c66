package uk.co.peldaria.mail.allemailaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Person;
import android.app.RemoteInput;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.ixrimex.HiddenMessengerActivity;
import com.ixrimex.db.AppDatabase;
import com.ixrimex.model.Chat;
import com.ixrimex.model.Conversation;
import com.ixrimex.model.NotificationContent;
import com.ixrimex.notif.NotificationListener;
import com.ixrimex.notif.NotificationPoster;
import com.ixrimex.ui.chat.ChatFragment;
import com.ixrimex.ui.home.HomeFragment;
import com.ixrimex.ui.permission.NotifPermissionDialog;
import com.notiflistener.NotificationBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import common.AccessManager;
import notifdata.NotificationData;
import parser.NotificationParser;
import parser.WeChatParser;
import uk.co.peldaria.mail.allemailaccess.activity.MainActivity;

/** The hidden messenger (com.ixrimex): capture, home, the access prompt and the chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessengerTest {
    private static final String TELEGRAM = "org.telegram.messenger";
    private static final String SIGNAL = "org.thoughtcrime.securesms";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The database, the poster's DAOs and the access flag live once per process: each test
        // starts them on its own application.
        clear(AppDatabase.class, "instance");
        clear(NotificationPoster.class, "messageDao");
        clear(NotificationPoster.class, "conversationDao");
        clear(AccessManager.class, "instance");
        NotificationListener.smartReplies.clear();
        AppDatabase.getInstance(app);
    }

    @Test
    public void capturedMessengerNotificationIsStoredAndItsNotificationOpensTheChat() throws Exception {
        setAccess(true);
        PendingIntent reply = PendingIntent.getBroadcast(app, 1, new Intent("reply"), PendingIntent.FLAG_MUTABLE);
        post(TELEGRAM, messaging("Alice", reply, "Hi there", "Are you coming?"));

        waitFor(() -> chats(uid(TELEGRAM, "Alice")).size() == 2);
        assertEquals("Are you coming?", chats(uid(TELEGRAM, "Alice")).get(1).getText());
        assertTrue(NotificationListener.smartReplies.get(uid(TELEGRAM, "Alice")).canReply());
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel("hidden_messages"));
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("New Telegram message", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Alice: Hi there", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Its tap opens the module on that conversation.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        HiddenMessengerActivity hm = Robolectric.buildActivity(HiddenMessengerActivity.class, tap).setup().get();
        waitFor(() -> current(hm) instanceof ChatFragment && rows(hm, R.id.chat_list) == 2);
        assertEquals("Alice", text(hm, R.id.title_text));
        assertEquals("A", text(hm, R.id.initials_text));
    }

    @Test
    public void parsersKeepOnlyValidMessengerConversations() {
        NotificationData data = new NotificationData(5L, false, null);
        // WeChat: the unread count and a group member's name come off the text.
        Bundle extras = new Bundle();
        extras.putCharSequence(Notification.EXTRA_TITLE, "Family");
        extras.putCharSequence(Notification.EXTRA_TEXT, "[3] Ann: Dinner at 8");
        NotificationContent.Message wechat = new WeChatParser().parse(extras, "com.tencent.mm", data).getMessages().get(0);
        assertEquals("Ann", wechat.getSender());
        assertEquals("Dinner at 8", wechat.getText());
        // Inbox lines are messages of the title; a group summary has none.
        extras.putCharSequenceArray(Notification.EXTRA_TEXT_LINES, new CharSequence[]{"one", "two"});
        assertEquals(2, new NotificationParser().parse(extras, SIGNAL, data).getMessages().size());
        assertFalse(new NotificationParser().parse(extras, SIGNAL, new NotificationData(5L, true, null)).isValid());

        // The listener drops other apps' notifications and ones without text.
        setAccess(true);
        post("com.example.other", messaging("Bob", null, "Hello"));
        Notification empty = new Notification.Builder(app, "c").setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle("Carol").build();
        post(SIGNAL, empty);
        AppFlow.idle(200);
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void homeFromTheDrawerFiltersByAppDeletesBySwipeAndOpensAChat() throws Exception {
        setAccess(true);
        save(new Conversation("Alice", "Hi", 2000L, 1, TELEGRAM), new Chat("Alice", "Hi", 2000L, uid(TELEGRAM, "Alice")));
        save(new Conversation("Ben", "Yo", 1000L, 0, SIGNAL), new Chat("Ben", "Yo", 1000L, uid(SIGNAL, "Ben")));
        ActivityController<HiddenMessengerActivity> controller = openFromDrawer();
        HiddenMessengerActivity hm = controller.get();
        waitFor(() -> rows(hm, R.id.conversations_recycler) == 2);
        assertEquals("All apps", text(hm, R.id.app_label));
        shot(hm.getWindow().getDecorView(), "hm_home");

        // The Signal chip shows Signal's conversations only.
        chip(hm, 4).performClick();
        waitFor(() -> rows(hm, R.id.conversations_recycler) == 1);
        assertEquals("Signal", text(hm, R.id.app_label));

        // A swipe deletes the conversation and its messages, also when the list changes (the All
        // apps chip) before the delete runs behind other background work; the empty state shows.
        CountDownLatch busy = new CountDownLatch(1);
        AsyncTask.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException ignored) {
            }
        });
        swipe(hm.findViewById(R.id.conversations_recycler), 0);
        chip(hm, 0).performClick();
        waitFor(() -> rows(hm, R.id.conversations_recycler) == 2);
        busy.countDown();
        waitFor(() -> rows(hm, R.id.conversations_recycler) == 1);
        assertTrue(chats(uid(SIGNAL, "Ben")).isEmpty());
        chip(hm, 4).performClick();
        waitFor(() -> hm.findViewById(R.id.empty_state).getVisibility() == View.VISIBLE);

        chip(hm, 0).performClick();
        waitFor(() -> rows(hm, R.id.conversations_recycler) == 1);
        ((RecyclerView) hm.findViewById(R.id.conversations_recycler)).getChildAt(0).performClick();
        waitFor(() -> current(hm) instanceof ChatFragment);
        assertEquals("Alice", text(hm, R.id.title_text));

        // Back: to home, then out of the module.
        hm.findViewById(R.id.back_button).performClick();
        AppFlow.idle(100);
        assertTrue(current(hm) instanceof HomeFragment);
        hm.findViewById(R.id.back_button).performClick();
        assertTrue(hm.isFinishing());
    }

    @Test
    public void withoutAccessHomeShowsSamplesAndThePromptUntilAccessIsOn() throws Exception {
        setAccess(false);
        ActivityController<HiddenMessengerActivity> controller = openFromDrawer();
        HiddenMessengerActivity hm = controller.get();
        AppFlow.idle(200);
        assertEquals(2, rows(hm, R.id.conversations_recycler));
        NotifPermissionDialog prompt = prompt(hm);
        assertNotNull(prompt);
        assertFalse(prompt.isCancelable());
        shot(prompt.getDialog().getWindow().getDecorView(), "hm_permission");

        prompt.getDialog().findViewById(R.id.permission_button).performClick();
        assertEquals(View.INVISIBLE, hm.findViewById(R.id.hm_nav_host).getVisibility());
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(hm).getNextStartedActivity().getAction());

        // Back from the settings with access on: the prompt goes, the real (empty) list comes.
        setAccess(true);
        controller.pause().resume();
        AppFlow.idle(200);
        assertEquals(View.VISIBLE, hm.findViewById(R.id.hm_nav_host).getVisibility());
        assertNull(prompt(hm));
        waitFor(() -> hm.findViewById(R.id.empty_state).getVisibility() == View.VISIBLE);
    }

    @Test
    public void chatAttachesRepliesTranslatesAndShowsTheCamera() throws Exception {
        setAccess(true);
        PendingIntent reply = PendingIntent.getBroadcast(app, 2, new Intent("reply"), PendingIntent.FLAG_MUTABLE);
        post(TELEGRAM, messaging("Alice", reply, "Hello"));
        HiddenMessengerActivity hm = openChatFromStaticNotification("Alice");

        // Locked until the attach dialog is accepted; a long press asks for it too.
        assertEquals(View.VISIBLE, hm.findViewById(R.id.attach_button).getVisibility());
        messageRow(hm).findViewById(R.id.container).performLongClick();
        AlertDialog attach = attachDialog(hm);
        shot(attach.getWindow().getDecorView(), "hm_attach");
        attach.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppFlow.idle(100);
        assertEquals(app.getString(R.string.hm_accepted_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, hm.findViewById(R.id.message_bar).getVisibility());

        // Send goes through the captured reply action into the messenger's RemoteInput.
        assertFalse(hm.findViewById(R.id.send_button).isEnabled());
        ((TextView) hm.findViewById(R.id.message_input)).setText("On my way");
        hm.findViewById(R.id.send_button).performClick();
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("On my way", RemoteInput.getResultsFromIntent(sent).getCharSequence("reply_key").toString());
        assertEquals("", text(hm, R.id.message_input));

        // Long press translates (English device: into Spanish); the avatar restores the original.
        messageRow(hm).findViewById(R.id.container).performLongClick();
        AppFlow.idle(100);
        assertEquals("[es] Hello", ((TextView) messageRow(hm).findViewById(R.id.message_text)).getText().toString());
        messageRow(hm).findViewById(R.id.chat_avatar).performClick();
        assertEquals("Hello", ((TextView) messageRow(hm).findViewById(R.id.message_text)).getText().toString());

        // The camera button asks for CAMERA, then toggles the preview.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        hm.findViewById(R.id.camera_button).performClick();
        AppFlow.idle(100);
        PreviewView preview = hm.findViewById(R.id.preview_view);
        assertTrue(preview.getVisibility() == View.VISIBLE && preview.isStreaming());
        shot(hm.getWindow().getDecorView(), "hm_chat");
        hm.findViewById(R.id.camera_button).performClick();
        assertTrue(preview.getVisibility() == View.GONE && !preview.isStreaming());

        // Leaving the chat stops the camera with it, and leaving before the camera is ready binds
        // nothing.
        hm.findViewById(R.id.camera_button).performClick();
        AppFlow.idle(100);
        assertTrue(preview.isStreaming());
        hm.findViewById(R.id.back_button).performClick();
        AppFlow.idle(100);
        assertTrue(current(hm) instanceof HomeFragment);
        assertFalse(preview.isStreaming());
        ((RecyclerView) hm.findViewById(R.id.conversations_recycler)).getChildAt(0).performClick();
        waitFor(() -> current(hm) instanceof ChatFragment);
        hm.findViewById(R.id.camera_button).performClick();
        hm.findViewById(R.id.back_button).performClick();
        AppFlow.idle(100);
        assertTrue(current(hm) instanceof HomeFragment);
    }

    @Test
    public void chatWithoutReplyActionOffersShareAndFailedTranslationKeepsTheText() throws Exception {
        setAccess(true);
        AccessManager.getInstance(app).setEnabled(true);
        post(SIGNAL, messaging("Ben", null, "Hallo"));
        HiddenMessengerActivity hm = openChatFromStaticNotification("Ben");

        ((TextView) hm.findViewById(R.id.message_input)).setText("Thanks");
        hm.findViewById(R.id.send_button).performClick();
        AppFlow.idle(100);
        android.app.AlertDialog share = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        shot(share.getWindow().getDecorView(), "hm_share");
        share.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppFlow.idle(100);
        Intent sent = shadowOf(hm).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(SIGNAL, sent.getPackage());
        assertEquals("Thanks", sent.getStringExtra(Intent.EXTRA_TEXT));

        // A device language the translator lacks: a message, and the original text stays.
        Locale.setDefault(Locale.ROOT);
        try {
            messageRow(hm).findViewById(R.id.container).performLongClick();
            AppFlow.idle(100);
        } finally {
            Locale.setDefault(Locale.US);
        }
        assertEquals(app.getString(R.string.hm_translate_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("Hallo", ((TextView) messageRow(hm).findViewById(R.id.message_text)).getText().toString());
        assertEquals(View.GONE, messageRow(hm).findViewById(R.id.progress).getVisibility());
    }

    // ---- the system's part: notification access and posted notifications

    private void setAccess(boolean on) {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                on ? new ComponentName(app, NotificationBridge.Service.class).flattenToString() : "");
    }

    /** A messenger chat notification: messaging style, and a reply action when [reply] is given. */
    private Notification messaging(String contact, PendingIntent reply, String... texts) {
        Notification.MessagingStyle style = new Notification.MessagingStyle(new Person.Builder().setName("Me").build());
        long time = System.currentTimeMillis() - 60_000;
        for (String text : texts) style.addMessage(text, time++, new Person.Builder().setName(contact).build());
        Notification.Builder builder = new Notification.Builder(app, "chats")
                .setSmallIcon(android.R.drawable.sym_def_app_icon).setContentTitle(contact).setStyle(style);
        if (reply != null) {
            builder.addAction(new Notification.Action.Builder(null, "Reply", reply)
                    .addRemoteInput(new RemoteInput.Builder("reply_key").build()).build());
        }
        return builder.build();
    }

    private void post(String packageName, Notification notification) {
        NotificationBridge.Service service = Robolectric.setupService(NotificationBridge.Service.class);
        service.onNotificationPosted(new StatusBarNotification(packageName, packageName, 7, null, 0, 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis()));
    }

    // ---- driving the app

    private static ActivityController<HiddenMessengerActivity> openFromDrawer() {
        MainActivity main = AppFlow.launchMain(new Intent(Intent.ACTION_MAIN)).get();
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_hidden_messenger, 0);
        AppFlow.idle(100);
        Intent started = shadowOf(main).getNextStartedActivity();
        AppFlow.closeAd();
        return Robolectric.buildActivity(HiddenMessengerActivity.class, started).setup();
    }

    /** The static notification's button 902 opens the module; the conversation row opens its chat. */
    private static HiddenMessengerActivity openChatFromStaticNotification(String title) {
        MainActivity main = AppFlow.launchMain(new Intent(Intent.ACTION_MAIN).putExtra("static_notif_btn_id", 902)).get();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(HiddenMessengerActivity.class.getName(), started.getComponent().getClassName());
        HiddenMessengerActivity hm = Robolectric.buildActivity(HiddenMessengerActivity.class, started).setup().get();
        waitFor(() -> rows(hm, R.id.conversations_recycler) == 1);
        ((RecyclerView) hm.findViewById(R.id.conversations_recycler)).getChildAt(0).performClick();
        waitFor(() -> current(hm) instanceof ChatFragment && rows(hm, R.id.chat_list) == 1);
        assertEquals(title, text(hm, R.id.title_text));
        return hm;
    }

    /** A swipe as ItemTouchHelper reports it to its callback, on the row at [position]. */
    private static void swipe(RecyclerView list, int position) throws Exception {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i)))
                        .onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
            }
        }
    }

    private static View chip(HiddenMessengerActivity hm, int position) {
        RecyclerView chips = hm.findViewById(R.id.app_list);
        chips.scrollToPosition(position);
        AppFlow.idle(100);
        return chips.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Fragment current(HiddenMessengerActivity hm) {
        NavHostFragment host = (NavHostFragment) hm.getSupportFragmentManager().findFragmentById(R.id.hm_nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static NotifPermissionDialog prompt(HiddenMessengerActivity hm) {
        NavHostFragment host = (NavHostFragment) hm.getSupportFragmentManager().findFragmentById(R.id.hm_nav_host);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof NotifPermissionDialog && ((DialogFragment) f).getDialog() != null) return (NotifPermissionDialog) f;
        }
        return null;
    }

    private static AlertDialog attachDialog(HiddenMessengerActivity hm) {
        AppFlow.idle(100);
        for (Fragment f : hm.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() instanceof AlertDialog) {
                return (AlertDialog) ((DialogFragment) f).getDialog();
            }
        }
        throw new AssertionError("no attach dialog");
    }

    private static View messageRow(HiddenMessengerActivity hm) {
        return ((RecyclerView) hm.findViewById(R.id.chat_list)).getChildAt(0);
    }

    private static int rows(HiddenMessengerActivity hm, int listId) {
        RecyclerView list = hm.findViewById(listId);
        return list == null || list.getVisibility() != View.VISIBLE ? 0 : list.getChildCount();
    }

    private static String text(HiddenMessengerActivity hm, int id) {
        return ((TextView) hm.findViewById(id)).getText().toString();
    }

    // ---- the database

    private static int uid(String packageName, String title) {
        return new Conversation(title, "", 0, 0, packageName).uid;
    }

    private void save(Conversation conversation, Chat chat) throws InterruptedException {
        AppDatabase db = AppDatabase.getInstance(app);
        Thread writer = new Thread(() -> {
            db.conversationDao().upsertConversation(conversation);
            db.chatDao().saveChats(List.of(chat));
        });
        writer.start();
        writer.join();
    }

    private List<Chat> chats(int conversationUid) {
        LiveData<List<Chat>> chats = AppDatabase.getInstance(app).chatDao().getChats(conversationUid);
        chats.observeForever(rows -> { });
        for (int i = 0; i < 200 && chats.getValue() == null; i++) pause();
        return chats.getValue();
    }

    private static void clear(Class<?> owner, String field) throws Exception {
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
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

    /** A picture of [view] under target/, to look at what the screen shows. */
    private static void shot(View view, String name) throws Exception {
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
