/*
 * Billing product ids for the weekly and yearly subscriptions.
 */
package com.main.coreai.more.sub

object SubConstants {
    const val PACKAGE_WEEKLY = "artrix.vip.weekly"
    const val PACKAGE_YEARLY = "artrix.vip.yearly"
}
