// Stand-in for Kawa 1.x's gnu.expr.Language: the language a thread evaluates in.
package gnu.expr;

/** A programming language. Nothing here asks for the current one, so setDefaults keeps none. */
public class Language {
    public static void setDefaults(Language language) {
    }
}
