// Stand-in for Kawa 1.x's gnu.expr.ModuleInfo: the table of loaded modules.
package gnu.expr;

/** Kawa's table of loaded modules; nothing here looks a module up, so it keeps none. */
public class ModuleInfo {
    public static void register(Object module) {
    }
}
