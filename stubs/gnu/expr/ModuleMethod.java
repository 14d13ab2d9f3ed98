// Stands in for Kawa's gnu.expr.ModuleMethod with only the members this app calls.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

/**
 * A procedure of a module, known there by its selector. A call asks the module's matchK first and
 * runs its applyK only when the match returns 0.
 */
public class ModuleMethod extends Procedure {
    public final int selector;
    private final ModuleBody module;
    private final Object name;
    /** (maximum << 12) | minimum number of arguments. */
    private final int numArgs;

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
        this.numArgs = numArgs;
    }

    /** Properties such as the source location are for a debugger; nothing here reads them. */
    public void setProperty(Object key, Object value) {
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        CallContext ctx = CallContext.getInstance();
        int count = args.length;
        // Three arguments, or more than four, always count as a wrong number here; Kawa also
        // dispatches them through match3 and matchN.
        int match = count == 0 ? module.match0(this, ctx)
                : count == 1 ? module.match1(this, args[0], ctx)
                : count == 2 ? module.match2(this, args[0], args[1], ctx)
                : count == 4 ? module.match4(this, args[0], args[1], args[2], args[3], ctx)
                : ModuleBody.WRONG_ARGUMENT_COUNT;
        if ((match & 0xffff0000) == ModuleBody.WRONG_TYPE) {
            int argNo = match & 0xffff;
            throw new WrongType(null, String.valueOf(name), argNo, args[argNo - 1]);
        } else if (match != 0) {
            throw wrongArgumentCount(count);
        }
        return count == 0 ? module.apply0(this)
                : count == 1 ? module.apply1(this, args[0])
                : count == 2 ? module.apply2(this, args[0], args[1])
                : module.apply4(this, args[0], args[1], args[2], args[3]);
    }

    IllegalArgumentException wrongArgumentCount(int count) {
        return new IllegalArgumentException("call to '" + name + "' has " + count + " arguments; it takes "
                + (numArgs & 0xfff) + " to " + (numArgs >> 12));
    }
}
