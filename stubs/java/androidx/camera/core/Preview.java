// Stand-in for CameraX's Preview use case (androidx.camera:camera-core is not served here): it
// hands its surface provider the bound state, so a PreviewView shows its placeholder picture
// while the preview is bound.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /** Called by the camera provider when it binds (true) or unbinds (false) this preview. */
    public void setStreaming(boolean streaming) {
        if (surfaceProvider != null) surfaceProvider.onStreaming(streaming);
    }

    public interface SurfaceProvider {
        void onStreaming(boolean streaming);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
