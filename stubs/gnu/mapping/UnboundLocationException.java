// Stands in for Kawa's gnu.mapping.UnboundLocationException with only the members this app calls.
package gnu.mapping;

public class UnboundLocationException extends RuntimeException {
    private final Object name;
    private String where = "";

    public UnboundLocationException(Object name) {
        this.name = name;
    }

    public void setLine(String fileName, int line, int column) {
        where = " at " + fileName + ":" + line + ":" + column;
    }

    @Override
    public String getMessage() {
        return "unbound location " + name + where;
    }
}
