package com.zalvitra.util;

import androidx.core.util.Consumer;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.channels.FileChannel;

public class FileDownloader {
    /**
     * createAsync yields a main-thread handler whose messages are not held back by synchronization
     * barriers.
     */
    private final Handler mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());
    private Runnable startAction;
    /**
     * Receives TRUE or FALSE on the main thread. It must be set before startDownload, because both
     * notify methods call it.
     */
    private Consumer<Boolean> resultCallback;

    private void notifySuccess() {
        resultCallback.accept(Boolean.TRUE);
    }

    private void notifyFailure() {
        resultCallback.accept(Boolean.FALSE);
    }

    private void downloadFile(File file, String urlStr, Activity activity) {
        try {
            // The parent directories and an empty target file are created first, so the output has
            // somewhere to go.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            if (!file.exists()) {
                file.createNewFile();
            }
            if (!urlStr.contains("content://")) {
                URL url = new URL(urlStr);
                InputStream in = url.openStream();
                DataInputStream dis = new DataInputStream(in);

                byte[] buffer = new byte[1024];
                int length = 0;

                FileOutputStream fos = new FileOutputStream(file);
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                while ((length = dis.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
                fos.close();
                dis.close();
            } else {
                ContentUriUtil.copyToFile(activity, Uri.parse(urlStr), file);
            }
            mainHandler.post(this::notifySuccess);

        } catch (Throwable e){
            System.out.println();
            mainHandler.post(this::notifyFailure);
        }
    }

    public static void copyFile(File sourceFile, File destFile) {
        try {
            if (!destFile.getParentFile().exists()) {
                destFile.getParentFile().mkdirs();
            }

            if (!destFile.exists()) {
                destFile.createNewFile();
            }

            FileChannel source = null;
            FileChannel destination = null;
            try {
                source = new FileInputStream(sourceFile).getChannel();
                destination = new FileOutputStream(destFile).getChannel();
                // Copies source.size() bytes into the destination starting at position 0, and the
                // finally block closes both channels. Failures are only printed, so the caller
                // gets no result.
                destination.transferFrom(source, 0, source.size());
            } finally {
                if (source != null) {
                    source.close();
                }
                if (destination != null) {
                    destination.close();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public FileDownloader setCallback(Consumer<Boolean> resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }

    public FileDownloader setStartAction(Runnable startAction) {
        this.startAction = startAction;
        return this;
    }

    public void startDownload(Activity activity, String urlStr, File destFile) {
        // The start action is posted before the background work is queued. Since the result is
        // posted later through the same handler, the start action runs first.
        mainHandler.post(startAction);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(
            () -> downloadFile(destFile, urlStr, activity)
        );
    }
}
