/*
 * HiltFragment.inject calls this method on the generated component to fill a
 * PhoneRegistrationFragment's dependencies.
 */
package app.register;

public interface ComponentInjector {
    void inject(final PhoneRegistrationFragment answer);
}
