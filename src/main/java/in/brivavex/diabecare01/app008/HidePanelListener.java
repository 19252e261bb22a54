package in.brivavex.diabecare01.app008;

import android.view.View;
import android.view.animation.Animation;

final class HidePanelListener implements Animation.AnimationListener {
    final SlidingPanel panel;

    HidePanelListener(SlidingPanel slidingPanel) {
        this.panel = slidingPanel;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Hiding at animation end lets the slide-out play fully before the panel disappears.
        this.panel.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
