/*
 * Feeds touch events to the platform ScaleGestureDetector and hands each step's scale factor to
 * the inherited listener, whose return value tells the detector whether that step was used.
 */
package in.brivavex.diabecare01.app008;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Pinches through the platform's ScaleGestureDetector, from API 8.
 */
final class FroyoScaleDetector extends ScaleDetector {
    private final ScaleGestureDetector detector;

    FroyoScaleDetector(Context context) {
        this.detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector scaleDetector) {
                // The factor is relative to the previous step, so a 10% wider pinch since the last
                // call gives 1.1.
                return FroyoScaleDetector.this.listener.onScale(scaleDetector.getScaleFactor());
            }
        });
    }

    @Override
    boolean isInProgress() {
        return this.detector.isInProgress();
    }

    @Override
    boolean onTouchEvent(MotionEvent event) {
        return this.detector.onTouchEvent(event);
    }
}
