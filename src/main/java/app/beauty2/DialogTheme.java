package app.beauty2;

import com.elrino.artimindchatbox.R;

/**
 * Dialog themes of the beauty modules, read from the app's R.
 */
public final class DialogTheme {
    private DialogTheme() {
    }

    public static final int loadingDialog = R.style.DialogTheme;
}
