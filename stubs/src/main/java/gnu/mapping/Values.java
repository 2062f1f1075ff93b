// Stand-in for Kawa 1.x's gnu.mapping.Values: a procedure's results, of which this code makes only none.
package gnu.mapping;

import gnu.lists.Consumer;

/** Several values returned at once; empty, the result of a procedure that returns nothing. */
public class Values {
    public static final Values empty = new Values();

    private Values() {
    }

    /** Writes a result to the consumer: the one value, or nothing for empty. */
    public static void writeValues(Object value, Consumer out) {
        if (value != empty) {
            out.writeObject(value);
        }
    }
}
