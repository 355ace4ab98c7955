package clipshapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A shape given by a path that its creator builds for the layout's size.
 */
public class PathClipShape extends ClipShape {
    public ClipPathCreator clipPathCreator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path;

    /** Builds the clip path for a layout of the given size. */
    public interface ClipPathCreator {
        Path createClipPath(int width, int height);
    }

    @Override
    public void resize(int width, int height) {
        path = clipPathCreator.createClipPath(width, height);
    }

    @Override
    public Path getPath() {
        return path;
    }

    @Override
    protected void drawShape(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
