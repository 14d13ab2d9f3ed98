// Stands in for Kawa's kawa.lang.Promise with only the members this app calls.
package kawa.lang;

import gnu.mapping.Procedure;

/** A delayed value: the thunk runs at the first force, and its value is kept. */
public class Promise {
    private Procedure thunk;
    private Object value;

    public Promise(Procedure thunk) {
        this.thunk = thunk;
    }

    public Object force() throws Throwable {
        if (thunk != null) {
            value = thunk.apply0();
            thunk = null;
        }
        return value;
    }
}
