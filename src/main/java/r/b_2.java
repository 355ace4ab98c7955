package r;

/**
 * String building helper of the share text.
 */
public final class b_2 {

    /** Appends both strings to the builder and returns its text. */
    public static String a(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
