/*
 * Declares the Hilt entry point that injects an ItemLabelFragment's dependencies.
 */
package app.label;

public interface ItemFragmentInjector {
    void inject(ItemLabelFragment fragment);
}
