/*
 * Builds a scrolling wheel from a LazyColumn. Each row is size.height divided by rowCount high,
 * and vertical padding of rowCount / 2 rows lets the first and last texts reach the middle. A
 * snapshotFlow watches the list and, once scrolling stops, reports the row nearest the middle to
 * the callback. The callback may return an index to jump to. An optional band drawn behind the
 * list marks the middle row.
 */
package com.raldarel.zouyibazi.ui.widget.wheelpicker

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlin.math.abs

/** Look of the band that marks the selected row. */
class SelectorProperties(val enabled: Boolean, val shape: Shape, val color: Color, val border: BorderStroke?)

/**
 * The defaults read the MaterialTheme in scope, which is why selectorProperties must be called
 * from a composable.
 */
object WheelPickerDefaults {
    @Composable
    fun selectorProperties(
        enabled: Boolean = true,
        shape: Shape = RoundedCornerShape(16.dp),
        color: Color = MaterialTheme.colorScheme.surface.copy(alpha = 0.7f),
        border: BorderStroke? = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
    ) = SelectorProperties(enabled, shape, color, border)
}

/**
 * A wheel of texts showing rowCount rows, the middle one selected. onScrollFinished gets the index
 * of the row it starts on and of each row a scroll settles on; a non-null answer moves the wheel there.
 */
@Composable
fun WheelTextPicker(
    modifier: Modifier = Modifier,
    startIndex: Int = 0,
    size: DpSize = DpSize(128.dp, 128.dp),
    texts: List<String>,
    rowCount: Int,
    style: TextStyle = MaterialTheme.typography.titleMedium,
    color: Color = Color.Unspecified,
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    onScrollFinished: (snappedIndex: Int) -> Int? = { null },
) {
    // For example, 128dp with 5 rows gives rows 25.6dp high.
    val rowHeight = size.height / rowCount
    // coerceIn keeps the starting row inside the list. For example, startIndex 7 with 3 texts
    // becomes 2. With an empty list the range is 0..0.
    val state = rememberLazyListState(startIndex.coerceIn(0, maxOf(texts.size - 1, 0)))
    // rememberUpdatedState lets the long-running collector below always call the newest callback,
    // without restarting when the caller passes a new lambda.
    val onFinished = rememberUpdatedState(onScrollFinished)
    // Keyed on state, so one collector runs for as long as this list state is remembered.
    LaunchedEffect(state) {
        snapshotFlow {
            // the row nearest the middle of the wheel, once it stands still
            val info = state.layoutInfo
            // This is the viewport midpoint in the same pixel frame as item offsets. For example,
            // with rowCount 5 the padding puts item 0 two rows down, so its centre at 2.5 rows
            // meets the midpoint of the 5-row viewport.
            val middle = (info.viewportStartOffset + info.viewportEndOffset) / 2
            // During a scroll the block yields null, which filterNotNull drops, so only resting
            // positions are reported. minByOrNull also gives null when no item is visible.
            // distinctUntilChanged keeps a resting row from being reported twice in a row.
            if (state.isScrollInProgress) null
            else info.visibleItemsInfo.minByOrNull { abs(it.offset + it.size / 2 - middle) }?.index
        }.filterNotNull().distinctUntilChanged().collect { index ->
            onFinished.value(index)?.let { state.scrollToItem(it) }
        }
    }
    // The band and the list share one centred Box, so the band is drawn behind the middle row.
    Box(modifier.height(size.height), contentAlignment = Alignment.Center) {
        if (selectorProperties.enabled) {
            // The border is added only when one is given, and it uses the same shape as the fill.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(rowHeight)
                    .background(selectorProperties.color, selectorProperties.shape)
                    .then(
                        if (selectorProperties.border != null) Modifier.border(selectorProperties.border, selectorProperties.shape)
                        else Modifier
                    )
            )
        }
        // Padding of rowCount / 2 rows at the top and bottom gives the first and last items room
        // to reach the middle. The snap fling ends each fling with a row snapped into place.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state,
            contentPadding = PaddingValues(vertical = rowHeight * (rowCount / 2)),
            flingBehavior = rememberSnapFlingBehavior(state),
        ) {
            // Rows are created by position, so the index the collector reports is the index into
            // texts. maxLines 1 keeps each text to one row.
            items(texts.size) { i ->
                Box(Modifier.fillMaxWidth().height(rowHeight), contentAlignment = Alignment.Center) {
                    Text(texts[i], style = style, color = color, maxLines = 1)
                }
            }
        }
    }
}
