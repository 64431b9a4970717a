/*
 * Shows a list of card backgrounds as image thumbnails and reports the tapped one to a listener.
 * Submitted lists are compared with DIFF_CALLBACK. Each bind loads the background image with Glide
 * into the holder's cached thumbnail and attaches a click handler for that item. A click is
 * forwarded through getListener.
 */
package me.co.talderia.cosmetics.ui.myBfCards.editCard;

import app.ui.binding.ImageItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Objects;

import me.co.talderia.cosmetics.models.CardBackground;

public final class CardBackgroundAdapter extends ListAdapter<CardBackground, CardBackgroundAdapter.CardBackgroundViewHolder> {

    public static final Companion Companion = new Companion();
    /**
     * Both the identity check and the content check use Objects.equals, so an item whose fields
     * change no longer counts as the same item. DiffUtil then reports it as a removal plus an
     * insertion rather than an in-place change.
     */
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object o, Object o1) {
            return areContentsEqual((CardBackground) o, (CardBackground) o1);
        }

        @Override
        public boolean areItemsTheSame(Object o, Object o1) {
            return areItemsEqual((CardBackground) o, (CardBackground) o1);
        }

        public boolean areItemsEqual(CardBackground oldItem, CardBackground newItem) {
            return Objects.equals(oldItem, newItem);
        }

        public boolean areContentsEqual(CardBackground oldItem, CardBackground newItem) {
            return Objects.equals(oldItem, newItem);
        }
    };

    public interface OnBackgroundClickListener {
        void onCardBackgroundSelected(CardBackground cardBackground);
    }

    /**
     * Read only when a row is clicked, so it may be set after binding but has to be set before any
     * tap.
     */
    public OnBackgroundClickListener listener;

    public CardBackgroundAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public CardBackgroundViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ImageItemBinding inflate = ImageItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CardBackgroundViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CardBackgroundViewHolder cardBackgroundViewHolder, int i) {
        CardBackground background = getItem(i);
        Glide.with(cardBackgroundViewHolder.itemView.getContext()).load(background.getCard_background()).into(cardBackgroundViewHolder.getThumbnail());

        // Each bind replaces the click handler, so a recycled view reports the item now bound to
        // it, not the one it showed before.
        cardBackgroundViewHolder.itemView.setOnClickListener(v -> {
            onItemClick(background, v);
        });
    }

    private void onItemClick(CardBackground item, View v) {
        getListener().onCardBackgroundSelected(item);
    }

    public final class CardBackgroundViewHolder extends RecyclerView.ViewHolder {

        private final ImageView thumbnail;

        public CardBackgroundViewHolder(ImageItemBinding binding) {
            super(binding.getRoot());
            // The thumbnail view is looked up once per holder, so every later bind reuses it
            // instead of searching the layout again.
            ImageView imageView = binding.thumbnail;
            this.thumbnail = imageView;
        }

        public final ImageView getThumbnail() {
            return this.thumbnail;
        }
    }

    public final OnBackgroundClickListener getListener() {
        return this.listener;
    }

    public final void setListener(OnBackgroundClickListener onBackgroundListener) {
        this.listener = onBackgroundListener;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
