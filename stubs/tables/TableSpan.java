package tables;

/** Stand-in for Markwon's TableRowSpan (Markwon is not served here): the invalidator that redraws its TextView. */
public class TableSpan {
    public Object invalidator;
}
