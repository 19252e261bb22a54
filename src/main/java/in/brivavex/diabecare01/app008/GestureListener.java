/*
 * Turns gestures on an ImageViewTouch into zoom and pan: a double tap animates to the next zoom
 * level over 200 ms, and a drag pans only while the photo is zoomed in.
 */
package in.brivavex.diabecare01.app008;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A double tap steps the zoom through nextZoomLevel; a drag moves the zoomed photo.
 */
final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch view;

    GestureListener(ImageViewTouch imageViewTouch) {
        this.view = imageViewTouch;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        this.view.zoomTo(this.view.nextZoomLevel(this.view.getScale(), this.view.getMaxZoom()), 200F);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent first, MotionEvent event, float distanceX, float distanceY) {
        // At scale 1 the fitted photo stays put, so the drag is ignored but still consumed.
        if (this.view.getScale() > 1F) {
            this.view.dragged = true;
            // Scroll distances run opposite to the finger's move, so negating them makes the photo
            // follow the finger.
            this.view.panBy(-distanceX, -distanceY);
        }
        return true;
    }
}
