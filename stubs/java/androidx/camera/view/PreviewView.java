// Stand-in for CameraX's PreviewView (androidx.camera:camera-view is not served here; the machine
// has no camera): while a bound Preview streams to it, it shows a plain placeholder picture, a
// dark grey area with the word "Camera"; otherwise it is blank.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean streaming;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return streaming -> {
            this.streaming = streaming;
            invalidate();
        };
    }

    public boolean isStreaming() {
        return streaming;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!streaming) return;
        canvas.drawColor(Color.DKGRAY);
        paint.setColor(Color.WHITE);
        canvas.drawText("Camera", getWidth() / 2f, getHeight() / 2f, paint);
    }
}
