/*
 * Opens the partners list against TestBackend, checks a listed partner and its 15% saving, and
 * taps row 1 to bring up PartnerDetailFragment. It then waits for that partner's offer text and
 * its locations. Tapping the first location must start an ACTION_VIEW intent with a geo URI.
 */
package me.co.talderia.cosmetics.ui.beauty_friend.partners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;

/** J18: the program's partners, one partner's savings and locations, a location opened in the maps app. */
@RunWith(RobolectricTestRunner.class)
public class PartnersActivityTest {

    @Test
    public void aPartnerShowsItsSavingsAndOpensALocationOnTheMap() {
        TestBackend.server();
        PartnersActivity partners = Robolectric.buildActivity(PartnersActivity.class).setup().get();
        TestBackend.waitUntil(() -> TestBackend.texts(partners).contains("Demo Kafe"));
        assertTrue(TestBackend.texts(partners).contains("15%"));
        // Row 1 is tapped, and the detail that follows must show Popust na sve napitke.
        TestBackend.tap(TestBackend.row(partners.findViewById(R.id.banners_screen_list), 1));
        // Idling lets the fragment transaction finish so the tag lookup below finds the fragment.
        TestBackend.idleFor(10);

        // requireView throws if the fragment has no view yet, so this lookup has to follow the
        // idle.
        View detail = partners.getSupportFragmentManager().findFragmentByTag("PartnerDetailFragment").requireView();
        TestBackend.waitUntil(() -> TestBackend.texts(partners).contains("Popust na sve napitke"));
        RecyclerView locations = detail.findViewById(R.id.card_list);
        // The location list is waited on separately, and row 0 is read only once the list has
        // items.
        TestBackend.waitUntil(() -> locations.getAdapter().getItemCount() > 0);
        View location = TestBackend.row(locations, 0);
        assertTrue(TestBackend.texts(partners).contains("Obala 3"));
        TestBackend.tap(location);
        Intent map = Shadows.shadowOf(partners).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The same coordinates appear twice: once as the geo point and once as the q query, which
        // asks the maps app to mark that spot.
        assertEquals("geo:42.093,19.098?q=42.093,19.098", map.getDataString());
    }
}
