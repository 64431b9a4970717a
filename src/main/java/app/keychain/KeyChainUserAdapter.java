/*
 * Shows KeyChainUser entries as cards in a RecyclerView and reports taps on a card's image.
 * ListAdapter holds the submitted list, and DiffCallback matches rows by id and compares contents
 * with equals, so only changed rows rebind. onCreateViewHolder inflates a CardDetailsBinding for
 * each row. onBindViewHolder passes through bindItem to UserViewHolder.bind, and a tap looks up
 * the holder's current position to fetch its item.
 */
package app.keychain;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.ui.binding.CardDetailsBinding;
import me.co.talderia.cosmetics.models.KeyChainUser;
import kotlin.text.StringsKt;

public final class KeyChainUserAdapter extends ListAdapter {

    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(KeyChainUser item);
    }

    public final class UserViewHolder extends RecyclerView.ViewHolder {
        private final CardDetailsBinding binding;

        public UserViewHolder(CardDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is attached once per holder, so the item is looked up by position at
            // tap time, not captured at bind time.
            binding.imageView.setOnClickListener((View.OnClickListener) (v) -> handleItemClick(KeyChainUserAdapter.this, this, v));
        }

        private static final void handleItemClick(KeyChainUserAdapter adapter, UserViewHolder holder, View view) {
            int position = holder.getBindingAdapterPosition();
            // NO_POSITION means the holder no longer maps to an item, for example after its
            // removal, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            KeyChainUserAdapter.getListener(adapter).onItemClick(KeyChainUserAdapter.itemAt(adapter, position));
        }

        public final void bind(KeyChainUser keyChainUser) {
            binding.titleText.setText(String.valueOf(keyChainUser.getCollectedPoints()));
            binding.priceText.setText(String.valueOf(keyChainUser.getSpentPoints()));

            // A non-empty name shows an initials badge from the first letters of name and surname,
            // so Ann and Lee give "AL". Otherwise the second image shows and the phone number is
            // the title.
            if (keyChainUser.getName() != null && !keyChainUser.getName().isEmpty()) {
                // Both branches set both visibilities because holders are recycled; without this,
                // a row could keep the previous item's badge or image.
                binding.imageSecond.setVisibility(View.GONE);
                binding.footerText.setVisibility(View.VISIBLE);
                binding.footerText.setText(
                        StringsKt.take(keyChainUser.getName(), 1)
                                + StringsKt.take(keyChainUser.getSurname(), 1));

                binding.countText.setText(keyChainUser.getName() + " " + keyChainUser.getSurname());
            } else {
                binding.imageSecond.setVisibility(View.VISIBLE);
                binding.footerText.setVisibility(View.GONE);
                binding.countText.setText(String.valueOf(keyChainUser.getPhoneNumber()));
            }
        }
    }

    public static final class DiffCallback extends DiffUtil.ItemCallback {
        public boolean sameItem(KeyChainUser oldItem, KeyChainUser newItem) {
            // Rows with the same id count as the same item, so an edited user updates in place
            // instead of being removed and re-added.
            return oldItem.getId() == newItem.getId();
        }

        public boolean sameContents(KeyChainUser oldItem, KeyChainUser newItem) {
            return Objects.equals(oldItem, newItem);
        }

        /**
         * Bridges the raw ItemCallback signatures to the typed methods; a non-KeyChainUser item
         * would fail the cast.
         */
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return sameContents((KeyChainUser) oldItem, (KeyChainUser) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return sameItem((KeyChainUser) oldItem, (KeyChainUser) newItem);
        }
    }

    public KeyChainUserAdapter(OnItemClickListener listener) {
        super(new DiffCallback());
        this.listener = listener;
    }

    /**
     * Static accessors used by the click handler to reach the adapter's list and listener.
     */
    public static final KeyChainUser itemAt(KeyChainUserAdapter adapter, int position) {
        return (KeyChainUser) adapter.getItem(position);
    }

    public static final OnItemClickListener getListener(KeyChainUserAdapter adapter) {
        return adapter.listener;
    }

    public void bindItem(UserViewHolder holder, int position) {
        Object obj = getItem(position);
        holder.bind((KeyChainUser) obj);
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        CardDetailsBinding viewBinding = CardDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new UserViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((UserViewHolder) holder, position);
    }
}
