package uk.co.peldaria.mail.allemailaccess;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dorririo.AllEmailConfigure;
import com.dorririo.general.activity.AllEmailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The all-email module's steps that its tests share: opening it, reading and picturing its screens,
 * attaching a file in compose and watching for crashes.
 */
final class MailFlow {
    private MailFlow() {
    }

    /** The module as the hub opens it, with its configure. */
    static AllEmailActivity openModule() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllEmailActivity.class);
        intent.putExtra("all_email_configure", new AllEmailConfigure());
        AllEmailActivity activity = Robolectric.buildActivity(AllEmailActivity.class, intent).setup().get();
        AppFlow.idle(100);
        return activity;
    }

    /** The screen the module's nav host shows. */
    static Fragment screen(AllEmailActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mail_nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Every text under the view, each followed by "|". */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Draws the view at 720x1280 into target/email/{name}.png. */
    static void picture(View root, String name) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/email").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/email/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Picks the item titled [title] of the popup menu that is up. */
    private static void pickPopupItem(String title) {
        List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        android.widget.AbsListView menu = listIn(windows.get(windows.size() - 1));
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(menu.getAdapter().getItem(i)))) menu.performItemClick(null, i, i);
        }
        AppFlow.idle(100);
    }

    private static android.widget.AbsListView listIn(View view) {
        if (view instanceof android.widget.AbsListView) return (android.widget.AbsListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.AbsListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** In compose, attaches the file as a document picked through the attach menu; returns the picker's intent. */
    static Intent attachDocument(Activity activity, File file) {
        ((ViewGroup) activity.findViewById(R.id.closeButton).getParent()).getChildAt(2).performClick();
        AppFlow.idle(100);
        pickPopupItem(activity.getString(R.string.mail_attach_document));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppFlow.idle(100);
        return chooser;
    }

    /** What worker threads throw from now on, which on a device ends the app. */
    static List<Throwable> watchCrashes() {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            crashes.add(e);
            e.printStackTrace();
        });
        return crashes;
    }

    /** Lets the workers run for about three seconds and checks that none of them threw. */
    static void assertNoCrash(List<Throwable> crashes) throws InterruptedException {
        for (int i = 0; i < 50 && crashes.isEmpty(); i++) {
            AppFlow.idle(50);
            Thread.sleep(20);
        }
        org.junit.Assert.assertEquals(List.of(), crashes);
    }

    /** Taps the mail detail's button with this description. */
    static void clickDetailButton(AllEmailActivity activity, int description) {
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.root_layout).findViewsWithText(found, activity.getString(description),
            View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        AppFlow.idle(100);
    }
}
