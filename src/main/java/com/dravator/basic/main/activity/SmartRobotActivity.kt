/*
 * Hosts a web page in a fragment and lets the user type or dictate a message that is pushed into
 * that page as JavaScript. onCreate adds the web fragment, wires the input listeners and builds
 * the speech dialog. Recognized speech is written back into the input field, and sending turns the
 * field's text into a JSON bridge call evaluated in the current web fragment.
 */
package com.dravator.basic.main.activity

import android.app.Activity
import android.os.Bundle
import android.view.inputmethod.EditorInfo

import app.util.SpeechConfigLoader

import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.core.base.BaseWebViewFragment
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.ActivitySmartRobotBinding
import com.dravator.basic.main.fragment.UrlFragment

import app.util2.KeyboardUtils

import recognizer.RecognizerBuilder
import recognizer.RecognizerClient

import app.speech.dialog.SpeechDialog
import voice.RecognizerSource

import org.json.JSONObject

import recognition.RecognitionCallback

@Route(path = "/main/SmartRobotActivity")
class SmartRobotActivity : BaseViewBindingActivity<ActivitySmartRobotBinding>() {
    override fun isStatusBarTransparent(): Boolean = true

    lateinit var searchVideoBoard: SpeechDialog
    lateinit var recognizerProvider: RecognizerSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The web fragment is added only when no current fragment is set.
        if (currentFragment == null) {
            val webFragment = UrlFragment.newInstance(
                WebBean(
                    4,
                    "智能机器人",
                    "MediaConvergenceXinhua-ROBOT?hideTopView=1&showstatusbar=0&debug=true"
                )
            )
            addFragment(R.id.fl_container, webFragment, UrlFragment::class.simpleName)
        }
        initListeners()
        initSearchBoard()
    }

    fun initListeners() {
        binding.inputEdt.setOnEditorActionListener { textview, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessageToWeb()
                return@setOnEditorActionListener false
            }
            true
        }

        binding.voiceIv.setOnClickListener {
            KeyboardUtils.hideSoftInput(this, binding.inputEdt)

            // Waits 200 ms after asking for the keyboard to be hidden before opening the speech
            // dialog.
            it.postDelayed({
                showSearchVideoBoard()
            }, 200)

        }
    }

    private fun showSearchVideoBoard() {
        searchVideoBoard.show()
    }


    fun initSearchBoard() {
        searchVideoBoard = SpeechDialog(this).apply {
            // Recognized text replaces the field contents, the cursor moves to its end, and the
            // keyboard is reopened 200 ms later.
            setOnResultListener {
                binding.inputEdt.setText(it)
                binding.inputEdt.setSelection(it.length)

                binding.inputEdt.postDelayed({
                    showInputMethod()
                }, 200)
            }
        }
        recognizerProvider = RecognizerProvider()
        searchVideoBoard.setRecognizerProvider(recognizerProvider)
    }

    private fun showInputMethod() {
        KeyboardUtils.showSoftInput(this, binding.inputEdt)
    }

    /**
     * 发送消息给Web
     */
    fun sendMessageToWeb() {
        // For text "hi" the parameters are {"content":"hi"}, and the wrapping object becomes the
        // argument of window.xhWebJSBridge.nativeCallJS in a javascript: URL.
        val jsonObject = JSONObject()
        jsonObject.put("content", binding.inputEdt.text.toString())

        val jsScript = String.format(
            "javascript:window.%s.nativeCallJS(%s)", "xhWebJSBridge",
            JSONObject().apply {
                put("actionName", "sendMessage")
                put("callbackActionName", "sendMessage")
                put("parameters", jsonObject)
            }
        )

        (currentFragment as BaseWebViewFragment).evaluateJavascript(jsScript)

        // The field is cleared only after the script is handed over; the cast above throws if the
        // current fragment is not a BaseWebViewFragment.
        binding.inputEdt.setText("")
    }

    class RecognizerProvider : RecognizerSource {
        /**
         * Builds a new recognizer per call, with punctuation and voice activity detection on,
         * partial results and debug off, and begin and end timeouts of 3000 and 600; the callback
         * hands its globals to SpeechConfigLoader.loadSpeechConfig.
         */
        override fun createRecognizer(activity: Activity): RecognizerClient = RecognizerBuilder
            .newBuilder(activity)
            .callback(RecognitionCallback(activity) { globals ->
                SpeechConfigLoader.loadSpeechConfig(globals)
            })
            .punctuation(true)
            .partialResults(false)
            .vad(true)
            .debug(false)
            .vadBeginTimeout(3000)
            .vadEndTimeout(600)
            .builder();
    }

}
