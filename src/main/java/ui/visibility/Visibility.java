/*
 * Two visibility states, GONE and INVISIBLE, plus a cached entries list.
 */
package ui.visibility;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Visibility {
    GONE,
    INVISIBLE;

    private static final EnumEntries<Visibility> entries = EnumEntriesKt.enumEntries(values());
}
