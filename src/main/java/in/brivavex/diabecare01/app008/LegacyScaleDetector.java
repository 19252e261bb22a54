package in.brivavex.diabecare01.app008;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Platforms below API 8 have no pinch detector: nothing is scaled there.
 */
final class LegacyScaleDetector extends ScaleDetector {
    LegacyScaleDetector(Context context) {
    }

    @Override
    boolean isInProgress() {
        return false;
    }

    @Override
    boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
