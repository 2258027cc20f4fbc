package app.permission

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.text.ObfuscatedStrings

fun ActivityResultLauncher<String>.launchStoragePermission() {
    launch(
        ObfuscatedStrings.decode(
            "",
            ""
        )
    )
}

fun ActivityResultLauncher<String>.launchManageStoragePermission() {
    launch(
        ObfuscatedStrings.decode(
            "",
            ""
        )
    )
}

fun AppCompatActivity.registerActivityLauncher(
    callback: (Boolean) -> Unit,
): ActivityResultLauncher<String> {
    return registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        callback(granted)
    }
}

fun Fragment.registerFragmentLauncher(
    callback: (Boolean) -> Unit,
): ActivityResultLauncher<String> {
    return registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        callback(granted)
    }
}
