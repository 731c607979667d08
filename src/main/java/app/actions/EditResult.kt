/*
 * Lists the edit outcomes, each carrying label, icon, color and tint resource ids; the tint falls
 * back to ResultRes.white, and only ServerError supplies its own.
 */
package app.actions

import app.resources.ResultRes
import java.io.Serializable

enum class EditResult(val labelRes: Int, val iconRes: Int,val colorRes: Int,val tintRes: Int = ResultRes.white) : Serializable {
    RemoveWatermark(ResultRes.removeWatermarkForFree, ResultRes.icWatermarkRemove,ResultRes.bgBlue),
    GeneratePhoto(ResultRes.success, ResultRes.icMaterialSymbolsVerified,ResultRes.bgGreen),
    ServerError(ResultRes.saveWithoutChoosingHair, ResultRes.icNotfound,ResultRes.bgRed,ResultRes.errorColor)
}
