/*
 * Shows a form for creating or editing a cart delivery address, with a map for picking the spot.
 * An address passed in the intent fills the form, and saving sends the typed values to
 * AddressEditViewModel. The view model's field errors are observed here and shown on the matching
 * fields, and its events go to UiEventCollector, which calls back into this activity. Once fine
 * location permission is granted and the settings check passes, one location fix centers the map.
 * While the map is collapsed a tap expands it, and once expanded a tap places a marker. OK
 * collapses the map and reverse-geocodes the marker into the address field and city, and
 * mapExpanded is shared by tap, back-press, expand and collapse.
 */
package me.co.talderia.cosmetics.ui.cart.address.edit

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.cart.address.AddressType
import app.core.CityRepository
import app.ui.binding.AddressFormBinding2
import app.ui.util.applyStatusBarColor
import app.ui.util.getDimensionPixels
import app.ui.util.showSnackbarAction
import app.ui.util.showToast
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.cart.CartAddress

class CartEditAddressActivity : CartEditAddressBaseActivity() {
    private lateinit var binding: AddressFormBinding2
    /**
     * Null when a new address is being created. When set, it prefills the form, relabels the save
     * button, and its id is sent with every save.
     */
    private var address: CartAddress? = null
    /**
     * Chooses what happens after a save: for CART_ADDRESSES the cart is reloaded, for any other
     * value (null included) the screen just finishes.
     */
    private var page: AddressType? = null
    private val viewModel by viewModels<AddressEditViewModel>()

