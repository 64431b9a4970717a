/*
 * One void call through which a component injects a CodeEntryActivity.
 */
package codeentry;

import me.co.talderia.cosmetics.ui.user.register.CodeEntryActivity;

public interface CodeEntryActivity_GeneratedInjector {
    void injectCodeEntryActivity(CodeEntryActivity activity);
}
