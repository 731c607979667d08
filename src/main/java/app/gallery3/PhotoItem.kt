/*
 * Wraps a Photo as a list row, whose data-class equality on the photo decides content sameness.
 */
package app.gallery3

import photopicker.model.Photo

data class PhotoItem(val photo: Photo) : ListItem() {

    override fun toString(): String = "Photo(photo=$photo)"
}
