/*
 * Each test starts on RegisterActivity, picks one way to register by the words of a choice, and
 * follows the RegistrationSliderActivity it opens page by page. Page fragments are found by class
 * and bound to view bindings, and the SMS code is read from the server. Each path ends with a
 * login, or with a check that an existing user is sent to login. The slider field is set only
 * after TestBackend.next returns the slider, so page, waitForPage, pickDate and setPassword work
 * only after that. New phones are built from System.nanoTime, so repeated runs use different
 * numbers.
 */
package me.co.talderia.cosmetics.ui.user.register.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.registration.LostCardFragment;
import app.register.PhoneRegistrationFragment;
import app.registration2.SetPasswordFragment;
import app.registration3.RegistrationFragment2;
import app.ui.binding.AddressFormBinding;
import app.ui.binding.ButtonFormBinding;
import app.ui.binding.CheckoutBinding;
import app.ui.binding.ContactFormBinding;
import app.ui.binding.DetailPanelBinding;
import app.ui.binding.ProfileOptionsBinding;
import app.ui.binding.ScrollFormBinding;
import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.ui.main.MainActivity;
import me.co.talderia.cosmetics.ui.myBfCards.preview.MyCardsActivity;
import me.co.talderia.cosmetics.ui.scan.ScanActivity;
import me.co.talderia.cosmetics.ui.user.RegistrationSliderActivity;
import me.co.talderia.cosmetics.ui.user.register.CodeEntryActivity;

