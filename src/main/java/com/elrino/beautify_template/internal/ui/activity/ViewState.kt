/*
 * Sealed view-state hierarchy whose shown case, EmptyViewState, holds no data.
 */
package com.elrino.beautify_template.internal.ui.activity

sealed class ViewState {
    object EmptyViewState : ViewState()
}
