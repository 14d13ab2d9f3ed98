// Stands in for Kawa's gnu.expr.ModuleInfo with only the members this app calls.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The loaded instance of each module class. */
public class ModuleInfo {
    private static final Map<String, Object> INSTANCES = new ConcurrentHashMap<>();

    public static void register(Object instance) {
        INSTANCES.put(instance.getClass().getName(), instance);
    }

    /** The registered instance of the named module class, or null. */
    public static Object registered(String className) {
        return INSTANCES.get(className);
    }
}
