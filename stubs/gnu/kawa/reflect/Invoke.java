// Stands in for Kawa's gnu.kawa.reflect.Invoke with only the members this app calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Invoke {
    /** (class, method name, args...): calls the public static method that takes the args. */
    public static final Procedure invokeStatic = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            Class<?> type = (Class<?>) args[0];
            return call(null, type.getMethods(), args[1].toString(), Arrays.copyOfRange(args, 2, args.length));
        }
    };

    /** (class or class name, args...): a new instance by the public constructor that takes the args. */
    public static final Procedure make = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            Class<?> type = args[0] instanceof Class ? (Class<?>) args[0] : Class.forName(args[0].toString());
            return call(null, type.getConstructors(), type.getName(), Arrays.copyOfRange(args, 1, args.length));
        }
    };

    /**
     * Calls the first of the methods or constructors of that name that takes the args, numbers
     * converted to its parameter types; what the call throws is thrown as it is.
     */
    public static Object call(Object target, Executable[] candidates, String name, Object[] args) throws Throwable {
        // The first fitting candidate wins here; Kawa's Invoke picks the most specific applicable
        // method instead.
        for (Executable candidate : candidates) {
            Object[] converted = candidate.getName().equals(name) ? convert(candidate.getParameterTypes(), args) : null;
            if (converted != null) {
                try {
                    return candidate instanceof Method ? ((Method) candidate).invoke(target, converted)
                            : ((Constructor<?>) candidate).newInstance(converted);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(name + " taking " + Arrays.toString(args));
    }

    /** The args as the parameter types take them, or null where one does not fit. */
    private static Object[] convert(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return null;
        }
        Object[] converted = args.clone();
        for (int i = 0; i < args.length; i++) {
            Class<?> type = types[i];
            Object arg = args[i];
            if (arg instanceof Number && (type == int.class || type == float.class || type == double.class)) {
                Number number = (Number) arg;
                converted[i] = type == int.class ? number.intValue()
                        : type == float.class ? (Object) number.floatValue() : (Object) number.doubleValue();
            } else if (type.isPrimitive() ? !(type == boolean.class && arg instanceof Boolean)
                    : arg != null && !type.isInstance(arg)) {
                return null;
            }
        }
        return converted;
    }
}
