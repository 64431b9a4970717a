/*
 * Runs the baby club screen against TestBackend. club() opens it with or without the sign-up flag
 * and waits for the partner list. signUp() fills the birth date through the date picker, sends the
 * form and waits for an expected toast. One test signs a new user up and then has a second sign-up
 * answered differently. The other shows guests the login disclaimer and has the form reject a
 * missing date and a two-year-old child.
 */
package me.co.talderia.cosmetics.ui.beauty_friend.babyClub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.models.Filters;

/** J17: the baby club page, its partner brands, and signing up with the baby's date of birth. */
@RunWith(RobolectricTestRunner.class)
public class BabyClubActivityTest {

    /**
     * The BABY_CLUB_SIGN_UP extra picks the starting mode. Waiting for the list adapter lets the
     * first load finish before any tap.
     */
    private static BabyClubActivity club(boolean signUp) {
        TestBackend.server();
        BabyClubActivity club = Robolectric.buildActivity(BabyClubActivity.class, new Intent().putExtra("BABY_CLUB_SIGN_UP", signUp)).setup().get();
        TestBackend.waitUntil(() -> ((RecyclerView) club.findViewById(R.id.results_list)).getAdapter() != null);
        return club;
    }

    private static TextView field(BabyClubActivity club) {
        return club.findViewById(R.id.search_results_search_edit_text);
    }

    /** Picks the date in the picker the field opens, as a user taps a day and confirms, then sends the form. */
    private static void signUp(BabyClubActivity club, LocalDate birth, int answer) {
        TestBackend.tap(field(club));
        // Idling lets the picker fragment be committed so the tag lookup can find it.
        TestBackend.idleFor(10);
        DatePickerDialog picker = (DatePickerDialog) club.getSupportFragmentManager().findFragmentByTag("DatePickerDialog");
        // The picker's months are zero-based, so month value 3 from LocalDate is passed as 2.
        picker.onDayOfMonthSelected(birth.getYear(), birth.getMonthValue() - 1, birth.getDayOfMonth());
        // OK is tapped as a user would, after which the field must show the chosen date.
        TestBackend.tap(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        // The pattern has a trailing dot: day 5 of month 3 starts as 05.03. followed by the year
        // and a final dot.
        assertEquals(birth.format(DateTimeFormatter.ofPattern("dd.MM.yyyy.")), field(club).getText().toString());
        TestBackend.tap(club.findViewById(R.id.search_results_confirm_button));
        // The toast must match the given string resource; any other answer makes the wait time
        // out.
        TestBackend.waitUntil(() -> club.getString(answer).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aUserSignsUpWithTheBabysBirthDateOnce() {
        // A new user, so no earlier sign-up is on record.
        TestBackend.logInAsNewUser();
        BabyClubActivity club = club(false);
        assertTrue(TestBackend.texts(club).contains("Baby klub"));
        // Row 0 is the partner brand, and tapping it must open a catalog filtered to the brand
        // Demo Baby.
        TestBackend.tap(TestBackend.row(club.findViewById(R.id.results_list), 0));
        Intent brand = Shadows.shadowOf(club).getNextStartedActivity();
        assertEquals("Demo Baby", ((Filters) brand.getParcelableExtra("INTENT_FILTERS")).getBrand());

        // Here the sign-up starts from the page's own button rather than from the extra used by
        // club(true).
        TestBackend.tap(club.findViewById(R.id.action_secondary_button));
        // A baby two months old is within the first year, so the answer is baby_year_success and
        // the screen finishes.
        signUp(club, LocalDate.now().minusMonths(2), R.string.baby_year_success);
        assertTrue(club.isFinishing());
        // Same user and same date again, now opened in sign-up mode: the answer is
        // baby_year_take_away and the screen stays open.
        BabyClubActivity again = club(true);
        signUp(again, LocalDate.now().minusMonths(2), R.string.baby_year_take_away);
        assertFalse(again.isFinishing());
    }

    @Test
    public void theSignUpNeedsALoginAndADateInTheBabysFirstYear() {
        BabyClubActivity guest = club(false);
        // A guest tapping sign-up must see the disclaimer title.
        TestBackend.tap(guest.findViewById(R.id.action_secondary_button));
        assertTrue(TestBackend.texts(guest).contains(guest.getString(R.string.disclaimer_title)));

        TestBackend.logInAsNewUser();
        BabyClubActivity club = club(true);
        // Sending with no date must toast please_fix_form and put customer_enter_baby_birthday on
        // the field as its error.
        TestBackend.tap(club.findViewById(R.id.search_results_confirm_button));
        TestBackend.waitUntil(() -> club.getString(R.string.please_fix_form).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(club.getString(R.string.customer_enter_baby_birthday), field(club).getError().toString());
        // Two years back is past the first year, so the answer is baby_year_over and the screen
        // stays open.
        signUp(club, LocalDate.now().minusYears(2), R.string.baby_year_over);
        assertFalse(club.isFinishing());
    }
}
