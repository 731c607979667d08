package app.fitting

import android.content.Context
import app.config.FeatureModule
import com.elrino.aigenerate.network.repository.fitting.FittingRepository
import fitting.FittingAdController
import fittingdata.FittingPreferences
import repository.FileRepository
import repository.StyleRepository

/**
 * What the fitting screens and view models take from the fitting SDK (FittingComponentImpl builds each once).
 */
interface FittingComponent {
    val fittingRepository: FittingRepository
    val styleRepository: StyleRepository
    val fileRepository: FileRepository
    val settings: FittingPreferences
    val appContext: Context
    val featureModule: FeatureModule
    val rewardUtils: FittingAdController
}
