/*
 * Declares a single method that receives a TabbedFragment to inject into.
 */
package app.tabs;

public interface TabFragmentInjector {
   void inject(TabbedFragment fragment);
}
