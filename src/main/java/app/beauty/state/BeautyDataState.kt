/*
 * Holds two lists of ToolsClothesModel, one for the adapter and one as the origin, and writes its
 * Parcelable support by hand. writeToParcel writes each list as a count followed by its items. The
 * nested creator reads them back in exactly that order, so the writer and the reader must always
 * change together.
 */
package app.beauty.state

import data.model.ToolsClothesModel
import kotlinx.parcelize.parcelableCreator

data class BeautyDataState(
    val beautyFormatToAdapterState: List<ToolsClothesModel> = emptyList(),
    val beautyDataOriginState: List<ToolsClothesModel> = emptyList(),
) : android.os.Parcelable {
    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<BeautyDataState> =
            BeautyDataStateCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // Each list is prefixed by its size so the reader knows how many items to read; e.g. lists
        // of 2 and 0 items write 2, two items, then 0.
        dest.writeInt(beautyFormatToAdapterState.size)
        beautyFormatToAdapterState.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(beautyDataOriginState.size)
        beautyDataOriginState.forEach { it.writeToParcel(dest, flags) }
    }

    class BeautyDataStateCreator : android.os.Parcelable.Creator<BeautyDataState> {
        override fun createFromParcel(parcel: android.os.Parcel): BeautyDataState {
            val formatSize = parcel.readInt()
            val formatList = ArrayList<ToolsClothesModel>(formatSize)
            // Each item is rebuilt by the model's parcelize creator, so this read must match the
            // model's own writeToParcel used above.
            repeat(formatSize) { formatList.add(parcelableCreator<ToolsClothesModel>().createFromParcel(parcel)) }
            val originSize = parcel.readInt()
            val originList = ArrayList<ToolsClothesModel>(originSize)
            repeat(originSize) { originList.add(parcelableCreator<ToolsClothesModel>().createFromParcel(parcel)) }
            return BeautyDataState(formatList, originList)
        }

        override fun newArray(size: Int): Array<BeautyDataState?> = arrayOfNulls(size)
    }
}
