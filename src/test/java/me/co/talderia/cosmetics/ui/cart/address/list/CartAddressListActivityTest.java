package me.co.talderia.cosmetics.ui.cart.address.list;

import static me.co.talderia.cosmetics.ui.cart.CartSteps.api;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.first;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.row;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.cart.address.AddressType;
import app.cart.address.CartAddressOptionsFragment;
import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.customViews.citySpinner.MyCitySpinner;
import me.co.talderia.cosmetics.ui.cart.address.edit.CartEditAddressActivity;

/** J11 address book: add, edit, make default and delete, as the profile opens it. */
@RunWith(RobolectricTestRunner.class)
public class CartAddressListActivityTest {
    private ActivityController<CartAddressListActivity> controller;
    private CartAddressListActivity list;

    @Before
    public void addressBook() {
        TestBackend.logIn("38267000002", "demo5678");
        controller = Robolectric.buildActivity(CartAddressListActivity.class, new Intent().putExtra("INTENT_PAGE", AddressType.PROFILE_ADDRESSES)).setup();
        list = controller.get();
        waitForText(list, "Obala 7");
    }

    private static void type(Activity edit, int layout, String text) {
        first(edit.findViewById(layout), EditText.class).setText(text);
    }

    /** Fills and saves the address form, then is back on the list. */
    private void save(CartEditAddressActivity edit, String street) {
        type(edit, R.id.email_layout, "Marko");
        type(edit, R.id.address_layout, "Test");
        type(edit, R.id.name_layout, street);
        type(edit, R.id.phone_layout, "67000002");
        ((MyCitySpinner) edit.findViewById(R.id.city_spinner)).selectCityById("ME-05");
        TestBackend.tap(edit.findViewById(R.id.cancel_button));
        TestBackend.waitUntil(edit::isFinishing);
        controller.pause().resume();
        waitForText(list, street);
    }

    /** Opens the options sheet of the address and clicks one of its entries. */
    private void option(String street, int entry) {
        TestBackend.tap(row(list, street).findViewById(R.id.image_text));
        Fragment sheet = list.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CartAddressOptionsFragment).findFirst().get();
        TestBackend.tap(sheet.requireView().findViewById(entry));
    }

    @Test
    public void anAddressIsAddedEditedMadeDefaultAndDeleted() {
        String street = "Mediteranska " + System.nanoTime();
        TestBackend.tap(list.findViewById(R.id.toolbar_recycler_title));
        save(TestBackend.next(list), street);

        option(street, R.id.label_text);
        save(TestBackend.next(list), street + " b");

        option(street + " b", R.id.value_text);
        TestBackend.waitUntil(() -> api("GET", "user/address", null).matches(".*\"address\":\"" + street + " b\"[^}]*\"defaultAddress\":true.*"));

        option(street + " b", R.id.stats_footer_text);
        TestBackend.waitUntil(() -> !api("GET", "user/address", null).contains(street));
        TestBackend.waitUntil(() -> TestBackend.texts(list).stream().noneMatch(t -> t.contains(street)));
    }

    @Test
    public void anIncompleteAddressIsNotSent() {
        TestBackend.tap(list.findViewById(R.id.toolbar_recycler_title));
        CartEditAddressActivity edit = TestBackend.next(list);
        type(edit, R.id.name_layout, "Bez imena 1");
        TestBackend.tap(edit.findViewById(R.id.cancel_button));
        TestBackend.idleFor(300);
        assertEquals(edit.getString(R.string.please_fill_address_form), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertFalse(api("GET", "user/address", null).contains("Bez imena 1"));
    }
}
