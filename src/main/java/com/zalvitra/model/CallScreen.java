package com.zalvitra.model;

import android.content.Context;

import java.io.File;
import java.io.Serializable;

/**
 * A call screen as the server lists it (or as built from a gallery image): its media and
 * thumbnail URLs, whether the media is a video and whether it is behind an ad.
 */
public class CallScreen implements Serializable {
    private String name;
    private String categoryId;
    private String url;
    private String thumbnail;
    private boolean video;
    private boolean ad;

    public String getName() {
        return name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean isVideo() {
        return video;
    }

    /** Marks the media as a still image. */
    public void setImage() {
        video = false;
    }

    public boolean isAd() {
        return ad;
    }

    /** The name the media is saved under and assignments refer to: one per URL, with the media's kind. */
    public String getIdForFile() {
        return Integer.toHexString(url.hashCode()) + (video ? ".mp4" : ".png");
    }

    /** Where the media of the screen saved as {@code idForFile} is kept. */
    public static File mediaFile(Context context, String idForFile) {
        return new File(new File(context.getFilesDir(), "callscreens"), idForFile);
    }
}
