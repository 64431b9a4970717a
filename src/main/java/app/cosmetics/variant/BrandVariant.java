/*
 * Wraps a non-null Brand as a Variant whose type code is 1; the constructor rejects a null brand
 * before storing it.
 */
package app.cosmetics.variant;

import me.co.talderia.cosmetics.models.Brand;

import kotlin.jvm.internal.Intrinsics;

public final class BrandVariant extends Variant {
    private final Brand brand;

    public BrandVariant(Brand brand) {
        Intrinsics.checkNotNullParameter(brand, "brand");
        this.brand = brand;
    }

    @Override
    public int getType() {
        return 1;
    }

    public final Brand getBrand() {
        return this.brand;
    }
}
