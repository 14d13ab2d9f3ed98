// Stands in for Kawa's kawa.lib.ports module with only the members this app calls.
package kawa.lib;

/** The current output port is standard output. */
public class ports {
    public static void display(Object value) {
        System.out.print(value);
    }

    public static void forceOutput() {
        System.out.flush();
    }
}
