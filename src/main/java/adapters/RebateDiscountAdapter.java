package adapters;

import java.util.List;

import me.co.talderia.cosmetics.models.cart.AdditionalDiscount;

/**
 * One row per rebate (additional discount of type "R") of a cart, shown as the additional
 * discounts are.
 */
public final class RebateDiscountAdapter extends AdditionalDiscountAdapter {
    public RebateDiscountAdapter(List<AdditionalDiscount> items) {
        super(items);
    }
}
