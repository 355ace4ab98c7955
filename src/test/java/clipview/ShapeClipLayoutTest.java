/*
 * Draws a ShapeClipLayout over a full-size red child into a 96x96 bitmap. It reads single pixels
 * to see where the clip lets the child through, once with a path creator and once with a drawable
 * named in XML.
 */
package clipview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import selrario.mictobluetoothspeaker.R;

/**
 * Native graphics mode makes the canvas really rasterize, so getPixel reads what was drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeClipLayoutTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Lays the layout out at 96x96 over a red child and draws it. */
    private Bitmap draw(ShapeClipLayout layout) {
        View child = new View(context);
        child.setBackgroundColor(Color.RED);
        layout.addView(child, 96, 96);
        // Exact specs and a layout from 0,0 to 96,96 give the view its final size before anything
        // is drawn.
        int spec = MeasureSpec.makeMeasureSpec(96, MeasureSpec.EXACTLY);
        layout.measure(spec, spec);
        layout.layout(0, 0, 96, 96);
        Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void pathCreatorClipsChildrenToTheCircle() {
        ShapeClipLayout layout = new ShapeClipLayout(context, null);
        layout.setClipPathCreator((w, h) -> {
            Path circle = new Path();
            circle.addCircle(w / 2f, h / 2f, w / 2f, Path.Direction.CW);
            return circle;
        });
        Bitmap bitmap = draw(layout);

        assertEquals(Color.RED, bitmap.getPixel(48, 48));
        // Inside the circle near its top: (48,4) lies 44 px from the centre, under the 48 px
        // radius.
        assertEquals(Color.RED, bitmap.getPixel(48, 4));
        // The corners lie about 62 px from the centre, outside the circle, so the child is clipped
        // away there.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(4, 4));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(92, 92));
        RectF bounds = new RectF();
        // Bounds of 0,0 to 96,96 show that the creator was called with the layout's full size.
        layout.clipper.getPath().computeBounds(bounds, true);
        assertEquals(new RectF(0, 0, 96, 96), bounds);
    }

    @Test
    public void xmlDrawableIsStretchedToTheLayout() {
        // ic_pause is a 24x24 image, opaque from 5 to 18 on both axes: 20 to 75 at 96x96.
        ShapeClipLayout layout = new ShapeClipLayout(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.clipShape, "@drawable/ic_pause").build());
        Bitmap bitmap = draw(layout);

        assertEquals(Color.RED, bitmap.getPixel(48, 48));
        assertEquals(Color.RED, bitmap.getPixel(72, 72));
        // x=10 lies left of where the opaque part begins, and 84 lies past its end.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(10, 48));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(84, 84));
    }
}
