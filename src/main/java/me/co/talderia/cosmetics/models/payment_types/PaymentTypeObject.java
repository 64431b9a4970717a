/*
 * Base for payment choices. Each subclass reports one of four type codes through getType and
 * carries a selected flag fixed at construction.
 */
package me.co.talderia.cosmetics.models.payment_types;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PaymentTypeObject {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * The four codes are the distinct values 0 to 3; a new type code must not reuse one of them.
     */
    public static final int TYPE_DELIVERY = 2;
    public static final int TYPE_EXISTING_CARD = 0;
    public static final int TYPE_KIOSK = 3;
    public static final int TYPE_NEW_CARD = 1;
    private final boolean selected;

    public PaymentTypeObject(boolean selected) {
        this.selected = selected;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public abstract int getType();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
