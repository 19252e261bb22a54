package in.brivavex.diabecare01.app008;

/**
 * Zooms the view by each step of a pinch. It may go past the zoom range by half, from which the
 * view springs back on release.
 */
final class ScaleListener {
    final ImageViewTouch view;

    ScaleListener(ImageViewTouch imageViewTouch) {
        this.view = imageViewTouch;
    }

    boolean onScale(float factor) {
        float scale = this.view.getScale() * factor;
        this.view.zoomTo(Math.max(0.5F, Math.min(this.view.getMaxZoom() * 1.5F, scale)), 0F);
        return true;
    }
}
