/*
 * Shows a list of Location items in a RecyclerView, one TitleImageItemBinding row each, and
 * reports row taps to a LocationListener. ListAdapter owns the list, and LocationDiffCallback
 * tells it that two entries are the same row when their ids match and unchanged when they are
 * equal. Each holder sets its click listener once, at creation, and looks the item up by its
 * current position on every click, so a recycled holder reports whatever it is bound to then. The
 * title shows the address and the subtitle the name.
 */
package app.locations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TitleImageItemBinding;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.models.Location;

public final class LocationAdapter extends ListAdapter {
    private final LocationListener listener;

    public interface LocationListener {
        void onLocationClick(Location location);
    }

    public final class LocationViewHolder extends RecyclerView.ViewHolder {

        private final TitleImageItemBinding binding;

        /**
         * The click listener is set here, not in bind, so each row view keeps exactly one listener
         * however often it is rebound.
         */
        public LocationViewHolder(TitleImageItemBinding titleImageItemBinding) {
            super(titleImageItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(titleImageItemBinding, "binding");
            this.binding = titleImageItemBinding;
            LocationViewHolder holder = this;
            titleImageItemBinding.getRoot().setOnClickListener(view -> onItemClick(LocationAdapter.this, holder, view));
        }

        private static final void onItemClick(LocationAdapter locationAdapter, LocationViewHolder locationViewHolder, View view) {
            int position = locationViewHolder.getBindingAdapterPosition();
            // A holder being removed or not yet laid out reports NO_POSITION; such clicks are
            // dropped instead of reading a stale index.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Location location = LocationAdapter.getLocation(locationAdapter, position);
            LocationListener listener = locationAdapter.getListener();
            // Throws if getItem gave null, so the listener never receives a null Location.
            Intrinsics.checkNotNull(location);
            listener.onLocationClick(location);
        }

        public final void bind(Location location) {
            Intrinsics.checkNotNullParameter(location, "location");
            TitleImageItemBinding titleImageItemBinding = this.binding;
            titleImageItemBinding.titleText.setText(location.getAddress());
            titleImageItemBinding.subtitleText.setText(location.getName());
        }
    }

    public static final class LocationDiffCallback extends DiffUtil.ItemCallback {
        /**
         * Uses Location.equals through areEqual; when this is false for a matching id, the row is
         * rebound in place rather than removed and reinserted.
         */
        public boolean areContentsTheSame(Location oldItem, Location newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        /**
         * Row identity compares getId with ==; for example ids 7 and 7 are the same row even if
         * the address changed, and that change then shows up through areContentsTheSame.
         */
        public boolean areItemsTheSame(Location oldItem, Location newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }

        /**
         * Untyped override that ListAdapter calls; it casts both items to Location, so a
         * non-Location item throws ClassCastException.
         */
        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            return areContentsTheSame((Location) obj, (Location) obj2);
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            return areItemsTheSame((Location) obj, (Location) obj2);
        }
    }

    /**
     * Listener must be non-null; it is called for every row click while the row has a position.
     */
    public LocationAdapter(LocationListener locationListener) {
        super(new LocationDiffCallback());
        Intrinsics.checkNotNullParameter(locationListener, "listener");
        this.listener = locationListener;
    }

    /**
     * Returns the item at position through ListAdapter's getItem; the position must be inside the
     * current list or getItem throws.
     */
    public static final Location getLocation(LocationAdapter adapter, int position) {
        return (Location) adapter.getItem(position);
    }

    public final LocationListener getListener() {
        return this.listener;
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView attaches row views itself; passing the
        // parent still lets its layout params apply.
        TitleImageItemBinding inflate = TitleImageItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new LocationViewHolder(inflate);
    }

    public void onBindViewHolder(LocationViewHolder locationViewHolder, int position) {
        Intrinsics.checkNotNullParameter(locationViewHolder, "holder");
        Object item = getItem(position);
        // Throws with the getItem(...) message if the list holds null at this position.
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        locationViewHolder.bind((Location) item);
    }

    /**
     * RecyclerView calls this untyped version; the cast holds because onCreateViewHolder only
     * returns LocationViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((LocationViewHolder) viewHolder, position);
    }
}
