package com.raldarel.zouyibazi.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.raldarel.zouyibazi.R

// 确认弹窗：content 为提示文字，取消或点外面关闭(onDispose)，确认执行 confirmClick
@Composable
fun ConfirmDialog(content: String, onDispose: () -> Unit, confirmClick: () -> Unit) {
    Dialog(onDismissRequest = onDispose) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = content, fontSize = 15.sp, color = colorResource(R.color.black_1E2A3A))
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Text(text = "取消", fontSize = 14.sp, modifier = Modifier.clickable { onDispose() }.padding(8.dp))
                Text(text = "确认", fontSize = 14.sp, color = colorResource(R.color.brown_A98C2C),
                    modifier = Modifier.clickable { confirmClick() }.padding(8.dp))
            }
        }
    }
}
