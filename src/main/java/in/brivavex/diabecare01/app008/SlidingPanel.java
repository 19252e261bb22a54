/*
 * Slides a panel up into view and back down out of it. The open field records the target state and
 * is flipped before each animation starts. It is saved into a SavedState parcel as 1 or 0, so a
 * recreated screen shows the panel directly, with no animation.
 */
package in.brivavex.diabecare01.app008;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * A panel that slides up into view and down out of it. Whether it is open survives the screen
 * being recreated.
 */
public class SlidingPanel extends LinearLayout {
    /**
     * The panel starts closed.
     */
    private boolean open = false;

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpen() {
        return this.open;
    }

    public void toggle() {
        this.open = !this.open;
        // Offsets are fractions of the panel's own height: opening moves from 1 (fully below) to
        // 0, and closing moves from 0 to 1.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, this.open ? 1 : 0, Animation.RELATIVE_TO_SELF, this.open ? 0 : 1);
        slide.setDuration(300);
        if (this.open) {
            // The panel must be visible before it slides in, or the animation would not show.
            setVisibility(View.VISIBLE);
        } else {
            // On closing, the panel stays visible during the slide; the listener handles the end
            // of the animation.
            slide.setAnimationListener(new HidePanelListener(this));
        }
        startAnimation(slide);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.open = this.open;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        this.open = saved.open;
        // Restoring sets visibility directly, so a reopened screen shows the saved state at once.
        setVisibility(this.open ? View.VISIBLE : View.GONE);
    }

    static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();
        boolean open;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel parcel) {
            super(parcel);
            // Any nonzero int reads as open, matching the 1 or 0 written below.
            this.open = parcel.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.open ? 1 : 0);
        }
    }
}
