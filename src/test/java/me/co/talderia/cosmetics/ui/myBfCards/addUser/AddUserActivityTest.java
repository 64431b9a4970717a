/*
 * Tests adding and removing a card member by phone number, and how the add screen refuses bad
 * input. members() opens the card list, taps the first card, turns the detail pager to its members
 * tab, and waits for either the empty-state view (when shown is null) or the given text. The first
 * test logs in two new users, keeps the first one's phone number, invites that user as the second,
 * and then removes them through a confirmation dialog. The second test submits an empty phone and
 * an unknown one and checks that the screen stays usable.
 */
package me.co.talderia.cosmetics.ui.myBfCards.addUser;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.ui.myBfCards.details.CardDetailsActivity;
import me.co.talderia.cosmetics.ui.myBfCards.preview.MyCardsActivity;

/** J20: inviting a keychain member by phone from a card's members, removing them, and a refused invitation. */
@RunWith(RobolectricTestRunner.class)
public class AddUserActivityTest {

    /** The user's card details, opened from their cards and turned to the members tab, once it has loaded. */
    private static CardDetailsActivity members(String shown) {
        // Each call builds a new card list, so the members shown come fresh from the server.
        MyCardsActivity cards = Robolectric.buildActivity(MyCardsActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.linear_recycler_recycler_view);
        // Waits until the list has an adapter with at least one card.
        TestBackend.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Tapping the first row's subtitle opens that card's details.
        TestBackend.tap(TestBackend.row(list, 0).findViewById(R.id.subtitleView));
        CardDetailsActivity details = TestBackend.next(cards);
        ((ViewPager) details.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // A null shown means the members list is expected to be empty, which the no_data view
        // shows.
        TestBackend.waitUntil(() -> shown == null ? details.findViewById(R.id.no_data).getVisibility() == View.VISIBLE : TestBackend.texts(details).contains(shown));
        return details;
    }

    private static AddUserActivity invite(AddUserActivity add, String phone) {
        // Types the number into the phone field and taps submit. It returns the same activity so
        // callers can chain on it.
        TestBackend.type(add.findViewById(R.id.phone_layout), phone);
        TestBackend.tap(add.findViewById(R.id.button));
        return add;
    }

    private static AddUserActivity add() {
        // Opens the add screen with IS_KEYCHAIN set to false.
        return Robolectric.buildActivity(AddUserActivity.class, new Intent().putExtra("IS_KEYCHAIN", false)).setup().get();
    }

    @Test
    public void aUserInvitesAMemberByPhoneAndRemovesThem() {
        // The first new user's phone number becomes the member to invite. The second login leaves
        // the second user signed in as the inviter.
        String member = TestBackend.logInAsNewUser();
        TestBackend.logInAsNewUser();
        CardDetailsActivity details = members(null);
        TestBackend.tap(details.findViewById(R.id.action_button));
        // The members tab's action button opened the add screen. The first three characters of the
        // stored number are dropped before it is typed.
        AddUserActivity add = invite(TestBackend.next(details), member.substring(3));
        // Success shows the member-added title.
        TestBackend.waitUntil(() -> TestBackend.texts(add).contains(add.getString(R.string.member_added_title)));

        // Reopening shows the invited member's name in the list.
        CardDetailsActivity invited = members("Nova Korisnica");
        // Tapping the row's image asks for confirmation, and the dialog's positive button removes
        // the member.
        TestBackend.tap(TestBackend.row(invited.findViewById(R.id.card_list_item_list), 0).findViewById(R.id.card_details_image_view));
        TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The members list becomes empty.
        TestBackend.waitUntil(() -> invited.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        // A freshly opened card still shows no members, so the removal was saved on the server.
        members(null);
    }

    @Test
    public void anEmptyOrUnknownPhoneIsRefusedAndTheScreenStaysUsable() {
        TestBackend.logInAsNewUser();
        AddUserActivity empty = invite(add(), "");
        // An empty phone number is refused with the please_fix_form toast.
        TestBackend.waitUntil(() -> empty.getString(R.string.please_fix_form).equals(ShadowToast.getTextOfLatestToast()));
        AddUserActivity unknown = invite(add(), "60000009");
        // An unknown number shows the not-found message.
        TestBackend.waitUntil(() -> TestBackend.texts(unknown).contains("Korisnik sa ovim brojem nije pronađen."));
        // After the failed request the contained view is GONE again.
        assertEquals(View.GONE, unknown.findViewById(R.id.contained).getVisibility());
        // The window no longer carries FLAG_NOT_TOUCHABLE, so the screen takes touches after the
        // error.
        assertEquals(0, unknown.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
