package uk.co.peldaria.mail.allemailaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dordavo.activity.CropActivity;
import com.dordavo.activity.CustomEdgeActivity;
import com.dordavo.activity.EdgeMainActivity;
import com.dordavo.api.RetrofitInstance;
import com.dordavo.utils.CustomColors;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.richpath.RichPathView;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.List;
import java.util.function.BooleanSupplier;

import jalnetor.JalneTorModel;
import stubserver.StubServer;
import uk.co.peldaria.mail.allemailaccess.activity.MainActivity;

/** The edge lighting module, opened from the hub: main screen, wallpapers and crop, custom creator. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EdgeTest {
    private StubServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private void serveWallpapers() throws Exception {
        server = new StubServer(new File("stubs/data/edge"), 0).start();
        RetrofitInstance.setBaseUrl(server.baseUrl());
    }

    /** The drawer's edge item, or the static notification's 904 button, as the hub starts the module. */
    private static ActivityController<EdgeMainActivity> openEdge(boolean fromNotification) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = AppFlow.launchMain(new Intent(Intent.ACTION_MAIN)).get();
        AppFlow.idle(500);
        if (fromNotification) {
            Context app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            PendingIntent row = PendingIntent.getActivity(app, 25636 + 3, launcher,
                    PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            main = AppFlow.launchMain(shadowOf(row).getSavedIntent()).get();
        } else {
            NavigationView drawer = main.findViewById(R.id.navigation_view);
            drawer.getMenu().performIdentifierAction(R.id.nav_edge_lighting, 0);
        }
        AppFlow.idle(100);
        Intent started = nextStarted(EdgeMainActivity.class);
        ActivityController<EdgeMainActivity> edge = Robolectric.buildActivity(EdgeMainActivity.class, started).setup();
        AppFlow.idle(100);
        return edge;
    }

    /** The next activity started (in the app) of this class; others, such as the hub's permission request, are passed over. */
    private static Intent nextStarted(Class<?> activity) {
        Activity any = Robolectric.buildActivity(Activity.class).get();
        for (Intent next; (next = shadowOf(any).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) return next;
        }
        throw new AssertionError(activity.getName() + " not started");
    }

    private static Bitmap decode(File file) throws Exception {
        try (java.io.InputStream in = new java.io.FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Waits (clock time) for work on other threads (server calls, presets, saving) to come back. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            AppFlow.idle(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static RecyclerView colours(Activity edge) {
        return edge.findViewById(R.id.recycler_view_1);
    }

    private static void waitForColours(Activity edge, int count) throws InterruptedException {
        waitFor(() -> colours(edge).getAdapter().getItemCount() == count);
        AppFlow.idle(100);
    }

    private static void shot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void scrollTo(Activity activity, int view) {
        ((View) activity.findViewById(R.id.nested_scroll_view)).scrollTo(0, activity.findViewById(view).getTop());
        AppFlow.idle(100);
    }

    private static void selectTab(Activity edge, int position) {
        TabLayout tabs = edge.findViewById(R.id.tab_layout);
        tabs.getTabAt(position).select();
        AppFlow.idle(100);
    }

    @Test
    public void slidersSwitchesTabsAndColoursDriveThePreviewAndAreThereOnTheNextStart() throws Exception {
        ActivityController<EdgeMainActivity> controller = openEdge(false);
        EdgeMainActivity edge = controller.get();
        com.dordavo.view.EdgeView preview = edge.findViewById(R.id.edge_view);
        waitForColours(edge, 8);
        shot(edge, "edge-main");

        ((android.widget.SeekBar) edge.findViewById(R.id.seek_bar_1)).setProgress(12);
        ((android.widget.SeekBar) edge.findViewById(R.id.seek_bar_5)).setProgress(150);
        edge.findViewById(R.id.switch_compat_1).performClick();
        edge.findViewById(R.id.check_box_1).performClick();
        assertEquals(12f, preview.getBorderSize(), 0f);
        assertEquals(150f, preview.getNotchWidth(), 0f);
        assertFalse(preview.getLightingOn());
        assertTrue(preview.getNotch());
        scrollTo(edge, R.id.linear_layout_9);
        shot(edge, "edge-main-sliders");

        // No custom gradient yet: the custom tab lists none; the 4-colour tab lists its eight presets.
        selectTab(edge, 3);
        waitForColours(edge, 0);
        selectTab(edge, 2);
        waitForColours(edge, 8);
        colours(edge).findViewHolderForAdapterPosition(1).itemView.performClick();
        int[] picked = preview.getColors();
        assertEquals(4, picked.length);
        assertEquals(edge.getColor(R.color.el_quad2_first), picked[0]);
        assertEquals(View.VISIBLE, edge.findViewById(R.id.image_view_5).getVisibility());
        controller.pause().stop().destroy();

        EdgeMainActivity again = openEdge(false).get();
        com.dordavo.view.EdgeView shown = again.findViewById(R.id.edge_view);
        assertEquals(12f, shown.getBorderSize(), 0f);
        assertFalse(shown.getLightingOn());
        assertTrue(shown.getNotch());
        assertEquals(picked[3], shown.getColors()[3]);
        assertEquals(2, ((TabLayout) again.findViewById(R.id.tab_layout)).getSelectedTabPosition());
    }

    @Test
    public void wallpapersComeFromTheServerAndAChosenOneGoesToTheCropper() throws Exception {
        serveWallpapers();
        EdgeMainActivity edge = openEdge(false).get();
        RecyclerView wallpapers = edge.findViewById(R.id.recycler_view_2);
        waitFor(() -> wallpapers.getAdapter().getItemCount() == 3);
        AppFlow.idle(100);
        ImageView first = wallpapers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_image_view_1);
        waitFor(() -> first.getDrawable() != null);
        assertEquals(View.GONE, edge.findViewById(R.id.text_view_20).getVisibility());
        scrollTo(edge, R.id.linear_layout_15);
        shot(edge, "edge-main-wallpapers");

        wallpapers.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> new File(edge.getCacheDir(), "wallpaper.png").length() > 0);
        AppFlow.idle(100);
        Intent crop = nextStarted(CropActivity.class);
        Bitmap fetched = decode(new File(Uri.parse(crop.getStringExtra("cropUri")).getPath()));
        assertEquals(9, fetched.getWidth());
    }

    @Test
    public void aFailedWallpaperCallShowsItsErrorAndAnEmptyList() throws Exception {
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        RetrofitInstance.setBaseUrl("http://127.0.0.1:" + closed + "/");
        EdgeMainActivity edge = openEdge(false).get();
        TextView error = edge.findViewById(R.id.text_view_20);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertTrue(error.getText().toString().startsWith("Wallpapers could not be loaded"));
        assertEquals(0, ((RecyclerView) edge.findViewById(R.id.recycler_view_2)).getAdapter().getItemCount());
    }

    @Test
    public void aDeviceImageIsCroppedAtNineBySixteenSavedAtScreenSizeAndShownBehindTheLight() throws Exception {
        ActivityController<EdgeMainActivity> controller = openEdge(false);
        EdgeMainActivity edge = controller.get();
        File picture = new File(edge.getCacheDir(), "landscape.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap landscape = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
            landscape.eraseColor(Color.rgb(46, 90, 136));
            landscape.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        edge.findViewById(R.id.text_view_19).performClick();
        Intent pick = shadowOf(edge).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(edge).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent started = nextStarted(CropActivity.class);
        assertEquals(Uri.fromFile(picture).toString(), started.getStringExtra("cropUri"));
        // Back without saving leaves the background image off.
        Robolectric.buildActivity(CropActivity.class, started).setup().get().onBackPressed();
        controller.pause().resume();
        assertFalse(((android.widget.CompoundButton) edge.findViewById(R.id.switch_compat_2)).isChecked());

        ActivityController<CropActivity> cropController = Robolectric.buildActivity(CropActivity.class, started).setup();
        CropActivity crop = cropController.get();
        shot(crop, "edge-crop");
        CropImageView cropper = crop.findViewById(R.id.crop_image_view);
        crop.findViewById(R.id.el_crop_rotate).performClick();
        assertEquals(90, cropper.getRotatedDegrees());
        Bitmap cropped = cropper.getCroppedImage();
        // Turned to 180x320, then the largest 9:16 area.
        assertEquals(180, cropped.getWidth());
        assertEquals(320, cropped.getHeight());

        crop.findViewById(R.id.subtitle).performClick();
        waitFor(crop::isFinishing);
        Bitmap saved = decode(new File(crop.getFilesDir(), "bg.png"));
        int[] screen = com.dordavo.utils.ScreenUtils.getScreenSize(crop);
        assertEquals(screen[0], saved.getWidth());
        assertEquals(screen[1], saved.getHeight());

        controller.pause().resume();
        com.dordavo.view.EdgeView preview = edge.findViewById(R.id.edge_view);
        assertNotNull(preview.getBackgroundImage());
        assertTrue(((android.widget.CompoundButton) edge.findViewById(R.id.switch_compat_2)).isChecked());
        edge.findViewById(R.id.switch_compat_2).performClick();
        assertNull(preview.getBackgroundImage());
    }

    /** Drags the indicator (its left edge) to this fraction of the track and lets go. */
    private static void drag(RichPathView indicator, float ratio, View track) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            float x = track.getWidth() * ratio - indicator.getX() + indicator.getWidth() / 2f;
            indicator.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10, 0));
        }
    }

    private static ActivityController<CustomEdgeActivity> openCreator(Activity edge) {
        edge.findViewById(R.id.text_view_17).performClick();
        Intent started = nextStarted(CustomEdgeActivity.class);
        assertNotNull(started.getSerializableExtra("edgeConfigure"));
        ActivityController<CustomEdgeActivity> creator =
                Robolectric.buildActivity(CustomEdgeActivity.class, started).setup().windowFocusChanged(true);
        AppFlow.idle(500);
        return creator;
    }

    @Test
    public void theCustomCreatorPicksColoursFromThePaletteAndCreatesAGradientTheListShows() throws Exception {
        ActivityController<EdgeMainActivity> controller = openEdge(true);
        EdgeMainActivity edge = controller.get();
        ActivityController<CustomEdgeActivity> creatorController = openCreator(edge);
        CustomEdgeActivity creator = creatorController.get();
        shot(creator, "edge-custom");

        SegmentTabLayout tabs = creator.findViewById(R.id.tabLayoutOne);
        tabs.getChildAt(2).performClick();
        RichPathView fourth = creator.findViewById(R.id.imageIndicator4);
        assertEquals(View.VISIBLE, fourth.getVisibility());
        RichPathView first = creator.findViewById(R.id.imageIndicator1);
        // The palette's fifth of six bands is blue.
        drag(first, 0.75f, creator.findViewById(R.id.layoutIndicator));
        assertEquals(Color.BLUE, first.findRichPathByName("indicatorFillColor1").getFillColor());
        GradientDrawable gradient = (GradientDrawable) ((ImageView) creator.findViewById(R.id.imageGradient)).getDrawable();
        assertEquals(4, gradient.getColors().length);
        assertEquals(Color.BLUE, gradient.getColors()[0]);
        // Between two bands' edges, the palette shows the colour that is picked there.
        RichPathView second = creator.findViewById(R.id.imageIndicator2);
        drag(second, 0.42f, creator.findViewById(R.id.layoutIndicator));
        ImageView palette = creator.findViewById(R.id.imagePalette);
        Bitmap shown = Bitmap.createBitmap(palette.getWidth(), palette.getHeight(), Bitmap.Config.ARGB_8888);
        palette.draw(new Canvas(shown));
        assertEquals(shown.getPixel((int) (palette.getWidth() * 0.42f), palette.getHeight() / 2),
                second.findRichPathByName("indicatorFillColor2").getFillColor());

        creator.findViewById(R.id.btnCreate).performClick();
        AppFlow.closeAd();
        assertEquals("Custom edge created", ShadowToast.getTextOfLatestToast());
        assertTrue(creator.isFinishing());
        List<JalneTorModel> saved = CustomColors.INSTANCE.getSavedModels();
        assertEquals(1, saved.size());
        assertEquals(4, saved.get(0).getColorCount());
        assertEquals(Color.BLUE, (int) saved.get(0).getColorList().get(0));
        assertTrue(new File(saved.get(0).getSavedPath()).isFile());
        creatorController.pause().stop().destroy();

        controller.pause().resume();
        assertEquals(3, ((TabLayout) edge.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        waitForColours(edge, 1);
        colours(edge).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Color.BLUE, ((com.dordavo.view.EdgeView) edge.findViewById(R.id.edge_view)).getColors()[0]);
    }

    @Test
    public void leavingTheCreatorKeepsItsColoursForTheNextVisitAndCreatesNothing() throws Exception {
        EdgeMainActivity edge = openEdge(false).get();
        ActivityController<CustomEdgeActivity> creatorController = openCreator(edge);
        CustomEdgeActivity creator = creatorController.get();
        drag(creator.findViewById(R.id.imageIndicator2), 0.25f, creator.findViewById(R.id.layoutIndicator));
        creator.findViewById(R.id.imageBack).performClick();
        assertTrue(creator.isFinishing());
        creatorController.pause().stop().destroy();
        assertNull(CustomColors.INSTANCE.getSavedModels());

        CustomEdgeActivity next = openCreator(edge).get();
        RichPathView second = next.findViewById(R.id.imageIndicator2);
        // The second band (yellow) at a quarter of the way.
        assertEquals(Color.YELLOW, second.findRichPathByName("indicatorFillColor2").getFillColor());
        assertEquals(0.25f, CustomColors.INSTANCE.loadColorRatioPairs().getSecond().get(1), 0.001f);
    }
}
