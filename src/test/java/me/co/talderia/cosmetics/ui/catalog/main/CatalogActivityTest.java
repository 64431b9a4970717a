/*
 * Exercises the catalog screen against the test backend. It covers search, opening a product from
 * a tile, saving to favourites, the filters and brands screens, the category, label, action and
 * points sheets, and sheets that outlive a recreate. The catalog is read through its ItemAdapter's
 * current list of Item, and most checks compare db ids as a set, so only which products show
 * matters, except where a test reads a position. For guests,
 * SingleItemActivityTest.assertSentToLogin checks that the heart and the cart lead to login.
 */
package me.co.talderia.cosmetics.ui.catalog.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import adapters.ItemAdapter;
import app.catalog.options.CatalogOptionsFragment;
import app.labels.LabelFilterFragment;
import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.models.item.Item;
import me.co.talderia.cosmetics.ui.catalog.brands.BrandsActivity;
import me.co.talderia.cosmetics.ui.catalog.filters.FiltersActivity;
import me.co.talderia.cosmetics.ui.singleItem.SingleItemActivity;
import me.co.talderia.cosmetics.ui.singleItem.SingleItemActivityTest;

/** J4 catalog: search, a tile's product page and heart, filters with brands, the option sheets; guests sent to login. */
@RunWith(RobolectricTestRunner.class)
public class CatalogActivityTest {

    @Before
    public void backend() {
        // Called before every test, including the guest test that never logs in.
        TestBackend.server();
    }

    /** The catalog as the home search opens it, once its first page has arrived. */
    private static CatalogActivity open() {
        // Built with an empty intent, and returned only once the first page of items is in the
        // adapter.
        CatalogActivity catalog = Robolectric.buildActivity(CatalogActivity.class, new Intent()).setup().get();
        TestBackend.waitUntil(() -> items(catalog).length > 0);
        return catalog;
    }

    private static Item[] items(CatalogActivity catalog) {
        RecyclerView list = catalog.findViewById(R.id.category_list);
        // A copy of the adapter's current list, which is an empty array while nothing has loaded.
        return (Item[]) ((ItemAdapter) list.getAdapter()).getCurrentList().toArray(new Item[0]);
    }

    private static void waitForIds(CatalogActivity catalog, Integer... ids) {
        // Waits until the shown db ids equal the given ones as a set. Order and duplicates don't
        // count, and passing no ids waits for an empty list, as the points step does.
        TestBackend.waitUntil(() -> Arrays.stream(items(catalog)).map(Item::getDb_id).collect(Collectors.toSet()).equals(Set.of(ids)));
    }

    private static CatalogActivity search(String query, Integer... ids) {
        CatalogActivity catalog = open();
        ((SearchView) catalog.findViewById(R.id.search_view)).setQuery(query, true);
        // The query is submitted, since the second argument of setQuery is true, and the search
        // finishes when exactly the given ids show.
        waitForIds(catalog, ids);
        return catalog;
    }

