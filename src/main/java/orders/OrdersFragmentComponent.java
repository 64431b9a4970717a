package orders;

import me.co.talderia.cosmetics.ui.orders.tabs.OrdersTabFragment;

public interface OrdersFragmentComponent {
    void inject(OrdersTabFragment fragment);
}
