/*
 * Declares how a PartnerDetailFragment receives its injected dependencies.
 */
package partner.ui;

public interface FragmentInjector {
    void inject(PartnerDetailFragment fragment);
}
