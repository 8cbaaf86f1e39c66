package uk.co.peldaria.mail.allemailaccess;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

/** The all-email module's steps that its tests share: opening it, reading and picturing its screens. */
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

    /** Taps the mail detail's button with this description. */
    static void clickDetailButton(AllEmailActivity activity, int description) {
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.root_layout).findViewsWithText(found, activity.getString(description),
            View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        AppFlow.idle(100);
    }
}
