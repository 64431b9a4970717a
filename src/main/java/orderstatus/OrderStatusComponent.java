package orderstatus;

import me.co.talderia.cosmetics.ui.orders.status.OrderStatusActivity;

public interface OrderStatusComponent {
    void inject(OrderStatusActivity activity);
}
