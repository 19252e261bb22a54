package in.brivavex.diabecare01.app008;

import android.view.ViewTreeObserver;

/**
 * Once the grid has been laid out, attaches the adapter that setAdapter kept.
 */
final class FlickrLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Flickr4173 activity;

    FlickrLayoutListener(Flickr4173 flickr4173) {
        this.activity = flickr4173;
    }

    @Override
    public final void onGlobalLayout() {
        if (!this.activity.layoutDone) {
            this.activity.layoutDone = true;
            this.activity.setAdapter(this.activity.adapter);
        }
    }
}
