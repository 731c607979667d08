/*
 * Enables ANR reporting once per process: the first enable call uploads stored reports when
 * y_2.p() is true, then starts AnrMonitor, and later calls return at once. sendReports loads every
 * ANR report file, keeps the valid ones, sorts them with CrashReport.compareTo and uploads at most
 * five as a JSON array. When the response's b() is null and its d() object says success, those
 * uploaded reports are cleared. Each entry point first checks SafeExecution.isDisabled and passes
 * any throwable to SafeExecution.handleThrowable, so failures stay out of callers.
 */
package anr

import com.facebook.F_2
import com.facebook.internal.S_2
import com.facebook.y_2
import crashreport.CrashReport
import crashreport.CrashUtils
import safety.SafeExecution
import org.json.JSONArray
import org.json.JSONException
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportManager {
    /**
     * Set to true on the first enable call and never reset here, so AnrMonitor.start runs at most
     * once, even if that first call later throws.
     */
    private val enabled = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun enable() {
        if (SafeExecution.isDisabled(AnrReportManager::class.java)) {
            return
        }

        try {
            // getAndSet returns the old value, so every call after the first exits here without
            // uploading or starting the monitor again.
            if (enabled.getAndSet(true)) {
                return
            }

            if (y_2.p()) {
                sendReports()
            }

            AnrMonitor.start()
        } catch (e: Throwable) {
            SafeExecution.handleThrowable(e, AnrReportManager::class.java)
        }
    }

    @JvmStatic
    fun sendReports() {
        if (SafeExecution.isDisabled(AnrReportManager::class.java)) {
            return
        }

        try {
            if (S_2.b0()) {
                return
            }

            val files: Array<File> = CrashUtils.listAnrReportFiles()
            val reports: MutableList<CrashReport> = ArrayList(files.size)
            for (file in files) {
                reports.add(CrashReport.CrashReportFactory.load(file))
            }

            val validReports: MutableList<CrashReport> = ArrayList()
            for (report: CrashReport in reports) {
                if (report.isValid()) {
                    validReports.add(report)
                }
            }

            // The compareTo order decides which five reports are uploaded and later cleared.
            validReports.sortWith { o1, o2 -> compareReports(o1, o2) }

            val reportArray = JSONArray()
            // Caps the upload at five reports. With 8 valid reports, indices 0 to 4 are sent and
            // the other three stay for a later sendReports call.
            val reportCount = minOf(validReports.size, 5)

            for (i in 0 until reportCount) {
                reportArray.put(validReports[i])
            }

            CrashUtils.uploadReports("anr_reports", reportArray) { response ->
                handleUploadResponse(validReports.take(5), response)
            }
        } catch (t: Throwable) {
            SafeExecution.handleThrowable(t, AnrReportManager::class.java)
        }
    }

    private fun compareReports(
        o1: CrashReport,
        o2: CrashReport,
    ): Int {
        if (SafeExecution.isDisabled(AnrReportManager::class.java)) {
            return 0
        }

        return try {
            o1.compareTo(o2)
        } catch (t: Throwable) {
            SafeExecution.handleThrowable(t, AnrReportManager::class.java)
            // A failed comparison counts as equal, so the sort can finish instead of aborting the
            // upload.
            0
        }
    }

    private fun handleUploadResponse(
        validReports: List<CrashReport>,
        response: F_2,
    ) {
        if (SafeExecution.isDisabled(AnrReportManager::class.java)) {
            return
        }

        try {
            if (response.b() == null) {
                val responseObject = response.d()
                // getBoolean throws JSONException when "success" is missing. That exception is
                // swallowed below, and no report is cleared.
                if (responseObject != null && responseObject.getBoolean("success")) {
                    // Reports that are not cleared remain for the next sendReports call.
                    for (report in validReports) {
                        report.clear()
                    }
                }
            }
        } catch (_: JSONException) {
        } catch (t: Throwable) {
            SafeExecution.handleThrowable(t, AnrReportManager::class.java)
        }
    }
}
