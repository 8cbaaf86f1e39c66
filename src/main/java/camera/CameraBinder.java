package camera;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

/** The process camera provider, reached once it is ready, with the two calls the chat needs. */
public final class CameraBinder {
    private final ProcessCameraProvider provider;

    private CameraBinder(ProcessCameraProvider provider) {
        this.provider = provider;
    }

    public static ListenableFuture<CameraBinder> getInstance(Context context) {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(context);
        return CallbackToFutureAdapter.getFuture(completer -> {
            future.addListener(() -> {
                try {
                    completer.set(new CameraBinder(future.get()));
                } catch (Exception e) {
                    completer.setException(e);
                }
            }, ContextCompat.getMainExecutor(context));
            return "CameraBinder";
        });
    }

    public void unbindAll() {
        provider.unbindAll();
    }

    public void bind(LifecycleOwner owner, CameraSelector selector, UseCase useCase) {
        provider.bindToLifecycle(owner, selector, useCase);
    }
}
