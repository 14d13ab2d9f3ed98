// Stands in for the YAIL runtime module with only the members this screen calls.
package com.google.youngandroid;

import com.google.devtools.simple.runtime.components.android.Form;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.Values;
import gnu.math.IntNum;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import kawa.lib.misc;
import kawa.standard.Scheme;

/**
 * What the screen's blocks run on: the current form and its environments, type coercion,
 * component properties and methods, and YAIL lists (mutable java.util.Lists).
 */
public class runtime extends ModuleBody implements Runnable {
    /** Set by a REPL session; the screen then applies each step at once. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Object $Stthis$Mnform$St;
    public static Object $Stthe$Mnnull$Mnvalue$St = null;

    private static final Random RANDOM = new Random();
    /** What coerce gives for an argument that its type does not take. */
    private static final Object NOT_COERCED = new Object();
    /** The markers of a REPL report, and the text of each. */
    private static final String[][] REPORT_MARKERS = {{"*open-bracket*", "["}, {"*block-id-indicator*", " #"},
        {"*return-tag-ender*", " "}, {"*failure*", "failed"}, {"*result-indicator*", ": "}, {"*close-bracket*", "]"}};

    public static final Procedure make$Mnyail$Mnlist = new Procedure() {
        @Override
        public Object applyN(Object[] items) {
            // App Inventor's runtime makes a YailList here. This stub returns a plain ArrayList.
            return new ArrayList<>(Arrays.asList(items));
        }
    };

    public static final Procedure yail$Mnlist$Mnlength = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            return IntNum.make(((List<?>) args[0]).size());
        }
    };

    public static final Procedure yail$Mnlist$Mnpick$Mnrandom = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            List<?> list = (List<?>) args[0];
            if (list.isEmpty()) {
                throw new YailRuntimeError("Pick random item: Attempt to pick a random element from an empty list",
                        "Invalid list operation");
            }
            return list.get(RANDOM.nextInt(list.size()));
        }
    };

    public static final Procedure yail$Mnlist$Mnmember$Qu = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            for (Object item : (List<?>) args[1]) {
                if (yailEqual(args[0], item)) {
                    return Boolean.TRUE;
                }
            }
            return Boolean.FALSE;
        }
    };

    public static final Procedure yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = new Procedure() {
        @Override
        @SuppressWarnings("unchecked")
        public Object applyN(Object[] args) {
            ((List<Object>) args[0]).addAll(Arrays.asList(args).subList(1, args.length));
            return Values.empty;
        }
    };

    public static final Procedure yail$Mnequal$Qu = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            return yailEqual(args[0], args[1]);
        }
    };

    /** Binds the markers a REPL error report is written with; each is a parameter whose get() gives its text. */
    @Override
    public void run() {
        for (String[] marker : REPORT_MARKERS) {
            ThreadLocation.getInstance(misc.string$To$Symbol(marker[0]), null)
                    .set(ThreadLocal.withInitial(() -> marker[1]));
        }
    }

    /** The active form becomes the current form. */
    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    /** Ends a screen's run: the current form is the active one. */
    public static void initRuntime(Object unused) {
        setThisForm();
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
        Environment globals = environment("global$Mnvar$Mnenvironment");
        return globals.isBound(name) ? globals.get(name) : defaultValue;
    }

    public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        environment("global$Mnvar$Mnenvironment").put(name, value);
        return null;
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        environment("form$Mnenvironment").put(name, value);
    }

    /** REPL only: makes the component in the named container of the current form, binds it and sets it up. */
    public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk)
            throws Throwable {
        Environment components = environment("form$Mnenvironment");
        Object component = Invoke.make.apply2(type, components.get((Symbol) containerName));
        components.put((Symbol) name, component);
        if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
        }
        return component;
    }

    /** Applies proc to args, each coerced to its type in types; one that can't be is an error of opName. */
    public static Object callYailPrimitive(Object proc, Object args, Object types, Object opName) throws Throwable {
        return ((Procedure) proc).applyN(coerce(((LList) args).toArray(), ((LList) types).toArray(), opName));
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type)
            throws Throwable {
        return call(component, property, coerce(new Object[] {value}, new Object[] {type}, property));
    }

    public static Object getProperty$1(Object component, Object property) throws Throwable {
        return call(component, property, new Object[0]);
    }

    public static Object callComponentMethod(Object component, Object method, Object args, Object types)
            throws Throwable {
        return call(component, method, coerce(((LList) args).toArray(), ((LList) types).toArray(), method));
    }

    /** Event data as a YAIL value: text stays text. */
    public static Object sanitizeComponentData(Object data) {
        return data instanceof CharSequence ? data.toString() : data;
    }

    private static Environment environment(String field) throws Throwable {
        return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, field);
    }

    /** Calls the public method of that name of the component bound under componentName in the current form. */
    private static Object call(Object componentName, Object name, Object[] args) throws Throwable {
        Object component = environment("form$Mnenvironment").get((Symbol) componentName);
        return Invoke.call(component, component.getClass().getMethods(), name.toString(), args);
    }

    private static Object[] coerce(Object[] args, Object[] types, Object opName) {
        Object[] coerced = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            coerced[i] = switch (types[i].toString()) {
                case "text" -> arg instanceof CharSequence || arg instanceof Number ? arg.toString() : NOT_COERCED;
                case "number" -> arg instanceof Number ? arg : NOT_COERCED;
                case "list" -> arg instanceof List ? arg : NOT_COERCED;
                case "boolean" -> arg instanceof Boolean ? arg : NOT_COERCED;
                default -> arg;
            };
            if (coerced[i] == NOT_COERCED) {
                throw new YailRuntimeError("The operation " + opName + " cannot accept the arguments: "
                        + Arrays.toString(args), "Bad arguments to " + opName);
            }
        }
        return coerced;
    }

    /** Texts are equal when they read the same, numbers when they have the same value. */
    private static boolean yailEqual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a instanceof CharSequence && b instanceof CharSequence ? a.toString().equals(b.toString())
                : Objects.equals(a, b);
    }
}
