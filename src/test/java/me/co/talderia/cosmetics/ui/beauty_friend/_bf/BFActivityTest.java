/*
 * Opens the loyalty hub against TestBackend, waits for its content and the banner image, then
 * follows the banner and each card. opened() taps a card and takes the next started activity,
 * checking its class. Each call consumes one started intent, so the cards are checked in sequence.
 * The banner leads to a catalog whose list must reach seven products.
 */
package me.co.talderia.cosmetics.ui.beauty_friend._bf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.core.ApiConfig;
import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.ui.beauty_friend.partners.PartnersActivity;
import me.co.talderia.cosmetics.ui.catalog.main.CatalogActivity;
import me.co.talderia.cosmetics.ui.myBfCards.addUser.AddUserActivity;
import me.co.talderia.cosmetics.ui.web.WebActivity;

/** J16: the loyalty hub shows the program's banner and leads to the program page, its products, partners and adding a member. */
@RunWith(RobolectricTestRunner.class)
public class BFActivityTest {

    private static Intent opened(BFActivity hub, int card, Class<?> screen) {
        TestBackend.tap(hub.findViewById(card));
        Intent intent = Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theHubShowsItsBannerAndOpensTheProgramProductsPartnersAndAddingAMember() {
        TestBackend.server();
        BFActivity hub = Robolectric.buildActivity(BFActivity.class).setup().get();
        // The hub counts as loaded once any text is on screen and R.id.contained is no longer
        // VISIBLE.
        TestBackend.waitUntil(() -> !TestBackend.texts(hub).isEmpty() && hub.findViewById(R.id.contained).getVisibility() != android.view.View.VISIBLE);
        // the banner's picture has come
        TestBackend.waitUntil(() -> TestBackend.first(hub.getWindow().getDecorView(), v -> v instanceof android.widget.ImageView
                && "Beauty friend ponuda".equals(v.getContentDescription()) && ((android.widget.ImageView) v).getDrawable() != null) != null);
        // The banner is tapped by the same content description that the image wait matched.
        TestBackend.tap(TestBackend.shown(hub, "Beauty friend ponuda"));
        // TestBackend.next turns the started intent into a running CatalogActivity, so its list
        // can be inspected.
        CatalogActivity brand = TestBackend.next(hub);
        RecyclerView products = brand.findViewById(R.id.category_list);
        // The list must settle at exactly 7 items; any other count times out the wait.
        TestBackend.waitUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 7);

        // The program card opens WebActivity on the pages base URL with program appended.
        assertEquals(ApiConfig.getPagesUrl() + "program", opened(hub, R.id.home_banner_card, WebActivity.class).getStringExtra("INTENT_WEB_PAGE"));
        // The products card opens the catalog with the action filter Beauty Friend.
        assertEquals("Beauty Friend", opened(hub, R.id.third_view, CatalogActivity.class).getStringExtra("INTENT_ACTION_FILTER"));
        opened(hub, R.id.fourth_card, PartnersActivity.class);
        // The default is true, so a missing extra fails the check; the add-member card must pass
        // IS_KEYCHAIN as false.
        assertFalse(opened(hub, R.id.card2, AddUserActivity.class).getBooleanExtra("IS_KEYCHAIN", true));
    }
}
