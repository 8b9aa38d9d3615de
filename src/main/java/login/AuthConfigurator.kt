/*
 * Configures a PhoneNumberAuthHelper's authorization page as soon as this object is built. It
 * first clears any earlier XML and view registrations, then registers a placeholder view config
 * and a custom XML layout. It then builds an AuthUIConfig whose slogan names the current carrier
 * and applies it to the helper. The layout's LoginViewDelegate receives this configurator, and its
 * click listeners reach authHelper through it, so the buttons in that layout always act on the
 * helper passed in here.
 */
package login

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.util.GeneralUtil
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

/**
 * authHelper is public because LoginClickListener calls quitLoginPage on it through the
 * configurator.
 */
class AuthConfigurator(val authHelper: PhoneNumberAuthHelper) {
    /**
     * The removals must come before the add calls below, otherwise the new registrations would be
     * cleared along with the old ones.
     */
    init {
        // 授权页参数配置
        val packageName = AppUtils.getAppPackageName()
        // 移除XML配置（如果之前有设置）
        authHelper.removeAuthRegisterXmlConfig()
        // 移除视图配置（如果之前有设置）
        authHelper.removeAuthRegisterViewConfig()
        // 视图配置 - 切换按钮
        // 构建切换按钮的视图配置
        val customSwitchView: AuthRegisterViewConfig = AuthRegisterViewConfig.Builder()
            .setRootViewId(0)
            .setCustomInterface { }.build()

        // 增加切换按钮的控件
        authHelper.addAuthRegistViewConfig("switch_msg", customSwitchView)


        // Android 8.0 单独设置屏幕方向
        val screenOrientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_BEHIND else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        // Passing this into the delegate links the layout's close button and its two login entries
        // to this configurator's helper.
        authHelper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(
                    R.layout.custom_port_action_bar,
                    LoginViewDelegate(this)
                )
                .build()
        )

// 获取运营商名称
        var operatorType = authHelper.currentCarrierName
        // Maps carrier codes to Chinese names for the slogan, and any other value is kept
        // unchanged. For example, "CUCC" becomes 联通, so the slogan reads 中国联通提供认证服务.
        if ("CMCC" == operatorType) {
            operatorType = "移动"
        } else if ("CUCC" == operatorType) {
            operatorType = "联通"
        } else if ("CTCC" == operatorType) {
            operatorType = "电信"
        }


        // UI配置
        val builder = AuthUIConfig.Builder()
        // The vertical offsets stack the page from top to bottom. The logo sits at 62 and is 86
        // high, ending at 148. The number is at 188 and the slogan at 222. The login button is at
        // 284 and is 44 high, ending at 328. The privacy line is at 350. Changing one offset or
        // height may make elements overlap. The privacy operator index 2 works together with the
        // two connector texts set just above it.
        val config = builder
            // 自定义隐私协议1
            .setAppPrivacyOne("《用户协议》", GeneralUtil.getYYUrl("yhxy"))

            // 自定义隐私协议2（可设置跳转网页）
            .setAppPrivacyTwo("《隐私政策》", GeneralUtil.getYYUrl("yszc"))

            // 隐私条款文字颜色和协议颜色
            .setAppPrivacyColor(Color.parseColor("#484c58"), Color.parseColor("#D4AF37"))

            // 隐私栏开头文字和两个协议之间连接文字
            .setPrivacyConectTexts(arrayOf(",", "和"))

            // 授权页面运营商品牌在隐私条款中的位置
            .setPrivacyOperatorIndex(2)

            // 隐私协议勾选框默认状态：默认不勾选
            .setPrivacyState(false)

            // 授权页隐私栏CheckBox
            .setCheckboxHidden(false)

            // 未选择协议框图片
            .setUncheckedImgPath("icon_box_unchecked")

            // 选择协议框图片
            .setCheckedImgPath("icon_box_checked")

            // 顶部导航栏
            // 隐藏顶部导航栏
            .setNavHidden(true)

            // 底部导航栏颜色
            .setBottomNavColor(Color.WHITE)

            // 隐藏切换账号按钮
            .setSwitchAccHidden(true)


            // 返回隐藏
            .setNavReturnHidden(true)

            // 授权页不在底部显示
            .setDialogBottom(false)

            // Logo相关配置
            // 显示Logo
            .setLogoHidden(false)

            // 包名
            .setPackageName(packageName)

            // 导航栏颜色
            .setNavColor(Color.WHITE)

            // 网页顶部颜色
            .setWebNavColor(Color.parseColor("#D4AF37"))

            // 网页导航栏文字颜色
            .setWebNavTextColor(Color.WHITE)

            // 状态栏颜色
            .setStatusBarColor(Color.WHITE)

            // Logo图片
            // Logo位移
            .setLogoOffsetY(62)

            // Logo宽度
            .setLogoWidth(86)

            // 状态栏黑色模式
            .setLightColor(true)

            // Logo高度
            .setLogoHeight(86)

            // Logo图片路径
            .setLogoImgPath("ic_launcher")

            // 号码配置
            // 认证号码手机号位移
            .setNumFieldOffsetY(188)

            // 字体大小（dp）
            .setNumberSizeDp(20)

            // 认证号码字体颜色
            .setNumberColor(Color.BLACK)

            // 登录按钮
            // 登录按钮左右边距
            .setLogBtnMarginLeftAndRight(20)

            // 登录按钮高度
            .setLogBtnHeight(44)

            // 登录按钮字体大小
            .setLogBtnTextSizeDp(16)

            // 登录按钮图片路径
            .setLogBtnBackgroundPath("shape_bg_login_c22")

            // 登录按钮顶部位移
            .setLogBtnOffsetY(284)

            // Slogan配置
            // 设置Slogan文本
            .setSloganText("中国" + operatorType + "提供认证服务")

            // Slogan位移
            .setSloganOffsetY(222)

            // 字体大小（dp）
            .setSloganTextSizeDp(14)

            // 隐私位移
            .setPrivacyOffsetY(350)

            // 转场动画
            // 设置页面转场动画
            .setAuthPageActIn("in_activity", "out_activity")
            .setAuthPageActOut("in_activity", "out_activity")

            // 设置协议的运营商商标前缀
            .setVendorPrivacyPrefix("《")

            // 设置协议的运营商商标后缀
            .setVendorPrivacySuffix("》")


            // 屏幕旋转
            // 设置屏幕方向
            .setScreenOrientation(screenOrientation)
            .create()

        // Applies the finished config to the same helper that received the XML and view
        // registrations above.
        authHelper.setAuthUIConfig(config)
        // 不使用日间模式
        authHelper.setAuthPageUseDayLight(false)
    }
}
