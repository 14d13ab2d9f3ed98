// Stands in for Kawa's kawa.lib.lists module with only the members this app calls.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
    public static final Procedure car = new Nth(0);
    public static final Procedure cadr = new Nth(1);
    public static final Procedure caddr = new Nth(2);
    public static final Procedure cadddr = new Nth(3);
    public static final Procedure cdr = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            return ((Pair) args[0]).getCdr();
        }
    };

    public static Pair cons(Object car, Object cdr) {
        return Pair.make(car, cdr);
    }

    /** A new list of the same items in the other order. */
    public static LList reverse(LList list) {
        LList reversed = LList.Empty;
        for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
            reversed = Pair.make(((Pair) rest).getCar(), reversed);
        }
        return reversed;
    }

    /** The item at a fixed index of a list. */
    private static final class Nth extends Procedure {
        private final int index;

        Nth(int index) {
            this.index = index;
        }

        @Override
        public Object applyN(Object[] args) {
            // A non-pair gives ClassCastException here; Kawa's car gives WrongType.
            Pair pair = (Pair) args[0];
            for (int i = 0; i < index; i++) {
                pair = (Pair) pair.getCdr();
            }
            return pair.getCar();
        }
    }
}
