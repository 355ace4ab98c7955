/* Stand-in for the in-app review library's review exception: an error code and a status. */
package q4;

public final class a_2 extends Exception {
    public final int errorCode;
    public final int status;

    public a_2(int errorCode, int status) {
        super("Review error " + errorCode);
        this.errorCode = errorCode;
        this.status = status;
    }
}
