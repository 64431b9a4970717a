/*
 * Lists favorite entries as image cards with a caption, loading each image with Glide, and reports
 * taps by the entry's id. Each holder attaches its click listener once, in its constructor, and
 * looks the item up at tap time; bind only sets the caption and the image.
 */
package app.adapters2;

import app.ui.binding.ItemCardBinding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.models.FavoritesList;

public final class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoritesViewHolder> {

    /**
     * Every element must be a FavoritesList. The same list backs both binding and the click
     * lookup.
     */
    private final List items;

    private final FavoriteListener listener;

    public interface FavoriteListener {
        void onFavoriteClicked(int id);
    }

    public FavoritesAdapter(List items, FavoriteListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(FavoritesViewHolder holder, int i) {
        holder.bind((FavoritesList) this.items.get(i));
    }

    @Override
    public FavoritesViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        ItemCardBinding2 binding = ItemCardBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FavoritesViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    public final class FavoritesViewHolder extends RecyclerView.ViewHolder {
        private final ItemCardBinding2 binding;

        public FavoritesViewHolder(ItemCardBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Reading the position at click time keeps the reported id in step with the item bound
            // now, not the one bound when the holder was created.
            this.binding.getRoot().setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                // NO_POSITION means the holder has no adapter position, for example while it is
                // being removed, so the tap is dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onFavoriteClicked(((FavoritesList) items.get(position)).getId());
            });
        }

        public final void bind(FavoritesList favoritesList) {
            Intrinsics.checkNotNullParameter(favoritesList, "favoritesList");
            ItemCardBinding2 binding = this.binding;
            binding.caption.setText(favoritesList.getName());
            Glide.with(binding.getRoot().getContext()).load(favoritesList.getImage()).into(binding.image);
        }
    }
}
