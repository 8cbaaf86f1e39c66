/*
 * Text view that counts up from zero and shows the elapsed whole seconds as mm:ss. start
 * subscribes to an RxJava one-second interval observed on the main thread, and stop disposes it.
 * The single disposable is the only state: a second start while running is ignored, and a start
 * after stop begins counting again from zero.
 */
package com.zalvitra.view;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimerTextView extends AppCompatTextView {
    private Disposable disposable;

    public TimerTextView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void showMinutesAndSeconds(long minutes, long seconds){
        String text = String
                .format(Locale.ENGLISH,"%02d:%02d", minutes, seconds);
        setText(text);
    }

    private void setElapsedSeconds(Long elapsedSeconds){
            final long minutes = elapsedSeconds/60;
            // For example, 125 gives 2 minutes and 5 seconds, shown as 02:05. At 100 minutes or
            // more, the minutes field grows past two digits.
            final long seconds = elapsedSeconds - (60*minutes);
            post(() -> showMinutesAndSeconds(minutes, seconds));
    }

    public void stop(){
        if(disposable!=null) disposable.dispose();
        disposable = null;
    }

    // Ticks once per second and shows the elapsed time as mm:ss
    public void start(){
        if(disposable != null) return;

        // The first tick emits 0 after one second, so 00:00 first appears one second after start.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setElapsedSeconds);
    }
}
