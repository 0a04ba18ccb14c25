/*
 * Adapts a plain Kotlin callback to FragmentResultListener: it reads an IconShape stored under
 * "RESULT_SHAPE" in the result bundle, passes it to the callback and logs the bundle.
 */
package app.rotation.dialog

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentResultListener
import rotation.prefs.IconShape

class IconShapeResultListener(
    private val listener: (IconShape) -> Unit,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The cast throws if the key is missing or holds another type, so the sender must store an
        // IconShape under exactly this key.
        val shape = result.getSerializable("RESULT_SHAPE") as IconShape
        listener(shape)

        Log.d("select", result.toString())
    }
}
