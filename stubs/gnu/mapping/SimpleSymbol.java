// Stands in for Kawa's gnu.mapping.SimpleSymbol with only the members this app calls.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** An interned symbol: readResolve gives the one instance of each name. */
public class SimpleSymbol extends Symbol {
    private static final ConcurrentMap<String, SimpleSymbol> TABLE = new ConcurrentHashMap<>();

    public SimpleSymbol(String name) {
        super(name);
    }

    public Object readResolve() {
        SimpleSymbol interned = TABLE.putIfAbsent(getName(), this);
        return interned == null ? this : interned;
    }
}
