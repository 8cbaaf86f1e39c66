package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrimex.databinding.HmItemApplicationBinding;
import com.ixrimex.model.AppList;

import callbacks.ItemListener;

/** The hidden messenger's app chips; one is selected (the first at start), a tap selects another. */
public class AppListAdapter extends ListAdapter<AppList, AppListAdapter.Holder> {
    private ItemListener onItemClick;
    private int selectedPosition = 0;

    public AppListAdapter() {
        super(new DiffUtil.ItemCallback<AppList>() {
            @Override
            public boolean areItemsTheSame(@NonNull AppList oldItem, @NonNull AppList newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull AppList oldItem, @NonNull AppList newItem) {
                return oldItem == newItem;
            }
        });
    }

    public void setOnItemClick(ItemListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(HmItemApplicationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AppList app = getItem(position);
        HmItemApplicationBinding b = holder.binding;
        b.titleText.setText(app.getLabel(b.getRoot().getContext()));
        b.iconImage.setImageResource(app.getIcon());
        b.getRoot().setSelected(position == selectedPosition);
        b.actionImage.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        b.getRoot().setOnClickListener(v -> {
            int clicked = holder.getBindingAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) return;
            int previous = selectedPosition;
            selectedPosition = clicked;
            notifyItemChanged(previous);
            notifyItemChanged(clicked);
            if (onItemClick != null) onItemClick.accept(getItem(clicked));
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final HmItemApplicationBinding binding;

        Holder(HmItemApplicationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
