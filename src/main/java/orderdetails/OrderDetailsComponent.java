package orderdetails;

import me.co.talderia.cosmetics.ui.orders.details.OrderDetailsActivity;

public interface OrderDetailsComponent {
    void inject(OrderDetailsActivity activity);
}
