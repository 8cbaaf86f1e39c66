package adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitra.databinding.CcItemCategoryBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The category row of the colour call home, dark or light: each chip shows its name, the selected
 * one its mark; a tap reports the position and the category.
 */
abstract class CategoryListAdapter<T> extends RecyclerView.Adapter<CategoryListAdapter.Holder> {
    private final boolean dark;
    private Integer selected;
    private List<T> categories = new ArrayList<>();
    private Consumer<Pair<Integer, T>> listener;

    CategoryListAdapter(Integer selected, boolean dark) {
        this.selected = selected;
        this.dark = dark;
    }

    abstract String nameOf(T category);

    public void setOnCategoryClickListener(Consumer<Pair<Integer, T>> listener) {
        this.listener = listener;
    }

    public void setCategories(Integer selected, List<T> categories) {
        this.selected = selected;
        this.categories = categories == null ? new ArrayList<>() : categories;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(CcItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T category = categories.get(position);
        holder.binding.recentTxt.setText(nameOf(category));
        holder.binding.recentTxt.setTextColor(dark ? Color.WHITE : Color.parseColor("#1E2E27"));
        holder.binding.ccImage.setImageDrawable(
            new android.graphics.drawable.ColorDrawable(dark ? Color.parseColor("#3A3F4B") : Color.parseColor("#E4E7EC"))
        );
        holder.binding.sideImage.setVisibility(selected != null && selected == position ? View.VISIBLE : View.INVISIBLE);
        holder.binding.getRoot().setOnClickListener(view -> {
            int at = holder.getBindingAdapterPosition();
            selected = at;
            notifyDataSetChanged();
            if (listener != null) {
                listener.accept(new Pair<>(at, categories.get(at)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CcItemCategoryBinding binding;

        Holder(CcItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
