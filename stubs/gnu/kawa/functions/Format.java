// Stands in for Kawa's gnu.kawa.functions.Format with only the members this app calls.
package gnu.kawa.functions;

public class Format {
    /** Fills each ~A of the format args[start] with the next of the args after it. */
    public static String formatToString(int start, Object... args) {
        String format = args[start].toString();
        StringBuilder text = new StringBuilder();
        int next = start + 1;
        for (int i = 0; i < format.length(); i++) {
            // Only ~A is filled here; Kawa's Format handles every format directive.
            if (format.startsWith("~A", i)) {
                text.append(args[next++]);
                i++;
            } else {
                text.append(format.charAt(i));
            }
        }
        return text.toString();
    }
}
