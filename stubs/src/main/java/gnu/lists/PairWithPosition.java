// Stand-in for Kawa 1.x's gnu.lists.PairWithPosition: a pair read from a source file.
package gnu.lists;

/** A pair that came from source; the position is only for messages, which this code makes none of. */
public class PairWithPosition extends Pair {
    private PairWithPosition(Object car, Object cdr) {
        super(car, cdr);
    }

    public static PairWithPosition make(Object car, Object cdr, String fileName, int position) {
        return new PairWithPosition(car, cdr);
    }
}
