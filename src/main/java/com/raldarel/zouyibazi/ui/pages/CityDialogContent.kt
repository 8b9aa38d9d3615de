/*
 * Draws a fixed-size panel with a header row (cancel, title, confirm), a row of three column
 * labels, and three wheel pickers for province, city and district, all fed from the nested listPcv
 * tree. The chosen position in each wheel lives in a MutableIntState owned by the caller. Each
 * wheel passes its new index to a handler built by RegionPickedCallback, CitySelectedLambda or
 * DistrictSelectedLambda, each given the index states and vm. The city and district lists are
 * rebuilt from the current province and city indices on every recomposition, so a change to pcode
 * or ccode refills the lower columns. Confirm turns the three indices into codes on vm and then
 * calls onConfirm, while cancel only calls onDismiss.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.entries.AllPCVBeanItem
import com.raldarel.zouyibazi.ui.vm.HomePageVM
import com.raldarel.zouyibazi.ui.widget.wheelpicker.WheelPickerDefaults
import com.raldarel.zouyibazi.ui.widget.wheelpicker.WheelTextPicker

/**
 * 城市选择对话框内容组件
 * 提供省、市、区三级联动选择功能的底部弹窗
 */
@Composable
fun CityDialogContent(
    onDismiss: () -> Unit,                    // 关闭对话框回调
    vm: HomePageVM,                          // 首页视图模型
    listPcv: List<AllPCVBeanItem>,           // 所有省市区数据列表
    pcode: MutableIntState,                  // 省索引状态
    ccode: MutableIntState,                  // 市索引状态
    vcode: MutableIntState,                  // 区索引状态
    onConfirm: () -> Unit                    // 确认选择回调
) {
    // 主容器 - 使用Column垂直排列，固定宽度360dp，高度290dp
    Column(
        modifier = Modifier
            .width(360.dp)
            .height(290.dp)
            .background(
                Color.White, 
                RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)  // 顶部圆角
            ),
        verticalArrangement = Arrangement.Top,      // 顶部对齐
        horizontalAlignment = Alignment.Start       // 左对齐
    ) {
        // 顶部标题栏 - 包含取消、标题、确定按钮
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .height(64.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 取消按钮
            Box(
                modifier = Modifier
                    .width(72.dp)
                    .fillMaxHeight()
                    .clickable(onClick = onDismiss),                        // 点击关闭对话框
                contentAlignment = Alignment.Center
            ) {
                // Tapping anywhere in the 72dp-wide box calls onDismiss. Nothing on vm is written
                // here, and the three index states keep whatever positions the wheels last set.
                Text("取消",
                    color = colorResource(R.color.gray_a9),                 // 灰色文字
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // Two weight(1f) spacers share the width left after the two 72dp boxes and the title.
            // At 360dp with a 80dp-wide title, each spacer gets (360 - 144 - 80) / 2 = 68dp, which
            // places the title at the centre.
            Box(Modifier.weight(1f))  // 弹性空间，将标题居中
            // 标题文字
            Text("请选择城市",
                color = colorResource(R.color.gray_8e),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            // This spacer has to keep the same weight as the first one. With any other weight, or
            // with one spacer removed, the leftover width splits unevenly and the title moves off
            // centre.
            Box(Modifier.weight(1f))  // 弹性空间，将标题居中
            // 确定按钮
            Box(
                modifier = Modifier
                    .width(72.dp)
                    .fillMaxHeight()
                    .clickable(onClick = {
                        // 确保省、市、区索引都在有效范围内
                        if (pcode.intValue in listPcv.indices &&
                            ccode.intValue in listPcv[pcode.intValue].children.indices &&
                            vcode.intValue in listPcv[pcode.intValue].children[ccode.intValue].children.indices) {
                            // 将选择的三级索引转换为实际编码
                            vm.pcodetmp = listPcv[pcode.intValue].code
                            // The guard above checks every level, from the province to the city
                            // within it to the district within that city, before any chained
                            // lookup runs, so none of these lookups can go past the end of a list.
                            // For example, with 3 provinces, pcode = 2 passes the first test. With
                            // pcode = 3 the tap does nothing at all.
                            vm.ccodetmp = listPcv[pcode.intValue].children[ccode.intValue].code
                            // The district code is read through the same province and city path as
                            // the line above. The three codes therefore always come from one
                            // branch of the tree.
                            vm.vcodetmp = listPcv[pcode.intValue].children[ccode.intValue].children[vcode.intValue].code
                            // onConfirm runs only after all three vm fields are written, so the
                            // caller sees a matching set. If any index fails the check, no field
                            // changes and neither onConfirm nor onDismiss is called.
                            onConfirm()  // 调用确认回调
                        }
                    }),
                contentAlignment = Alignment.Center
            ) {
                // The confirm label sits in a 72dp box that matches the cancel box, so the spacers
                // stay equal. The click logic is attached to the box, not to the text.
                Text("确定",
                    color = colorResource(R.color.yellow_D4AF37),           // 金色文字
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
        // 分隔线
        Box(
            Modifier
                .padding(horizontal = 20.dp)
                .height(0.5.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.gray_f0))  // 分隔线背景色
        )
        // 三级列标题行 - 显示"省分"、"城市"、"区县"三列标题
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .height(42.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 省分列标题
            Text("省分",
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.gray_8e),
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
            // 城市列标题
            Text("城市",
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.gray_8e),
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
            // 区县列标题
            Text("区县",
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.gray_8e),
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
        }
        // 三级联动选择器区域
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // 计算后未使用的选择器属性
            WheelPickerDefaults.selectorProperties(
                shape = RoundedCornerShape(0.dp),
                color = colorResource(R.color.gray_fa),
                border = null
            )
            // 第一列：省选择器
            WheelTextPicker(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),                                        // 平均分配宽度
                startIndex = pcode.intValue,                            // 当前选择的省索引
                size = DpSize(128.dp, 176.dp),                         // 选择器尺寸
                texts = listPcv.map { it.name },                       // 所有省名称列表
                rowCount = 5,                                           // 显示5行
                color = colorResource(R.color.black_1E2A3A),           // 黑色文字
                selectorProperties = WheelPickerDefaults.selectorProperties(
                    shape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
                    color = colorResource(R.color.gray_fa),            // 浅灰色背景
                    border = null
                )
            ) {
                // 省切换回调
                RegionPickedCallback(pcode, vm, ccode, vcode)(it); null
            }
            // 第二列：市选择器
            WheelTextPicker(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                startIndex = ccode.intValue,                            // 当前选择的市索引
                size = DpSize(128.dp, 176.dp),
                texts = ArrayList<String>().apply {
                    // 注意：数据完整性检查 - 确保选择的省索引在有效范围内
                    if (listPcv.size > pcode.intValue)
                        // When pcode is at or past the end of listPcv, the city wheel gets an
                        // empty list instead of an out-of-range lookup. For example, with 34
                        // provinces and pcode = 34, no names are added. The list is rebuilt from
                        // pcode on each recomposition, so it follows the province wheel.
                        addAll(listPcv[pcode.intValue].children.map { it.name })  // 获取当前省下的所有市
                },
                rowCount = 5,
                color = colorResource(R.color.black_1E2A3A),
                selectorProperties = WheelPickerDefaults.selectorProperties(
                    shape = RoundedCornerShape(topStart = 8.dp, bottomStart =  8.dp ),
                    color = colorResource(R.color.gray_fa),
                    border = null
                )
            ) {
                // 市切换回调
                CitySelectedLambda(ccode, vm, pcode, vcode)(it); null
            }
            // 第三列：区选择器
            WheelTextPicker(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                startIndex = vcode.intValue,                            // 当前选择的区索引
                size = DpSize(128.dp, 176.dp),
                texts = ArrayList<String>().apply {
                    // 注意：数据完整性检查 - 确保选择的省和市索引在有效范围内
                    if (listPcv.size > pcode.intValue &&
                        listPcv[pcode.intValue].children.size > ccode.intValue)
                        // The province test comes first, and && stops early, so listPcv[pcode] is
                        // never indexed when that test fails. Only after it passes is the city
                        // index checked against that province's children. If either test fails,
                        // the district wheel shows an empty list.
                        addAll(listPcv[pcode.intValue].children[ccode.intValue].children.map { it.name })
                },
                rowCount = 5,
                color = colorResource(R.color.black_1E2A3A),
                selectorProperties = WheelPickerDefaults.selectorProperties(
                    shape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
                    color = colorResource(R.color.gray_fa),
                    border = null
                )
            ) {
                // 区切换回调
                DistrictSelectedLambda(vcode, vm, pcode, ccode)(it); null
            }
        }
    }
}
