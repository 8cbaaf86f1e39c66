// Stand-in for RichPath's RichPath (the library is not served here): one named path of a vector
// drawable, whose fill colour can be changed.
package com.richpath;

import android.graphics.Path;

public class RichPath extends Path {
    private final String name;
    private final RichPathView owner;
    private int fillColor;

    RichPath(Path path, String name, int fillColor, RichPathView owner) {
        super(path);
        this.name = name;
        this.fillColor = fillColor;
        this.owner = owner;
    }

    public String getName() {
        return name;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        owner.invalidate();
    }
}
