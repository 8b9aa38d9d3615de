/*
 * Shows a bottom-sheet picker with three linked wheels for province, city and district, filled
 * from the nested list that getAllPCV parses out of the pcacode.json asset. The current choice is
 * held as three remembered indices, seeded from defs, and each wheel's callback overwrites one of
 * them. Changing an index recomposes the dialog, which rebuilds the city and district name lists
 * from the new province and city. On confirm the three indices are mapped back to names, and the
 * names go to onConfirm together with the index triple. Cancel only calls onDismiss.
 */
package com.raldarel.zouyibazi.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.entries.AllPCVBeanItem
import com.raldarel.zouyibazi.ui.widget.wheelpicker.WheelPickerDefaults
import com.raldarel.zouyibazi.ui.widget.wheelpicker.WheelTextPicker
import com.raldarel.zouyibazi.util.LogU
import com.raldarel.zouyibazi.util.ToastUtils

import java.io.InputStreamReader

/**
 * defs holds the starting province, city and district indices. Passing back the Triple that
 * onConfirm delivered reopens the wheels at the same place.
 */
@Composable
fun CityDialogWi(
    onDismiss: () -> Unit,
    onConfirm: (String, String, String, Triple<Int, Int, Int>) -> Unit,
    themeColor : Color = colorResource(R.color.red_A8240C),
    defs : Triple<Int, Int, Int> = Triple(0,0,0)
) {
    // getAllPCV is called directly in the composable body, so the asset is opened and parsed again
    // on each recomposition, including after every wheel change.
    val allPCV = getAllPCV()
    // These states are remembered, so defs is read only on first composition. Later calls with
    // different defs do not move the wheels.
    val pcode = remember { mutableIntStateOf(defs.first) }
    val ccode = remember { mutableIntStateOf(defs.second) }
    val vcode = remember { mutableIntStateOf(defs.third) }
    BottomSheetDialog(
        onDismiss = onDismiss,
        content = {
            Column (
                modifier = Modifier
                    .width(360.dp)
                    .height(290.dp)
                    .background(Color.White, shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //标题栏
                Row (
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .height(64.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    //取消按钮
                    Box (
                        modifier = Modifier
                            .width(72.dp)
                            .fillMaxHeight()
                            .clickable{
                                // Closes the dialog without calling onConfirm, so the caller's
                                // previous selection stays as it was.
                                onDismiss()
                            }
                        ,
                        contentAlignment = Alignment.Center
                    ){
                        Text("取消",
                            color = colorResource(R.color.gray_a9),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    //占位
                    Box (modifier = Modifier.weight(1f))
                    //标题
                    Text("请选择城市",
                        color = colorResource(R.color.gray_8e),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    //占位
                    Box (modifier = Modifier.weight(1f))
                    //确定按钮
                    Box (
                        modifier = Modifier
                            .width(72.dp)
                            .fillMaxHeight()
                            .clickable{
                                // The indices are resolved against the tree only at click time.
                                // Changing the province does not reset ccode or vcode, so they can
                                // point past the new lists. For example, if ccode is 3 and the new
                                // province has only 2 cities, children[3] throws. The catch then
                                // shows a toast instead of confirming.
                                try {
                                    val xsheng = allPCV[pcode.intValue].name
                                    val xshi = allPCV[pcode.intValue].children[ccode.intValue].name
                                    val xqu = allPCV[pcode.intValue].children[ccode.intValue].children[vcode.intValue].name
                                    // The Triple keeps the same province, city, district order as
                                    // defs, so it can be fed straight back in.
                                    onConfirm(xsheng, xshi, xqu , Triple(pcode.intValue, ccode.intValue, vcode.intValue))
                                }catch (e : Exception){
                                    ToastUtils.show("信息错误，请慢一点")
                                }
                            }
                        ,
                        contentAlignment = Alignment.Center
                    ){
                        Text("确定",
                            color = themeColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
                //分割线
                Box(modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .height(0.5.dp)
                    .fillMaxWidth()
                    .background(colorResource(R.color.gray_f0))
                )
                //文本栏
                Row (
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .fillMaxWidth()
                        .height(42.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                )
                {
                    //省份
                    Text("省份",
                        modifier = Modifier.weight(1f),
                        color = colorResource(R.color.gray_8e),
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center)
                    //城市
                    Text("城市",
                        modifier = Modifier.weight(1f),
                        color = colorResource(R.color.gray_8e),
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center)
                    //区县
                    Text("区县",
                        modifier = Modifier.weight(1f),
                        color = colorResource(R.color.gray_8e),
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center)
                }
                //选择栏
                Row (
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .fillMaxSize(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                )
                {
                    // The three wheels share this size, row count and text colour. Each wheel also
                    // takes weight 1f, so they split the row width equally.
                    val xsize = DpSize(128.dp, 176.dp)
                    val color = colorResource(R.color.black_1E2A3A)
                    //省
                    WheelTextPicker(
                        texts = allPCV.map {
                            it.name
                        },
                        startIndex = pcode.intValue,
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                        ,
                        size  = xsize,
                        rowCount = 5,
                        textColor = color,
                        selectorProperties = WheelPickerDefaults.selectorProperties(
                            shape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
                            color = colorResource(R.color.gray_fa),
                            border = null
                        )
                    ) {
                        // Writing pcode triggers a recomposition, which rebuilds cityNames and
                        // districtNames from the newly selected province. The old ccode and vcode
                        // are kept as they are.
                        pcode.intValue = it
                        // The log shows all three indices, so a stale city or district index is
                        // visible right after the province changes.
                        LogU.d("省市区", "省${pcode.intValue} 市${ccode.intValue} 区${vcode.intValue}")
                        null
                    }
                    //市
                    val cityNames = mutableListOf<String>()
                    // The size check leaves the city wheel empty instead of throwing when pcode is
                    // out of range. For example, an empty asset list with pcode 0 gives an empty
                    // cityNames.
                    if (allPCV.size > pcode.intValue){
                        cityNames.addAll(allPCV[pcode.intValue].children.map {
                            it.name
                        })
                    }
                    WheelTextPicker(
                        texts = cityNames,
                        startIndex = ccode.intValue,
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                        ,
                        size  = xsize,
                        rowCount = 5,
                        textColor = color,
                        selectorProperties = WheelPickerDefaults.selectorProperties(
                            shape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
                            color = colorResource(R.color.gray_fa),
                            border = null
                        )
                    ) {
                        // Only ccode changes here. vcode is left as it was, so a district index
                        // from the previous city can carry over.
                        ccode.intValue = it
                        LogU.d("省市区", "省${pcode.intValue} 市${ccode.intValue} 区${vcode.intValue}")
                        null
                    }
                    //区
                    val districtNames = mutableListOf<String>()
                    // Because && short-circuits, allPCV[pcode] is only indexed after the first
                    // check passes. vcode is not checked here; an out-of-range district index only
                    // surfaces on confirm.
                    if (allPCV.size > pcode.intValue && allPCV[pcode.intValue].children.size > ccode.intValue){
                        districtNames.addAll(allPCV[pcode.intValue].children[ccode.intValue].children.map {
                            it.name
                        })
                    }
                    // If either check above fails, the district wheel gets an empty list while
                    // still being given startIndex vcode.
                    WheelTextPicker(
                        texts =  districtNames,
                        startIndex = vcode.intValue,
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                        ,
                        size  = xsize,
                        rowCount = 5,
                        textColor = color,
                        selectorProperties = WheelPickerDefaults.selectorProperties(
                            shape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
                            color = colorResource(R.color.gray_fa),
                            border = null
                        )
                    ) {
                        // vcode is not checked against districtNames here. The confirm handler's
                        // catch is the only place an out-of-range value is handled.
                        vcode.intValue = it
                        LogU.d("省市区", "省${pcode.intValue} 市${ccode.intValue} 区${vcode.intValue}")
                        null
                    }
                }
            }
        }
    )
}
/**
 * Reads pcacode.json from the top activity's assets and deserializes it into a list of
 * AllPCVBeanItem. The dialog reads each item's name and its children nested two levels deep. A
 * missing asset or malformed JSON is not caught here, so the exception reaches the composable.
 */
private fun getAllPCV():List<AllPCVBeanItem>{
    val inputStream = ActivityUtils.getTopActivity().assets.open("pcacode.json")
    // use closes the reader even when parsing throws, and closing the InputStreamReader also
    // closes the asset stream beneath it.
    val array = InputStreamReader(inputStream).use {
        // getListType builds a parameterized List<AllPCVBeanItem> type, so Gson creates item
        // objects instead of generic maps for each element.
        GsonUtils.fromJson<MutableList<AllPCVBeanItem>>(it, GsonUtils.getListType(AllPCVBeanItem::class.java))
    }
    return array
}
