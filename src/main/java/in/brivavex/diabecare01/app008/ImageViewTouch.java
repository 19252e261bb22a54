/*
 * Adds pinch zoom, gesture handling and stepped zooming to an image view built on
 * ImageViewTouchBase. initialize picks a scale detector for the platform level and wires it and a
 * GestureDetector to listener objects that hold this view. onTouchEvent feeds every event to the
 * scale detector, passes events to the gesture detector only between pinches, and pulls the scale
 * back into range on release. nextZoomLevel cycles through zoom levels using zoomStep, which
 * setImageWithReset recomputes for each image.
 */
package in.brivavex.diabecare01.app008;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Image view that adds gesture and pinch-zoom handling to ImageViewTouchBase.
 */
public class ImageViewTouch extends ImageViewTouchBase {

  public ImageViewTouch(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  protected float baseScale;
  protected boolean dragged;
  protected float zoomStep;
  ScaleDetector scaleDetector;
  protected GestureDetector gestureDetector;
  protected GestureListener gestureListener;
  protected ScaleListener scaleListener;

  protected int zoomDirection;
  protected int touchSlop;

  @Override
  protected final void initialize() {
    super.initialize();
    touchSlop = ViewConfiguration.getTouchSlop();
    gestureListener = new GestureListener(this);
    this.scaleListener = new ScaleListener(this);
    ScaleDetector detector;
    // the detector implementation depends on the platform level
    if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO) {
      detector = new LegacyScaleDetector(getContext());
    } else {
      detector = new FroyoScaleDetector(getContext());
    }
    detector.listener = this.scaleListener;
    scaleDetector = detector;
    if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO) {
      gestureDetector = new GestureDetector(getContext(), gestureListener);
    } else {
      // On FROYO and later, the fourth argument makes the gesture detector ignore multitouch,
      // leaving those events to the scale detector.
      gestureDetector = new GestureDetector(getContext(), gestureListener, null, true);
    }
    baseScale = 1F;
    zoomDirection = 1;
  }

  @Override
  protected final void onScale(float scale) {
    super.onScale(scale);
    // baseScale only follows scale changes made while no pinch is in progress.
    if (!scaleDetector.isInProgress()) {
      baseScale = scale;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    scaleDetector.onTouchEvent(event);
    if (!scaleDetector.isInProgress()) {
      gestureDetector.onTouchEvent(event);
    }
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN :
      case MotionEvent.ACTION_POINTER_DOWN :
        dragged = false;
        break;
      case MotionEvent.ACTION_UP :
      case MotionEvent.ACTION_POINTER_UP :
        // On release, a scale below 1 or above getMaxZoom is pulled back to that bound.
        if (getScale() < 1F) {
          zoomTo(1F, 50F);
        }
        if (getScale() > getMaxZoom()) {
          zoomTo(getMaxZoom(), 500F);
        }
      break;
    }
    return true;
  }

  /**
   * With a max of 3, zoomStep is 1. From 1 it returns 2. From 2, since 2+2 exceeds 3, it returns 3
   * and flips the direction. The next call resets the direction and returns 1.
   */
  protected final float nextZoomLevel(final float current, final float maxZoom) {
    float next = 1;
    if (zoomDirection == 1) {
      if (current + zoomStep * 2 <= maxZoom) {
        return current + zoomStep;
      }
      else {
        zoomDirection = -1;
        next = maxZoom;
      }
    }
    else {
      zoomDirection = 1;
    }
    return next;
  }

  @Override
  public final void setImageWithReset(ImageBitmap bitmap, boolean reset) {
    super.setImageWithReset(bitmap, reset);
    zoomStep = getMaxZoom() / 3;
  }

}
