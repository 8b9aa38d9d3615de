/*
 * Hosts the Compose UI, which shares one GlobalVM with the router. On creation it sends a refresh
 * intent, reports an analytics code, forwards keyboard height changes as PageStateEvent effects,
 * and keeps the screen on. Between onStart and onStop it receives StringPair events on the main
 * thread and turns them into login, login-success or logout handling. SurfaceContent creates the
 * NavHostController and publishes it to both this activity and App.instance.
 */
package com.raldarel.zouyibazi

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.raldarel.zouyibazi.base.StringPair
import com.raldarel.zouyibazi.dialog.LoadingDialog
import com.raldarel.zouyibazi.ui.router.MainRouter
import com.raldarel.zouyibazi.ui.vm.GlobalRefreshEvent
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.vm.LoginEvent
import com.raldarel.zouyibazi.ui.vm.PageStateEvent
import com.raldarel.zouyibazi.util.LogU
import com.raldarel.zouyibazi.util.MMKVUtil
import com.raldarel.zouyibazi.util.MMKVUtil.AppConfig
import com.raldarel.zouyibazi.util.SoftKeyBoardListener
import dagger.hilt.android.AndroidEntryPoint
import login.LoginEventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode


@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Must be set before setContent, because the composable reads it.
     */
    lateinit var globalVM: GlobalVM
    var navController: NavHostController? = null
    var loadingDialog: LoadingDialog? = null

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // Kept by the activity's ViewModelStore, so its state survives activity recreation.
         globalVM= ViewModelProvider(this)[GlobalVM::class.java]
//窗口布局延伸到系统栏区域内
        enableEdgeToEdge()
        setContent { MainContentLambda(this)() }
        loadingDialog=LoadingDialog(this)
        // Sent on every onCreate, including recreation after a configuration change.
        globalVM.sendIntent(GlobalRefreshEvent)

        // The flag picks the report code: 4 when set, 1 otherwise.
        if(AppConfig.hasUpedADZZ){
            globalVM.reportAnalytics(4, null, null)
        }else{
            globalVM.reportAnalytics(1, null, null)
        }
        // Show and hide both send the height as keyboardVisible, so observers tell the two states
        // apart only by the value.
        SoftKeyBoardListener.setListener(this,object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener{
            override fun keyBoardShow(height: Int) {
//                页面状态
                globalVM.emitEffect(PageStateEvent(keyboardVisible = height))
                Log.d("键盘S", "$height")
            }

            override fun keyBoardHide(height: Int) {
                globalVM.emitEffect(PageStateEvent(keyboardVisible = height))

                Log.d("键盘H", "$height")

            }

        })

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //设置屏幕常亮


    }

//    接收 StringPair 这种类型的事件。
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StringPair) {

        LogU.d("消息测试", event.first)
        // TextUtils.equals accepts null, so a StringPair with a null first element just matches no
        // branch.
        if (TextUtils.equals("LOGIN_EVENT", event.first)) {
            // localClassName is relative to the package, so for this class it is "MainActivity".
            if (localClassName == "MainActivity") {
                val loginEventMessage = event as LoginEventMessage
                // A missing type defaults to 1 and a missing token to an empty string.
                globalVM.sendIntent(LoginEvent( loginEventMessage.type?:1,loginEventMessage.token?:""))
            }
        } else if (TextUtils.equals("LOGIN_SUCCESS", event.first)) {
            // The auth page is closed and its listener detached before the refresh, so the SDK
            // sends no further callbacks.
            App.instance.authHelper?.quitLoginPage()
            App.instance.authHelper?.setAuthListener(null)
            globalVM.sendIntent(GlobalRefreshEvent)
            globalVM.emitEffect(PageStateEvent(jumpLogin = 1))
        } else if (TextUtils.equals(event.first, "LOGIN_OUT")) {
            // Stored and in-memory login state are cleared before the reset is emitted, so
            // observers see a logged-out user.
            MMKVUtil.User.isVip = false
            MMKVUtil.User.isLogin = false
            MMKVUtil.User.token = null
            MMKVUtil.User.uid = null
            App.loginResult = null

            globalVM.emitEffect(PageStateEvent(resetFlag = 1))
            // Only "relogin" starts a new login; any other second value just resets.
            if (event.second == "relogin") {
                App.instance.navigateToLogin()
            }
        }


    }


    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so events posted while the activity is stopped are not
        // delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


}

// MainActivity 的界面：导航宿主
@Composable
fun SurfaceContent(activity: MainActivity) = with(activity) {
            Surface() {
               // rememberNavController returns the same controller across recompositions. Each
               // recomposition reassigns it to both holders.
               navController = rememberNavController()
                App.instance.navController = navController
                MainRouter(navController!!,globalVM)
            }
}
