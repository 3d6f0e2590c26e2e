/*
 * Describes a download job by URL, display name and save location. Equality and hashing both go
 * through getUrlKey, so tasks with the same key count as duplicates in sets and maps.
 */
package app.download.task

import config.DownloadConfig
import com.blankj.utilcode.util.FileUtils

open class DownloadTask(
    var url: String,
    var taskName: String = FileUtils.getFileName(url),
    var saveName: String = "",
    var savePath: String = DownloadConfig.getDefaultSavePath(),
    var extraInfo: String = ""
) {

    open fun isInvalid(): Boolean {
        // With the defaults, saveName stays empty, so a task built only from a URL reports invalid
        // until saveName is assigned.
        return taskName.isEmpty() || saveName.isEmpty() || savePath.isEmpty()
    }

    // Tasks are identified by this key in equals and hashCode
    open fun getUrlKey(): String {
        return url
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (this === other) {
            return true
        }

        return if (other is DownloadTask) getUrlKey() == other.getUrlKey() else false
    }

    override fun hashCode(): Int {
        return getUrlKey().hashCode()
    }

}
