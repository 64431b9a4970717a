/*
 * Abstract base combining Hilt's ViewComponent with the GeneratedComponent marker.
 */
package app.di;

public abstract class ActivityComponentBase implements dagger.hilt.android.components.ViewComponent,
        dagger.hilt.internal.GeneratedComponent {
}
