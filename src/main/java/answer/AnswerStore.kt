package answer

import app.model.VslTemplate3AnswerModel

/**
 * Template 3's question screens: the layout they show and the answers they offer; an answer handed to a screen
 * becomes the selected one.
 */
class AnswerStore(val layoutId: Int, val answers: List<VslTemplate3AnswerModel>) {

    fun selectAnswer(answer: VslTemplate3AnswerModel) {
        answers.forEach { it.isSelected = it.title == answer.title && it.description == answer.description }
    }
}
