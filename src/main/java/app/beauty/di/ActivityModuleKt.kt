/*
 * Registers a Koin module that lets ShareViewModel and EditorViewModel be built through Koin's
 * constructor-reference viewModelOf.
 */
package app.beauty.di

import app.beauty4.EditorViewModel
import com.elrino.beauty_full.internal.ui.activity.share.ShareViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val viewModelModule = module {
    viewModelOf(::ShareViewModel)
    viewModelOf(::EditorViewModel)
}
