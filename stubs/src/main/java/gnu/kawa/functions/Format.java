// Stand-in for Kawa 1.x's gnu.kawa.functions.Format: Scheme's format, for the ~A directive.
package gnu.kawa.functions;

/** Scheme's format. */
public class Format {
    /**
     * Formats args[0] with the values after it: each ~A is replaced by the next value's printed
     * form. The first argument names a destination in Kawa; the text is returned either way.
     */
    public static String formatToString(int destination, Object... args) {
        String format = args[0].toString();
        StringBuilder out = new StringBuilder();
        int next = 1;
        int start = 0;
        for (int at = format.indexOf("~A"); at >= 0; at = format.indexOf("~A", start)) {
            out.append(format, start, at).append(args[next++]);
            start = at + 2;
        }
        return out.append(format.substring(start)).toString();
    }
}
