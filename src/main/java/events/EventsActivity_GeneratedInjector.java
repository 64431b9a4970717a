/*
 * One void inject call taking an EventsActivity, implemented by a component.
 */
package events;

import me.co.talderia.cosmetics.ui.events.EventsActivity;

public interface EventsActivity_GeneratedInjector {
    void inject(EventsActivity activity);
}
