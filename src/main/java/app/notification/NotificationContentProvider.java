/*
 * Singleton that turns notification data tables into lists. Per-weekday texts are regrouped into
 * DailyInfo objects. Notification styles are filtered against a set of known ids before one is
 * picked at random. Each method rereads its source on every call and keeps no state.
 */
package app.notification;

import com.elrino.artimindchatbox.notification.model.DailyInfo;
import com.elrino.artimindchatbox.notification.model.DailyInfoContent;
import com.elrino.artimindchatbox.notification.model.DailyInfoDataByResource;
import com.elrino.artimindchatbox.notification.model.NotificationDataKt;
import com.elrino.artimindchatbox.notification.model.StyleData;

import config.DefaultIdSetProvider;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class NotificationContentProvider {
    public static final NotificationContentProvider INSTANCE =           new NotificationContentProvider();


    private NotificationContentProvider() {
    }

    /**
     * Produces one DailyInfo per map entry, in the map's iteration order. Each holds the entry's
     * items copied into DailyInfoContent with their notify title, reminder title and description.
     */
    public final List<DailyInfo> getDailyInfoList() {
        final Map<DayOfWeek, List<DailyInfoDataByResource>> source = NotificationDataKt.getMapNotificationTitleRes();

        final ArrayList<DailyInfo> destination = new ArrayList(source.size());
        for (final Map.Entry<DayOfWeek, List<DailyInfoDataByResource>> entry : source.entrySet()) {

            final DayOfWeek dayOfWeek = entry.getKey();
            final List<DailyInfoDataByResource> dailyData = entry.getValue();
            // collectionSizeOrDefault only sizes the list: it uses the collection's size, or 10
            // when the input is not a Collection.
            final ArrayList<DailyInfoContent> contentList = new ArrayList(CollectionsKt.collectionSizeOrDefault(dailyData, 10));

            for (final DailyInfoDataByResource dailyInfoData : dailyData) {
                contentList.add(new DailyInfoContent(dailyInfoData.getNotifyTitle(), dailyInfoData.getReminderTitle(), dailyInfoData.getReminderDesc()));
            }

            destination.add(new DailyInfo(dayOfWeek, contentList));
        }
        return destination;
    }

    public final List<StyleData> getAvailableStyles() {
        Set blockedIds = DefaultIdSetProvider.Companion.getInstance().getKnownIds();

        final Iterable styles = NotificationDataKt.getListNotificationStyle();
        final List<StyleData> storage = new ArrayList();
        for (final Object item : styles) {
            StyleData  style  = (StyleData) item;


            // A null id set filters nothing; otherwise every style whose id is in the set is
            // dropped.
            boolean isStyleIdInBlocklist = (blockedIds != null) && blockedIds.contains(style.getStyleId());

            if(!isStyleIdInBlocklist){
                storage.add(style);
            }
        }
        return (List)storage;
    }

    public final StyleData getRandomStyle() {
        // Returns null when no style survives the filter. Otherwise the filtered list is built
        // again and Random.Default picks one element from it.
        if (getAvailableStyles().isEmpty()) {
            return null;
        } else {
            return (StyleData) CollectionsKt.random(getAvailableStyles(), Random.Default);
        }
    }
}
