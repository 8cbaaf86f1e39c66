package lens;

import androidx.camera.core.CameraSelector;

/** The lens the chat's camera preview uses. */
public final class LensSelectors {
    public static final CameraSelector primary = CameraSelector.DEFAULT_BACK_CAMERA;

    private LensSelectors() {
    }
}
