// Stand-in for the Android-Image-Cropper library's CropImageView (not served here): only the crop
// shapes that callers pass to CropImage.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum CropShape { RECTANGLE, OVAL }
}
