package ui.visibility;

import Aj.a_2;
import Aj.b_2;

/**
 * Declaration order fixes the ordinals and the order in which entries is built from values().
 */
public enum Visibility {
    GONE,
    INVISIBLE;

    private static final a_2 entries = b_2.a(values());
}
