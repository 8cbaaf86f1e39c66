/*
 * Keeps one TorchController that flashes the first camera's torch. startBlinking records a start
 * time and runs blink, which flips the torch and reposts itself every 200 ms through the handler.
 * stopBlinking cancels the pending repost and turns the torch off, and blink stops on its own once
 * its time limit has passed.
 */
package com.zalvitra.util;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.util.Log;

public class TorchController {
    private static TorchController instance;
    private CameraManager cameraManager;
    /**
     * The no-argument Handler binds to the looper of the thread that first builds the instance.
     */
    private final Handler handler = new Handler();
    /**
     * Holds the state to apply on the next tick; it is kept between runs, so a new run starts from
     * the last value.
     */
    private boolean torchOn = false;
    private long startTime;

    private Runnable blinkTask;

    private TorchController(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    private void setTorch(boolean on) {
        try {
            if (cameraManager != null) {
                // The first id in the camera list is used; an empty list throws, and the error is
                // logged.
                String cameraId = cameraManager.getCameraIdList()[0];
                cameraManager.setTorchMode(cameraId, on);
            }
        } catch (Throwable e) {
            Log.e("Torch", e.getMessage());
        }
    }

    public static TorchController getInstance(Context context) {
        if (instance == null) {
            // The first caller's context is kept for the camera service, and later contexts are
            // ignored.
            instance = new TorchController(context);
        }
        return instance;
    }

    // Toggles the torch every 200 ms and turns it off after one minute
    private void blink() {
        // The check uses startTime from startBlinking; past 60000 ms the torch is forced off and
        // no further tick is posted.
        if (System.currentTimeMillis() - startTime > 60000) {
            setTorch(false);
            return;
        }

        setTorch(torchOn);
        torchOn = !torchOn;

        handler.postDelayed(blinkTask, 200);
    }

    public void startBlinking() {
        // Stopping first cancels any earlier loop, so two loops never run at once.
        stopBlinking();

        startTime = System.currentTimeMillis();

        blinkTask = this::blink;

        blinkTask.run();
    }

    public void stopBlinking() {
        handler.removeCallbacks(blinkTask);
        setTorch(false);
    }
}
