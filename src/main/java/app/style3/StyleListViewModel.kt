/*
 * Holds the loaded style list for a screen and reports changes through nullable callback
 * properties that the caller assigns. load fetches styles from StyleService, reconciles each
 * limited style's trial count with shared preferences, hands the same list to StyleRepository and
 * to this model, then fires onFetchFinished and onStylesLoaded. Failures fire onError and show a
 * toast. Selection lives in each item's isSelected flag, so selectStyle and deselectAll change the
 * very objects the repository also holds. Callbacks left unset are skipped, so assign them before
 * calling load or selectStyle.
 */
package app.style3

import android.content.Context
import android.util.Log
import android.widget.Toast
import app.gallery2.StyleRepository
import app.network.api.CompleteAction
import app.network.api.ErrorConsumer
import app.network.api.FunctionConsumer
import app.network.api.HandlerFunction
import app.resources.StringRes
import app.service.StyleService
import app.style2.StyleItemModel
import app.ui.base.BaseViewModel
import com.main.coreai.network.api.errorObservable.RetrofitException

class StyleListViewModel: BaseViewModel() {
    private val styleService = StyleService.getInstance()

    /**
     * Replaced wholesale by load; until then it is empty, so styleCount is 0 and selectStyle
     * treats every index as invalid.
     */
    private var styles: List<StyleItemModel> = mutableListOf()

    val styleCount: Int
        get() = styles.size

    /**
     * Returns the first flagged item or null; selectStyle clears every flag before setting one.
     */
    val selectedStyle: StyleItemModel?
        get() = styles.find { it.isSelected }

    var placeholders: List<StyleItemModel> = emptyList()

    var onStylesLoaded: ((List<StyleItemModel>) -> Unit)? = null
    var onStyleSelected: ((StyleItemModel) -> Unit)? = null

    var onError: (() -> Unit)? = null
    var onFetchFinished: (() -> Unit)? = null
    var onInvalidSelection: (() -> Unit)? = null

    fun selectStyle(index: Int){
        // An out-of-range index, such as 3 on a three-item list, fires onInvalidSelection instead
        // of throwing.
        val style = styles.getOrNull(index) ?: run {
            onInvalidSelection?.invoke()
            return
        }

        // Picking the already selected item does nothing, so onStyleSelected fires only on a real
        // change.
        if(style.isSelected) return

        styles.forEach { it.isSelected = false }
        styles[index].isSelected = true
        onStyleSelected?.invoke(styles[index])
    }

    fun load(context: Context){
        styleService.fetchStyles()
            .doOnSubscribe{
            }
            .doOnTerminate {

            }
            .subscribe(
                FunctionConsumer { list ->
                    list?.let {
                        val sharedPref = context.getSharedPreferences(
                            context.packageName,Context.MODE_PRIVATE)
                        val style = list.filterNotNull().map {
                            Log.i(TAG, "startFetchDataStyle: style info: id:${it.id}, name:${it.name}, is free:${it.isUnlimited}, trial times:${it.trialTimes}, is new: ${it.isNewStyle} ")
                            // only limited styles keep their trial times in shared preferences
                            if(it.isUnlimited.not()) {
                                // A style with id 42 uses the key trial_times_42, and the default
                                // -1 means no count is stored yet.
                                val key = "trial_times_" + it.id
                                //Try to get the trial times from the shared preferences
                                // to make sure that we have saved trial times, and
                                // set that value to the current style item
                                val value = sharedPref.getInt(key, -1)
                                // A stored count overrides the API value, so used trials carry
                                // over between fetches; a stored 0 still applies because only -1
                                // counts as missing.
                                if (value > -1) {
                                    it.trialTimes = value
                                } else {
                                    // first time set value with the trial times received from via api
                                    sharedPref.edit().putInt(key, it.trialTimes).apply()
                                }
                            }
                            it
                        }
                        StyleRepository.instance.styles = style
                        styles = style
                        onFetchFinished?.invoke()
                    }
                    // Runs even when the response is null, then delivering the previous list.
                    onStylesLoaded?.invoke(styles)
                },
                FunctionConsumer(ErrorConsumer { it: RetrofitException ->
                    onError?.invoke()
                    // Network failures get the network message; every other kind gets the general
                    // one.
                    if (it.kind == RetrofitException.Kind.NETWORK) Toast.makeText(context, context.resources.getString(StringRes.networkError), Toast.LENGTH_SHORT).show()
                    else Toast.makeText(context, context.resources.getString(StringRes.generalError), Toast.LENGTH_SHORT).show()
                }),
                CompleteAction {
                },
                FunctionConsumer(HandlerFunction(compositeDisposable))
            )
    }

    fun deselectAll(){
        styles.forEach { it.isSelected = false }
        // Re-delivers the cleared list through onStylesLoaded so observers can redraw it.
        onStylesLoaded?.invoke(styles)
    }

    companion object {
        private val TAG = StyleListViewModel::class.java.simpleName
    }
}
