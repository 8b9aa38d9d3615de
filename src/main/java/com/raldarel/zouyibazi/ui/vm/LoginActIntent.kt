package com.raldarel.zouyibazi.ui.vm

// Intents and effects of LoginActVM, as LoginActVM and the login page use them.
sealed interface LoginActIntent {
    object GetPhoneCodeEvent : LoginActIntent
    object LoginClickEvent : LoginActIntent
    object CloseLoginEvent : LoginActIntent
}

sealed interface LoginEffect

class LoginSuccessEffect : LoginEffect
