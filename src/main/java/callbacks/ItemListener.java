package callbacks;

/** Receives the item of a list row that was tapped. */
public interface ItemListener {
    void accept(Object item);
}
