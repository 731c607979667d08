/*
 * Singleton that reads a color resource under the context's current theme and converts the int
 * result with Colors.fromArgb into a long color.
 */
package app.ui.resources;

import android.content.Context;

import graphics.Colors;

import org.jetbrains.annotations.NotNull;

final class ColorResolver {
    public static final ColorResolver instance = new ColorResolver();

    private ColorResolver() {
    }

    public final long resolveColor(@NotNull Context context, int colorRes) {
        return Colors.fromArgb(context.getResources().getColor(colorRes, context.getTheme()));
    }
}
