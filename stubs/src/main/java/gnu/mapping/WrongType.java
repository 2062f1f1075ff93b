// Stand-in for Kawa 1.x's gnu.mapping.WrongType: an argument of the wrong type.
package gnu.mapping;

/** Raised when an argument of a procedure has the wrong type. */
public class WrongType extends RuntimeException {
    public WrongType(ClassCastException cause, String procedureName, int argumentNumber, Object value) {
        super("Argument #" + argumentNumber + " (" + value + ") to '" + procedureName + "' has the wrong type", cause);
    }
}
