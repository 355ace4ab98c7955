/* Stand-in for the ad SDK's message builder base (shrunk): f is the message being built, g says
   it was already handed out, f() puts a copy of it in its place. */
package adservice;

public abstract class ti1<M extends az1, B extends ti1<M, B>> {
    protected M f;
    protected boolean g;

    protected ti1(M message) {
        this.f = message;
    }

    @SuppressWarnings("unchecked")
    protected final void f() {
        this.f = (M) this.f.copy();
    }
}
