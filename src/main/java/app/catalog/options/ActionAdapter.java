/*
 * Shows a list of Action items as rows with a label and a check image, marking the one whose name
 * equals selectedName. Each view holder wires its row click to the adapter's listener, which
 * receives the clicked action and whether it is the selected one. The adapter never changes the
 * selection itself; the listener decides what a click means.
 */
package app.catalog.options;

import app.ui.binding.ImageTextItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.co.talderia.cosmetics.models.Action;

import kotlin.jvm.internal.Intrinsics;
import me.co.talderia.cosmetics.R;

public final class ActionAdapter extends RecyclerView.Adapter {
    private final List items;
    /**
     * Not null-checked; areEqual counts null equal only to null, so a null selectedName marks only
     * actions whose name is also null.
     */
    private final String selectedName;
    private final OnActionSelectedListener listener;

    public interface OnActionSelectedListener {
        void onActionSelected(Action action, boolean selected);
    }

    public final class ActionViewHolder extends RecyclerView.ViewHolder {
        private final ImageTextItemBinding binding;

        public ActionViewHolder(ImageTextItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            final ActionViewHolder viewHolder = this;
            this.binding.getRoot().setOnClickListener(v -> onItemClick(ActionAdapter.this, viewHolder, v));
        }

        private static final void onItemClick(ActionAdapter adapter, ActionViewHolder holder, View view) {
            // NO_POSITION comes back when the row has been removed or the adapter data changed
            // before layout; such clicks are dropped so items.get never sees -1.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Action current = (Action) adapter.items.get(position);
            OnActionSelectedListener onActionSelectedListener = adapter.listener;
            // The selected flag is computed at click time against selectedName, the same test bind
            // uses for the check mark.
            onActionSelectedListener.onActionSelected(current, Intrinsics.areEqual(adapter.selectedName, current.getName()));
        }

        public final void bind(Action current) {
            Intrinsics.checkNotNullParameter(current, "current");
            View view = this.binding.imageView;
            Intrinsics.checkNotNullExpressionValue(view, "check");
            // Unselected rows collapse the check image
            // instead of leaving a gap.
            view.setVisibility(Intrinsics.areEqual(ActionAdapter.this.selectedName, current.getName()) ? View.VISIBLE : View.GONE);
            this.binding.labelText.setText(current.getName());
            this.binding.labelText.setTextColor(ContextCompat.getColor(this.binding.getRoot().getContext(), Intrinsics.areEqual(ActionAdapter.this.selectedName, current.getName()) ? R.color.label_selected : R.color.label_normal));
        }
    }

    public ActionAdapter(List items, String selectedName, OnActionSelectedListener listener) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = items;
        this.selectedName = selectedName;
        this.listener = listener;
    }

    @Override
    public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false so RecyclerView can add the row itself.
        ImageTextItemBinding binding = ImageTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ActionViewHolder(binding);
    }

    /**
     * Looks up the action by position and hands it to the holder, which sets visibility, label and
     * color.
     */
    public void bind(ActionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind((Action) this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates ActionViewHolder instances.
        bind((ActionViewHolder) viewHolder, i);
    }
}
