/*
 * Drives the address book screen, opened as the profile opens it, through Robolectric against the
 * test backend, and checks each change both on screen and in the server's GET user/address reply.
 * A logged-in list is built before every test. The helpers type, save, option and sheet fill and
 * submit the edit form and work the options sheet of a row, and save hands control back to the
 * list. PlaceGeocoder stands in for Geocoder in the map test and reads the static PLACES and
 * failure, which that test sets and clears itself. Streets carry System.nanoTime so that a run's
 * own address can be told from addresses earlier runs left on the shared server.
 */
package me.co.talderia.cosmetics.ui.cart.address.list;

import static me.co.talderia.cosmetics.ui.cart.CartSteps.api;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.first;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.row;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import app.cart.address.AddressType;
import app.cart.address.CartAddressOptionsFragment;
import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.customViews.citySpinner.MyCitySpinner;
import me.co.talderia.cosmetics.ui.cart.address.edit.CartEditAddressActivity;

/** J11 address book: add, edit, make default and delete, as the profile opens it. */
@RunWith(RobolectricTestRunner.class)
public class CartAddressListActivityTest {
    /**
     * Kept so tests can pause, resume and recreate the list screen; after a recreate, the list
     * field must be read from it again.
     */
    private ActivityController<CartAddressListActivity> controller;
    private CartAddressListActivity list;

    @Before
    public void addressBook() {
        TestBackend.logIn("38267000002", "demo5678");
        // The list is opened with INTENT_PAGE set to PROFILE_ADDRESSES, and waiting for "Obala 7",
        // an address the account already holds, makes sure the list has loaded before any test
        // acts.
        controller = Robolectric.buildActivity(CartAddressListActivity.class, new Intent().putExtra("INTENT_PAGE", AddressType.PROFILE_ADDRESSES)).setup();
        list = controller.get();
        waitForText(list, "Obala 7");
    }

    /**
     * The id names a wrapping layout, so first() searches inside it for its first EditText, and
     * the text is set on that field directly, with no key events.
     */
    private static void type(Activity edit, int layout, String text) {
        first(edit.findViewById(layout), EditText.class).setText(text);
    }

    /** Fills and saves the address form, then is back on the list. */
    private void save(CartEditAddressActivity edit, String street) {
        // The street goes into name_layout, which is where the rotation test reads it back from;
        // the anIncompleteAddressIsNotSent test shows a street alone is refused, so all four
        // fields are filled.
        type(edit, R.id.email_layout, "Marko");
        type(edit, R.id.address_layout, "Test");
        type(edit, R.id.name_layout, street);
        type(edit, R.id.phone_layout, "67000002");
        ((MyCitySpinner) edit.findViewById(R.id.city_spinner)).selectCityById("ME-05");
        // After city ME-05 is picked by id on the spinner, cancel_button submits the form, and the
        // edit activity finishing is taken as the sign that the save went through.
        TestBackend.tap(edit.findViewById(R.id.cancel_button));
        TestBackend.waitUntil(edit::isFinishing);
        // Pausing and resuming the list acts out the return to it from the form; only after that
        // does the wait for the new street in its rows begin.
        controller.pause().resume();
        waitForText(list, street);
    }

    /** Opens the options sheet of the address and clicks one of its entries. */
    private void option(String street, int entry) {
        // image_text in the address's row opens the sheet; the tests pass label_text to edit,
        // value_text to make the address default and stats_footer_text to delete it.
        TestBackend.tap(row(list, street).findViewById(R.id.image_text));
        TestBackend.tap(sheet().requireView().findViewById(entry));
    }

