/*
 * Installs a process-wide uncaught exception handler that records crashes accepted by
 * CrashUtils.isSdkCrash and then forwards every crash to the handler installed before it. enable()
 * installs it once and, when y_2.p() is true and S_2.b0() is false, uploads up to five cached
 * valid reports in compareWith order. Those reports are deleted only after a successful response.
 */
package crash

import android.util.Log
import com.facebook.F_2
import com.facebook.internal.S_2
import com.facebook.y_2
import crashlog.CrashReport
import crashlog.CrashUtils
import crashlog.ErrorLogger
import org.json.JSONArray
import org.json.JSONException

class CrashHandler private constructor(
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    companion object Setup {
        private var instance: CrashHandler? = null
        private val logTag = CrashHandler::class.java.canonicalName

        fun getInstance(): CrashHandler? {
            return instance
        }

        fun getTag(): String? {
            return logTag
        }

        fun setInstance(instance: CrashHandler?) {
            Setup.instance = instance
        }

        @Synchronized
        fun enable() {
            // The upload attempt runs on every enable call, even when the handler is already
            // installed.
            if (y_2.p()) {
                sendCachedReports()
            }
            if (instance != null) {
                Log.w(logTag, "Already enabled!")
                return
            }
            val existingHandler = Thread.getDefaultUncaughtExceptionHandler()
            setInstance(CrashHandler(existingHandler))
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        private fun sendCachedReports() {
            if (S_2.b0()) {
                return
            }

            val reports = CrashUtils.listCrashFiles()
                .map(CrashReport.CrashReportFactory::fromFile)
                .filter(CrashReport::isValid)
                .sortedWith { report1, report2 -> compareReports(report1, report2) }

            // At most five reports are sent in one upload.
            val reportsArray = JSONArray()
            for (i in 0 until Math.min(reports.size, 5)) {
                reportsArray.put(reports[i])
            }

            // take(5) matches the loop bound, so exactly the reports that were sent are the ones
            // deleted.
            CrashUtils.uploadReports("crash_reports", reportsArray) { response ->
                handleUploadResponse(reports.take(5), response)
            }
        }

        private fun compareReports(report1: CrashReport, report2: CrashReport): Int {
            return report1.compareWith(report2)
        }

        private fun handleUploadResponse(
            validReports: List<CrashReport>,
            response: F_2
        ) {
            try {
                // Files are deleted only when there is no error and "success" is true. A
                // JSONException is swallowed, which leaves the files for a later upload.
                if (response.b() == null && response.d()?.getBoolean("success") == true) {
                    for (report in validReports) {
                        report.delete()
                    }
                }
            } catch (e: JSONException) {
            }
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (CrashUtils.isSdkCrash(e)) {
            ErrorLogger.logCrash(e)
            CrashReport.CrashReportFactory.create(e, CrashReport.ReportType.CrashReport).send()
        }
        // Forwarding always happens, so non-SDK crashes still reach the previous handler
        // unchanged.
        defaultHandler?.uncaughtException(t, e)
    }
}
