package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitra.databinding.CcItemCallscreenBinding;
import com.zalvitra.model.CallScreen;
import com.zalvitra.util.CallScreenUtil;
import com.zalvitra.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The call-screen grid: thumbnail, name, the ad mark on a locked ad-marked screen (when the
 * configuration has a popup) and the in-use mark on the default and per-number screens.
 */
public class CallScreenAdapter extends PagingDataAdapter<CallScreen, CallScreenAdapter.Holder> {
    public interface OnScreenClickListener {
        void onScreenClick(CallScreen screen, boolean isAd);
    }

    private OnScreenClickListener listener;
    private boolean hasPopup;
    private List unlockedScreens = new ArrayList<>();

    public CallScreenAdapter() {
        super(new DiffUtil.ItemCallback<CallScreen>() {
            @Override
            public boolean areItemsTheSame(@NonNull CallScreen first, @NonNull CallScreen second) {
                return first.getUrl().equals(second.getUrl());
            }

            @Override
            public boolean areContentsTheSame(@NonNull CallScreen first, @NonNull CallScreen second) {
                return first.getUrl().equals(second.getUrl());
            }
        });
    }

    public void setOnScreenClickListener(OnScreenClickListener listener) {
        this.listener = listener;
    }

    public void setHasPopup(boolean hasPopup) {
        this.hasPopup = hasPopup;
    }

    public void setUnlockedScreens(List unlockedScreens) {
        this.unlockedScreens = unlockedScreens;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(CcItemCallscreenBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CallScreen screen = getItem(position);
        boolean locked = screen.isAd() && !unlockedScreens.contains(screen.getUrl());
        boolean inUse = CallScreenUtil.isDefaultScreen(screen)
            || CallScreenUtil.getUserCallScreens().contains(screen.getIdForFile());
        ViewUtil.loadImageUrl(holder.binding.ccFirstImage, screen.getThumbnail());
        holder.binding.searchTxt.setText(screen.getName());
        ViewUtil.setVisibleOrGone(holder.binding.ccFourthImage, locked && hasPopup);
        ViewUtil.setVisibleOrGone(holder.binding.ccFifthImage, inUse);
        holder.binding.getRoot().setOnClickListener(view -> {
            if (listener != null) {
                listener.onScreenClick(screen, locked);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CcItemCallscreenBinding binding;

        Holder(CcItemCallscreenBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
