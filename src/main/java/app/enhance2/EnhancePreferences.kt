/*
 * Wraps one private SharedPreferences file behind typed properties for the enhance feature: an API
 * key, a day marker, generation and failure counters, a free-use allowance and two reward flags.
 * The file is named after the package plus a fixed suffix. Each getter reads the file directly, so
 * it returns the latest write. Each setter saves one key through the androidx edit helper, which
 * applies the change asynchronously.
 */
package app.enhance2

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class EnhancePreferences(context: Context) {
    private val prefsName = context.packageName + "_enhance_pref"
    /**
     * Using the application context keeps this object from holding a reference to an Activity.
     */
    private val sharedPreferences: SharedPreferences = context.applicationContext
        .getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    var serviceApiKey: String
        get() = sharedPreferences.getString("service_api_key", "") ?: ""
        set(value) {
            sharedPreferences.edit {
                putString("service_api_key", value)
            }
        }

    var lastDay: String
        get() = sharedPreferences.getString("last_day", "") ?: ""
        set(value) {
            sharedPreferences.edit {
                putString("last_day", value)
            }
        }

    var countEnhanceGen: Int
        get() = sharedPreferences.getInt("count_enhance_gen", 0)
        set(value) {
            sharedPreferences.edit {
                putInt("count_enhance_gen", value)
            }
        }

    var countNumberGenFailure: Int
        get() = sharedPreferences.getInt("count_number_gen_failure", 0)
        set(value) {
            sharedPreferences.edit {
                putInt("count_number_gen_failure", value)
            }
        }

    /**
     * Nothing in this class writes this key, so it returns null until other code stores a value.
     */
    val savedImageCropPath: String?
        get() = sharedPreferences.getString("PREF_PATH_IMAGE_CROP_SAVED", null)

    /**
     * The default is 1 rather than 0, so a fresh install reads one free generation before anything
     * is stored.
     */
    var enhanceGenFreeTimes: Int
        get() = sharedPreferences.getInt("enhance_gen_free_times", 1)
        set(value) {
            sharedPreferences.edit {
                putInt("enhance_gen_free_times", value)
            }
        }

    /**
     * Both reward flags read true until they are explicitly set to false.
     */
    var isShowRewardHigh: Boolean
        get() = sharedPreferences.getBoolean("show_432_gen_o_reward_high", true)
        set(value) {
            sharedPreferences.edit {
                putBoolean("show_432_gen_o_reward_high", value)
            }
        }

    var isShowReward: Boolean
        get() = sharedPreferences.getBoolean("show_432_gen_o_reward", true)
        set(value) {
            sharedPreferences.edit {
                putBoolean("show_432_gen_o_reward", value)
            }
        }
}
