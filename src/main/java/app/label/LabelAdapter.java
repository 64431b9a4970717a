/*
 * RecyclerView adapter that shows Label items as colored cards. Submitted lists are diffed with
 * Label.DiffCallback. onCreateViewHolder inflates a CardItemBinding2 row. onBindViewHolder casts
 * the untyped holder and passes it to bindViewHolder, which reads the Label at that position and
 * calls holder.bind. The adapter extends raw ListAdapter, so items and holders are cast rather
 * than typed.
 */
package app.label;

import app.ui.binding.CardItemBinding2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.models.categories.Label;

public final class LabelAdapter extends ListAdapter {
    public LabelAdapter() {
        // ListAdapter compares each submitted list against the current one with this callback to
        // decide which rows change.
        super(new Label.DiffCallback());
    }

    public void bindViewHolder(LabelViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // getItem returns Object on the raw type, so this cast throws ClassCastException if a
        // submitted element is not a Label.
        Label label = (Label) getItem(position);
        Intrinsics.checkNotNullExpressionValue(label, "getItem(...)");

        holder.bind(label);
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Passes false for attaching because RecyclerView adds the row view to the parent itself.
        CardItemBinding2 binding = CardItemBinding2.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );

        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        return new LabelViewHolder(binding);
    }

    /**
     * Bridges the untyped bind call and assumes every holder was created by onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        this.bindViewHolder((LabelViewHolder) viewHolder, i);
    }

    /**
     * Non-static inner class, so every holder keeps a reference to its adapter.
     */
    public final class LabelViewHolder extends RecyclerView.ViewHolder {
        private final CardItemBinding2 binding;

        public LabelViewHolder(CardItemBinding2 binding) {
            super(binding.getRoot());

            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }

        public final void bind(Label current) {
            Intrinsics.checkNotNullParameter(current, "current");

            View check = binding.thumbnail;
            Intrinsics.checkNotNullExpressionValue(check, "check");
            // The check mark is never shown in this list.
            check.setVisibility(View.GONE);

            binding.primaryText.setText(current.getLabel());

            // Color.parseColor throws IllegalArgumentException when the label's color string is
            // not a recognised format such as #RRGGBB or a known color name.
            binding.root.setCardBackgroundColor(Color.parseColor(current.getColor()));

            binding.secondaryText.setText(current.getDescription());
        }
    }
}
