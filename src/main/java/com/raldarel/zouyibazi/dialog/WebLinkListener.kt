/*
 * Builds listeners for annotated-text links. When a link is tapped, the listener passes a fixed
 * page key to the caller's navigation callback.
 */
package com.raldarel.zouyibazi.dialog

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

internal class WebLinkListener() {
    companion object {
        /**
         * Each call returns a new listener that captures goWebPage.
         */
        fun onUserAgreementClick(goWebPage: (String) -> Unit): LinkInteractionListener {
            return LinkInteractionListener { goWebPage("yhxy") }
        }
        fun onPrivacyPolicyClick(goWebPage: (String) -> Unit): LinkInteractionListener {
            return LinkInteractionListener { goWebPage("yszc") }
        }
    }
}
