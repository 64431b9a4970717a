/*
 * Abstract base marking Hilt's ViewWithFragmentComponent as a generated component.
 */
package app.di;

public abstract class SimpleComponentBase implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
}
