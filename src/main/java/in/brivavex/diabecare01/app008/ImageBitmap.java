/*
 * Holds a bitmap with a rotation reduced modulo 360 and records the original and rotated
 * dimensions. Setting the bitmap recomputes the rotated bounding box through an Android Matrix.
 */
package in.brivavex.diabecare01.app008;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class ImageBitmap {
    Bitmap bitmap;
    int originalHeight;
    int originalWidth;
    int rotation;
    int scaledHeight;
    int scaledWidth;

    public ImageBitmap(Bitmap bitmap, int rotation) {
        // Java's % keeps the sign, so 450 becomes 90 but -90 stays -90.
        this.rotation = rotation % 360;
        setBitmap(bitmap);
    }

    public final int getRotation() {
        return this.rotation % 360;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A null bitmap leaves the previous dimensions in place.
        if (this.bitmap != null) {
            this.originalWidth = bitmap.getWidth();
            this.originalHeight = bitmap.getHeight();
            computeBounds();
        }
    }

    // Size of the bitmap's bounding box once rotated.
    final void computeBounds() {
        Matrix matrix = new Matrix();
        int halfWidth = this.originalWidth / 2;
        matrix.preTranslate(-halfWidth, -(this.originalHeight / 2));
        matrix.postRotate(this.rotation);
        // Only the width and height of the mapped rectangle are read, so the translation amounts
        // do not change the result: 200x100 rotated by 90 gives 100x200, and 100x100 rotated by 45
        // truncates to 141x141.
        matrix.postTranslate(halfWidth, halfWidth);
        RectF rectF = new RectF(0.0f, 0.0f, this.originalWidth, this.originalHeight);
        matrix.mapRect(rectF);
        this.scaledWidth = (int) rectF.width();
        this.scaledHeight = (int) rectF.height();
    }
}
