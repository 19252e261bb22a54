package in.brivavex.diabecare01.app008;

import android.view.MotionEvent;

/**
 * Detects pinches and hands each scale step to its listener.
 */
abstract class ScaleDetector {
    ScaleListener listener;

    abstract boolean isInProgress();

    abstract boolean onTouchEvent(MotionEvent event);
}
