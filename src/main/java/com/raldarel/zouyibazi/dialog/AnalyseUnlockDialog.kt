/*
 * Draws a full-width overlay with a dimmed backdrop and a centered white card, then passes six
 * analysis topics and the confirm callback to UnlockCardContent. Each topic pairs a mipmap icon
 * resource with a Chinese title.
 */
package com.raldarel.zouyibazi.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.raldarel.zouyibazi.R

@Composable
fun AnalyseUnLockDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, modifier: Modifier) {
    // The list is remembered so recomposition does not rebuild it. Because it is a snapshot state
    // list, any later edit would recompose whatever reads it.
    val data = remember { mutableStateListOf<Pair<Int, String>>(
        Pair(R.mipmap.icon_d6_yunshi, "未来十年运势"),
        Pair(R.mipmap.icon_d6_mingpan, "命盘解读"),
        Pair(R.mipmap.icon_d6_hunyin, "婚姻家庭"),
        Pair(R.mipmap.icon_d6_caiyun, "事业财运"),
        Pair(R.mipmap.icon_d6_taohua, "桃花运测算"),
        Pair(R.mipmap.icon_d6_hehun, "八字合婚")
    )}
    // Semi-transparent black backdrop behind the card
    Box(modifier = modifier.fillMaxWidth().background(color = Color(0x7F000000)), contentAlignment = Alignment.Center) {
        // All four CardColors slots are white, so the enabled and disabled container and content
        // colors all match.
        Card(Modifier.padding(20.dp).fillMaxWidth(), colors = CardColors(Color.White, Color.White, Color.White, Color.White)) {
            UnlockCardContent(onConfirm, data)
        }
    }
}
