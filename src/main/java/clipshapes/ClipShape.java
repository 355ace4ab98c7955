package clipshapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;

/**
 * A shape that ShapeClipLayout clips its children to.
 */
public abstract class ClipShape {

    /** Fits the shape to a layout of this size. */
    public abstract void resize(int width, int height);

    /** The shape's outline path, or null when it has none. */
    public abstract Path getPath();

    /** Draws the shape, opaque, on the mask's canvas. */
    protected abstract void drawShape(Canvas canvas);

    /** A bitmap of this size, opaque where the shape is and clear elsewhere. */
    public Bitmap createMask(int width, int height) {
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawShape(new Canvas(mask));
        return mask;
    }
}
