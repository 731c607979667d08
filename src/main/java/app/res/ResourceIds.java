/*
 * Holds one mutable static int id, iconResId, with a fixed starting value.
 */
package app.res;

public abstract class ResourceIds {

    public static int iconResId  = 2131363549;

}
