/*
 * Carries the address data sent for a cart: first and last name, street address, phone prefix and
 * number, city id, a default-address flag and a country code. Every field is final and every
 * string is checked non-null before assignment, so a built request is complete. A second
 * constructor taking a bit mask supplies a default for the country code when the caller leaves it
 * out.
 */
package me.co.talderia.cosmetics.models.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CartAddressRequest {
    private final String address;
    private final String cityId;
    private final String countryCode;
    private final boolean defaultAddress;
    private final String firstName;
    private final String lastName;
    private final String phoneNumber;
    private final String phoneNumberPrefix;

    /**
     * The phone number stays split into prefix and number; nothing here joins or validates them,
     * and cityId is a plain string id rather than a City object.
     */
    public CartAddressRequest(String firstName, String lastName, String address, String phoneNumberPrefix, String phoneNumber, String cityId, boolean defaultAddress, String countryCode) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(phoneNumberPrefix, "phoneNumberPrefix");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(cityId, "cityId");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.firstName = firstName;
        this.lastName = lastName;
        this.address = address;
        this.phoneNumberPrefix = phoneNumberPrefix;
        this.phoneNumber = phoneNumber;
        this.cityId = cityId;
        this.defaultAddress = defaultAddress;
        this.countryCode = countryCode;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getCityId() {
        return this.cityId;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final boolean getDefaultAddress() {
        return this.defaultAddress;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getPhoneNumberPrefix() {
        return this.phoneNumberPrefix;
    }

    // Default-argument constructor: bit 0x80 of mask makes countryCode default to "MNE".
    public CartAddressRequest(String firstName, String lastName, String address, String phoneNumberPrefix, String phoneNumber, String cityId, boolean defaultAddress, String countryCode, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 0x80 with countryCode null gives "MNE"; with mask 0 the passed countryCode
        // is used and must be non-null, or the main constructor rejects it. Other mask bits are
        // ignored here.
        this(firstName, lastName, address, phoneNumberPrefix, phoneNumber, cityId, defaultAddress, (mask & 0x80) != 0 ? "MNE" : countryCode);
    }
}
