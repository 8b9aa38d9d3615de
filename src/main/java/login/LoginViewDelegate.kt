/*
 * Once the custom auth layout is created, attaches click handlers to three of its views. btn_close
 * uses action 0 and only closes the page. The other two navigate to login_page with type 2 or type
 * 1, then close the page.
 */
package login

import android.view.View
import com.raldarel.zouyibazi.R
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate

class LoginViewDelegate(private val configurator: AuthConfigurator) : AbstractPnsViewDelegate() {
    override fun onViewCreated(view: View) {
        // 处理自定义 Layout 视图中的组件
        findViewById<View>(R.id.btn_close).setOnClickListener(LoginClickListener(configurator, 0))

        findViewById<View>(R.id.view_click_wechat_login)
            .setOnClickListener(LoginClickListener(configurator, 1))

        findViewById<View>(R.id.view_click_phone_login)
            .setOnClickListener(LoginClickListener(configurator, 2))
    }

}
