/*
 * Parcelable type that also exposes a String label through getLabel.
 */
package app.model3;

import android.os.Parcelable;

public interface Labeled extends Parcelable {
    String getLabel();
}
