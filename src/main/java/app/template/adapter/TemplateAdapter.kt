package app.template.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.VslTemplate3AnswerModel
import com.elrino.firstopen.vsltemplate3.VslTemplate3Config
import components.AppComponents

class TemplateAdapter: RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder>() {

    private val items = ArrayList<VslTemplate3AnswerModel>()

    /**
     * Returns a new list of only the selected items, in adapter order.
     */
    fun getVisibleItems(): List<VslTemplate3AnswerModel> {
        return items.filter { it.isSelected }
    }

    abstract inner class TemplateViewHolder: RecyclerView.ViewHolder(null) {
        abstract fun bind(position: Int)
    }

    /**
     * This is open so a subclass can replace how a holder is bound.
     */
    open fun bindHolder(holder: TemplateViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val config = AppComponents.getConfig as VslTemplate3Config
        // No holder can be created here.
        throw NullPointerException()
    }

    /**
     * Counts all items, selected or not.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        bindHolder(holder, position)
    }
}
