/*
 * Maps the names the code reads onto the app's string resource ids: the settings version label,
 * the app name, and a notification table of seven weekdays, Monday to Sunday, with three variants
 * each. Each variant is a triple of title, description and detail, so each day has nine ids. Every
 * member is a static int constant holding a resource id, which becomes text only through a
 * resources lookup.
 */
package resources;

import com.elrino.artimindchatbox.R;

/**
 * The app's strings by the names the code reads them under. Read from the app's R.
 */
public final class StringIds {
    /**
     * Private and empty, so no instance can be made outside the class and the ids are read
     * statically.
     */
    private StringIds() {
    }

    /**
     * The field and the resource have different names, version_label against
     * settings_version_label, so a rename on either side has to be matched here.
     */
    public static final int version_label = R.string.settings_version_label;
    public static final int app_name = R.string.app_name;
    /**
     * The field suffix and the resource suffix agree throughout, for example mondayDetail2 reads
     * noti_monday_detail2. Within a day the order is title, description, detail for variant 1,
     * then variant 2, then variant 3, and every later day repeats that layout.
     */
    public static final int mondayTitle1 = R.string.noti_monday_title1;
    public static final int mondayDescription1 = R.string.noti_monday_description1;
    public static final int mondayDetail1 = R.string.noti_monday_detail1;
    public static final int mondayTitle2 = R.string.noti_monday_title2;
    public static final int mondayDescription2 = R.string.noti_monday_description2;
    public static final int mondayDetail2 = R.string.noti_monday_detail2;
    public static final int mondayTitle3 = R.string.noti_monday_title3;
    public static final int mondayDescription3 = R.string.noti_monday_description3;
    public static final int mondayDetail3 = R.string.noti_monday_detail3;
    /**
     * Tuesday takes the same nine-id layout as Monday, so a variant added to one day alone would
     * break the shape every day shares.
     */
    public static final int tuesdayTitle1 = R.string.noti_tuesday_title1;
    public static final int tuesdayDescription1 = R.string.noti_tuesday_description1;
    public static final int tuesdayDetail1 = R.string.noti_tuesday_detail1;
    public static final int tuesdayTitle2 = R.string.noti_tuesday_title2;
    public static final int tuesdayDescription2 = R.string.noti_tuesday_description2;
    public static final int tuesdayDetail2 = R.string.noti_tuesday_detail2;
    public static final int tuesdayTitle3 = R.string.noti_tuesday_title3;
    public static final int tuesdayDescription3 = R.string.noti_tuesday_description3;
    public static final int tuesdayDetail3 = R.string.noti_tuesday_detail3;
    /**
     * Wednesday's nine ids, in the same title, description, detail order.
     */
    public static final int wednesdayTitle1 = R.string.noti_wednesday_title1;
    public static final int wednesdayDescription1 = R.string.noti_wednesday_description1;
    public static final int wednesdayDetail1 = R.string.noti_wednesday_detail1;
    public static final int wednesdayTitle2 = R.string.noti_wednesday_title2;
    public static final int wednesdayDescription2 = R.string.noti_wednesday_description2;
    public static final int wednesdayDetail2 = R.string.noti_wednesday_detail2;
    public static final int wednesdayTitle3 = R.string.noti_wednesday_title3;
    public static final int wednesdayDescription3 = R.string.noti_wednesday_description3;
    public static final int wednesdayDetail3 = R.string.noti_wednesday_detail3;
    /**
     * Thursday mirrors Monday with thursday in place of monday, for example thursdayTitle3 reads
     * noti_thursday_title3.
     */
    public static final int thursdayTitle1 = R.string.noti_thursday_title1;
    public static final int thursdayDescription1 = R.string.noti_thursday_description1;
    public static final int thursdayDetail1 = R.string.noti_thursday_detail1;
    public static final int thursdayTitle2 = R.string.noti_thursday_title2;
    public static final int thursdayDescription2 = R.string.noti_thursday_description2;
    public static final int thursdayDetail2 = R.string.noti_thursday_detail2;
    public static final int thursdayTitle3 = R.string.noti_thursday_title3;
    public static final int thursdayDescription3 = R.string.noti_thursday_description3;
    public static final int thursdayDetail3 = R.string.noti_thursday_detail3;
    /**
     * Friday's block, variants 1 to 3.
     */
    public static final int fridayTitle1 = R.string.noti_friday_title1;
    public static final int fridayDescription1 = R.string.noti_friday_description1;
    public static final int fridayDetail1 = R.string.noti_friday_detail1;
    public static final int fridayTitle2 = R.string.noti_friday_title2;
    public static final int fridayDescription2 = R.string.noti_friday_description2;
    public static final int fridayDetail2 = R.string.noti_friday_detail2;
    public static final int fridayTitle3 = R.string.noti_friday_title3;
    public static final int fridayDescription3 = R.string.noti_friday_description3;
    public static final int fridayDetail3 = R.string.noti_friday_detail3;
    /**
     * Saturday's block, variants 1 to 3.
     */
    public static final int saturdayTitle1 = R.string.noti_saturday_title1;
    public static final int saturdayDescription1 = R.string.noti_saturday_description1;
    public static final int saturdayDetail1 = R.string.noti_saturday_detail1;
    public static final int saturdayTitle2 = R.string.noti_saturday_title2;
    public static final int saturdayDescription2 = R.string.noti_saturday_description2;
    public static final int saturdayDetail2 = R.string.noti_saturday_detail2;
    public static final int saturdayTitle3 = R.string.noti_saturday_title3;
    public static final int saturdayDescription3 = R.string.noti_saturday_description3;
    public static final int saturdayDetail3 = R.string.noti_saturday_detail3;
    /**
     * Sunday's block opens the last day of the table.
     */
    public static final int sundayTitle1 = R.string.noti_sunday_title1;
    public static final int sundayDescription1 = R.string.noti_sunday_description1;
    public static final int sundayDetail1 = R.string.noti_sunday_detail1;
    public static final int sundayTitle2 = R.string.noti_sunday_title2;
    public static final int sundayDescription2 = R.string.noti_sunday_description2;
    public static final int sundayDetail2 = R.string.noti_sunday_detail2;
    public static final int sundayTitle3 = R.string.noti_sunday_title3;
    public static final int sundayDescription3 = R.string.noti_sunday_description3;
    /**
     * This closes the table: 7 days times 3 variants times 3 strings gives 63 notification ids,
     * and with the two ids above the class has 65 fields.
     */
    public static final int sundayDetail3 = R.string.noti_sunday_detail3;
}
