// Stands in for Kawa's gnu.mapping.Location with only the members this app calls.
package gnu.mapping;

/** A place that holds a value; get of an unbound one throws UnboundLocationException. */
public abstract class Location {
    public abstract Object get();

    public abstract void set(Object value);
}
