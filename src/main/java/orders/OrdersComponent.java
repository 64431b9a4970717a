package orders;

import me.co.talderia.cosmetics.ui.orders.tabs.OrdersActivity;

public interface OrdersComponent {
    void inject(OrdersActivity activity);
}
