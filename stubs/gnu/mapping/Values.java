// Stands in for Kawa's gnu.mapping.Values with only the members this app calls.
package gnu.mapping;

import gnu.lists.Consumer;

/** Multiple values; only the empty one (no result) is used here. */
public class Values {
    public static final Values empty = new Values();

    private Values() {
    }

    /** Writes a result to out; no values write nothing. */
    public static void writeValues(Object value, Consumer out) {
        if (value != empty) {
            out.writeObject(value);
        }
    }
}
