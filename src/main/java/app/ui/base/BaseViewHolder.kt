package app.ui.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list row holding the view binding it was inflated with. */
open class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
