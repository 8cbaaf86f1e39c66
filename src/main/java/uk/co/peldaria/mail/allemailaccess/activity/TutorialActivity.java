/*
 * Sets up a three-page tutorial screen by filling in the hooks of BaseTutorialActivity: the page
 * list, layout, text size, next activity class, ad and interstitial factory. onCreate runs the
 * base setup first, then hides the status bar and the action bar. getExtra and getAd return null,
 * so no extra data or tutorial ad is supplied, while the interstitial comes from IntersConfig.
 */
package uk.co.peldaria.mail.allemailaccess.activity;

import android.app.ActionBar;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.github.lanvotor.inters.ZalteTorInters;
import com.github.lanvotor.tutorial.DesignParams;

import java.util.List;

import adsetup.IntersConfig;

import ads.TutorialAd;

import kotlin.collections.CollectionsKt;

import res.TutorialImages;
import res.TutorialLayout;
import res.TutorialTexts;

import tutorial.BaseTutorialActivity;

import uk.co.peldaria.mail.allemailaccess.HighMailApp;

public final class TutorialActivity extends BaseTutorialActivity {
    /**
     * Built once per activity instance; each page pairs an image, title and description, passing
     * null and false for the last two parameters.
     */
    private final List tutParams = CollectionsKt.listOf(new DesignParams.TutParams[]{new DesignParams.TutParams(TutorialImages.firstPage, TutorialTexts.firstTitle, TutorialTexts.firstDescription, null, false), new DesignParams.TutParams(TutorialImages.secondPage, TutorialTexts.secondTitle, TutorialTexts.secondDescription, null, false), new DesignParams.TutParams(TutorialImages.thirdPage, TutorialTexts.thirdTitle, TutorialTexts.thirdDescription, null, false)});

    @Override
    protected Void getExtra() {
        return null;
    }

    @Override
    protected Float getTextSize() {
        return 22.0F;
    }

    @Override
    protected int getResourceId() {
        return TutorialLayout.main;
    }

    @Override
    protected Class getNextActivityClass() {
        return MainActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 30 and later the status bar is hidden through WindowInsetsController, which can
        // be null, so it is checked first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = this.getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            // Earlier releases fall back to the deprecated fullscreen system UI flag.
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        // getActionBar returns null when the theme has no action bar, hence the guard.
        ActionBar actionBar = this.getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

    }

    @Override
    protected List getTutorialPages() {
        // Returns the same list each call, not a copy.
        return this.tutParams;
    }

    @Override
    public TutorialAd getAd() {
        return null;
    }

    @Override
    protected ZalteTorInters createInters() {
        // Reads its on/off switch and zone id from the named remote keys, is gated by the app-wide
        // ad state for this context, and carries a tag string.
        return ((IntersConfig.Builder) ((IntersConfig.Builder) new IntersConfig.Builder(this).setRemoteKeys("tutorial_inters_enabled", "inters_zone_id")
                .setCondition(HighMailApp.Companion.getAdState(this))).setTag("zaltetor_tutorial_inters")).build();
    }
}
