/*
 * Shows a list of Shortcut tiles in a RecyclerView. Each tile has an icon loaded with Glide, a
 * title, and a rounded top-to-bottom gradient background built from the shortcut's two colour
 * strings. Tile width is fixed when the holder is created, as a fraction of the list's width. A
 * tap passes the Shortcut at the holder's current position to the ShortcutClickListener.
 */
package app.adapters;

import app.ui.binding.ItemFrameBinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import me.co.talderia.cosmetics.models.Shortcut;
import me.co.talderia.cosmetics.R;

public final class ShortcutAdapter extends RecyclerView.Adapter {
    private final List<Shortcut> items;
    private final ShortcutClickListener listener;

    public interface ShortcutClickListener {
        void onShortcutClick(Shortcut shortcut);
    }

    public ShortcutAdapter(List<Shortcut> items, ShortcutClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void bindItem(ShortcutAdapter.ShortcutViewHolder shortcutVH, int position) {
        shortcutVH.bind(items.get(position));
    }

    @Override
    public ShortcutAdapter.ShortcutViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemFrameBinding inflate = ItemFrameBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        ViewGroup.LayoutParams layoutParams = inflate.getRoot().getLayoutParams();
        // Each shortcut takes 14% of the list width
        layoutParams.width = (int) (viewGroup.getWidth() * 0.14);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the tile's content.
        layoutParams.height = -2;
        inflate.getRoot().setLayoutParams(layoutParams);
        return new ShortcutAdapter.ShortcutViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class ShortcutViewHolder extends RecyclerView.ViewHolder {
        private final ItemFrameBinding binding;

        public ShortcutViewHolder(ItemFrameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener((view) -> {
                handleClick(ShortcutAdapter.this, this, view);
            });
        }

        public final void bind(Shortcut current) {
            ItemFrameBinding v = this.binding;
            Glide.with(v.getRoot().getContext()).load(current.getIcon()).into(v.icon);
            v.label.setText(current.getTitle());

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
            // start colour is drawn at the top and the end colour at the bottom.
            GradientDrawable shapeDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(current.getColor_start()), Color.parseColor(current.getColor_end())});
            Context context = v.getRoot().getContext();

            // A new drawable is built on every bind, and its corner radius comes from
            // R.dimen.shortcut_corner_radius, resolved against the row's context.
            shapeDrawable.setCornerRadius(app.ui.util.ToastUtilsKt.getDimensionPixels(R.dimen.shortcut_corner_radius, context));
            v.container.setBackgroundDrawable(shapeDrawable);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ShortcutViewHolder) holder, position);
    }

    private static final void handleClick(ShortcutAdapter adapter, ShortcutViewHolder holder, View view) {
        // Taps on a holder that no longer has an adapter position are dropped before the list is
        // indexed.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.listener.onShortcutClick(adapter.items.get(position));
    }
}
