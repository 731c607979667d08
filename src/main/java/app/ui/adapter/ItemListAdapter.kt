/*
 * Base RecyclerView adapter over a list of Labeled items. It decides which row is selected and
 * wires row clicks to an optional listener, leaving subclasses to draw each row through bindItem.
 * Any change to the items or the selection redraws the whole list.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.model3.Labeled

abstract class ItemListAdapter : RecyclerView.Adapter<ItemViewHolder>() {
  private var clickListener: OnItemClickListener? = null;

  private var selectedItem: Labeled? = null;

  private var items: List<Labeled> = emptyList();

  fun getItems(): List<Labeled> {
    return this.items;
  }

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    val item: Labeled = this.items.get(position);
    val isSelected: Boolean;
    val label: String? = item.getLabel();
    val selected: Labeled? = this.selectedItem;
    // Selection is matched by label, not identity, so every item sharing the selected label is
    // highlighted. When nothing is selected, the compare is against null, so an item whose label
    // is null counts as selected.
    if (label == (if (selected != null) selected.getLabel() else null)) {
      isSelected = true;
    } else {
      isSelected = false;
    }

    this.bindItem(holder, isSelected, position);
    this.bindClickListener(holder, position);
  }

  protected abstract fun bindItem(holder: ItemViewHolder, isSelected: Boolean, position: Int)

  protected fun bindClickListener(holder: ItemViewHolder, position: Int) {
    // The position is captured at bind time, and the item is looked up from the current list when
    // the click happens. After the listener runs, the onItemsUpdated hook follows on every click.
    holder.itemView.setOnClickListener {
      this.clickListener?.onItemClick(this.items.get(position));
      this.onItemsUpdated();
    }
  }

  public open fun onItemsUpdated() {
  }

  public fun setSelectedItem(item: Labeled?) {
    // Uses equality, so setting an equal item again skips the full redraw.
    if (this.selectedItem != item) {
      this.selectedItem = item;
      this.notifyDataSetChanged();
    }
  }

  override fun getItemCount(): Int {
    return this.items.size;
  }

  fun setItems(value: List<Labeled>) {
    // Replaces the list reference without copying it, then redraws every row.
    this.items = value;
    this.notifyDataSetChanged();
  }

  public fun setOnItemClickListener(listener: OnItemClickListener) {
    this.clickListener = listener;
  }
}
