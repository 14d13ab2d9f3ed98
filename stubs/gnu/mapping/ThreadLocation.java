// Stands in for Kawa's gnu.mapping.ThreadLocation with only the members this app calls.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** A named location whose value is bound per thread; each name has one. */
public class ThreadLocation extends Location {
    private static final ConcurrentMap<Symbol, ThreadLocation> LOCATIONS = new ConcurrentHashMap<>();

    private final Symbol name;
    private final ThreadLocal<Object[]> cell = new ThreadLocal<>();

    private ThreadLocation(Symbol name) {
        this.name = name;
    }

    public static ThreadLocation getInstance(Symbol name, Object property) {
        // Ignores property; Kawa keys locations by name and property.
        return LOCATIONS.computeIfAbsent(name, ThreadLocation::new);
    }

    @Override
    public Object get() {
        Object[] value = cell.get();
        if (value == null) {
            throw new UnboundLocationException(name);
        }
        return value[0];
    }

    @Override
    public void set(Object value) {
        cell.set(new Object[] {value});
    }
}
