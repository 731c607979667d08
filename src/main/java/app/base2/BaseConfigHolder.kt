/*
 * Abstract base that gives subclasses protected, read-only access to a current, minimum and
 * maximum Int, each starting at zero.
 */
package app.base2

import android.content.Context

abstract class BaseConfigHolder (
    private val context: Context
) {

    private var currentValue: Int = 0
    private var minValue: Int = 0
    private var maxValue: Int = 0


    protected fun getCurrentValue(): Int {
        return currentValue
    }

    protected fun getMinValue(): Int {
        return minValue
    }

    protected fun getMaxValue(): Int {
        return maxValue
    }

}
