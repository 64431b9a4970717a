/*
 * Describes one phone prefix entry: name, flag, code and the dial code as text. Next to the text
 * dial_code it carries a nullable Integer dialCode, the only mutable field. Nothing here keeps the
 * two dial code forms in step, so setting one leaves the other as it was.
 */
package me.co.talderia.cosmetics.models;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneCode {
    private final String code;
    private Integer dialCode;
    private final String dial_code;
    private final String flag;
    private final String name;

    /**
     * dialCode is the only argument allowed to be null; the four strings are checked before any
     * assignment.
     */
    public PhoneCode(String name, String flag, String code, String dial_code, Integer dialCode) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(flag, "flag");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(dial_code, "dial_code");
        this.name = name;
        this.flag = flag;
        this.code = code;
        this.dial_code = dial_code;
        this.dialCode = dialCode;
    }

    public final String getCode() {
        return this.code;
    }

    public final Integer getDialCode() {
        return this.dialCode;
    }

    public final String getDial_code() {
        return this.dial_code;
    }

    public final String getFlag() {
        return this.flag;
    }

    public final String getName() {
        return this.name;
    }

    public final void setDialCode(Integer dialCode) {
        this.dialCode = dialCode;
    }
}
