// Stands in for Kawa's gnu.kawa.reflect.SlotGet with only the members this app calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public class SlotGet {
    /** (object, name): the value of that public field of the object. */
    public static final Procedure field = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            return args[0].getClass().getField(args[1].toString()).get(args[0]);
        }
    };
}