    /**
     * True while the map fills the screen. It decides whether a map tap places a marker or expands
     * the map, and whether Back collapses the map or leaves.
     */
    private var mapExpanded = false
    private lateinit var map: GoogleMap
    /**
     * Holds the most recently placed marker. It stays null until the first tap on the expanded
     * map, and the reverse-geocoding step does nothing while it is null.
     */
    private var marker: MarkerOptions? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var settingsClient: SettingsClient
    private lateinit var locationSettingsRequest: LocationSettingsRequest
    private var lastLocation: Location? = null

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onPermissionResult(it) }

    /**
     * Used as a one-shot callback: it unregisters itself on the first result, so only one fix ever
     * moves the camera. After that, the device's own location layer keeps showing position.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            fusedLocationClient.removeLocationUpdates(this)
            lastLocation = locationResult.locations.first()
            map.isMyLocationEnabled = true
            moveMapToLocation(lastLocation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddressFormBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setHeaderText(getString(R.string.new_address))
        setToolbarColor(R.color.colorWhite)
        applyStatusBarColor(R.color.colorWhite)
        setupToolbar(true)
        // Both extras may be absent; address then stays null and the screen works as "new
        // address".
        address = intent.getParcelableExtra("INTENT_ADDRESS")
        page = intent.getSerializableExtra("INTENT_PAGE") as AddressType?

        with(viewModel) {
            firstNameError.observe(this@CartEditAddressActivity, ::showFirstNameError)
            lastNameError.observe(this@CartEditAddressActivity, ::showLastNameError)
            addressError.observe(this@CartEditAddressActivity, ::showAddressError)
            phoneError.observe(this@CartEditAddressActivity, ::showPhoneError)
            cityError.observe(this@CartEditAddressActivity, ::showCityError)
        }
        binding.citySpinner.setCities(CityRepository.instance.cities)
        // The saved fields go into the bound views as follows: first name into emailLayout, last
        // name into addressLayout, and the street address into nameLayout. onSaveClicked reads
        // them back in the same order.
        address?.let {
            binding.emailLayout.setTypedText(it.firstName)
            binding.addressLayout.setTypedText(it.lastName)
            binding.nameLayout.setTypedText(it.address)
            binding.phoneLayout.setPhone(it.phoneNumberPrefix, it.phoneNumber)
            binding.citySpinner.selectCityById(it.cityId)
            binding.cancelButton.text = getString(R.string.edit)
        }
        // cancelButton is the button that submits the form; okBtn only confirms the map pick.
        binding.cancelButton.setOnClickListener { onSaveClicked() }
        binding.okBtn.setOnClickListener { onOkClicked() }
        // Events are collected only while the activity is at least started; collection suspends
        // when it stops.
        lifecycleScope.launchWhenStarted {
            viewModel.events.collect(UiEventCollector(this@CartEditAddressActivity))
        }
        // The permission is requested on every creation, and the answer arrives in
        // onPermissionResult.
        permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync { onMapReady(it) }
        settingsClient = LocationServices.getSettingsClient(this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // The same viewModel.locationRequest is used here and in startLocationUpdates, so the
        // settings check matches the updates actually requested.
        locationSettingsRequest =
            LocationSettingsRequest.Builder().addLocationRequest(viewModel.locationRequest).build()
    }

    /**
     * Checks that device location settings satisfy the request. On success one location update is
     * started; on failure the exception message is shown.
     */
    private fun requestLocationSettings() {
        settingsClient.run {
            checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener { startLocationUpdates() }
                .addOnFailureListener { showLocationError(it) }
        }
    }

    /**
     * The lint check is suppressed because the only caller, requestLocationSettings, is reached
     * from onMapReady after a granted-permission check or from onPermissionResult on a grant.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // The main looper makes locationCallback run on the main thread, where it touches the map.
        fusedLocationClient.requestLocationUpdates(
            viewModel.locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    override fun onDestroy() {
        // Updates still running when no fix came are stopped with the screen.
        fusedLocationClient.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    /**
     * An exception without a message shows nothing.
     */
    private fun showLocationError(it: Exception) {
        it.message?.let { msg -> msg.showSnackbarAction(this) }
    }

    /**
     * A null location leaves the camera where it is. Otherwise the camera jumps, unanimated, to
     * zoom 15 on the point.
     */
    private fun moveMapToLocation(location: Location?) {
        location?.let {
            map.run {
                moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(location.latitude, location.longitude),
                        15f
                    )
                )
            }
        }
    }

    private fun onSaveClicked() {
        saveAddress(
            binding.emailLayout.typedText, binding.addressLayout.typedText,
            binding.nameLayout.typedText,
            binding.phoneLayout.getPhonePrefix(),
            binding.phoneLayout.typedPhoneNumber,
            binding.citySpinner.cityID, binding.termsSwitch.isChecked
        )
    }

    private fun onOkClicked() {
        collapseMap()
        fillAddressFromCurrentLocation()
    }

    /**
     * The retry action captures these exact values, so a retry resends what was submitted, not
     * what the fields hold by then.
     */
    private fun saveAddress(
        firstName: String, lastName: String, address: String, phonePrefix: String,
        phoneNumber: String, cityId: String, employeeTerms: Boolean
    ) {
        setRetryAction {
            saveAddress(
                firstName, lastName, address, phonePrefix, phoneNumber, cityId, employeeTerms
            )
        }
        // The id is null for a new address and the existing id when editing.
        viewModel.saveAddress(
            this.address?.id, firstName, lastName, address, phonePrefix, phoneNumber, cityId,
            employeeTerms
        )
    }

    /**
     * This uses the marker's position, not the device location, and does nothing if no marker has
     * been placed.
     */
    private fun fillAddressFromCurrentLocation() {
        marker?.let {
            // A fixed en-Latn-US locale makes the geocoder return English, Latin-script results
            // whatever the device language.
            val builder = Locale.Builder()
                .setLanguage("en")
                .setScript("Latn")
                .setRegion("US")
                .build()
            val geocoder = Geocoder(this, builder)
            // The lookup goes over the network, so it runs off the main thread; a failed one
            // counts as no result.
            lifecycleScope.launch {
                val addressList: List<Address>? = withContext(Dispatchers.IO) {
                    try {
                        geocoder.getFromLocation(it.position.latitude, it.position.longitude, 1)
                    } catch (e: IOException) {
                        null
                    }
                }
                // A null or empty result leaves the address field and city untouched. Otherwise
                // the first match fills the address line and the city is picked by its locality
                // name.
                if (!addressList.isNullOrEmpty()) {
                    binding.nameLayout.setTypedText(addressList[0].getAddressLine(0)!!)
                    binding.citySpinner.selectCityByName(addressList[0].locality)
                }
            }
        }
    }

    private fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // The built-in my-location button is hidden; centering happens once, through
        // locationCallback.
        map.uiSettings.isMyLocationButtonEnabled = false
        // Without the permission the settings wait for the permission result.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) requestLocationSettings()
        map.setOnMapClickListener(::onMapClick)
    }

    // The first tap only enlarges the map; once enlarged, a tap places the marker
    private fun onMapClick(latLng: LatLng) {
        if (mapExpanded) {
            map.clear()
            marker = MarkerOptions().position(latLng)
            map.addMarker(marker!!)
        } else expandMap()
    }

    private fun expandMap() {
        binding.mapCard.run {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning layoutParams back to the view makes it apply the changed height; changing
            // the field alone does not trigger a new layout.
            layoutParams = layoutParams
            cardElevation = 0f
        }
        // Hiding the form and showing okBtn leaves only the map and the confirm button on screen.
        mapExpanded = true
        binding.mapLbl.visibility = View.GONE
        binding.separator1.visibility = View.GONE
        binding.scroll.visibility = View.GONE
        binding.okBtn.visibility = View.VISIBLE
    }

    private fun collapseMap() {
        binding.scroll.visibility = View.VISIBLE
        binding.separator1.visibility = View.VISIBLE
        binding.mapLbl.visibility = View.VISIBLE
        binding.okBtn.visibility = View.GONE
        mapExpanded = false
        binding.mapCard.run {
            // The collapsed height and elevation come from dimension resources, undoing what
            // expandMap set.
            layoutParams.height =
                R.dimen.address_card_edit_height.getDimensionPixels(this@CartEditAddressActivity)
            layoutParams = layoutParams
            cardElevation =
                R.dimen.elevation_register_card_view.getDimensionPixels(this@CartEditAddressActivity).toFloat()
        }
    }

    /**
     * Called for AddressUpdated. Loading the cart leads to a CartLoaded event, and
     * UiEventCollector then sets the result and finishes.
     */
    fun onAddressSaved(it: CartAddress) {
        if (page == AddressType.CART_ADDRESSES) viewModel.loadCart(it.id)
        else finish()
    }

    /**
     * Called for AddressLoaded. A selected address triggers a cart reload first; otherwise the
     * screen closes directly.
     */
    fun selectAddressOrFinish() {
        if (address!!.selected) viewModel.loadCart(address!!.id)
        else finish()
    }

    /**
     * Each observer receives a string resource id for the field's message.
     */
    private fun showFirstNameError(error: Int?) = binding.emailLayout.setError(error!!)

    private fun showLastNameError(error: Int?) = binding.addressLayout.setError(error!!)

    private fun showAddressError(error: Int?) = binding.nameLayout.setError(error!!)

    private fun showPhoneError(error: Int?) = binding.phoneLayout.setError(error!!)

    private fun showCityError(error: Int?) = binding.citySpinner.setError(error!!)

    private fun onPermissionResult(it: Map<String, Boolean>) {
        // Only one permission is requested, so the result map holds a single entry.
        val entry = it.entries.first()
        val permission = entry.key
        val isGranted = entry.value
        if (isGranted) requestLocationSettings()
        else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
            // When the system would still show a rationale, the location-specific message is used;
            // otherwise the general denial message is shown.
            R.string.location_permission_denied_message.showToast(this)
        else R.string.permission_denied_message.showToast(this)
    }

    override fun onBackPressed() {
        // While the map is expanded, Back only collapses it and keeps the screen open.
        if (mapExpanded) collapseMap()
        else super.onBackPressed()
    }
}
