// Stands in for Kawa's kawa.standard.require with only the members this app calls.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
    /** The one instance of the module class: the registered one, else a new one, registered. */
    public static Object find(String className) throws ReflectiveOperationException {
        Object module = ModuleInfo.registered(className);
        if (module == null) {
            module = Class.forName(className).getConstructor().newInstance();
            ModuleInfo.register(module);
        }
        return module;
    }
}
