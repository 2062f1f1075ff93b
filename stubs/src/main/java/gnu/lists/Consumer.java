// Stand-in for Kawa 1.x's gnu.lists.Consumer: where a procedure's results are written.
package gnu.lists;

/** Receives the values a procedure writes as its results. */
public interface Consumer {
    void writeObject(Object value);
}
