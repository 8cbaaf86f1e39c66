// Stand-in for CameraX's UseCase (androidx.camera:camera-core is not served here): the base of
// what a camera provider binds.
package androidx.camera.core;

public abstract class UseCase {
}
