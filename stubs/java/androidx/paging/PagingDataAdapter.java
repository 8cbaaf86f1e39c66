// Stand-in for androidx paging-runtime's PagingDataAdapter (paging-runtime is not served here): a
// RecyclerView adapter over the items of the last PagingData submitted, with only the members the
// colour call module calls.
package androidx.paging;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PagingDataAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final AsyncListDiffer<T> differ;

    protected PagingDataAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        differ = new AsyncListDiffer<>(this, diffCallback);
    }

    /** Shows the items of {@code pagingData}, replacing the ones before; ignored once the lifecycle is destroyed. */
    public final void submitData(@NonNull Lifecycle lifecycle, @NonNull PagingData<T> pagingData) {
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            differ.submitList(pagingData.items);
        }
    }

    protected final T getItem(int position) {
        return differ.getCurrentList().get(position);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }
}
