// Stands in for RxDownload4's (com.github.ssseasonnn:RxDownload, JitPack only) Task: what to download and where
// to save it (savePath/saveName; by default the URL's last segment in the current directory).
package zlc.season.rxdownload4.task

class Task(
    var url: String,
    var taskName: String = url.substringAfterLast('/').substringBefore('?'),
    var saveName: String = url.substringAfterLast('/').substringBefore('?'),
    var savePath: String = ""
)