    private Fragment sheet() {
        // Looks among the list's fragments for the first CartAddressOptionsFragment; get() throws
        // NoSuchElementException when no sheet is showing, so a missing sheet fails the test at
        // that step.
        return list.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CartAddressOptionsFragment).findFirst().get();
    }

    /** The geocoder's answer: the run's places within 100 m of the point asked about. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Static, so it is shared by every test in the JVM; the map test clears it before adding
         * its own place.
         */
        static final List<Address> PLACES = new ArrayList<>();
        /**
         * While set, each lookup throws it, standing for a geocoder service that cannot be
         * reached.
         */
        static IOException failure;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            if (failure != null) {
                throw failure;
            }
            // distanceBetween writes its result in metres into metres[0], and the one array is
            // reused for each place because the stream from an ArrayList runs sequentially.
            float[] metres = new float[1];
            return PLACES.stream().filter(a -> {
                Location.distanceBetween(latitude, longitude, a.getLatitude(), a.getLongitude(), metres);
                // For example, the test's place lies exactly at the simulated point, so the
                // distance is 0 m and the place is returned; a place 150 m away would be left out,
                // and maxResults caps how many are returned.
                return metres[0] < 100;
            }).limit(maxResults).collect(Collectors.toList());
        }
    }

    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void aPinOnTheMapAtTheUsersPlaceFillsTheAddress() {
        // The place has the same coordinates as the simulated location below, so the geocoder
        // returns it for that point.
        Address place = new Address(Locale.US);
        place.setLatitude(42.4247);
        place.setLongitude(18.7712);
        place.setAddressLine(0, "Stari grad 310");
        place.setLocality("Kotor");
        PlaceGeocoder.PLACES.clear();
        PlaceGeocoder.PLACES.add(place);
        // Fine location is granted before the form opens, unlike the add-and-edit test, where the
        // form's request is answered with a denial.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestBackend.tap(list.findViewById(R.id.toolbar_recycler_title));
        CartEditAddressActivity edit = TestBackend.next(list);
        // Idling gives the new form time to set up its map fragment and location listener before a
        // location is simulated.
        TestBackend.idleFor(300);

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(42.4247);
        here.setLongitude(18.7712);
        here.setTime(System.currentTimeMillis());
        // The shadow LocationManager delivers this location, at the place's own coordinates, to
        // the listeners the form registered.
        shadowOf(edit.getSystemService(LocationManager.class)).simulateLocation(here);
        View map = edit.getSupportFragmentManager().findFragmentById(R.id.map).requireView();
        EditText street = first(edit.findViewById(R.id.name_layout), EditText.class);
        // The geocoder service is unreachable: OK leaves the form as it was.
        PlaceGeocoder.failure = new IOException("geocoder unreachable");
        // The form is given two taps on its map and then save_button, and the test repeats the
        // same sequence after the failure is lifted.
        TestBackend.tap(map);
        TestBackend.tap(map);
        TestBackend.tap(edit.findViewById(R.id.save_button));
        TestBackend.idleFor(300);
        // While the lookup fails, the street field stays empty and the form stays open.
        assertEquals("", street.getText().toString());
        assertFalse(edit.isFinishing());
        PlaceGeocoder.failure = null;
        TestBackend.tap(map);
        TestBackend.tap(map);
        TestBackend.tap(edit.findViewById(R.id.save_button));
        // Once failure is cleared, the same sequence fills the street from the address line and
        // the city from the locality.
        TestBackend.waitUntil(() -> street.getText().toString().equals("Stari grad 310"));
        assertEquals("Kotor", ((MyCitySpinner) edit.findViewById(R.id.city_spinner)).getCityName());

        type(edit, R.id.email_layout, "Marko");
        type(edit, R.id.address_layout, "Test");
        type(edit, R.id.phone_layout, "67000002");
        // Submits the form. The regex then asks for "ME-10" inside the same address object as the
        // street, because [^}]* keeps the match from running past that object's closing brace.
        TestBackend.tap(edit.findViewById(R.id.cancel_button));
        TestBackend.waitUntil(() -> api("GET", "user/address", null).matches(".*\"address\":\"Stari grad 310\"[^}]*\"ME-10\".*"));
    }

    @Test
    public void anAddressIsAddedEditedMadeDefaultAndDeleted() {
        String street = "Mediteranska " + System.nanoTime();
        TestBackend.tap(list.findViewById(R.id.toolbar_recycler_title));
        CartEditAddressActivity added = TestBackend.next(list);
        // The user says no to the location permission; the typed address is saved all the same.
        ShadowActivity.PermissionsRequest asked = shadowOf(added).getLastRequestedPermission();
        added.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        save(added, street);

        // The sheet comes back after a rotation and still edits its address.
        TestBackend.tap(row(list, street).findViewById(R.id.image_text));
        // recreate stands for the rotation. The sheet was opened just before it, so the fragment
        // manager has to restore the sheet on the new instance.
        controller.recreate();
        // recreate makes a new activity instance, so the field is re-read; the old instance is no
        // longer the one on screen.
        list = controller.get();
        TestBackend.tap(sheet().requireView().findViewById(R.id.label_text));
        CartEditAddressActivity edited = TestBackend.next(list);
        // The form opened from the restored sheet must carry the address the sheet was opened for.
        assertEquals(street, first(edited.findViewById(R.id.name_layout), EditText.class).getText().toString());
        save(edited, street + " b");

        // value_text makes the address default, and the regex requires "defaultAddress":true
        // within the same object as the renamed street.
        option(street + " b", R.id.value_text);
        TestBackend.waitUntil(() -> api("GET", "user/address", null).matches(".*\"address\":\"" + street + " b\"[^}]*\"defaultAddress\":true.*"));

        // stats_footer_text deletes the address; the server must first drop every address
        // containing the street, which also covers the " b" form, and then the list's texts must
        // drop it too.
        option(street + " b", R.id.stats_footer_text);
        TestBackend.waitUntil(() -> !api("GET", "user/address", null).contains(street));
        TestBackend.waitUntil(() -> TestBackend.texts(list).stream().noneMatch(t -> t.contains(street)));
    }

    @Test
    public void closingTheFormBeforeAFixStopsTheLocationUpdates() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The form is built on its own, with no list, because only the lifetime of its location
        // listener is checked.
        ActivityController<CartEditAddressActivity> edit = Robolectric.buildActivity(CartEditAddressActivity.class).setup();
        TestBackend.idleFor(300);
        LocationManager locations = edit.get().getSystemService(LocationManager.class);
        // With the permission granted, at least one location listener is registered once setup and
        // idling are done.
        assertFalse(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        edit.pause().stop().destroy();
        // Pause, stop and destroy in that order, with no location ever delivered, must leave no
        // listener behind.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void anIncompleteAddressIsNotSent() {
        TestBackend.tap(list.findViewById(R.id.toolbar_recycler_title));
        CartEditAddressActivity edit = TestBackend.next(list);
        // Only the street is filled, so the form shows the please_fill_address_form toast, stays
        // open and sends nothing to the server.
        type(edit, R.id.name_layout, "Bez imena 1");
        TestBackend.tap(edit.findViewById(R.id.cancel_button));
        TestBackend.idleFor(300);
        assertEquals(edit.getString(R.string.please_fill_address_form), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertFalse(api("GET", "user/address", null).contains("Bez imena 1"));
    }
}
