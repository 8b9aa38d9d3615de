package com.raldarel.zouyibazi.ui.vm

// Intents of the photo picker page: load the device's images.
sealed interface AllFilePageIntent {
    object LoadFiles : AllFilePageIntent
}
