package app.barcode;

/**
 * BarcodeBaseFragment casts its component to this to inject ProductFragment.
 */
public interface FragmentInjector {
    void inject(ProductFragment fragment);
}
