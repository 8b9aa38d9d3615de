/*
 * Lays out one saved chart record as a card inside a caller's ConstraintLayout. Down the left are
 * the name, sex and zodiac, solar and lunar dates and a five-element summary; on the right are
 * four columns of two stacked characters, followed by a divider and three tappable actions.
 * invoke() emits every child straight into the ConstraintLayoutScope given at construction, so it
 * must be called from within that layout's content lambda. All text comes from item.base_info, and
 * null fields are shown as "未知" or as empty strings. The bazi and ziwei taps build a navigation
 * object from navController and item and invoke it; the delete tap hands the dialog state, view
 * model and item to DeleteDialogOpenAction.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController

import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.entries.DanganListBackItem
import com.raldarel.zouyibazi.ui.vm.DangAnPageVM
import com.raldarel.zouyibazi.ui.widget.HorizontalSpace
import com.raldarel.zouyibazi.util.GeneralUtil

/**
 * Renders one saved chart entry as a row of constrained children inside a ConstraintLayoutScope
 * the caller owns. The caller also supplies the delete-dialog state, so this class only writes to
 * it.
 */
class DanganListItemContent(
    private val scope: ConstraintLayoutScope,
    private val item: DanganListBackItem,
    private val index: Int,
    private val navController: NavHostController?,
    private val showDeleteDialog: MutableState<Boolean>,
    private val vm: DangAnPageVM
) {
    /**
     * Each call reads the fields of the item passed at construction, so a changed record needs a
     * new instance to show new data; constrainAs only works because these children land directly
     * in the scope's ConstraintLayout.
     */
    @Composable
    fun invoke() {
        // Inside apply, createRefs and Modifier.constrainAs resolve against scope, and parent in
        // every constraint block means the enclosing ConstraintLayout.
        scope.apply {
            // All eleven refs are created even when a child is not emitted. refCurrent is only
            // constrained when index is 0.
            val (refText,
                refPillSx,
                refPillYangli,
                refPillNongli,
                refPillWuxing,
                refDivider,
                baziRow,
                ziweiRow,
                deleteRow,
                refCurrent,
                refColumnsRow
            ) = createRefs()
            // The name anchors the top-left corner; the sex line, both dates and the five-element
            // line are all positioned from its start, end or bottom.
            Text(
                text = item.base_info.name,
                modifier = Modifier.constrainAs(refText) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(R.color.black_1E2A3A)
            )
            // Shows sex and zodiac joined by a middle dot, for example "男·龙"; a null shengxiao
            // becomes 未知. Only its start is linked, directly after the name's end.
            Text(
                text = "${item.base_info.sex}·${item.base_info.shengxiao ?: "未知"}",
                modifier = Modifier.constrainAs(refPillSx) {
                    start.linkTo(refText.end)
                },
                fontSize = 12.sp,
                color = colorResource(R.color.gray_70)
            )

            // The solar date sits directly under the name and is left-aligned with it.
            Text(
                text = "阳历：${item.base_info.gongli}",
                modifier = Modifier.constrainAs(refPillYangli) {
                    top.linkTo(refText.bottom)
                    start.linkTo(refText.start)
                },
                fontSize = 12.sp,
                color = colorResource(R.color.gray_70)
            )
            // Uses the same top anchor as the solar date and starts 8dp after its end, so the two
            // dates read as a single line.
            Text(
                text = "农历：${item.base_info.nongli}",
                modifier = Modifier.constrainAs(refPillNongli) {
                    top.linkTo(refText.bottom)
                    start.linkTo(refPillYangli.end, 8.dp)
                },
                fontSize = 12.sp,
                color = colorResource(R.color.gray_70)
            )
            // Placed under the lunar date, not the solar one, and aligned to the name's start; a
            // null wuxing_xiji shows 未知.
            Text(
                text = "五行：${item.base_info.wuxing_xiji ?: "未知"}",
                modifier = Modifier.constrainAs(refPillWuxing) {
                    top.linkTo(refPillNongli.bottom)
                    start.linkTo(refText.start)
                },
                fontSize = 12.sp,
                color = colorResource(R.color.gray_70)
            )


            // 当前
            if (index == 0) {
                // Only the first item (index 0) gets this tag. It is 40dp wide, pinned to the
                // parent's top-end, and has only its start corners rounded, so it reads as a tab
                // flush against the card's edge.
                Text(
                    text = "当前",
                    modifier = Modifier.constrainAs(refCurrent) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }.width(40.dp).background(
                        color = colorResource(R.color.gray_F5),
                        shape = RoundedCornerShape(topStart = 8.dp, bottomStart = 6.dp)
                    ),
                    fontSize = 12.sp,
                    color = colorResource(R.color.gray_9b),
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp
                )
            }
            // The top of this row is tied to refCurrent, which has a child only when index is 0,
            // so moving or resizing the 当前 tag shifts these columns for the first item. Its end
            // sits 12dp in from the parent's end.
            Row(
                modifier = Modifier.constrainAs(refColumnsRow) {
                    top.linkTo(refCurrent.bottom)
                    end.linkTo(parent.end, 12.dp)
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // All four columns share this one style; the 22sp line height over two lines gives
                // every column the same two-row height.
                val style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 22.sp,
                    color = colorResource(R.color.black_1E2A3A)
                )
                // The first and second elements of taiyuan are each turned into a string and
                // joined by a newline. If taiyuan is null or has fewer than two elements, the
                // missing parts become empty strings; a one-element value, for example, shows that
                // element above a blank line.
                val text = buildAnnotatedString {
                    val taiyuan1 = item.base_info.taiyuan?.getOrNull(0)?.toString() ?: ""
                    val taiyuan2 = item.base_info.taiyuan?.getOrNull(1)?.toString() ?: ""
                    // Each half is coloured on its own. GeneralUtil.wuxing maps the string to a
                    // resource id, and colorResource resolves that id during composition, so the
                    // id must name a colour resource.
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(GeneralUtil.wuxing(taiyuan1))
                        ),
                    ) {
                        append(taiyuan1)
                    }
                    append("\n")
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(GeneralUtil.wuxing(taiyuan2))
                        )
                    ) {
                        append(taiyuan2)
                    }
                }
                Text(
                    text = text,
                    style = style
                )
                // A 2dp gap separates each pair of neighbouring columns; none follows the last
                // one.
                HorizontalSpace(2.dp)

                // Builds the same two-line, per-character-coloured pattern from taixi, with the
                // same empty-string fallback.
                val text1 = buildAnnotatedString {
                    val taixi1 = item.base_info.taixi?.getOrNull(0)?.toString() ?: ""
                    val taixi2 = item.base_info.taixi?.getOrNull(1)?.toString() ?: ""
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(GeneralUtil.wuxing(taixi1))
                        ),
                    ) {
                        append(taixi1)
                    }
                    append("\n")
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(GeneralUtil.wuxing(taixi2))
                        )
                    ) {
                        append(taixi2)
                    }
                }
                Text(
                    text = text1,
                    style = style
                )
                HorizontalSpace(2.dp)
                // Builds the same two-line pattern from minggong, with the same empty-string
                // fallback.
                val text2 = buildAnnotatedString {
                    val minggong1 = item.base_info.minggong?.getOrNull(0)?.toString() ?: ""
                    val minggong2 = item.base_info.minggong?.getOrNull(1)?.toString() ?: ""
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(GeneralUtil.wuxing(minggong1))
                        ),
                    ) {
                        append(minggong1)
                    }
                    append("\n")
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(GeneralUtil.wuxing(minggong2))
                        )
                    ) {
                        append(minggong2)
                    }
                }
                Text(
                    text = text2,
                    style = style
                )
                HorizontalSpace(2.dp)

                // Builds the shengong column, the last one in the row, which is why no spacer
                // follows it.
                val text3 = buildAnnotatedString {
                    val shengong1 = item.base_info.shengong?.getOrNull(0)?.toString() ?: ""
                    val shengong2 = item.base_info.shengong?.getOrNull(1)?.toString() ?: ""
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(GeneralUtil.wuxing(shengong1))
                        ),
                    ) {
                        append(shengong1)
                    }
                    append("\n")
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(GeneralUtil.wuxing(shengong2))
                        )
                    ) {
                        append(shengong2)
                    }
                }
                Text(
                    text = text3,
                    style = style
                )
            }

            // Because padding comes before constrainAs and fillMaxWidth, the line is inset 12dp on
            // each side. Its top is 12dp below the five-element line, so only the left column
            // decides where it sits.
            HorizontalDivider(
                modifier = Modifier.padding(start = 12.dp, end = 12.dp).fillMaxWidth().constrainAs(refDivider) {
                    top.linkTo(refPillWuxing.bottom, 12.dp)
                    start.linkTo(parent.start)
                }.height(0.5.dp),
                color = colorResource(R.color.gray_f0)
            )

            // Because padding comes before clickable, the 12dp start inset is not part of the tap
            // area. A tap builds a NavigateToBaziPage from the nullable navController and this
            // item, then invokes it at once.
            Row(
                modifier = Modifier.padding(start = 12.dp).constrainAs(baziRow) {
                    top.linkTo(refDivider.bottom, 10.dp)
                    start.linkTo(refDivider.start)
                }.clickable {
                    NavigateToBaziPage(
                        navController, item
                    )()
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(R.mipmap.danan_bazi),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 3.dp).size(22.dp)
                )
                Text(
                    text = "八字命盘",
                    color = colorResource(R.color.brown_A98C2C),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // Its start is linked 14dp after baziRow and its end to deleteRow's start. With both
            // sides linked, ConstraintLayout's default bias of 0.5 centres it in the space between
            // the other two actions. A tap invokes a NavigateToZiweiPage the same way the bazi row
            // does.
            Row(
                modifier = Modifier.constrainAs(ziweiRow) {
                    top.linkTo(refDivider.bottom, 10.dp)
                    start.linkTo(
                        baziRow.end,
                        14.dp
                    )
                    end.linkTo(deleteRow.start)
                }.clickable {
                    NavigateToZiweiPage(
                        navController, item
                    )()
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(R.mipmap.danan_ziwei),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 3.dp).size(22.dp)
                )
                Text(
                    text = "紫微命盘",
                    color = colorResource(R.color.brown_A98C2C),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // Pinned to the parent's end. The end padding comes before clickable, so the 12dp gap
            // to the edge is not tappable. A tap passes the caller's showDeleteDialog and vm,
            // together with this item, to DeleteDialogOpenAction and runs it; this is the only
            // place either of those constructor values is used.
            Row(
                modifier = Modifier.padding(end = 12.dp).constrainAs(deleteRow) {
                    top.linkTo(refDivider.bottom, 10.dp)
                    end.linkTo(parent.end)
                }.clickable {
                    DeleteDialogOpenAction(showDeleteDialog, vm, item).run()
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(R.mipmap.danan_delete),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 3.dp).size(22.dp)
                )
                Text(
                    text = "删除",
                    color = colorResource(R.color.brown_A98C2C),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
