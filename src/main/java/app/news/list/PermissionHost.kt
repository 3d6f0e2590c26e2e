package app.news.list

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Fragment that can ask for permissions and start screens for a result: each call sets the one
 * callback slot (pmsCallBack / startActivityBack) and then launches. The launchers are registered
 * when the fragment is made, as the Activity Result API requires.
 */
abstract class PermissionHost : Fragment() {
    var startActivityBack: ((ActivityResult) -> Unit)? = null
    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null

    val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            startActivityBack?.invoke(it)
        }

    val pmsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            pmsCallBack?.invoke(it)
        }
}
