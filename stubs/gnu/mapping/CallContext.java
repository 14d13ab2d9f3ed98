// Stands in for Kawa's gnu.mapping.CallContext with only the members this app calls.
package gnu.mapping;

import gnu.lists.Consumer;

/** The per-thread state of a call: where results go, and the procedure and arguments a match took. */
public class CallContext {
    private static final ThreadLocal<CallContext> INSTANCE = ThreadLocal.withInitial(CallContext::new);

    public Consumer consumer;
    public Procedure proc;
    public int pc;
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;

    public static CallContext getInstance() {
        return INSTANCE.get();
    }
}
