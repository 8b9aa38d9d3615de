package login

import android.view.View
import com.raldarel.zouyibazi.App

// 自定义 OnClickListener
class LoginClickListener(private val configurator: AuthConfigurator, private val action: Int) : View.OnClickListener {
    /**
     * Action 0 only closes the page. Action 1 opens login_page with type=2, and any other value
     * opens it with type=1.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // 关闭授权页
                configurator.authHelper.quitLoginPage()
            }
            1 -> {
                // 跳转到登录页（type=2）后关闭授权页
                App.instance.navController?.navigate("login_page?type=2")
                // If navController is null, navigation is skipped but the page still closes.
                configurator.authHelper.quitLoginPage()
            }
            else -> {
                // 跳转到登录页（type=1）后关闭授权页
                App.instance.navController?.navigate("login_page?type=1")
                configurator.authHelper.quitLoginPage()
            }
        }
    }
}
