// Stand-in for RichPath's RichPathView (the library is not served here): draws the paths of the
// vector drawable given as android:src, scaled to the view, each path reachable by its name.
package com.richpath;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class RichPathView extends View {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final List<RichPath> paths = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final Path scaled = new Path();
    private float viewportWidth = 1;
    private float viewportHeight = 1;

    public RichPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int vector = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID, "src", 0);
        if (vector != 0) load(vector);
    }

    private void load(int vector) {
        try (XmlResourceParser parser = getResources().getXml(vector)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if ("vector".equals(parser.getName())) {
                    viewportWidth = parser.getAttributeFloatValue(ANDROID, "viewportWidth", 1);
                    viewportHeight = parser.getAttributeFloatValue(ANDROID, "viewportHeight", 1);
                } else if ("path".equals(parser.getName())) {
                    int colorRes = parser.getAttributeResourceValue(ANDROID, "fillColor", 0);
                    int color = colorRes != 0 ? getContext().getColor(colorRes)
                            : parser.getAttributeIntValue(ANDROID, "fillColor", Color.BLACK);
                    paths.add(new RichPath(PathParser.createPathFromPathData(parser.getAttributeValue(ANDROID, "pathData")),
                            parser.getAttributeValue(ANDROID, "name"), color, this));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("not a vector drawable: " + getResources().getResourceName(vector), e);
        }
    }

    public RichPath findRichPathByName(String name) {
        for (RichPath path : paths) {
            if (name.equals(path.getName())) return path;
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        matrix.setScale(getWidth() / viewportWidth, getHeight() / viewportHeight);
        for (RichPath path : paths) {
            path.transform(matrix, scaled);
            paint.setColor(path.getFillColor());
            canvas.drawPath(scaled, paint);
        }
    }
}
