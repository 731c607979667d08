/*
 * Abstract ConfigBundle base whose no-argument constructor passes null for all four superclass
 * arguments.
 */
package app.callback;

import app.prefs3.ConfigBundle;

public abstract class BaseCallback extends ConfigBundle {
    protected BaseCallback() {
        super(null, null, null, null);
    }
}
