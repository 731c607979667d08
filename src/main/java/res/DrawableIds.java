package res;

import com.elrino.artimindchatbox.R;

/**
 * Drawables of the photo picker and the enhance result's slider, read from the app's R.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int ic_back = R.drawable.picker_ic_back;
    public static final int ic_camera = R.drawable.picker_ic_camera;
    public static final int ic_check = R.drawable.picker_ic_check;
    public static final int ic_close = R.drawable.picker_ic_close;
    public static final int ic_delete = R.drawable.picker_ic_delete;
    public static final int ic_done = R.drawable.picker_ic_done;
    public static final int ic_image_placeholder = R.drawable.picker_sample_image;
    public static final int sliderHandle = R.drawable.bindings_slider_handle;
}
