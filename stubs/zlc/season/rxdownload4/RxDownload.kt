// Stands in for RxDownload4's (JitPack only) download functions: download() streams the task's URL (through the
// given request) into its file, emitting the progress as it goes and completing when the file is whole;
// file() is where the task saves.
package zlc.season.rxdownload4

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import zlc.season.rxdownload4.request.Request
import zlc.season.rxdownload4.request.RequestImpl
import zlc.season.rxdownload4.task.Task
import java.io.File
import java.io.IOException

fun Task.file(): File = File(savePath, saveName)

/**
 * This stub always fetches the whole body from the first byte into a fresh .download file and
 * sends no range request, so an interrupted download starts over; RxDownload4 can resume a partial
 * download.
 */
fun Task.download(
    header: Map<String, String> = emptyMap(),
    request: Request = RequestImpl
): Flowable<Progress> = request.get(url, header).flatMap { response ->
    Flowable.create<Progress>({ emitter ->
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            emitter.onError(IOException("download failed: HTTP ${response.code()} for $url"))
            return@create
        }
        val target = file()
        target.parentFile?.mkdirs()
        val partial = File(target.path + ".download")
        val progress = Progress(0L, body.contentLength())
        try {
            body.byteStream().use { input ->
                partial.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var read = input.read(buffer)
                    while (read >= 0 && !emitter.isCancelled) {
                        output.write(buffer, 0, read)
                        progress.downloadSize += read
                        emitter.onNext(Progress(progress.downloadSize, progress.totalSize))
                        read = input.read(buffer)
                    }
                }
            }
            if (emitter.isCancelled) {
                partial.delete()
                return@create
            }
            if (target.exists()) target.delete()
            if (!partial.renameTo(target)) throw IOException("cannot save $target")
            emitter.onComplete()
        } catch (e: IOException) {
            partial.delete()
            emitter.tryOnError(e)
        }
    }, BackpressureStrategy.LATEST)
}
