// Stands in for Kawa's kawa.lib.strings module with only the members this app calls.
package kawa.lib;

import gnu.expr.ModuleMethod;
import gnu.lists.FString;

public class strings {
    /** string-append as a procedure of any number of strings. */
    public static final ModuleMethod string$Mnappend = new ModuleMethod(null, 0, "string-append", -4096) {
        @Override
        public Object applyN(Object[] args) {
            return stringAppend(args);
        }
    };

    public static FString stringAppend(Object... args) {
        StringBuilder text = new StringBuilder();
        for (Object arg : args) {
            text.append(arg);
        }
        return new FString(text.toString());
    }
}
