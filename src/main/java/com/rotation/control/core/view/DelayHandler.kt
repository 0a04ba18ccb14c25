package com.rotation.control.core.view

import android.os.Handler
import android.os.Looper

/** Runs the main screen's delayed tasks on the given looper. */
class DelayHandler(looper: Looper) : Handler(looper)
