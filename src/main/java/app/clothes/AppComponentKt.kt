package app.clothes

import clothes.ClothesSdk
import app.res.a_2

/**
 * Ignores the receiver and always returns the ClothesSdk object.
 */
fun a_2.appComponent(): ClothesSdk = ClothesSdk