/** J22: registering with a scanned card, after a lost card, or as a new user: SMS code, data, password, then logging in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private RegisterActivity register;
    private DetailPanelBinding choices;
    /**
     * Null until a test stores the started slider; any helper that reads it before then throws
     * NullPointerException.
     */
    private RegistrationSliderActivity slider;

    @Before
    public void open() {
        TestBackend.server();
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Binds the register screen's content with DetailPanelBinding; choose searches this root
        // for the choice's words.
        choices = DetailPanelBinding.bind(TestBackend.content(register));
    }

    /** Touches the register screen's choice that shows the given words. */
    private void choose(int words) {
        TestBackend.click(choices.getRoot(), register.getString(words));
    }

    private View page(Class<? extends Fragment> type) {
        // Takes the first attached fragment of the class; orElseThrow fails the test when that
        // page is not attached.
        return slider.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElseThrow().requireView();
    }

    private void waitForPage(int position) {
        // Waits for the pager to reach the position, then settles it, so a page's fields are used
        // only once it has slid into place. Positions count from 0, so the code page is 1 and the
        // page after it is 2.
        TestBackend.waitUntil(() -> ((ViewPager) TestBackend.content(slider)).getCurrentItem() == position);
        TestBackend.settle((ViewPager) TestBackend.content(slider));
    }

    /** Picks a date in the birthday picker the field opens and sets it with the picker's confirming button. */
    private void pickDate(View field, int year, int month, int day) {
        TestBackend.tap(field);
        // TestBackend.idleFor(10) runs between the tap and the lookup; if the dialog were not yet
        // added under the DatePickerDialog tag, picker would be null and the next line would
        // throw.
        TestBackend.idleFor(10);
        DatePickerDialog picker = (DatePickerDialog) slider.getSupportFragmentManager().findFragmentByTag("DatePickerDialog");
        // The month is a 0-based index: (1995, 4, 20) reaches the server as 1995-05-20, as the
        // check in aNewUserRegistersWithAnSmsCodeAndLogsIn shows.
        picker.onDayOfMonthSelected(year, month, day);
        android.widget.Button ok = picker.requireView().findViewById(R.id.mdtp_ok);
        android.widget.Button cancel = picker.requireView().findViewById(R.id.mdtp_cancel);
        // The message joins both labels; ok may read OK or DONE in any case, and cancel must read
        // Cancel ignoring case.
        assertTrue(ok.getText() + " / " + cancel.getText(), java.util.List.of("OK", "DONE").contains(ok.getText().toString().toUpperCase())
                && cancel.getText().toString().equalsIgnoreCase("Cancel"));
        TestBackend.tap(ok);
    }

    /** Types the SMS code the stand-in sent to the phone on the code page. */
    private void enterCode(Class<? extends Fragment> codePage, String phone) {
        waitForPage(1);
        ButtonFormBinding code = ButtonFormBinding.bind(page(codePage));
        TestBackend.tap(code.fieldInput); // the field has focus, which the next page takes as it slides in
        // lastSmsCode needs the phone sent by the page before, so it is called only once the code
        // page is showing.
        TestBackend.type(code.fieldInput, TestBackend.server().lastSmsCode(phone));
        TestBackend.tap(code.buttonSubmit);
        waitForPage(2);
    }

    /** Sets the password on the last page, which ends with the given message. */
    private void setPassword(Class<? extends Fragment> passwordPage, String password, int shown) {
        ContactFormBinding form = ContactFormBinding.bind(page(passwordPage));
        // The password goes into the field bound as messageLayout; the flow counts as ended when
        // the slider shows the string passed as shown.
        TestBackend.type(form.messageLayout, password);
        TestBackend.tap(form.submitButton);
        TestBackend.waitUntil(() -> TestBackend.texts(slider).contains(slider.getString(shown)));
    }

    private void newUserForm(String phone) {
        choose(R.string.register_new_user);
        slider = TestBackend.next(register);
        AddressFormBinding form = AddressFormBinding.bind(page(PhoneRegistrationFragment.class));
        TestBackend.type(form.zipLayout, "Petra");
        TestBackend.type(form.emailLayout, "Nova");
        // The phone is typed without its first three characters, as the other forms in these tests
        // take it.
        TestBackend.type(form.phoneLayout, phone.substring(3));
        // firstNameLayout is the field that opens the birthday picker.
        pickDate(form.firstNameLayout, 1995, 4, 20);
        form.citySpinner.selectCityById("ME-05");
        // secondCheckBox is ticked before saving.
        TestBackend.tap(form.secondCheckBox);
        TestBackend.tap(form.saveButton);
    }

    @Test
    public void aNewUserRegistersWithAnSmsCodeAndLogsIn() {
        // nanoTime / 1000 % 1000000 keeps six digits and %06d pads them: a count ending in 42
        // gives 38268 followed by 000042, so the phone always has 11 characters.
        String phone = String.format("38268%06d", System.nanoTime() / 1000 % 1000000);
        newUserForm(phone);
        enterCode(app.registration2.RegistrationFragment.class, phone);
        setPassword(SetPasswordFragment.class, "petra123", R.string.exit_the_cashier_menu);
        TestBackend.logIn(phone, "petra123");
        String user = TestBackend.call("GET", "api/get_user_info", null);
        // The reply is matched as raw text, so the server must write these fields without spaces.
        // The name typed as "Petra" comes back lowercased, month index 4 comes back as 05, and the
        // city id is the one chosen in the spinner.
        assertTrue(user, user.contains("\"name\":\"petra\"") && user.contains("\"birthday\":\"1995-05-20\"") && user.contains("\"city\":\"ME-05\""));
    }

    @Test
    public void aKeychainHolderScansTheCardRegistersIsAskedToJoinItAndOrdersAnOwnCard() {
        choose(R.string.register_scan_card);
        Intent scan = Shadows.shadowOf(register).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // Hands the scan result back to the register screen with RESULT_OK and the barcode in the
        // scannedResult extra.
        Shadows.shadowOf(register).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("scannedResult", "9900000000028"));
        // peekNextStartedActivity does not consume the Intent, so TestBackend.next can still take
        // it on the next line.
        TestBackend.waitUntil(() -> Shadows.shadowOf(register).peekNextStartedActivity() != null);
        slider = TestBackend.next(register);
        // The slider must carry USER_ID 5002, the same id the home data later reports as
        // mainUserId.
        assertEquals(5002, slider.getIntent().getIntExtra("USER_ID", 0));

        String phone = String.format("38268%06d", System.nanoTime() / 1000 % 1000000);
        CheckoutBinding form = CheckoutBinding.bind(page(app.registration3.PhoneVerificationFragment.class));
        TestBackend.type(form.phoneLayout, phone.substring(3));
        TestBackend.tap(form.continueButton);
        // Continuing before the terms box is ticked must leave an error on termsText; only the
        // second tap, after ticking, goes on.
        assertTrue(form.termsText.getError() != null);
        TestBackend.tap(form.termsCheckBox);
        TestBackend.tap(form.continueButton);
        enterCode(app.registration3.RegistrationFragment.class, phone);
        setPassword(RegistrationFragment2.class, "privezak1", R.string.register_complete_title);
        TestBackend.logIn(phone, "privezak1");
        assertTrue(TestBackend.call("GET", "api/home3", null).contains("\"mainUserId\":5002"));

        // J20: holding only a keychain of that card, they order a card of their own from My cards
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(3);
        TestBackend.waitUntil(() -> TestBackend.texts(main).contains("+" + phone));
        // FragmentPagerAdapter tags its pages "android:switcher:" + pager id + ":" + position, so
        // this tag finds the fragment of tab 3.
        TestBackend.tap(ProfileOptionsBinding.bind(main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":3").requireView()).optionSix);
        MyCardsActivity cards = TestBackend.next(main);
        View order = cards.findViewById(R.id.info_text);
        TestBackend.waitUntil(() -> ((RecyclerView) cards.findViewById(R.id.linear_recycler_recycler_view)).getAdapter() != null);
        // info_text is expected to be visible before it is tapped and to become GONE afterwards.
        assertEquals(View.VISIBLE, order.getVisibility());
        TestBackend.tap(order);
        TestBackend.waitUntil(() -> order.getVisibility() == View.GONE);
    }

    @Test
    public void aCardHolderWithoutAnAccountTypesTheirCardRegistersAndLogsIn() {
        choose(R.string.register_type_card);
        CodeEntryActivity entry = TestBackend.next(register);
        ScrollFormBinding number = ScrollFormBinding.bind(TestBackend.content(entry));
        TestBackend.type(number.inputLayout, "9900000000035");
        TestBackend.tap(number.actionButton);
        // The typed number reaches the register screen through returnResult, as the scan result
        // did in the previous test.
        TestBackend.returnResult(register, entry);
        TestBackend.waitUntil(() -> Shadows.shadowOf(register).peekNextStartedActivity() != null);
        slider = TestBackend.next(register);
        // USER_ID is 0 here, where the scanned card gave 5002; the default -1 makes a missing
        // extra fail instead of reading as 0.
        assertEquals(0, slider.getIntent().getIntExtra("USER_ID", -1));

        CheckoutBinding phone = CheckoutBinding.bind(page(app.registration3.PhoneVerificationFragment.class));
        TestBackend.type(phone.phoneLayout, "67000003");
        TestBackend.tap(phone.continueButton);
        // The phone was typed as eight digits, and the code is fetched for the full number with
        // its three-digit prefix.
        enterCode(app.registration3.RegistrationFragment.class, "38267000003");
        setPassword(RegistrationFragment2.class, "jelena12", R.string.exit_the_cashier_menu);
        TestBackend.logIn("38267000003", "jelena12");
    }

    @Test
    public void aCardHolderWhoLostTheCardProvesTheirBirthdayAndSetsAPassword() {
        choose(R.string.register_lost_card);
        slider = TestBackend.next(register);
        CheckoutBinding phone = CheckoutBinding.bind(page(app.registration.PhoneVerificationFragment.class));
        TestBackend.type(phone.phoneLayout, "67000003");
        TestBackend.tap(phone.continueButton);
        enterCode(LostCardFragment.class, "38267000003");
        ContactFormBinding match = ContactFormBinding.bind(page(app.registration.RegistrationFragment.class));
        // Month index 1 means February in this picker.
        pickDate(match.nameLayout, 2001, 1, 3);
        TestBackend.tap(match.submitButton);
        // On this path the birthday is checked before the password: messageLayout is awaited to
        // become VISIBLE after the date is submitted, and the same fragment then takes the
        // password.
        TestBackend.waitUntil(() -> match.messageLayout.getVisibility() == View.VISIBLE);
        setPassword(app.registration.RegistrationFragment.class, "jelena12", R.string.exit_the_cashier_menu);
        TestBackend.logIn("38267000003", "jelena12");
    }

    @Test
    public void aTypedCardNeeds13DigitsAndAPhoneWithAnAccountIsSentToLogin() {
        choose(R.string.register_type_card);
        CodeEntryActivity entry = TestBackend.next(register);
        ScrollFormBinding number = ScrollFormBinding.bind(TestBackend.content(entry));
        TestBackend.type(number.inputLayout, "990000000001");
        TestBackend.tap(number.actionButton);
        // A 12-digit number is refused, so the entry screen stays open.
        assertFalse(entry.isFinishing());
        TestBackend.type(number.inputLayout, "9900000000012");
        TestBackend.tap(number.actionButton);
        TestBackend.returnResult(register, entry);
        TestBackend.waitUntil(() -> Shadows.shadowOf(register).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the unknown-card Intent, so TestBackend.next inside
        // newUserForm takes the slider started by the new-user choice instead.
        Intent unknownCard = Shadows.shadowOf(register).getNextStartedActivity();
        assertEquals("9900000000012", unknownCard.getStringExtra("BARCODE"));
        assertEquals(0, unknownCard.getIntExtra("USER_ID", -1));

        newUserForm("38267000002");
        // A phone that already has an account makes the slider show
        // lbl_you_already_have_an_account.
        TestBackend.waitUntil(() -> TestBackend.texts(slider).contains(slider.getString(R.string.lbl_you_already_have_an_account)));
        TestBackend.tap(slider.findViewById(R.id.positive_action));
        // positive_action must start a screen with tab extra 3; the default 0 makes a missing
        // extra fail.
        assertEquals(3, Shadows.shadowOf(slider).getNextStartedActivity().getIntExtra("INTENT_MAIN_PAGE_TAB", 0));
    }
}
