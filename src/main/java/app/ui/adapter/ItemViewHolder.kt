/*
 * Abstract base holder that the adapter's bindItem receives for each row.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

public abstract class ItemViewHolder : RecyclerView.ViewHolder {
  public constructor(view: View) : super(view) {
  }
}
