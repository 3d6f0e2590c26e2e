/*
 * Downloads a document from the routed officeUrl and shows it in an embedded TBS reader view.
 * initViews injects officeUrl, wires the close button, creates the reader view, adds it to the
 * root layout and starts the download last. The download listener updates the progress bar. On
 * success it passes the file through handleDownloadedFile to openFile. openFile prepares a temp
 * folder and asks the reader to open the file on the main thread, but only while the activity is
 * still alive.
 */
package com.dravator.basic.main.guide

import android.app.Activity
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.smtt.sdk.TbsReaderView
import com.vector.update_app.view.NumberProgressBar
import com.dravator.basic.main.R

import java.io.File

import app.router.RouterHelper

import app.util2.FileUrlUtils
import app.util2.UrlUtils

@Route(path = "/main/TbsReaderurl")
class TbsReaderActivity: Activity(), TbsReaderView.ReaderCallback {

    lateinit var readerView: TbsReaderView
    lateinit var rootLayout: FrameLayout
    lateinit var progressBar: NumberProgressBar
    /**
     * This folder on external storage is passed to the reader as "tempPath". openFile creates it
     * when it is missing, only logs if mkdir fails, and goes on opening anyway.
     */
    var tempDir =
        Environment.getExternalStorageDirectory().toString() + "/TbsReaderTemp"

    lateinit var closeButton: ImageButton
    var openedFile: File? = null

    @JvmField
    @Autowired
    var officeUrl: String? = null

    private fun onCloseClicked(v: View) {
        finish()
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tbs_reader)
        initViews()
    }

    override fun onCallBackAction(action: Int?, args: Any?, result: Any?) {}

    override fun onDestroy() {
        super.onDestroy()
        // Stops the reader view on destroy. initViews, called from onCreate, has assigned it by
        // then.
        readerView.onStop()
    }

    fun downloadFile() {
        FileUrlUtils.getInstance().download(officeUrl, UrlUtils.getDownloadDir(this), object : FileUrlUtils.DownloadListener {
            override fun onDownloaded(file: File) {
                handleDownloadedFile(this@TbsReaderActivity, file)
            }

            override fun onProgress(progress: Int) {
                // runOnUiThread lets the listener report progress from any thread, while the view
                // update itself happens on the main thread.
                runOnUiThread { progressBar.setProgress(progress) }
            }

            // A failed download hides the progress bar and shows a short message.
            override fun onFailed() {
                runOnUiThread {
                    if (!isFinishing && !isDestroyed) {
                        progressBar.visibility = View.GONE
                        Toast.makeText(this@TbsReaderActivity, "文件下载失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    fun createReaderView(): TbsReaderView {
        return TbsReaderView(this, this)
    }

    fun initViews() {
        // Injection must come first, because downloadFile, called at the end of this method, reads
        // officeUrl.
        RouterHelper.getInstance().inject(this)
        closeButton = findViewById<ImageButton>(R.id.right_btn)!!
        closeButton.setImageResource(R.drawable.ic_url_close)
        closeButton.visibility = View.VISIBLE
        closeButton.setOnClickListener { onCloseClicked(it) }

        progressBar = findViewById<NumberProgressBar>(R.id.number_progress_bar)!!
        readerView = createReaderView()
        rootLayout = findViewById<FrameLayout>(R.id.li_root)!!
        // The reader view is attached before the download starts, so openFile normally finds it
        // already initialized.
        rootLayout.addView(readerView)

        downloadFile()
    }

    fun openFile(file: File) {
        openedFile = file
        val td = File(tempDir)
        if (!td.exists()) {
            val mk = td.mkdir()
            if (!mk) {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！")
            }
        }
        val bundle = Bundle()
        bundle.putString("filePath", file.toString())
        bundle.putString("tempPath", tempDir)
        // This guard creates a reader view only if openFile runs before initViews has assigned
        // one, so preOpen never touches an uninitialized lateinit.
        if (!::readerView.isInitialized) {
            readerView = createReaderView()
        }
        val result = readerView.preOpen(UrlUtils.getFileExtension(file.toString()), false)
        // When preOpen returns false, nothing is opened, the progress bar stays as it was and no
        // message is shown.
        if (result) {
            runOnUiThread {
                // Skips opening if the activity is finishing or destroyed by the time the posted
                // block runs.
                if (!isFinishing && !isDestroyed) {
                    readerView.openFile(bundle)
                }
            }
        }
    }

    companion object {
        fun handleDownloadedFile(activity: TbsReaderActivity, file: File) {
            activity.openFile(file)
        }
    }
}
