/*
 * Static view helpers for call screens: Glide image loading, looping video playback, call status
 * text, visibility, Lottie playback and timer control. The image and video helpers share
 * isVideoPath, which guesses a MIME type from the file name. As a result, one file is handled by
 * loadImage or by playVideo, never both.
 */
package com.zalvitra.util;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvitra.service.CallManager;
import com.zalvitra.view.FullScreenVideoView;
import com.zalvitra.view.TimerTextView;

import res.Strings;

import java.io.File;
import java.net.URLConnection;

public abstract class ViewUtil {

    public static void loadImage(ImageView imageView, File imageFile) {
        if (imageFile == null) {
            return;
        }
        // Video files are skipped so Glide never receives them; playVideo handles them.
        if (isVideoPath(imageFile.getPath())) {
            return;
        }

        Glide.with(imageView.getContext())
            .load(imageFile)
            .into(imageView);
    }

    public static void playVideo(FullScreenVideoView videoView, File videoFile) {
        if (videoFile == null) {
            return;
        }

        if (!isVideoPath(videoFile.getPath())) {
            return;
        }

        boolean isPlaying = videoView.isPlaying();

        // Returning while a video is already playing keeps repeated calls from restarting it.
        if (isPlaying) {
            return;
        }

        videoView.setVisibility(View.VISIBLE);

        videoView.setVideoURI(Uri.fromFile(videoFile));
        // Looping is turned on once the video is prepared, on the MediaPlayer the view passes in.
        videoView.setOnPreparedListener(
            ViewUtil::enableLooping
        );

        videoView.start();
        videoView.requestFocus();
    }

    public static void loadImageUrl(ImageView imageView, String imageUrl) {
        if (imageUrl == null) {
            return;
        }
        // Applies a 500-pixel corner radius to the loaded image. A null URL leaves the view
        // unchanged.
        Glide.with(imageView.getContext())
            .load(imageUrl)
            .apply(
                RequestOptions.bitmapTransform(
                    new RoundedCorners(500)
                )
            )
            .into(imageView);
    }

    public static boolean isVideoFile(File file) {
        if (file == null) {
            return false;
        }
        return isVideoPath(file.getPath());
    }

    public static boolean isVideoPath(String path) {
        // Only the name is examined, never the file contents. An unknown extension yields a null
        // type and so false; a type such as video/mp4 passes.
        String mimeType = URLConnection.guessContentTypeFromName(path);
        String videoFileType = "video";
        return (mimeType != null && mimeType.startsWith(videoFileType));
    }

    private static void enableLooping(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
    }

    public static void setCallStatusText(TextView textView, CallManager.Status callStatus) {
        if (callStatus == null) {
            return;
        }
        // A null status, or any status other than the five listed, leaves the text unchanged.
        switch (callStatus) {
            case CONNECTING:
                textView.setText(Strings.callConnecting);
                break;
            case DIALING:
                textView.setText(Strings.callDialing);
                break;
            case RINGING:
                textView.setText(Strings.callRinging);
                break;
            case ACTIVE:
                textView.setText(Strings.callActive);
                break;
            case DISCONNECTED:
                textView.setText(Strings.callDisconnected);
                break;
            default:
                break;
        }
    }

    public static void setVisibleOrGone(View view, boolean isShow) {
        int newVisibility = isShow ? View.VISIBLE : View.GONE;
        view.setVisibility(newVisibility);
    }

    public static void playLottieAnimation(LottieAnimationView lottieAnimationView, int resId) {
        // resId 0 means no animation, and the view is left as it is.
        if (resId != 0) {
            lottieAnimationView.setAnimation(resId);
            lottieAnimationView.playAnimation();
        }
    }

    public static void updateTimer(TimerTextView timerTextView, CallManager.Status callStatus) {
        // Calling equals on the constant handles a null status. Statuses other than DISCONNECTED
        // and ACTIVE leave the timer as it was.
        if (CallManager.Status.DISCONNECTED.equals(callStatus)) {
            timerTextView.stop();
        } else if (CallManager.Status.ACTIVE.equals(callStatus)) {
            timerTextView.start();
        }
    }
}
