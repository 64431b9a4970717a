/*
 * One void inject call taking a FaqActivity, implemented by a component.
 */
package faq;

import me.co.talderia.cosmetics.ui.faq.FaqActivity;

public interface FaqActivity_GeneratedInjector {
    void inject(FaqActivity activity);
}
