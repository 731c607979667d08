/*
 * Adapts content to Function2: invoke casts its arguments and renders the content through t_2.a
 * with the Material value of the stored CustomColorScheme.
 */
package ui.wrapper;

import app.theme.CustomColorScheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l0.t_2;

import o0.l_2;

public final class ThemedContent implements Function2 {
    public final Function2 $content;
    public final CustomColorScheme $provider;

    public ThemedContent(CustomColorScheme customColorScheme, Function2 function2) {
        this.$provider = customColorScheme;
        this.$content = function2;
    }

    public final void render(l_2 composer, int i) {
        // With i 2, 2 & 11 is 2, so j() decides. With i 3 the result is 3, and the content
        // renders.
        if ((i & 11) != 2 || !composer.j()) {
            t_2.a(this.$provider.getMaterial(), null, null, this.$content, composer, 0, 6);
        } else {
            composer.L();
        }

    }

    @Override
    public Object invoke(Object p1, Object p2) {
        this.render((l_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
