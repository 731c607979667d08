/*
 * Runs one try-on generation per selected style. applyArguments puts a style id and an input image
 * path into the UI state, and the init pipeline matches that id against the repository's style
 * groups, starting generate for each newly matched item. generate saves the item's thumbnail as
 * the cloth image, sends both paths to the fitting repository on the IO dispatcher and stores the
 * returned file path as outputPath. It then logs the result and emits a finished flag. The screen
 * reads uiStateFlow for the output and finishSignalFlow for completion.
 */
package app.fitting3

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics10.Analytics
import app.analytics10.EventTimer
import logging.Logger
import app.network4.ApiResult
import repository.FileRepository
import repository.StyleRepository
import app.style.StyleItem
import app.ui.util2.isNetworkConnected
import com.elrino.aigenerate.network.repository.fitting.FittingRepository
import fitting.sdk.FittingSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class FittingViewModel(
    context: Context,
    styleRepository: StyleRepository,
    private val fileRepository: FileRepository,
    private val fittingRepository: FittingRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(UiState())
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * With no replay or buffer, a value emitted while nothing collects is dropped, so the
     * collector must be active before a run ends.
     */
    private val _finishSignal: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val finishSignalFlow: SharedFlow<Boolean> = _finishSignal.asSharedFlow()

    /**
     * distinctUntilChanged keeps state updates such as writing outputPath from starting the same
     * generation again, because the resolved item stays equal.
     */
    init {
        // Resolves the selected style item from the current style id
        combine(
            _uiState.map { it.styleId },
            styleRepository.observeStyleGroups()
        ) { styleId, styleCategories ->
            styleCategories
                .flatMap {
                    // Every group's items are searched as one list, so the first item with the id
                    // wins.
                    it.items
                }
                .find {
                    // A null id matches nothing, and filterNotNull then drops the null result, so
                    // no generation starts.
                    styleId != null && it.itemId == styleId
                }
        }
            .distinctUntilChanged()
            .filterNotNull()
            .onEach { styleItem ->
                generate(context, styleItem)
            }
            .launchIn(viewModelScope)
    }

    /**
     * time_to_action is measured from the "generate" marker, which is set outside this class.
     */
    private fun trackGenerate(styleItem: StyleItem) {
        Analytics.logEvent(
            "generate",
            "feature_name" to "fitting",
            "sdk_version" to "1.2.1-alpha12",
            "option" to styleItem.categoryId,
            "style" to styleItem.name,
            "time_to_action" to EventTimer.instance.elapsedSince("generate")
        )
    }

    /**
     * The reported time runs from the "generate_result" marker that generate sets at its start.
     */
    private fun logResult(styleItem: StyleItem, status: String, failedReason: String) {
        Log.d(
            "logEventGenerateResult",
            "styleItem: $styleItem, status: $status, failedReason: $failedReason"
        )
        FittingSdk.logResult(
            styleItem.categoryId,
            status,
            failedReason,
            styleItem.name,
            EventTimer.instance.elapsedSince("generate_result")
        )
    }

    /**
     * Launching here lets non-suspending code, including the IO coroutine, send the signal, but it
     * is delivered asynchronously.
     */
    private fun emitFinished(finished: Boolean) {
        viewModelScope.launch {
            _finishSignal.emit(finished)
        }
    }

    private fun generate(context: Context, styleItem: StyleItem) {
        val inputPath = _uiState.value.inputPath
        // The marker is set before branching, so both the offline and online paths report a
        // duration.
        EventTimer.instance.markStart("generate_result")
        trackGenerate(styleItem)
        // A missing input path and a lost connection both go to the else branch, which reports
        // no_internet_connection in either case.
        if (inputPath != null && isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                var status = "success"
                var failedReason = ""
                // The millisecond timestamp gives each run its own file name.
                val clothPath = fileRepository.saveImage(
                    styleItem.thumbnailUrl,
                    "${System.currentTimeMillis()}.jpg"
                )
                if (clothPath == null) {
                    Logger.error("VslFitting Call api failed because cloth cache path is null")
                    status = "failed"
                    failedReason = "none"
                    logResult(styleItem, status, failedReason)
                    emitFinished(false)
                    return@launch
                }

                // An empty API key triggers a feature fetch, and runCatching discards any failure
                // so the fitting call still runs.
                if (FittingSdk.container.settings.getApiKey().isEmpty()) {
                    kotlin.runCatching {
                        FittingSdk.container.featureModule.fetch()
                    }
                }

                val result = fittingRepository.fittingImage(
                    inputPath,
                    clothPath,
                    styleItem.clothType,
                )

                when (result) {
                    is ApiResult.Success<*> -> {
                        // If the data is null, outputPath is cleared and status stays success.
                        val out = result.data as java.io.File?
                        _uiState.update { it.copy(outputPath = out?.path) }
                    }
                    is ApiResult.Error -> {
                        // Error code 9999 gives no_define, and any other code gives
                        // server_not_responding.
                        val isDefine = result.code == 9999
                        failedReason =
                            if (isDefine) "no_define" else "server_not_responding"
                        status = "failed"
                        Logger.error("VslFitting Call api failed ${(result.error as? Throwable)?.message}")
                    }
                }

                logResult(styleItem, status, failedReason)
                emitFinished(status == "success")
            }
        } else {
            emitFinished(false)
            logResult(
                styleItem,
                "failed",
                "no_internet_connection"
            )
        }
    }

    fun applyArguments(args: Bundle?) {
        val genArg = args?.getParcelable<GenerationArg>("GENERATION_ARG")

        // A missing bundle or argument clears both paths and signals failure without starting a
        // generation.
        if (genArg == null) {
            _uiState.update { it.copy(inputPath = null, outputPath = null) }
            emitFinished(false)
            return
        }

        // Both fields are set in one update, so inputPath is already present when the new styleId
        // makes the pipeline call generate.
        _uiState.update {
            it.copy(styleId = genArg.styleId, inputPath = genArg.inputPath)
        }
    }
}
