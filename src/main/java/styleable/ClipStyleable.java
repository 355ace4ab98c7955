package styleable;

import selrario.mictobluetoothspeaker.R;

/**
 * The attributes ShapeClipLayout reads from its XML.
 */
public final class ClipStyleable {

    /** Index 0: the shape, a drawable reference. */
    public static final int[] attrs = {R.attr.clipShape};
}
