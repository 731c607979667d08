package com.cyrilix.control.dialog.rate_smile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.cyrilix.control.R
import com.cyrilix.control.dialog.rate_smile.model.OptionItem

/**
 * Collects a low rating's feedback: the problems ticked and a text. It hands them back as LIST_OPTION,
 * LIST_IMAGE (no images are attached here) and TEXT_FEEDBACK; leaving it without sending cancels.
 */
class FeedbackActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rate_activity_feedback)
        val options = listOf(R.id.rate_option_slow, R.id.rate_option_quality, R.id.rate_option_other)
            .map { findViewById<CheckBox>(it) }
        findViewById<Button>(R.id.rate_send).setOnClickListener {
            val items = options.map { OptionItem(it.text.toString(), it.isChecked) }
            setResult(Activity.RESULT_OK, Intent().apply {
                putStringArrayListExtra("LIST_OPTION", ArrayList(items.filter { it.isSelected }.map { it.text }))
                putStringArrayListExtra("LIST_IMAGE", ArrayList())
                putExtra("TEXT_FEEDBACK", findViewById<EditText>(R.id.rate_text).text.toString())
            })
            finish()
        }
    }
}
