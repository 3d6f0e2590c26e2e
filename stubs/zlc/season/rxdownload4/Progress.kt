// Stands in for RxDownload4's (JitPack only) Progress: bytes saved so far and the whole size (-1 when the server
// does not say).
package zlc.season.rxdownload4

class Progress(
    var downloadSize: Long = 0L,
    var totalSize: Long = -1L
)
