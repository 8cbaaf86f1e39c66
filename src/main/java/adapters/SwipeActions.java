package adapters;

/** What a swipe on a list row does; the row's adapter position is passed on. */
public class SwipeActions {
    public void onSwiped(int position) {
    }
}
