/*
 * Lets the user crop an image, passed in as a URI string extra, in a 9:16 frame, rotate it in
 * 90-degree steps, and save it as the app background. Saving takes the crop on the UI thread, then
 * scales it to the screen size and writes it as bg.png on a background thread. It then posts back
 * to the main thread to close the progress dialog and leave. Leaving goes through onBackPressed,
 * which sets the preference flags only when the write succeeded. Light mode is read from a static
 * flag on EdgeMainActivity when the screen is created.
 */
package com.dordavo.activity;

import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dordavo.databinding.ElActivityCropBinding;
import com.dordavo.utils.Preferences;
import com.dordavo.utils.ScreenUtils;
import com.theartofdev.edmodo.cropper.CropImageView;

import resources.ColorKeyIds;
import resources.ColorRes;
import resources.IdRes;
import resources.StringRes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CropActivity extends AppCompatActivity {

    private static final String KEY_CROP_URI = "cropUri";

    /**
     * Target size of the saved bitmap, read once in onCreate; saveScaledImage may enlarge both in
     * place.
     */
    private int screenWidth;
    private int screenHeight;
    private CropImageView cropImageView;
    private Bitmap croppedBitmap;
    private ProgressDialog progressDialog;
    /**
     * Becomes true only after the PNG has been written and the stream closed; onBackPressed reads
     * it.
     */
    private boolean saved;
    private ElActivityCropBinding binding;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onRotateClicked(View view) {
        // Each click adds 90 to the current rotation, so the angle goes 0, 90, 180, 270.
        cropImageView.setRotatedDegrees(cropImageView.getRotatedDegrees() + 90);
    }

    /**
     * Runs on the main thread because the dialog and navigation must be touched there. Exiting
     * through onBackPressed lets the saved flag be applied.
     */
    private void onSaveFinished(){
        progressDialog.dismiss();
        onBackPressed();
    }

    private void saveScaledImage(Handler main){
        // Every save writes to the same name in the app's private files directory, replacing the
        // previous image.
        String filePath = getFilesDir() + File.separator + "bg.png";
        File file = new File(filePath);
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            //Scaling the selected image and then writing its output stream to the file created
            if (screenWidth > 1900) {
                // For example, 2160x3840 becomes 2360x4040. The fields themselves change, so a
                // second save on the same screen adds another 200.
                screenHeight = screenHeight + 200;
                screenWidth = screenWidth + 200;
            }
            // Stretches the crop to exactly the target width and height without keeping its aspect
            // ratio; passing true enables bilinear filtering.
            Bitmap bitmap = Bitmap.createScaledBitmap(croppedBitmap, screenWidth, screenHeight, true);
            // PNG is lossless, so Bitmap.compress ignores the quality value of 95.
            bitmap.compress(Bitmap.CompressFormat.PNG, 95, outputStream);
            outputStream.close();
            saved = true;
        }catch (IOException e){e.printStackTrace();}
        // Runs whether or not the write failed, so the dialog always closes; after an IOException,
        // saved stays false.
        main.post(this::onSaveFinished);
    }

    private void onSaveClicked(View view) {
        // The crop is taken here on the UI thread; the worker only scales and writes this bitmap.
        croppedBitmap = cropImageView.getCroppedImage();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(StringRes.progress_message));
        // Non-cancelable so the dialog stays up until onSaveFinished dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> saveScaledImage(handler));
    }

    @Override
    public void onBackPressed() {
        // Runs on every exit; the flags are set only when a save has written bg.png.
        if (saved) {
            Preferences.setBoolean("enableimage", true);
            Preferences.setBoolean("hasnewimage", false);
            Preferences.setBoolean("hasnewimage", true);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ElActivityCropBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Recolors the views only in light mode; otherwise the layout's own colors stay.
        if (EdgeMainActivity.isLightMode) {
            binding.image.setImageResource(ColorKeyIds.light_mode_image);
            binding.imageOverlay.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, ColorRes.light_mode_foreground)));
            binding.container.setBackgroundColor(ContextCompat.getColor(this, ColorRes.light_mode_background));
            binding.subtitleText.setTextColor(ContextCompat.getColor(this, ColorRes.light_mode_foreground));
            binding.titleText.setTextColor(ContextCompat.getColor(this, ColorRes.light_mode_foreground));
        }

        cropImageView = findViewById(IdRes.crop_image_view);
        //Getting the image selected and setting the image to cropper
        Uri uri = Uri.parse(getIntent().getStringExtra(KEY_CROP_URI));
        // Loads asynchronously, so the image may appear after onCreate has returned.
        cropImageView.setImageUriAsync(uri);
        //Setting the aspect ratio for portrait images
        cropImageView.setAspectRatio(9, 16);
        //Allowing the zoom of the image
        cropImageView.setAutoZoomEnabled(true);

        findViewById(IdRes.back_button).setOnClickListener(this::onBackClicked);

        findViewById(IdRes.rotate_button).setOnClickListener(this::onRotateClicked);

        // Index 0 of ScreenUtils.getScreenSize is used as the width and index 1 as the height.
        screenWidth = ScreenUtils.getScreenSize(this)[0];
        screenHeight = ScreenUtils.getScreenSize(this)[1];

        findViewById(IdRes.save_button).setOnClickListener(this::onSaveClicked);

    }

}
