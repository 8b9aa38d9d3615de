/*
 * Shows the splash screen: a background image, a disclaimer text at the bottom and, while a flag
 * is set, an agreement dialog. Two launched effects start work when the page enters composition.
 * One runs the dialog coroutine with the navigation controller and the dialog flag. The other runs
 * the view model's startup check. The same dialog flag is read by the page and handed to both the
 * dialog coroutine and the dialog's confirm lambda, so those share control of whether the dialog
 * is shown.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.dialog.MessageTextDialog
import com.raldarel.zouyibazi.ui.vm.SplashPageVM
import com.raldarel.zouyibazi.util.MMKVUtil
import kotlinx.coroutines.CoroutineScope

@Composable
fun SplashPage(navController: NavHostController, vm: SplashPageVM = hiltViewModel()) {
    // Starts true only when the stored first-install flag is true; remember keeps this state
    // across recompositions.
    val dialog = remember {
        mutableStateOf(MMKVUtil.AppConfig.isFirstInstallApp)
    }
    // A scope tied to this composition, passed to the dialog's confirm lambda.
    val scope = rememberCoroutineScope()
    //主线程执行
    LaunchedEffect(Unit) {
        // Runs once on entering composition, because the Unit key never changes.
        SplashDialogCoroutine(this, navController, dialog)
    }

    //初始化数据
    val startCheckCoroutine: suspend CoroutineScope.() -> Unit = remember(vm) { { SplashCheckCoroutine(vm) } }
    // The lambda is remembered per view model and the key is a constant string, so the startup
    // check runs once per entry and not on each recomposition.
    LaunchedEffect("InitData", startCheckCoroutine)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // The 173dp vertical padding is applied outside the 354dp height, so the image is drawn
        // 354dp tall and starts 173dp below the top.
        Image(
            painter = painterResource(R.mipmap.splash_bg),
            contentDescription = null,
            Modifier
                .padding(vertical = 173.dp, horizontal = 14.dp)
                .fillMaxWidth()
                .height(354.dp)
        )
        // Aligned to the Box's bottom center and lifted 60dp above its bottom edge.
        Text(
            "仅供传统文化研究参考 不具备科学依据",
            fontSize = 14.sp,
            color = colorResource(id = R.color.gray_a9),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 60.dp)
        )
        // Rendered only while the flag is true; it receives the exit constant, the launch lambda
        // and the agreement navigation action.
        if (dialog.value) {
            MessageTextDialog(
                AppExitOrConstantAction.EXIT_APP,
                SplashLaunchLambda(scope, dialog, navController),
                AgreementNavigateAction(navController)
            )
        }
    }
}
