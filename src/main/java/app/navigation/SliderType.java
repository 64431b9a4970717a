/*
 * Three slider kinds, sent as the SLIDER_TYPE extra by ActivityNavigator.slider.
 */
package app.navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SliderType {
    SCAN_CARD,
    LOST_CARD,
    NEW_USER;

    private static final EnumEntries typeLookup = EnumEntriesKt.enumEntries(values());
}
