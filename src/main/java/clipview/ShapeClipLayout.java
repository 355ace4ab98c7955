/*
 * Masks everything drawn by this LinearLayout's children to a shape, using either a path-based or
 * a drawable-based ClipShape. The shape is chosen through the setters or through the first styled
 * attribute read in the constructor. When a layout changes the bounds to a positive size, the
 * shape is resized and asked for a mask bitmap. dispatchDraw then composites that bitmap over the
 * drawn children with DST_IN, so only pixels the mask covers remain visible. For elevated views,
 * the outline is also taken from the shape's path so that the shadow follows it.
 */
package clipview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import clipshapes.ClipShape;
import clipshapes.DrawableClipShape;
import clipshapes.PathClipShape;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;

import styleable.ClipStyleable;

public class ShapeClipLayout extends LinearLayout {
    /**
     * Stays null until a setter or the styled attribute picks a shape; while it is null, onLayout
     * builds no mask.
     */
    public ClipShape clipper = null;
    public final Paint maskPaint;
    /**
     * Rebuilt only in onLayout; until the first build, dispatchDraw draws the children unmasked.
     */
    public Bitmap maskBitmap;
    public PorterDuffXfermode maskXfermode;


    public ShapeClipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(Color.WHITE);
        setDrawingCacheEnabled(true);
        // A software layer gives the view its own buffer, so the DST_IN draw in dispatchDraw
        // composites against this view's pixels rather than whatever lies behind it.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        setWillNotDraw(false);
        maskPaint.setColor(0xFF000000);
        maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        maskPaint.setStrokeWidth(1);

        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, ClipStyleable.attrs);

            // Index 0 of ClipStyleable.attrs is read as a resource reference; the -1 default means
            // no usable reference, and the clipper then stays null.
            if (typedArray.hasValue(0)) {
                int shapeResId = typedArray.getResourceId(0, -1);
                if (-1 != shapeResId) setDrawable(shapeResId);
            }
            typedArray.recycle();
        }

    }

    /**
     * Reuses the current clipper when it is already a PathClipShape and otherwise replaces it,
     * dropping any drawable shape. The new shape only shows after the next layout that changes the
     * bounds, because the mask is built only there.
     */
    public void setClipPathCreator(PathClipShape.ClipPathCreator clipPathCreator) {
        if (!(clipper instanceof PathClipShape)) {
            clipper = new PathClipShape();
        }

        ((PathClipShape) clipper).clipPathCreator = clipPathCreator;
    }

    /**
     * Same swap-or-reuse rule as setClipPathCreator, but for DrawableClipShape; a path shape set
     * earlier is discarded.
     */
    public void setDrawable(Drawable drawable) {
        if (!(clipper instanceof DrawableClipShape)) {
            clipper = new DrawableClipShape();
        }

        ((DrawableClipShape) clipper).drawable = drawable;
    }



    /**
     * AppCompatResources is used so that vector drawable resources also load on older API levels.
     */
    public void setDrawable(int shapeResId) {
        setDrawable(AppCompatResources.getDrawable(getContext(), shapeResId));
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the mask is applied on top of their finished pixels.
        super.dispatchDraw(canvas);

        // Keep only the parts of the children covered by the mask bitmap
        maskPaint.setXfermode(maskXfermode);
        if (maskBitmap != null) {
            canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        }
        // The xfermode is cleared so the shared paint is not left in DST_IN mode.
        maskPaint.setXfermode(null);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Unchanged bounds keep the existing mask, but a redraw is still posted below.
        if (changed) {
            if (null != clipper) {
                int height = getMeasuredHeight();
                int width = getMeasuredWidth();


                // A zero width or height skips mask creation and keeps the previous mask bitmap.
                if (width > 0 && height > 0) {
                    // The old bitmap is recycled to free its pixels before it is replaced; the
                    // isRecycled check avoids recycling it twice.
                    if (null != maskBitmap && !maskBitmap.isRecycled()) {
                        maskBitmap.recycle();
                    }

                    if (null != clipper) {
                        clipper.resize(width, height);
                        maskBitmap = clipper.createMask(width, height);
                    }


                    // Only elevated views need an outline, since the shadow is drawn from it;
                    // setting the provider again makes the view re-query getOutline with the
                    // freshly resized path.
                    if (ViewCompat.getElevation(this) > 0) {
                        try {
                            setOutlineProvider(getOutlineProvider());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            postInvalidate();
        }
    }

    /**
     * Outline and ViewOutlineProvider need API 21. setConvexPath rejects non-convex paths; the
     * exception is printed and the outline is left as it was.
     */
    @TargetApi(21)
    @Override
    public ViewOutlineProvider getOutlineProvider() {
        return new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (null != clipper) {
                    Path path = clipper.getPath();
                    if (null != path) {
                        try {
                            outline.setConvexPath(path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        };
    }

}
