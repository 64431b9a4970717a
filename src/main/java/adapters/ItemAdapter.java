/*
 * Renders product cards through ListAdapter, which diffs submitted lists with ItemDiffCallback.
 * Each bind first hides the three discount slots, then fills image, name, prices, discount badges,
 * a points-multiplier badge, favorite and cart state, and a nested flow list of labels. Clicks
 * look up the item at the holder's current position and go to ItemActionListener: the card to
 * onItemClick, the icon to onFavoriteClick, and the container to either onAlreadyInCart or
 * onAddToCartClick. selectedLabels filters the labels each card shows and is read at bind time, so
 * changing it affects only cards bound afterwards.
 */
package adapters;

import app.ui.binding.CardListItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.layout.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import app.ui.util.ToastUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.models.categories.Label;
import me.co.talderia.cosmetics.models.item.Discount;
import me.co.talderia.cosmetics.models.item.Item;

/**
 * ListAdapter is used without a type argument, so getItem returns Object and each caller casts it
 * to Item.
 */
public final class ItemAdapter extends ListAdapter {
    private final ItemActionListener listener;
    /**
     * Adapter-owned filter list; when it is empty, every label of an item is shown.
     */
    private final List selectedLabels;

    public interface ItemActionListener {
        void onAddToCartClick(int db_id, ImageView cartIcon);

        void onFavoriteClick(Item item);

        void onItemClick(int itemId);

        void onAlreadyInCart();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final CardListItemBinding binding;

