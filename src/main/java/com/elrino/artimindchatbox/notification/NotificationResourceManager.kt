/*
 * Builds notification content from static resources. It turns the weekday-to-titles map into
 * DailyInfo entries, and it keeps only the styles whose ids are not in the stored set of
 * successfully generated styles. pickRandomStyleForAlarm then draws one of the remaining styles.
 */
package com.elrino.artimindchatbox.notification

import com.elrino.artimindchatbox.data.DataManager
import com.elrino.artimindchatbox.notification.model.DailyInfo
import com.elrino.artimindchatbox.notification.model.DailyInfoContent
import com.elrino.artimindchatbox.notification.model.StyleData
import com.elrino.artimindchatbox.notification.model.listNotificationStyle
import com.elrino.artimindchatbox.notification.model.mapNotificationTitleRes

object NotificationResourceManager {

    fun getListTitleData(): List<DailyInfo> {
        return mapNotificationTitleRes.map { (day, titles) ->
            DailyInfo(
                day = day,
                content = titles.map {
                    DailyInfoContent(
                        notifyTitle = it.notifyTitle,
                        reminderTitle = it.reminderTitle,
                        reminderDes = it.reminderDesc
                    )
                }
            )
        }
    }

    fun getStyleData(): List<StyleData> {
        val successGenerateStyleId = DataManager.create().getSuccessGenerateStyleId()
        return listNotificationStyle.filterNot {
            // A null stored set keeps every style, because the null-safe call yields null and
            // comparing it with true gives false.
            successGenerateStyleId?.contains(it.styleId) == true
        }
    }

    /**
     * Returns null once every style has been generated, because random() throws on an empty list.
     */
    fun pickRandomStyleForAlarm(): StyleData? {
        if (getStyleData().isEmpty()) return null
        return getStyleData().random()
    }
}
