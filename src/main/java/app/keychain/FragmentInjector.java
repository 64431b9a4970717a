/*
 * InjectableFragment calls this, through its generated component, once per instance.
 */
package app.keychain;

public interface FragmentInjector {
    void injectFragment(KeyChainListFragment keyChainListFragment);
}