        public ItemViewHolder(final CardListItemBinding binding) {
            super(binding.getRootCard());
            this.binding = binding;
            // The whole card reports onItemClick and the icon reports onFavoriteClick; the
            // container handles cart actions.
            View rootCard = binding.getRootCard();
            rootCard.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    ItemAdapter.ItemViewHolder.handleItemClick(ItemAdapter.ItemViewHolder.this, ItemAdapter.this, view);
                }
            });

            binding.icon.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    ItemAdapter.ItemViewHolder.handleFavoriteClick(ItemAdapter.ItemViewHolder.this, ItemAdapter.this, view);
                }
            });

            binding.container.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    ItemAdapter.ItemViewHolder.handleCartClick(ItemAdapter.ItemViewHolder.this, ItemAdapter.this, view);
                }
            });
        }

        /**
         * A negative position (NO_POSITION) means the holder is not bound to an item, so the click
         * is dropped. The favorite and cart handlers use the same guard.
         */
        private static final void handleItemClick(ItemViewHolder holder, ItemAdapter adapter, View view) {
            if (holder.getBindingAdapterPosition() >= 0) {
                Item item = (Item) adapter.getItem(holder.getBindingAdapterPosition());
                adapter.listener.onItemClick(item.getDb_id());
            }
        }

        private static final void handleFavoriteClick(ItemViewHolder holder, ItemAdapter adapter, View view) {
            if (holder.getBindingAdapterPosition() >= 0) {
                Item item = (Item) adapter.getItem(holder.getBindingAdapterPosition());
                ItemActionListener actionListener = adapter.listener;
                // Throws NullPointerException if the list holds null at this position, before the
                // listener is reached.
                Intrinsics.checkNotNull(item);
                actionListener.onFavoriteClick(item);
            }
        }

        private static final void handleCartClick(ItemViewHolder holder, ItemAdapter adapter, View view) {
            if (holder.getBindingAdapterPosition() >= 0) {
                Item item = (Item) adapter.getItem(holder.getBindingAdapterPosition());
                // Cart state is read from the item, not from the container's background, so a tap
                // on a card already in the cart only reaches onAlreadyInCart.
                if (item.isAlreadyInCart()) {
                    adapter.listener.onAlreadyInCart();
                } else {
                    // Every card that reaches this branch gets the same transition name. The name
                    // is set before the listener receives the thumbnail view.
                    ViewCompat.setTransitionName(holder.itemView, "shared_element");
                    ItemActionListener actionListener = adapter.listener;
                    int db_id = item.getDb_id();
                    ImageView imageView = holder.binding.thumbnail;
                    actionListener.onAddToCartClick(db_id, imageView);
                }
            }
        }

        /**
         * Fills the caption slot. The flag picks the alternate background, and callers pass true
         * when the item also has a multiplier or more than one discount.
         */
        private final void bindBabyClubDiscount(String label, boolean multiplier) {
            AppCompatTextView appCompatTextView = this.binding.caption;
            appCompatTextView.setText(label);
            appCompatTextView.setVisibility(View.VISIBLE);
            int backgroundRes = multiplier ? R.drawable.bg_label_subtitle_blue_mlpr : R.drawable.bg_label_subtitle_blue;
            appCompatTextView.setBackground(ContextCompat.getDrawable(this.binding.getRootCard().getContext(), backgroundRes));
        }

        /**
         * Picks the badge slot by exact type string: Akcija goes to title, Beauty friend to
         * subtitle and Baby club to caption. Types that match none leave their slot hidden from
         * bind. Two discounts of one type write the same slot, so the later one wins. The discount
         * list is iterated directly, so it must not be null.
         */
        private final void bindDiscounts(Item item) {
            boolean hasMultiplier;
            boolean friendMatches;
            boolean typeMatches;
            if (item.getNumberOfPointsMultiplier() != null) {
                hasMultiplier = true;
            } else {
                hasMultiplier = false;
            }

            List<Discount> discounts = item.getDiscounts();
            Iterator iterator = discounts.iterator();
            while (iterator.hasNext()) {
                Discount discount = (Discount)iterator.next();

                typeMatches = Intrinsics.areEqual(discount.getTypeOfDiscount(), "Akcija");
                if (typeMatches) {
                    // The flag is true when a multiplier exists or there is more than one
                    // discount. For example, a single Akcija discount with no multiplier gives
                    // false and the plain red background.
                    this.bindAkcijaDiscount(discount, (!(hasMultiplier || item.getDiscounts().size() > 1) ? false : true));
                }

                friendMatches = Intrinsics.areEqual(discount.getTypeOfDiscount(), "Beauty friend");
                if (friendMatches) {
                    String discountWithPercentage = ToastUtilsKt.negativePercent(discount.getDiscountWithPercentage());
                    // Same condition as for the other two types, written out as an if/else.
                    if (!hasMultiplier && item.getDiscounts().size() <= 1) {
                        friendMatches = false;
                    } else {
                        friendMatches = true;
                    }
                    this.bindBeautyFriendDiscount(discountWithPercentage, friendMatches);
                }

                typeMatches = Intrinsics.areEqual(discount.getTypeOfDiscount(), "Baby club");
                if (typeMatches) {
                    this.bindBabyClubDiscount(
                            ToastUtilsKt.negativePercent(discount.getDiscountWithPercentage()),
                            (!(hasMultiplier || item.getDiscounts().size() > 1) ? false : true));
                }

            }
            // The flag has the opposite sense to the discount badges. With no discounts it is true
            // and the multiplier badge gets the _times background; with any discount it gets the
            // plain one.
            this.bindPointsMultiplier(item, item.getDiscounts().isEmpty());
        }

        private final void bindAkcijaDiscount(Discount discount, boolean multiplier) {
            AppCompatTextView appCompatTextView = this.binding.title;
            appCompatTextView.setText(ToastUtilsKt.negativePercent(discount.getDiscountWithPercentage()));
            appCompatTextView.setVisibility(View.VISIBLE);
            int backgroundRes = multiplier ? R.drawable.bg_label_title_red_mlpr : R.drawable.bg_label_title_red;
            appCompatTextView.setBackground(ContextCompat.getDrawable(this.binding.getRootCard().getContext(), backgroundRes));
        }

        /**
         * A new LabelAdapter and FlowLayoutManager are created on every bind, so no labels from a
         * recycled card carry over.
         */
        private final void bindLabels(Item item, RecyclerView recyclerView) {
            LabelAdapter labelAdapter = new LabelAdapter();
            recyclerView.setAdapter(labelAdapter);
            FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
            flowLayoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(flowLayoutManager.setAlignment(Alignment.LEFT));

            // Visibility follows the item's own labels, not the filtered list. If a filter matches
            // none of them, the list still shows, holding only the count label.
            boolean hasLabels = item.getLabels() != null && !item.getLabels().isEmpty();
            recyclerView.setVisibility(hasLabels ? View.VISIBLE : View.GONE);

            List<Label> labels = new ArrayList<Label>();
            // Keeps the item's labels that selectedLabels contains, compared with Label.equals and
            // in the item's order. For example, labels A, B, C with filter {B} give [B, +2].
            if (!ItemAdapter.this.selectedLabels.isEmpty()) {
                if (item.getLabels() != null) {
                    Iterator iterator = item.getLabels().iterator();
                    while (iterator.hasNext()) {
                        Label label = (Label)iterator.next();
                        if (ItemAdapter.this.selectedLabels.contains(label)) {
                            labels.add(label);
                        }
                    }
                }
                int mostPopular = (item.getLabels() != null ? item.getLabels().size() : 0) - labels.size();
                if (mostPopular > 0) {
                    // extra label showing how many labels are not listed
                    labels.add(new Label("+" + mostPopular, "-", null, false));
                }
            } else {
                if (item.getLabels() != null) {
                    labels.addAll(item.getLabels());
                }
            }
            labelAdapter.submitList(labels);
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
            layoutParams.width = -1;
            // Up to five entries use label_height, and six or more switch to
            // item_card_height_extended. For example, four matches plus the count label make five
            // and keep label_height.
            int height = labels.size() <= 5
                    ? ToastUtilsKt.getDimensionPixels(R.dimen.label_height, recyclerView.getContext())
                    : ToastUtilsKt.getDimensionPixels(R.dimen.item_card_height_extended, recyclerView.getContext());
            layoutParams.height = height;
            recyclerView.setLayoutParams(layoutParams);
        }

        /**
         * A null multiplier hides the badge. Otherwise intValue truncates the value, so 2.5 would
         * show as x2.
         */
        private final void bindPointsMultiplier(Item item, boolean multiplier) {
            Number numberOfPointsMultiplier = item.getNumberOfPointsMultiplier();
            if (numberOfPointsMultiplier != null) {
                int multiplierValue = numberOfPointsMultiplier.intValue();
                AppCompatTextView appCompatTextView = this.binding.label;
                appCompatTextView.setText("x" + multiplierValue);
                appCompatTextView.setVisibility(View.VISIBLE);
                int backgroundRes = multiplier ? R.drawable.mllt_bg_rounded_blue_times : R.drawable.mllt_bg_rounded_blue;
                appCompatTextView.setBackground(ContextCompat.getDrawable(this.binding.getRootCard().getContext(), backgroundRes));
            } else {
                this.binding.label.setVisibility(View.GONE);
            }
        }

        private final void bindBeautyFriendDiscount(String label, boolean multiplier) {
            AppCompatTextView appCompatTextView = this.binding.subtitle;
            appCompatTextView.setText(label);
            appCompatTextView.setVisibility(View.VISIBLE);
            int backgroundRes = multiplier ? R.drawable.bg_label_caption_blue_mlpr : R.drawable.bg_label_caption_blue;
            Context context = this.binding.getRootCard().getContext();
            appCompatTextView.setBackground(ContextCompat.getDrawable(context, backgroundRes));
        }

        /**
         * The three discount slots are hidden first because holders are recycled; bindDiscounts
         * then shows only the slots that match. The multiplier badge needs no reset here because
         * bindPointsMultiplier hides it itself.
         */
        public final void bind(Item current) {
            CardListItemBinding binding = this.binding;
            Glide.with(binding.getRootCard().getContext()).load(current.getUrl()).into(binding.thumbnail);
            binding.footerLabel.setText(current.getFullName());
            // The badge shows only when the item has at least one variation.
            binding.badge.setVisibility(current.getVariations_count() > 0 ? View.VISIBLE : View.GONE);
            binding.title.setVisibility(View.GONE);
            binding.subtitle.setVisibility(View.GONE);
            binding.caption.setVisibility(View.GONE);

            // Boolean.TRUE.equals treats a null announcement flag as false.
            binding.infoLayout.setVisibility(
                    Boolean.TRUE.equals(current.getPriceAnnouncement()) ? View.VISIBLE : View.GONE);
            binding.heading.setText(current.getPriceAnnouncementTitle());

            this.bindDiscounts(current);

            // The Item writes its own prices into footerValue and footerNote.
            current.showPrices(binding.getRootCard().getContext(), binding.footerValue, binding.footerNote);

            binding.icon.setImageResource(current.getFavorite_lists_count() > 0
                    ? R.drawable.ic_favorite_filled
                    : R.drawable.ic_favorite_outlined);
            binding.container.setBackgroundResource(current.isAlreadyInCart()
                    ? R.drawable.in_cart_btn_item
                    : R.drawable.not_in_cart_btn_item);
            this.bindLabels(current, binding.list);
        }
    }

    /**
     * Two items count as the same entry when their ids match. A changed content, as judged by
     * equals, makes ListAdapter rebind that entry rather than treat it as a new one.
     */
    public static final class ItemDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return contentsMatch((Item) oldItem, (Item) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return itemsMatch((Item) oldItem, (Item) newItem);
        }

        public boolean contentsMatch(Item oldItem, Item newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean itemsMatch(Item oldItem, Item newItem) {
            return oldItem.getId() == newItem.getId();
        }
    }

    public ItemAdapter(ItemActionListener listener) {
        super(new ItemDiffCallback());
        this.listener = listener;
        this.selectedLabels = new ArrayList();
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list. Cards
     * on screen are not rebound here, so they keep their old labels until they are bound again.
     */
    public final void setSelectedLabels(List selectedLabels) {
        this.selectedLabels.clear();
        this.selectedLabels.addAll(selectedLabels);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((ItemViewHolder)holder, position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardListItemBinding inflate = CardListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(inflate);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        Object item = getItem(position);
        holder.bind((Item) item);
    }
}
