package app.base2

import app.beauty2.StringRes

/** Base of the strings builder: the loading text it starts from. */
abstract class TagBuilderBase {
    protected fun getLoadingStrRes(): Int = StringRes.beautyLoading
}
