/*
 * Builds the body of an unlock card inside a caller-supplied column. The body has a prompt line, a
 * stretched image strip, a three-column grid of icon-and-label items from listInfo, and a 48 dp
 * image button that calls onConfirm. listInfo is a SnapshotStateList read during composition, so
 * adding, removing or replacing pairs recomposes the grid. The caller owns the list and decides
 * what onConfirm does.
 */
package com.raldarel.zouyibazi.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raldarel.zouyibazi.R

// Each pair holds an icon resource id and its label.
@Composable
fun ColumnScope.UnlockCardContent(onConfirm: () -> Unit, listInfo: SnapshotStateList<Pair<Int, String>>) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 14.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = buildAnnotatedString {
                append("开通")
                // colorResource is a composable call, and it is allowed here because
                // buildAnnotatedString and withStyle are inline and run within this composable.
                withStyle(SpanStyle(color = colorResource(R.color.brown_6C4A18), fontWeight = FontWeight.Bold)) {
                    append("会员")
                }
                append("可查看全部运势报告")
            }, modifier = Modifier.padding(top = 12.dp),
            color = colorResource(R.color.black_1E2A3A),
            fontSize = 15.sp
        )
        // FillBounds ignores the image's aspect ratio and stretches it to the full width minus 26
        // dp on each side, at exactly 6 dp high.
        Image(
            painter = painterResource(R.mipmap.xuxian),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 26.dp, top = 8.dp, end = 26.dp)
                .fillMaxWidth()
                .height(6.dp),
            contentScale = ContentScale.FillBounds
        )
        // The grid fills rows left to right in three fixed columns. For example, six pairs give
        // two rows, indices 0–2 then 3–5, and a seventh pair starts a third row holding one item.
        // Touch scrolling is off, so dragging does not move the grid.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.padding(horizontal = 10.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            userScrollEnabled = false
        ) {
            // Keys are list positions, so removing a pair shifts every later item onto a new key
            // instead of carrying its state along.
            listInfo.forEachIndexed { index, pair ->
                item(key = index) {
                    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                        Image(
                            painter = painterResource(pair.first),
                            contentDescription = null,
                            modifier = Modifier.padding(top = 9.dp).size(36.dp)
                        )
                        Text(
                            text = pair.second, modifier = Modifier.padding(top = 2.dp),
                            color = colorResource(R.color.black_1E2A3A),
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
        // The whole 48 dp box is the tap target, and the image inside only gives it its look. Each
        // tap calls onConfirm again.
        Box(
            modifier = Modifier
                .padding(top = 8.dp, start = 13.dp, end = 13.dp)
                .fillMaxWidth()
                .height(48.dp)
                .clickable { onConfirm.invoke() }
        ) {
            Image(
                painter = painterResource(R.mipmap.bg_d6_click),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}
