/*
 * Bottom sheet that offers four actions on one cart address: close, make it the default, edit it
 * or remove it. Each tap first dismisses the sheet and then passes the stored address and page on,
 * either to the host activity or to the goTo navigator. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package app.cart.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.navigation.ShopView
import app.ui.binding.StatsRowBinding
import dagger.hilt.android.AndroidEntryPoint
import me.co.talderia.cosmetics.models.cart.CartAddress
import me.co.talderia.cosmetics.ui.cart.address.list.CartAddressListActivity

@AndroidEntryPoint
class CartAddressOptionsFragment() : HiltBottomSheetBase() {

   /**
    * The address and page go into the arguments, so the sheet the framework re-creates with the
    * no-argument constructor after a rotation or a restore still has them.
    */
   constructor(page: AddressType, cartAddress: CartAddress) : this() {
      arguments = bundleOf("page" to page, "address" to cartAddress)
   }

   /**
    * Read from the arguments on every access, so the value always matches the bundle.
    * requireArguments or !! throws if the sheet was built with the bare constructor and no
    * arguments were set.
    */
   private val page: AddressType
      get() = BundleCompat.getSerializable(requireArguments(), "page", AddressType::class.java)!!
   private val cartAddress: CartAddress
      get() = BundleCompat.getParcelable(requireArguments(), "address", CartAddress::class.java)!!

    private var _binding: StatsRowBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

   /**
    * Must be assigned before the label is tapped, or editAddress throws.
    */
   lateinit var goTo: ShopView

   private fun closeSheet(view: View) {
      this.dismiss()
   }
   private fun makeDefault(view: View) {
      // The sheet is dismissed before the activity call; the cast throws ClassCastException if the
      // host is any activity other than CartAddressListActivity.
      this.dismiss()
      (requireActivity() as CartAddressListActivity).makeAddressDefault(cartAddress.id, page)
   }
   private fun editAddress(view: View) {
      this.dismiss()
      goTo.showEditAddress(cartAddress, page)
   }
   private fun removeAddress(view: View) {
      this.dismiss()
      (requireActivity() as CartAddressListActivity).deleteAddress(cartAddress)
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      binding.apply {

         // Listeners are attached here because the binding is inflated in onCreateView, which runs
         // first.
         titleText.setOnClickListener { closeSheet(it) }

         valueText.setOnClickListener { makeDefault(it) }
         labelText.setOnClickListener { editAddress(it) }
         footerText.setOnClickListener { removeAddress(it) }

      }
   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      _binding = StatsRowBinding.inflate(inflater, container, false)
      return binding.root
   }

   override fun onDestroyView() {
      super.onDestroyView()
      // Clearing the reference lets the view hierarchy be released while the fragment instance
      // lives on.
      _binding = null
     
   }

}
