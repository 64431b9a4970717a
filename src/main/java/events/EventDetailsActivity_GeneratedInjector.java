/*
 * One void inject call taking an EventDetailsActivity, implemented by a component.
 */
package events;

import me.co.talderia.cosmetics.ui.events.EventDetailsActivity;

public interface EventDetailsActivity_GeneratedInjector {
    void inject(EventDetailsActivity activity);
}
