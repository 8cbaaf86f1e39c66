// Stand-in for the Android-Image-Cropper library's CropImageView (not served here): shows the image,
// turns it by the rotation set, and crops the largest centred area of the aspect ratio set (no handles);
// also the crop shapes that callers pass to CropImage.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {
    public enum CropShape { RECTANGLE, OVAL }

    private Bitmap source;
    private int rotatedDegrees;
    private int aspectX;
    private int aspectY;
    private boolean autoZoomEnabled;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Loads the image (here at once) from a content or file uri. */
    public void setImageUriAsync(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            source = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            source = null;
        }
        show();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
    }

    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        this.autoZoomEnabled = autoZoomEnabled;
    }

    public boolean isAutoZoomEnabled() {
        return autoZoomEnabled;
    }

    public int getRotatedDegrees() {
        return rotatedDegrees;
    }

    public void setRotatedDegrees(int degrees) {
        rotatedDegrees = ((degrees % 360) + 360) % 360;
        show();
    }

    /** The rotated image cropped to the aspect ratio, or null when no image is loaded. */
    public Bitmap getCroppedImage() {
        Bitmap rotated = rotated();
        return rotated == null ? null : CropImageActivity.crop(rotated, aspectX, aspectY, false);
    }

    private Bitmap rotated() {
        if (source == null || rotatedDegrees == 0) return source;
        Matrix turn = new Matrix();
        turn.postRotate(rotatedDegrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), turn, true);
    }

    private void show() {
        setImageBitmap(rotated());
    }
}
