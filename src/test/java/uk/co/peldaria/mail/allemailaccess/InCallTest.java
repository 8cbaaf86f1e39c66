package uk.co.peldaria.mail.allemailaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.internal.telecom.IInCallAdapter;
import com.zalvitra.CallActivity;
import com.zalvitra.model.CallScreen;
import com.zalvitra.service.CallManager;
import com.zalvitra.util.CallScreenPrefs;
import com.zalvitra.util.CallScreenUtil;
import com.zalvitra.util.TorchController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCall;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowInCallService;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The in-call screen: the system (played here by the test) hands the app's in-call service a call. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InCallTest {
    private static final String NUMBER = "+44 7700 900456";
    private Context context;
    private CallManager service;
    /** What the app asked the system to do with its calls. */
    private final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(TorchController.class, "instance", null);
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", Shadow.newInstanceOf(CameraCharacteristics.class));
        ShadowContentResolver.registerProviderInternal("com.android.contacts", new Contacts());
        CallScreenPrefs.instance.init(context);
        service = Robolectric.buildService(CallManager.class).create().get();
    }

    /** The phone's contacts: Ada Lovelace has NUMBER. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (NUMBER.equals(uri.getLastPathSegment())) cursor.addRow(new Object[]{"Ada Lovelace"});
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

    /** A call as the system builds it for the service, from number in the given state, handed to onCallAdded. */
    private Call addCall(String number, int state) throws Exception {
        ShadowInCallService system = Shadow.extract(service);
        if (ReflectionHelpers.getField(service, "mPhone") == null) ReflectionHelpers.callInstanceMethod(system, "setPhone");
        Object phone = ReflectionHelpers.getField(service, "mPhone");
        ReflectionHelpers.setField(ReflectionHelpers.getField(phone, "mInCallAdapter"), "mAdapter", new IInCallAdapter.Default() {
            @Override
            public void answerCall(String callId, int videoState) {
                requests.add("answer " + callId);
            }

            @Override
            public void disconnectCall(String callId) {
                requests.add("disconnect " + callId);
            }

            @Override
            public void mute(boolean muted) {
                requests.add("mute " + muted);
            }

            @Override
            public void setAudioRoute(int route, String bluetoothAddress) {
                requests.add("route " + route);
            }
        });
        Class<?> phoneClass = Class.forName("android.telecom.Phone");
        Class<?> adapterClass = Class.forName("android.telecom.InCallAdapter");
        Call call = ReflectionHelpers.callConstructor(Call.class,
                ClassParameter.from(phoneClass, phone),
                ClassParameter.from(String.class, "call-" + number),
                ClassParameter.from(adapterClass, ReflectionHelpers.getField(phone, "mInCallAdapter")),
                ClassParameter.from(String.class, context.getPackageName()),
                ClassParameter.from(int.class, 35));
        Call.Details details = Shadow.newInstanceOf(Call.Details.class);
        ReflectionHelpers.setField(details, "mHandle", Uri.fromParts("tel", number, null));
        ShadowCall shadow = Shadow.extract(call);
        shadow.setDetails(details);
        shadow.setState(state);
        system.addCall(call);
        service.onCallAdded(call);
        return call;
    }

    /** The system's report that the call reached state. */
    private static void changeState(Call call, int state) {
        ShadowCall shadow = Shadow.extract(call);
        shadow.setState(state);
        shadow.triggerStateChanged(state);
        AppFlow.idle(50);
    }

    private CallActivity openScreen() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        CallActivity activity = Robolectric.buildActivity(CallActivity.class, started).setup().get();
        AppFlow.idle(50);
        return activity;
    }

    private boolean torchOn() throws Exception {
        return shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).getTorchMode("0");
    }

    private static String text(CallActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(CallActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private File saveScreen(String url) throws Exception {
        CallScreen screen = new CallScreen();
        screen.setUrl(url);
        File media = CallScreen.mediaFile(context, screen.getIdForFile());
        media.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3D5AFE);
        try (FileOutputStream out = new FileOutputStream(media)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CallScreenUtil.setUserScreen(NUMBER, screen);
        return media;
    }

    @Test
    public void ringingCallOpensTheCallersScreenBlinksTheTorchAndAnsweringMakesItActive() throws Exception {
        saveScreen("http://127.0.0.1/media/ada.png");
        Call call = addCall(NUMBER, Call.STATE_RINGING);
        CallActivity activity = openScreen();

        assertEquals("Ada Lovelace", text(activity, R.id.name_text));
        assertEquals(activity.getString(R.string.cc_call_ringing), text(activity, R.id.duration_text));
        assertTrue(shown(activity, R.id.animation_view));
        assertTrue(shown(activity, R.id.keypad_button));
        assertFalse(shown(activity, R.id.hold_toggle));
        assertTrue(shown(activity, R.id.media_image));
        AppFlow.idle(200);
        boolean lit = torchOn();
        AppFlow.idle(200);
        assertTrue(lit != torchOn());
        ColourCallTest.shot(activity.getWindow().getDecorView(), "cc_incall_ringing");

        activity.findViewById(R.id.keypad_button).performClick();
        assertEquals("answer call-" + NUMBER, requests.get(0));
        changeState(call, Call.STATE_ACTIVE);
        assertEquals(activity.getString(R.string.cc_call_active), text(activity, R.id.duration_text));
        assertTrue(shown(activity, R.id.call_timer));
        assertTrue(shown(activity, R.id.hold_toggle));
        assertFalse(shown(activity, R.id.animation_view));
        assertFalse(torchOn());
        AppFlow.idle(200);
        assertFalse(torchOn());
    }

    @Test
    public void activeCallTogglesRepliesAndEndsThenTheScreenShowsTheEndAndCloses() throws Exception {
        Call call = addCall(NUMBER, Call.STATE_RINGING);
        CallActivity activity = openScreen();
        changeState(call, Call.STATE_ACTIVE);

        activity.findViewById(R.id.video_toggle).performClick();
        activity.findViewById(R.id.record_toggle).performClick();
        assertEquals(List.of("mute true", "route " + CallAudioState.ROUTE_SPEAKER), requests);
        requests.clear();

        activity.findViewById(R.id.mute_toggle).performClick();
        AppFlow.idle(50);
        assertTrue(shown(activity, R.id.contact_list));
        assertTrue(shown(activity, R.id.speaker_toggle));
        assertFalse(shown(activity, R.id.mute_toggle));
        activity.findViewById(R.id.speaker_toggle).performClick();
        AppFlow.idle(50);
        assertFalse(shown(activity, R.id.contact_list));
        assertTrue(shown(activity, R.id.mute_toggle));

        assertFalse(activity.findViewById(R.id.flash_image).isEnabled());
        ((EditText) activity.findViewById(R.id.search_input)).setText("On my way");
        AppFlow.idle(50);
        assertTrue(activity.findViewById(R.id.flash_image).isEnabled());
        activity.findViewById(R.id.flash_image).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals(NUMBER, sms.getData().getSchemeSpecificPart());
        assertEquals("On my way", sms.getStringExtra("sms_body"));

        activity.findViewById(R.id.hold_toggle).performClick();
        assertEquals("disconnect call-" + NUMBER, requests.get(0));
        changeState(call, Call.STATE_DISCONNECTED);
        assertEquals(activity.getString(R.string.cc_call_disconnected), text(activity, R.id.duration_text));
        assertFalse(shown(activity, R.id.call_details));
        assertTrue(shown(activity, R.id.join_overlay));
        activity.findViewById(R.id.call_button).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.message_button).performClick();
        assertEquals("", shadowOf(activity).getNextStartedActivity().getStringExtra("sms_body"));
        activity.findViewById(R.id.add_contact_button).performClick();
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, contact.getAction());
        assertEquals(NUMBER, contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertFalse(activity.isFinishing());
        AppFlow.idle(2000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownCallerShowsTheNumberOnTheDefaultScreenAndTheSwitchedOffTorchStaysDark() throws Exception {
        CallScreenPrefs.putBoolean("call_screen_torch", false);
        CallScreen fallback = new CallScreen();
        fallback.setUrl("http://127.0.0.1/media/default.png");
        CallScreenUtil.setUserScreen("", fallback);
        addCall("+1 555 0199", Call.STATE_RINGING);
        CallActivity activity = openScreen();
        assertEquals("+1 555 0199", text(activity, R.id.name_text));
        AppFlow.idle(400);
        assertFalse(torchOn());
        assertTrue(shown(activity, R.id.keypad_button));

        // Declining through the ringing animation ends the call; the back button leaves the screen.
        activity.findViewById(R.id.animation_view).performClick();
        assertEquals("disconnect call-+1 555 0199", requests.get(0));
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void outgoingCallOpensNoScreen() throws Exception {
        addCall("+1 555 0100", Call.STATE_DIALING);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(CallManager.Status.DIALING, CallManager.getCallEvents().getValue().status);
    }
}
