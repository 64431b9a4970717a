/*
 * Checks the stores tab of the main screen against the local test server: the seeded stores are
 * listed, the city spinner narrows them to one city, and tapping a store row starts a view Intent
 * with a geo URI. The test resets the server itself instead of in a @Before method.
 */
package app.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.customViews.citySpinner.MyCitySpinner;
import me.co.talderia.cosmetics.ui.main.MainActivity;

/** J19: the main screen's stores tab lists the stores, narrows them by city, and opens one in the maps app. */
@RunWith(RobolectricTestRunner.class)
public class LocationsFragmentTest {

    @Test
    public void theStoresTabFiltersByCityAndOpensAStoreOnTheMap() {
        TestBackend.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 1 is the stores tab; the short idle lets the pager attach that page before its views
        // are looked up.
        main.selectTab(1);
        TestBackend.idleFor(100);
        RecyclerView stores = main.findViewById(R.id.cityList);
        TestBackend.waitUntil(() -> TestBackend.texts(main).contains("Prodavnica Stari grad"));
        assertTrue(TestBackend.texts(main).containsAll(List.of("Prodavnica Centar", "Prodavnica Obala")));

        ((MyCitySpinner) main.findViewById(R.id.citySpinner)).selectCityByName("Bar");
        // Filtering happens after the selection, so the test waits until a store from another city
        // is gone, then checks which stores remain.
        TestBackend.waitUntil(() -> !TestBackend.texts(main).contains("Prodavnica Stari grad"));
        assertTrue(TestBackend.texts(main).contains("Prodavnica Obala"));
        assertFalse(TestBackend.texts(main).contains("Prodavnica Centar"));

        // After filtering, row 0 is the remaining store of the chosen city; the geo URI carries
        // its coordinates twice, as the position and as the query.
        TestBackend.tap(TestBackend.row(stores, 0));
        Intent map = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:42.0937,19.0984?q=42.0937,19.0984", map.getDataString());
    }
}
