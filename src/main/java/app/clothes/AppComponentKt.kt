/*
 * Lets view model initializers reach the ClothesSdk object, whatever the extras hold.
 */
package app.clothes

import clothes.ClothesSdk
import androidx.lifecycle.viewmodel.CreationExtras

fun CreationExtras.appComponent(): ClothesSdk = ClothesSdk
