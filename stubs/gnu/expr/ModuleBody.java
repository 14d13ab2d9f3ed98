// Stands in for Kawa's gnu.expr.ModuleBody with only the members this app calls.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * A module: the code behind its ModuleMethods. matchK says whether a method takes K arguments of
 * these types (0, or a code for why not) and applyK runs it; a module overrides both per selector.
 */
public abstract class ModuleBody {
    /** What the matchK defaults return: this method does not take that many arguments. */
    static final int WRONG_ARGUMENT_COUNT = 0xfff10000;
    /** A match's code for a wrong type of argument n is this plus n. */
    static final int WRONG_TYPE = 0xfff40000;

    public int match0(ModuleMethod proc, CallContext ctx) {
        return WRONG_ARGUMENT_COUNT;
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        return WRONG_ARGUMENT_COUNT;
    }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        return WRONG_ARGUMENT_COUNT;
    }

    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return WRONG_ARGUMENT_COUNT;
    }

    public Object apply0(ModuleMethod proc) throws Throwable {
        throw proc.wrongArgumentCount(0);
    }

    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        throw proc.wrongArgumentCount(1);
    }

    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        throw proc.wrongArgumentCount(2);
    }

    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw proc.wrongArgumentCount(4);
    }

    /** Ends a module's run: gives the context its consumer back and rethrows what the run threw. */
    public static void runCleanup(CallContext ctx, Throwable failure, Consumer saved) {
        ctx.consumer = saved;
        if (failure instanceof RuntimeException) {
            throw (RuntimeException) failure;
        } else if (failure instanceof Error) {
            throw (Error) failure;
        } else if (failure != null) {
            throw new RuntimeException(failure);
        }
    }
}
