/*
 * Sets up the process-wide App singleton, opens MMKV storage, and starts third-party SDKs in two
 * stages chosen by AppConfig.isFirstInstallApp. On a first install only UMConfigure.preInit runs.
 * Otherwise crash reporting, the share API, the PhoneNumberAuthHelper one-tap login and full
 * analytics are also set up. navigateToLogin reads AppConfig.loginType and either starts the
 * one-tap token request or routes through the navController that MainActivity's composable stores
 * here.
 */
package com.raldarel.zouyibazi

import android.content.pm.PackageManager
import androidx.navigation.NavHostController
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.raldarel.zouyibazi.dialog.LoadingDialog
import com.raldarel.zouyibazi.entries.LoginResponBean
import com.raldarel.zouyibazi.util.GeneralUtil
import com.raldarel.zouyibazi.util.LogU
import com.raldarel.zouyibazi.util.MMKVUtil.AppConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.tencent.bugly.Bugly
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {
    companion object {
        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App
        /**
         * Cleared by MainActivity when a LOGIN_OUT event arrives.
         */
        var loginResult: LoginResponBean? = null
    }

    /**
     * Filled in by SurfaceContent in MainActivity.kt; it stays null until that composable runs,
     * and the navigate calls below then do nothing.
     */
    var navController: NavHostController? = null
    val loginTag: String = "登录token的Tag"
    var loadingDialog: LoadingDialog? = null
    //阿里token获取回调
    var authListener: AuthListener? = null
    var authHelper: PhoneNumberAuthHelper? = null

    // 一键登录的状态，发起登录时重置为1
    var loginStage = 1


    override fun onCreate() {
        super.onCreate()
        instance = this
        // Runs before every AppConfig access that follows in onCreate and initSdks.
        MMKV.initialize(this)
        // 首次启动生成的唯一标识存下来，之后的启动沿用同一个
        AppConfig.oaid = AppConfig.oaid
        Utils.init(this)
        initSdks()
    }

    fun initSdks() {
        // This block and the next test the same flag, so on a non-first install both run, and on a
        // first install only the preInit branch does.
        if (!AppConfig.isFirstInstallApp) {
            Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", true)

            val msgApi =
                WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
            msgApi?.registerApp("YOUR_WECHAT_APP_ID")

            // 阿里一键登录
            authListener = AuthListener(this)
            authHelper = PhoneNumberAuthHelper.getInstance(this, authListener)
            authHelper?.getReporter()?.setLoggerEnable(true)
            authHelper?.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET")

            LogU.d(loginTag, "初始化阿里登录$authHelper===$this===$authListener")
            LogU.d("Peoject-Log-D", "初始化SDK")
        }
        // 非首次安装时正式初始化友盟，否则只做预初始化
        if (!AppConfig.isFirstInstallApp) {
            UMConfigure.setLogEnabled(false)
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", loadChannel())
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
            UMConfigure.setProcessEvent(true)
            // AppConfig.appChannel was just stored by the loadChannel() call in preInit above, so
            // init gets the same channel.
            UMConfigure.init(
                this,
                "YOUR_UMENG_APP_KEY",
                AppConfig.appChannel,
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            // 保存OAID，作为归因上报的设备标识
            UMConfigure.getOaid(this) { if (!it.isNullOrEmpty()) AppConfig.oaid = it }

            LogU.d("友盟正式初始化")
        } else {
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", loadChannel())
            LogU.d("友盟预初始化")
        }
    }

    // 从清单的meta-data读取渠道号并保存
    fun loadChannel(): String? {
        var channel: String? = null
        try {
            val applicationInfo =
                applicationContext.packageManager.getApplicationInfo(
                    applicationContext.packageName,
                    PackageManager.GET_META_DATA
                )
            val metaData = applicationInfo.metaData
            if (metaData != null) {
                // A numeric meta-data value such as 1001 becomes "1001". A missing key gives null,
                // which the template turns into the text "null".
                val channelValue = metaData["UMENG_CHANNEL"]
                channel = "$channelValue"
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Saved even when null, for example after an exception, so it overwrites any earlier
        // stored channel.
        AppConfig.appChannel = channel
        return channel
    }

    // 按登录方式进入对应的登录流程
    fun navigateToLogin() {
        // Any loginType other than 1, 2 or 3 only logs.
        when (AppConfig.loginType) {
            1 -> {
                loginStage = 1
                authHelper = PhoneNumberAuthHelper.getInstance(applicationContext, authListener)
//                参数为场景值，1：一键登录 2：切换号码 3：压测 4：模拟sdk执行流程
                authHelper?.checkEnvAvailable(2)
                // 5000 is the timeout in milliseconds passed to the SDK; the token comes back
                // through authListener.
                authHelper?.getLoginToken(this, 5000)
                val activity = ActivityUtils.getTopActivity()
                // Any earlier dialog is dismissed and dropped first, so only one LoadingDialog is
                // held. Nothing is created when there is no live top activity.
                if (GeneralUtil.isActExist(activity)) {

                    loadingDialog?.let {
                        it.dismiss()
                        loadingDialog = null
                    }
                    loadingDialog = LoadingDialog(activity)
                }
            }

            2 -> {
                // Type 2 opens the login page with type=2, while type 3 below maps to type=1.
                navController?.navigate("login_page?type=2")
            }
            3 -> {
                navController?.navigate("login_page?type=1")
            }
        }

        LogU.d("登录", "去登录${AppConfig.loginType}")
    }


}
