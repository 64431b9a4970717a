/*
 * Shows one page of the orders pager, chosen by the position argument that newInstance sets.
 * Position 0 lists orders whose carts are still active, as non-selectable items; any other
 * position lists inactive ones as selectable items. The orders are filtered from the hosting
 * OrdersActivity's ordersResponse. Item buttons call back through OrdersAdapter.OrderListener and
 * open screens through the injected ShopView. A reorder first checks hasLiveCart and, when it is
 * true, asks for confirmation.
 */
package me.co.talderia.cosmetics.ui.orders.tabs

import app.navigation.singleItemPage
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.binding.ListContainerBinding
import javax.inject.Inject
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.cart.Cart
import me.co.talderia.cosmetics.models.order.Order
import app.navigation.ShopView

class OrdersTabFragment : ComponentFragment(R.layout.list_container_layout),
    OrdersAdapter.OrderListener {

    /**
     * Every navigation from this page goes through this injected ShopView.
     */
    @Inject
    lateinit var goTo: ShopView

    private lateinit var binding: ListContainerBinding

    private val adapter = OrdersAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ListContainerBinding.bind(view)
        binding.itemList.adapter = adapter
        // The filter below fills this list; if ordersResponse is still null nothing is added, and
        // the empty state is shown.
        val keyList = ArrayList<Order>()
        // Casting requireActivity to OrdersActivity ties this fragment to that host; another host
        // would throw ClassCastException.
        if (requireArguments().getInt("position") == 0) {
            adapter.setSelectable(false)
            (requireActivity() as OrdersActivity).ordersResponse?.orders?.forEach { order ->
                if (order.cart.isActive) {
                  keyList.add(order)
                }
            }
        } else {
            adapter.setSelectable(true)
            (requireActivity() as OrdersActivity).ordersResponse?.orders?.forEach { order ->
                if (!order.cart.isActive) {
                   keyList.add(order)
                }
            }
        }
        adapter.submitList(keyList)
        binding.run {
            // Header and empty message are exclusive: three orders show the title and hide noData,
            // while zero orders do the opposite.
            title.visibility = if (keyList.size > 0) View.VISIBLE else View.GONE
            noData.visibility = if (keyList.size == 0) View.VISIBLE else View.GONE
            titleText.text = getString(if (requireArguments().getInt("position") == 0) R.string.running_orders else R.string.past_orders)
        }
    }

    override fun onItemClick(orderItem: Int) {
        goTo.singleItemPage(orderItem)
    }

    override fun onDetailsClick(cart: Cart) {
        goTo.showOrderDetails(cart.cartId)
    }

    override fun onReorderClick(orderId: Int) {
        // A live cart needs confirmation before leaving for the order
        if ((requireActivity() as OrdersActivity).ordersResponse?.hasLiveCart == true) {
            showLiveCartWarning(orderId)
            return
        }
        navigateAndFinish(orderId)
    }

    override fun onTrackClick(orderId: Int) {
        goTo.showOrderStatus(orderId)
    }

    override fun onInvoiceClick(orderId: Int) {
        goTo.showCompletedCart(orderId)
    }

    /**
     * The negative button continues to the reorder and the positive button only dismisses; the
     * returned dialog has already been shown.
     */
    private fun showLiveCartWarning(data: Int): AlertDialog {
        val dialog = MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogStyle)
            .setTitle(getString(R.string.active_cart_not_track_order))
            .setMessage(getString(R.string.ok))
            .setNegativeButton(
                R.string.go_to_cart,
                DialogInterface.OnClickListener { _, _ ->
                    navigateAndFinish(data)
                }
            )
            .setPositiveButton(R.string.cancel, null)
            .show()
        return dialog
    }

    private fun navigateAndFinish(data: Int) {
        goTo.showReorder(data)
        // The host activity is finished right after the reorder screen is requested, so the orders
        // screen closes.
        requireActivity().finish()
    }

    companion object {
        fun newInstance(position: Int): OrdersTabFragment {
            val args = Bundle()
            // onViewCreated reads this position to choose running or past orders and the matching
            // title.
            args.putInt("position", position)
            val fragment = OrdersTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
