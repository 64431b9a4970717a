/*
 * Three option item kinds; entries caches values() once as a static list.
 */
package app.catalog.options;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemKind {
    ACTION,
    BF_POINTS,
    SUBCATEGORIES;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
