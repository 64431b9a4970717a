/*
 * Shows a list of Event objects as text cards in a RecyclerView and reports taps as event ids.
 * onCreateViewHolder inflates a card and builds a holder whose click handler reads from the same
 * list. onBindViewHolder casts the holder and forwards it to bindItem, which passes the event at
 * that position to the holder's bind. The adapter keeps the list reference it is given, and
 * getItemCount reads that list's size on every call.
 */
package me.co.talderia.cosmetics.ui.events;

import app.ui.util.ContextUtilsKt;

import app.ui.binding.CardTextBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.models.Event;

public final class EventsAdapter extends RecyclerView.Adapter {

    public interface OnEventClickListener {
        void onEventClick(int eventId);
    }

    /**
     * This is a raw List. Each element is cast to Event when it is read, so a non-Event element
     * fails with ClassCastException at bind time or tap time.
     */
    private final List items;
    private final OnEventClickListener listener;

    public EventsAdapter(List items, OnEventClickListener listener) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = items;
        this.listener = listener;
    }



    /**
     * The position comes from RecyclerView and indexes items directly. The holder must be an
     * EventViewHolder created by this adapter.
     */
    public void bindItem(EventViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Event item = (Event) items.get(position);
        holder.bind(item);
    }
    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int _viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CardTextBinding binding = CardTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new EventViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EventsAdapter.EventViewHolder) holder, position);
    }

    public final class EventViewHolder extends RecyclerView.ViewHolder {
        private final CardTextBinding binding;

        public EventViewHolder(CardTextBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;

            final EventsAdapter.EventViewHolder holder = this;
            // The position is read when the tap happens, not captured when the holder is built,
            // because holders are reused for other rows. NO_POSITION means the holder is no longer
            // tied to a row, so the tap is ignored.
            binding.getRoot().setOnClickListener(view -> {
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onEventClick(((Event) items.get(position)).getId());
            });
        }

        public final void bind(Event event) {
            Intrinsics.checkNotNullParameter(event, "event");

            // Glide loads the image asynchronously into imageView, scoped to the view's context.
            com.bumptech.glide.Glide
                    .with(binding.getRoot().getContext())
                    .load(event.getImage())
                    .into(binding.imageView);

            // titleText gets the event date, reformatted from its ISO form. descriptionText gets
            // the event title.
            binding.titleText.setText(
                    ContextUtilsKt.formatIsoDate(event.getDate())
            );

            binding.descriptionText.setText(event.getTitle());
        }
    }
}
