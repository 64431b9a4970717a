/*
 * Shows a list of Notification items in a RecyclerView and diffs updates with DiffUtil through
 * ListAdapter. Each row binds the title, subtitle and date, sets a status-dependent color and
 * badge, and shows its icon only while the adapter's selection flag is set. A tap on the icon
 * passes the tapped Notification to the listener, while a tap on the divider passes only the
 * adapter position.
 */
package me.co.talderia.cosmetics.ui.user.notifications.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import app.ui.binding.HeaderBinding;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.models.Notification;
import me.co.talderia.cosmetics.R;

public final class NotificationsAdapter extends ListAdapter<Notification, NotificationsAdapter.NotificationViewHolder> {
    /**
     * Receives every row tap and is fixed for the adapter's lifetime.
     */
    private final NotificationClickListener listener;
    /**
     * Read on each bind. setSelectionMode only stores it, so rows already on screen keep their old
     * icon visibility until they are bound again.
     */
    private boolean selectionMode;

    public interface NotificationClickListener {
        void onItemActionClick(int position);

        void onItemClick(Notification notification);
    }

    /**
     * Uses plain equality for both checks, so a notification whose fields change counts as a
     * different item, and DiffUtil removes and reinserts it instead of updating it in place.
     */
    public static final class NotificationDiffCallback extends DiffUtil.ItemCallback<Notification> {
        public boolean itemsEqual(Notification oldItem, Notification newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean contentsEqual(Notification oldItem, Notification newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(Notification oldItem, Notification newItem) {
            return contentsEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Notification oldItem, Notification newItem) {
            return itemsEqual(oldItem, newItem);
        }
    }

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        private final HeaderBinding binding;

        public NotificationViewHolder(HeaderBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // Set once per holder. Each handler reads the position at tap time, so a recycled
            // holder reports the item it currently shows.
            binding.iconView.setOnClickListener(view -> onItemClicked(this, view));
            binding.dividerView.setOnClickListener(view -> onItemActionClicked(this, view));
        }

        private final void onItemClicked(NotificationViewHolder item, View it) {
            NotificationClickListener clickListener = getListener(NotificationsAdapter.this);
            int position = item.getBindingAdapterPosition();
            // NO_POSITION comes back while the holder is being removed or before pending updates
            // are laid out, and the tap is dropped in that case.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Notification notification = itemAt(NotificationsAdapter.this, position);
            Intrinsics.checkNotNullExpressionValue(notification, "itemAt(...)");
            clickListener.onItemClick(notification);
        }

        private final void onItemActionClicked(NotificationViewHolder item, View it) {
            // Same position check as onItemClicked. The listener gets the raw position and must
            // read the item from the adapter's current list itself.
            int position = item.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            getListener(NotificationsAdapter.this).onItemActionClick(position);
        }

        public final void bind(Notification notification) {
            Intrinsics.checkNotNullParameter(notification, "notification");
            HeaderBinding headerBinding = this.binding;
            NotificationsAdapter notificationsAdapter = NotificationsAdapter.this;
            headerBinding.valueView.setText(notification.getTitle());
            headerBinding.subtitleView.setText(notification.getSubtitle());
            // The icon shows only in selection mode.
            headerBinding.iconView.setVisibility(notificationsAdapter.isSelectionMode() ? View.VISIBLE : View.GONE);
            headerBinding.titleView.setText(notification.getDate());
            // Status 0 gives a red date and a visible badge; any other status gives the neutral
            // text color and hides the badge.
            headerBinding.titleView.setTextColor(ContextCompat.getColor(headerBinding.getRoot().getContext(), notification.getStatus() == 0 ? R.color.red_bf : R.color.text_neutral));
            headerBinding.badgeView.setVisibility(notification.getStatus() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    public NotificationsAdapter(NotificationClickListener listener) {
        super(new NotificationDiffCallback());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * Static accessors let the inner holder reach the adapter's list and listener.
     */
    public static final Notification itemAt(NotificationsAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    public static final NotificationClickListener getListener(NotificationsAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToParent false, because RecyclerView attaches item views itself.
        HeaderBinding inflate = HeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new NotificationViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Notification item = getItem(position);
        // The item comes from the currently submitted list, and a null entry throws here.
        Intrinsics.checkNotNull(item);
        holder.bind(item);
    }

    public final boolean isSelectionMode() {
        return this.selectionMode;
    }

    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }
}
