package resources;

import com.elrino.artimindchatbox.R;

/**
 * Raw files the billing module reads: the tools screen's default config. Read from the app's R.
 */
public final class RawResources {
    private RawResources() {
    }

    public static final int defaultToolsConfig = R.raw.tools_default_config;
}
