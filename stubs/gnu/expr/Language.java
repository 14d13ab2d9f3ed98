// Stands in for Kawa's gnu.expr.Language with only the members this app calls.
package gnu.expr;

public class Language {
    /** Makes language the default for this thread; nothing reads it here, as there is no evaluator. */
    public static void setDefaults(Language language) {
    }
}