    private static View tile(CatalogActivity catalog, int position) {
        TestBackend.idleFor(100);
        // Idles first so the list can lay out. A position that is not laid out has no view holder,
        // and the call then throws NullPointerException.
        return ((RecyclerView) catalog.findViewById(R.id.category_list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The bottom sheet of the given kind the catalog shows now. */
    private static View sheet(CatalogActivity catalog, Class<? extends Fragment> kind) {
        TestBackend.idleFor(100);
        // kind::isInstance also matches subclasses; get() fails the test when no sheet of that
        // kind is shown.
        return catalog.getSupportFragmentManager().getFragments().stream().filter(kind::isInstance).findFirst().get().requireView();
    }

    @Test
    public void aSearchFindsProductsATileOpensItsPageAndTheHeartSavesIt() {
        // A new user starts with no favourites, so after the heart only the tapped product may
        // count any.
        TestBackend.logInAsNewUser();
        CatalogActivity catalog = search("maskara", 1022, 1023);
        // For the two matches of "maskara", promo_title shows the count "2".
        assertEquals("2", ((TextView) catalog.findViewById(R.id.promo_title)).getText().toString());

        TestBackend.tap(tile(catalog, 0).findViewById(R.id.text_caption));
        // getNextStartedActivity removes and returns the intent the tile started, which must
        // target SingleItemActivity with the first item's db id.
        Intent product = Shadows.shadowOf(catalog).getNextStartedActivity();
        assertEquals(SingleItemActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(items(catalog)[0].getDb_id(), product.getIntExtra("ITEM_DB_ID", 0));

        TestBackend.tap(tile(catalog, 0).findViewById(R.id.card_list_item_icon));
        // The heart is counted as saved only once the first item's favourite list count rises
        // above zero.
        TestBackend.waitUntil(() -> items(catalog)[0].getFavorite_lists_count() > 0);
        int saved = items(catalog)[0].getDb_id();
        // A fresh search loads from the server again, so only the saved product may have a
        // favourite list count above zero.
        for (Item item : items(search("maskara", 1022, 1023))) {
            assertEquals(item.getDb_id() == saved, item.getFavorite_lists_count() > 0);
        }
    }

    @Test
    public void aGuestWhoTapsTheHeartOrTheCartIsSentToLogin() {
        // No log-in here, so both the heart and Add to cart on the first tile must send to login.
        CatalogActivity catalog = open();
        TestBackend.tap(tile(catalog, 0).findViewById(R.id.card_list_item_icon));
        SingleItemActivityTest.assertSentToLogin(catalog);
        TestBackend.click(tile(catalog, 0), "Add to cart");
        SingleItemActivityTest.assertSentToLogin(catalog);
    }

    @Test
    public void aProductPagesCategoryLinkAndMainCategoryTagOpenTheCatalogOnThem() {
        SingleItemActivity product = SingleItemActivityTest.open(1004);
        // On product 1004, Similar products opens a catalog of 1004 to 1006, and the Njega lica
        // tag opens the whole category, 1001 to 1006.
        TestBackend.click(product.findViewById(R.id.similarWrapper), "Similar products");
        waitForIds(TestBackend.next(product), 1004, 1005, 1006);
        TestBackend.click(product.findViewById(R.id.featuresRecycler), "Njega lica");
        waitForIds(TestBackend.next(product), 1001, 1002, 1003, 1004, 1005, 1006);
    }

    @Test
    public void pricesOrderAndBrandsFromTheFiltersScreenNarrowTheList() {
        CatalogActivity catalog = open();
        TestBackend.click(TestBackend.content(catalog), "Filters");
        // Next, secondEditText is set to 10, firstEditText to 12 and secondRadio is checked,
        // directly on the views without typing.
        FiltersActivity filters = TestBackend.next(catalog);
        ((EditText) filters.findViewById(R.id.secondEditText)).setText("10");
        ((EditText) filters.findViewById(R.id.firstEditText)).setText("12");
        ((RadioButton) filters.findViewById(R.id.secondRadio)).setChecked(true);

        TestBackend.tap(filters.findViewById(R.id.brandsBtn));
        BrandsActivity brands = TestBackend.next(filters);
        // Waits until the brand list has loaded; the search below hides Demo Luna while it stays
        // chosen.
        TestBackend.waitUntil(() -> TestBackend.texts(brands).contains("Demo Luna"));
        TestBackend.click(brands.findViewById(R.id.recycler), "Demo Luna");
        // a search that hides a chosen brand keeps it chosen
        TestBackend.type(brands.findViewById(R.id.find_with_name), "Verde");
        TestBackend.waitUntil(() -> !TestBackend.texts(brands).contains("Demo Luna"));
        TestBackend.click(brands.findViewById(R.id.recycler), "Demo Verde");
        TestBackend.tap(brands.findViewById(R.id.action_button));
        // The chosen brands come back to the filters screen through returnResult, and both must
        // then be listed there.
        TestBackend.returnResult(filters, brands);
        TestBackend.waitUntil(() -> TestBackend.texts(filters).containsAll(List.of("Demo Luna", "Demo Verde")));
        // touching a chosen brand's row removes that brand
        TestBackend.click(filters.findViewById(R.id.brands), "Demo Verde");
        TestBackend.waitUntil(() -> !TestBackend.texts(filters).contains("Demo Verde"));

        // Applying returns to the catalog, which must then show 1019, 1020 and 1023 with 1023
        // third, while shop_home_footer_text shows the count 3.
        TestBackend.tap(filters.findViewById(R.id.button));
        TestBackend.returnResult(catalog, filters);
        waitForIds(catalog, 1019, 1020, 1023);
        assertEquals(1023, items(catalog)[2].getDb_id());
        assertEquals("3", ((TextView) catalog.findViewById(R.id.shop_home_footer_text)).getText().toString());
    }

    @Test
    public void categorySubcategoryLabelActionAndPointsNarrowTheListDownToEmpty() {
        CatalogActivity catalog = open();
        // The Njega lica category gives 1001 to 1006; its Kreme za lice subcategory then narrows
        // the list to 1001 to 1003.
        TestBackend.click(catalog.findViewById(R.id.product_list), "Njega lica");
        waitForIds(catalog, 1001, 1002, 1003, 1004, 1005, 1006);

        // Waits for the subcategory control to become visible before tapping it.
        TestBackend.waitUntil(() -> catalog.findViewById(R.id.shop_home_subtitle_text).getVisibility() == View.VISIBLE);
        TestBackend.tap(catalog.findViewById(R.id.shop_home_subtitle_text));
        TestBackend.click(sheet(catalog, CatalogOptionsFragment.class), "Kreme za lice");
        waitForIds(catalog, 1001, 1002, 1003);

        TestBackend.tap(catalog.findViewById(R.id.price_label));
        View labels = sheet(catalog, LabelFilterFragment.class);
        // The VEG label takes effect only after action_button, which leaves 1001.
        TestBackend.click(labels, "VEG");
        TestBackend.tap(labels.findViewById(R.id.action_button));
        waitForIds(catalog, 1001);

        TestBackend.tap(catalog.findViewById(R.id.header_text));
        // The Beauty friend action shows category_row and promo_heading. promo_heading opens a
        // points sheet, and choosing 100 empties the list.
        TestBackend.click(sheet(catalog, CatalogOptionsFragment.class), "Beauty friend");
        TestBackend.waitUntil(() -> catalog.findViewById(R.id.category_row).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, catalog.findViewById(R.id.promo_heading).getVisibility());
        TestBackend.tap(catalog.findViewById(R.id.promo_heading));
        TestBackend.click(sheet(catalog, CatalogOptionsFragment.class), "100");
        waitForIds(catalog);
        TestBackend.waitUntil(() -> catalog.findViewById(R.id.chip_row).getVisibility() == View.VISIBLE);
        // An empty result shows chip_row together with the nothing_found and reset_filters texts.
        assertTrue(TestBackend.texts(catalog).containsAll(Arrays.asList(catalog.getString(R.string.nothing_found), catalog.getString(R.string.reset_filters))));
    }

    @Test
    public void anOptionsSheetShownWhenTheCatalogIsRecreatedStillApplies() {
        // The options sheet is opened and found before the recreate. It is then looked up on the
        // new instance, and its Beauty friend choice must still take effect.
        ActivityController<CatalogActivity> controller = Robolectric.buildActivity(CatalogActivity.class, new Intent()).setup();
        TestBackend.waitUntil(() -> items(controller.get()).length > 0);
        TestBackend.tap(controller.get().findViewById(R.id.header_text));
        sheet(controller.get(), CatalogOptionsFragment.class);
        CatalogActivity catalog = controller.recreate().get();
        TestBackend.click(sheet(catalog, CatalogOptionsFragment.class), "Beauty friend");
        TestBackend.waitUntil(() -> catalog.findViewById(R.id.promo_heading).getVisibility() == View.VISIBLE);

        // A second catalog repeats this with the label sheet, opened after choosing Njega lica.
        ActivityController<CatalogActivity> second = Robolectric.buildActivity(CatalogActivity.class, new Intent()).setup();
        TestBackend.waitUntil(() -> items(second.get()).length > 0);
        TestBackend.click(second.get().findViewById(R.id.product_list), "Njega lica");
        waitForIds(second.get(), 1001, 1002, 1003, 1004, 1005, 1006);
        TestBackend.tap(second.get().findViewById(R.id.price_label));
        sheet(second.get(), LabelFilterFragment.class);
        CatalogActivity again = second.recreate().get();
        View labels = sheet(again, LabelFilterFragment.class);
        TestBackend.click(labels, "VEG");
        TestBackend.tap(labels.findViewById(R.id.action_button));
        // The VEG products across the catalog. After the recreate, the list must be non-empty and
        // made up only of these ids.
        Set<Integer> vegan = Set.of(1001, 1004, 1007, 1011, 1015, 1016, 1019, 1020, 1021, 1024, 1035);
        TestBackend.waitUntil(() -> items(again).length > 0 && Arrays.stream(items(again)).allMatch(i -> vegan.contains(i.getDb_id())));
    }
}
