/*
 * Holds the list of styles fetched through the use case and tracks which one is selected. Each
 * fetch result replaces the list and marks styles whose ids are in subIdStyles as VIP when the app
 * is not purchased. The list is then saved to StyleManager and reported through
 * loadListStyleCompletion. Selection methods change flags in place and notify through their
 * callbacks. subIdStyles must be set before fetching for VIP marking to apply.
 */
package com.main.coreai.more.pickstyle

import android.content.Context
import android.widget.Toast
import com.ads.control.billing.AppPurchase
import com.main.coreai.R
import com.main.coreai.base.BaseViewModel
import com.main.coreai.manager.StyleManager
import com.main.coreai.network.action.response.StyleItemResponse
import com.main.coreai.network.action.usecase.UseCase
import com.main.coreai.network.api.core.subscribeBy
import com.main.coreai.network.api.errorObservable.RetrofitException

class PickStyleViewModel : BaseViewModel() {
    /**
     * Invoked on a result, on an error and on completion, so it can run more than once for one
     * fetch, for example on onNext and then again on onComplete.
     */
    var callAPILoadListStyleCompletion : (() -> Unit)? = null
    private val useCase = UseCase.instance()
    /**
     * The same list instance is passed to loadListStyleCompletion, so receivers see later in-place
     * changes.
     */
    private val styles = ArrayList<StyleItemResponse>()

    // First style currently marked as selected, if any
    val styleSelected: StyleItemResponse?
        get() = styles.firstOrNull { it.selected == true }

    var selectStyleCompletion: (() -> Unit)? = null
    var loadListStyleCompletion: ((ArrayList<StyleItemResponse>) -> Unit)? = null
    var subIdStyles: List<String> = emptyList()

    /**
     * position must be a valid index into styles. Picking the style that is already selected
     * returns without calling selectStyleCompletion. Otherwise every flag is cleared first, so
     * only one style stays selected.
     */
    fun selectStyle(position: Int) {
        if (styles[position].isSelected) {
            return
        }
        styles.forEach { it.setSelected(false) }
        styles[position].setSelected(true)
        selectStyleCompletion?.invoke()
    }

    fun checkIsVipStyle(position: Int): Boolean {
        return styles[position].isVip
    }

    fun unSelectStyle() {
        styles.forEach { it.setSelected(false) }
        // Unlike selectStyle, this notifies through the list callback, passing the same list with
        // all flags cleared.
        loadListStyleCompletion?.invoke(styles)
    }

    fun startFetchDataStyle(context: Context) {
        val styleObservable = useCase.getListStyle()
            .doOnSubscribe {  }
            .doOnTerminate {  }
        styleObservable.subscribeBy(
            onNext = {
                callAPILoadListStyleCompletion?.invoke()
                val data = it.data?.items ?: arrayListOf()
                data.map { item ->
                    if (subIdStyles.contains(item.id)&& !AppPurchase.getInstance().isPurchased) {
                        // This only ever sets isVip to true. For example, with subIdStyles ["a"],
                        // style "a" becomes VIP for a user who has not purchased, while style "b"
                        // is left as the response gave it.
                        item.isVip = true
                    }
                }
                StyleManager.shared.saveListStyle(data)
                styles.clear()
                styles.addAll(data)
                loadListStyleCompletion?.invoke(styles)
            },
            onError = {
                callAPILoadListStyleCompletion?.invoke()
                if (it.kind == RetrofitException.Kind.NETWORK)
                    Toast.makeText(context, context.resources.getString(R.string.generate_error_network), Toast.LENGTH_SHORT).show()
                else
                    Toast.makeText(context, context.resources.getString(R.string.error_generate), Toast.LENGTH_SHORT).show()
            },
            onComplete = {
                callAPILoadListStyleCompletion?.invoke()
            },
            disposeBag = bag
        )
    }
}
