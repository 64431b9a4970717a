/*
 * One void inject call taking a BrandsActivity, implemented by a component.
 */
package brands;

import me.co.talderia.cosmetics.ui.catalog.brands.BrandsActivity;

public interface BrandsInjector {
    void inject(BrandsActivity activity);
}
