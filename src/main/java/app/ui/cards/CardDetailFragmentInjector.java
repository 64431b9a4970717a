/*
 * Declares a single void call that receives a CardDetailFragment for injection.
 */
package app.ui.cards;

public interface CardDetailFragmentInjector {
    void injectCardDetailFragment(CardDetailFragment fragment);
}
