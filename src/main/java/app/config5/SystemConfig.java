/*
 * Immutable set of three system bar flags: light status bar, hidden status bar and hidden
 * navigation bar. The constructor sets each flag once and a getter reads it back. Instances are
 * compared, hashed and printed as plain values.
 */
package app.config5;

public final  class SystemConfig {


    /**
     * These false initializers run before the constructor body, which always overwrites them, so
     * they never show through.
     */
    private boolean isLightStatusBar=false;
    private boolean isHideStatusBar=false;
    private boolean isHideNavigationBar=false;


    public SystemConfig(boolean isLightStatusBar, boolean isHideStatusBar, boolean isHideNavigationBar) {
        this.isLightStatusBar = isLightStatusBar;
        this.isHideStatusBar = isHideStatusBar;
        this.isHideNavigationBar = isHideNavigationBar;
    }

    public final boolean isHideNavigationBar() {
        return this.isHideNavigationBar;
    }

    public final boolean isHideStatusBar() {
        return this.isHideStatusBar;
    }

    public final boolean isLightStatusBar() {
        return this.isLightStatusBar;
    }

    /**
     * Two configs are equal exactly when all three flags match.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemConfig)) {
            return false;
        }
        final SystemConfig systemConfig = (SystemConfig) other;
        if (this.isLightStatusBar != systemConfig.isLightStatusBar) {
            return false;
        }
        if (this.isHideStatusBar != systemConfig.isHideStatusBar) {
            return false;
        }
        return this.isHideNavigationBar == systemConfig.isHideNavigationBar;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. With all three flags false the
        // chain is 1237, then 39584, then 1228341.
        int result = Boolean.hashCode(this.isLightStatusBar);
        result = result * 31 + Boolean.hashCode(this.isHideStatusBar);
        result = result * 31 + Boolean.hashCode(this.isHideNavigationBar);
        return result;
    }

    @Override
    public String toString() {
        return "SystemConfig(isLightStatusBar=" + this.isLightStatusBar + ", isHideStatusBar=" + this.isHideStatusBar + ", isHideNavigationBar=" + this.isHideNavigationBar + ")";
    }
}
