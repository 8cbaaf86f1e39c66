// Stand-in for androidx paging-runtime's PagingData (paging-runtime is not served here): one
// loaded page of items, with only the members the colour call module calls.
package androidx.paging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PagingData<T> {
    final List<T> items;

    private PagingData(List<T> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    /** A PagingData that holds {@code items}, all loaded. */
    public static <T> PagingData<T> from(List<T> items) {
        return new PagingData<>(items);
    }
}
