/*
 * Tells DiffUtil when two product items are the same entry, by id, and when that entry's contents
 * are unchanged, by equality.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.models.item.Item;

/**
 * Diff callbacks shared by the item list adapters.
 */
public final class DiffCallbacks {

    public static final class ItemDiffCallback extends DiffUtil.ItemCallback<Item> {

        @Override
        public boolean areItemsTheSame(Item oldItem, Item newItem) {
            // A matching id with changed fields leads to a rebind rather than a remove and insert.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Item oldItem, Item newItem) {
            // Null-aware equals: two nulls match, otherwise Item.equals decides.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
