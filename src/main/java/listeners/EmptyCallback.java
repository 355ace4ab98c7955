package listeners;

/**
 * Shared callback whose a() ignores its argument and does nothing.
 */
public final class EmptyCallback implements c2.c_2 {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public void a(c2.b_2 it) {
    }
}
