/*
 * Shows the user's saved addresses and lets them pick one, either to make it the default profile
 * address or to choose it for the cart or a single item, depending on the page passed in the
 * intent. onResume asks the view model to load addresses. Results come back through eventFlow into
 * AddressStateCollector, which toggles the progress bar and routes each event back to the
 * activity. Each view-model request first registers itself as the retry action, so a retry repeats
 * the last request with the same arguments.
 */
package me.co.talderia.cosmetics.ui.cart.address.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.cart.address.AddressType
import app.cart.address.CartAddressOptionsFragment
import app.ui.binding.ToolbarRecyclerBinding
import app.ui.util.addDivider
import app.ui.util.setupToolbar
import app.ui.util.showBottomSheet
import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.models.cart.CartAddress
import me.co.talderia.cosmetics.ui.cart.address.list.AddressListViewModel.AddressEvent
import me.co.talderia.cosmetics.ui.cart.address.list.CartAddressAdapter.AddressListener

class CartAddressListActivity : CartAddressListBaseActivity(), AddressListener {

    /**
     * Set from the INTENT_PAGE extra in onCreate; it decides how selection flags are shown and
     * what a tap on an address does.
     */
    var page: AddressType = AddressType.PROFILE_ADDRESSES
        private set

    /**
     * Id of the address shown as selected outside the profile page, read from INTENT_ADDRESS; it
     * is 0 when that extra is absent.
     */
    private var selectedAddressId = 0

    private val viewModel: AddressListViewModel by viewModels()

    /**
     * The adapter is built on this same list, so showAddresses refills it in place and then
     * notifies the adapter rather than handing over a new list.
     */
    private val addresses = arrayListOf<CartAddress>()

    private val adapter = CartAddressAdapter(addresses, this)

    /**
     * The parameter shadows the field, hence this.addresses for the adapter's list. Each entry is
     * a copy with recomputed flags. For example, on the cart page with selectedAddressId 5, the
     * address with id 5 gets selected = true and every other one false.
     */
    private fun showAddresses(addresses: List<CartAddress>) {
        this.addresses.clear()
        when (page) {
            AddressType.PROFILE_ADDRESSES -> {
                // In the profile list the default address is shown as the selected one
                addresses.forEach {
                    this.addresses.add(
                        it.copy(defaultAddress = false, selected = it.defaultAddress)
                    )
                }
            }
            else -> {
                addresses.forEach {
                    val isSame = it.id == selectedAddressId
                    this.addresses.add(
                        it.copy(selected = isSame)
                    )
                }
            }
        }
        // A whole-list refresh is used because any row's selected flag may have changed.
        this.adapter.notifyDataSetChanged()
    }

    /**
     * On the cart or single-item page a tap loads the cart for that address; on the profile page
     * it makes the address the default. Both go through the retry-registering helpers below.
     */
    override fun onAddressSelected(cartAddress: CartAddress) {
        when (page) {
            AddressType.CART_ADDRESSES, AddressType.SINGLE_ITEM_ADDRESSES ->
                selectCartAddress(cartAddress.id)
            AddressType.PROFILE_ADDRESSES ->
                makeAddressDefault(cartAddress.id, page)
        }
    }

    fun deleteAddress(address: CartAddress) {
        // Retry repeats the deletion with the same address.
        setRetryAction { deleteAddress(address) }
        viewModel.deleteAddress(address)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Finishes only when request 133 comes back with result code 134; other codes are
            // ignored.
            133 -> when(resultCode) {
                134 -> {
                    finish()
                }
            }
        }
    }

    private lateinit var binding: ToolbarRecyclerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        setupWindow(false)

        setupToolbar(
            toolbar = binding.toolbar
        )

        selectedAddressId = intent.getIntExtra("INTENT_ADDRESS", 0)
        // The cast needs INTENT_PAGE to hold an AddressType.
        page = intent.getSerializableExtra("INTENT_PAGE") as AddressType

        // Tapping the title opens the edit screen with no address, for the current page.
        binding.title.setOnClickListener {
            goTo.showEditAddress(null, page)
        }
        binding.list.adapter = adapter
        binding.list.addDivider(
            context = this
        )

        // Events are collected only while the activity is at least created, and each one is
        // handled by AddressStateCollector.
        lifecycleScope.launchWhenCreated {
            viewModel.eventFlow.collect(
                AddressStateCollector(this@CartAddressListActivity)
            )
        }
    }

    class AddressStateCollector(
        private val activity: CartAddressListActivity
    ) : FlowCollector<AddressEvent> {

        /**
         * A LoadingEvent shows the progress bar; any other event hides it and is then handled. A
         * loaded cart or single-item event ends the screen with RESULT_OK. An error with a null
         * message shows the fixed fallback text.
         */
        override suspend fun emit(value: AddressEvent) {
            val isLoading = value is AddressEvent.LoadingEvent
            activity.showProgressBar(isLoading)
            if (!isLoading) {
                when (value) {
                    is AddressEvent.AddressesLoadedEvent -> {
                        activity.showAddresses(value.addresses)
                    }
                    is AddressEvent.AddressDeletedEvent -> {
                        // After a deletion the list is reloaded.
                        activity.viewModel.loadAddresses()
                    }
                    is AddressEvent.CartLoadedEvent, AddressEvent.SingleItemEvent -> {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                    is AddressEvent.ErrorEvent -> {
                        activity.errorHandler.showErrorMessage(value.message ?: "Server error")
                    }
                    is AddressEvent.LoadingEvent -> Unit
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after the user returns from another screen,
        // such as the edit screen.
        loadAddresses()
    }

    private fun loadAddresses() {
        setRetryAction { loadAddresses() }
        viewModel.loadAddresses()
    }

    private fun selectCartAddress(addressId: Int) {
        setRetryAction { selectCartAddress(addressId) }
        viewModel.loadCart(addressId)
    }

    fun makeAddressDefault(addressId: Int, page: AddressType) {
        setRetryAction { makeAddressDefault(addressId, page) }
        viewModel.makeAddressDefault(addressId, page)
    }

    /**
     * On the profile page the selected flag, which showAddresses set from the default flag, is
     * cleared before the address goes to the options bottom sheet.
     */
    override fun onAddressEdit(cartAddress: CartAddress) {
        val address = when (page) {
            AddressType.PROFILE_ADDRESSES ->
                cartAddress.copy(
                    selected = false
                )
            else ->
                cartAddress
        }
        with(CartAddressOptionsFragment(page, address)) {
            showBottomSheet(supportFragmentManager)
        }
    }
}
