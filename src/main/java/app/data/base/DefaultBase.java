/*
 * Abstract BeautyEditViewModel subclass whose constructor passes null for all six superclass
 * arguments.
 */
package app.data.base;

import app.beauty.preview.BeautyEditViewModel;

public abstract class DefaultBase extends BeautyEditViewModel {
    protected DefaultBase() {
        super(null, null, null, null, null, null);
    }
}
