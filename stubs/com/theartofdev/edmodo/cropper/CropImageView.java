// Stand-in (own code, not the library) for Android-Image-Cropper: com.theartofdev.edmodo.cropper.CropImageView.
package com.theartofdev.edmodo.cropper;

/**
 * Stand-in for Android-Image-Cropper's CropImageView, reduced to the Guidelines setting that
 * the app passes to CropImage.activity(). The stand-in crops nothing.
 */
public final class CropImageView {
    /**
     * Unlike the library's, this class is no View.
     */
    private CropImageView() {
    }

    /** When the crop window shows its grid lines. */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
