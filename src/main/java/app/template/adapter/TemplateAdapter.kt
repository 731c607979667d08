/*
 * Backs a RecyclerView with a list of answer models that submitAnswers replaces wholesale. The row
 * count follows that list, and each bind passes its position through bindHolder to the holder's
 * own bind method. Concrete rows subclass the abstract inner holder, which, being inner, can reach
 * the adapter's list.
 */
package app.template.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.VslTemplate3AnswerModel
import com.elrino.firstopen.vsltemplate3.VslTemplate3Config
import components.AppComponents

class TemplateAdapter: RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder>() {

    private val items = ArrayList<VslTemplate3AnswerModel>()

    /**
     * Builds a new list holding only the rows whose isSelected flag is set, in list order, so it
     * is empty when nothing is selected.
     */
    fun getVisibleItems(): List<VslTemplate3AnswerModel> {
        return items.filter { it.isSelected }
    }

    abstract inner class TemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(position: Int)
    }

    /** Shows [answers] in place of the rows listed before. */
    @SuppressLint("NotifyDataSetChanged")
    fun submitAnswers(answers: List<VslTemplate3AnswerModel>) {
        items.clear()
        items.addAll(answers)
        notifyDataSetChanged()
    }

    open fun bindHolder(holder: TemplateViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val config = AppComponents.getConfig as VslTemplate3Config
        // No holder can be created here.
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        bindHolder(holder, position)
    }
}
