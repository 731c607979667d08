package app.imagecrop

import android.graphics.Matrix

/**
 * One shared buffer is reused by every call below.
 */
private val valuesBuffer = FloatArray(9)

/**
 * Hàm mở rộng được tối ưu hóa để lấy thông số và tạo bản sao của Matrix.
 */
internal fun Matrix.copyMatrix(): Matrix {
    // Tái sử dụng valuesBuffer thay vì tạo mới
    getValues(valuesBuffer)
    // The copy gets the same nine values and shares no state with the source matrix.
    val copy = Matrix()
    copy.setValues(valuesBuffer)
    return copy
}

// Sử dụng valuesBuffer trong các thuộc tính mở rộng
internal val Matrix.translateX: Float
    get() {
        getValues(valuesBuffer)
        return valuesBuffer[Matrix.MTRANS_X]
    }

internal val Matrix.translateY: Float
    get() {
        getValues(valuesBuffer)
        return valuesBuffer[Matrix.MTRANS_Y]
    }
