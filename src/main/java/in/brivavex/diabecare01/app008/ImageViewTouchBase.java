package in.brivavex.diabecare01.app008;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows an ImageBitmap fitted to the view. The user's zoom and pan are kept in a matrix of their
 * own, applied after the fit.
 */
public class ImageViewTouchBase extends ImageView {
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] values = new float[9];
    private final Handler handler = new Handler();
    private ImageBitmap imageBitmap = new ImageBitmap(null, 0);

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    protected void initialize() {
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    /** Called as the scale changes. */
    protected void onScale(float scale) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            fit();
            setImageMatrix(getImageViewMatrix());
        }
    }

    public void setImageWithReset(ImageBitmap bitmap, boolean reset) {
        this.imageBitmap = bitmap;
        setImageBitmap(bitmap.bitmap);
        fit();
        if (reset) {
            this.suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
    }

    /** Fits the rotated bitmap into the view, centred. */
    private void fit() {
        this.baseMatrix.reset();
        if (this.imageBitmap.bitmap == null || getWidth() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) this.imageBitmap.scaledWidth, getHeight() / (float) this.imageBitmap.scaledHeight);
        this.baseMatrix.postTranslate(-this.imageBitmap.originalWidth / 2F, -this.imageBitmap.originalHeight / 2F);
        this.baseMatrix.postRotate(this.imageBitmap.getRotation());
        this.baseMatrix.postScale(scale, scale);
        this.baseMatrix.postTranslate(getWidth() / 2F, getHeight() / 2F);
    }

    private Matrix getImageViewMatrix() {
        this.displayMatrix.set(this.baseMatrix);
        this.displayMatrix.postConcat(this.suppMatrix);
        return this.displayMatrix;
    }

    /** The user's zoom: 1 is the fitted photo. */
    public float getScale() {
        this.suppMatrix.getValues(this.values);
        return this.values[Matrix.MSCALE_X];
    }

    /** Up to four times the photo's own size on the screen, and at least the fitted photo. */
    public float getMaxZoom() {
        if (this.imageBitmap.bitmap == null || getWidth() == 0) {
            return 1F;
        }
        float fill = Math.max(this.imageBitmap.scaledWidth / (float) getWidth(), this.imageBitmap.scaledHeight / (float) getHeight());
        return Math.max(1F, fill * 4);
    }

    private void zoomTo(float scale) {
        float delta = scale / getScale();
        this.suppMatrix.postScale(delta, delta, getWidth() / 2F, getHeight() / 2F);
        panBy(0, 0);
        onScale(getScale());
    }

    /** Zooms to the scale about the view's centre, animated over durationMs. */
    public void zoomTo(final float scale, final float durationMs) {
        final long start = SystemClock.uptimeMillis();
        final float from = getScale();
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                float done = durationMs <= 0 ? 1F : Math.min(1F, (SystemClock.uptimeMillis() - start) / durationMs);
                zoomTo(from + (scale - from) * done);
                if (done < 1F) {
                    ImageViewTouchBase.this.handler.postDelayed(this, 10);
                }
            }
        });
    }

    /** Moves the photo, keeping it centred where it is smaller than the view and its edges on the view's where it is larger. */
    void panBy(float dx, float dy) {
        this.suppMatrix.postTranslate(dx, dy);
        if (this.imageBitmap.bitmap != null) {
            RectF rect = new RectF(0, 0, this.imageBitmap.originalWidth, this.imageBitmap.originalHeight);
            getImageViewMatrix().mapRect(rect);
            this.suppMatrix.postTranslate(correction(rect.left, rect.right, getWidth()), correction(rect.top, rect.bottom, getHeight()));
        }
        setImageMatrix(getImageViewMatrix());
    }

    private static float correction(float start, float end, int size) {
        if (end - start < size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
