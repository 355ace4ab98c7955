package clipshapes;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

/**
 * A shape given by a drawable's opaque pixels, stretched to the layout's size.
 */
public class DrawableClipShape extends ClipShape {
    public Drawable drawable;

    @Override
    public void resize(int width, int height) {
        drawable.setBounds(0, 0, width, height);
    }

    /** A drawable has no path, so the layout gets no outline from it. */
    @Override
    public Path getPath() {
        return null;
    }

    @Override
    protected void drawShape(Canvas canvas) {
        drawable.draw(canvas);
    }
}
