/*
 * Builds one lazy-grid cell: an image loaded asynchronously from the media file path and cropped
 * to fill the cell, with a radio button in the top-end corner. Selection lives in the shared
 * currentSelectIndex, so cells given the same state form one single-choice group. Tapping the cell
 * or its button writes this cell's index, and every cell compares its own index with that value to
 * decide whether its button shows as selected.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.entries.MediaFile

fun MediaGridItemContent(
    index: Int,
    currentSelectIndex: MutableIntState,
    mediaFile: MediaFile,
): @Composable LazyGridItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .padding(1.5.dp)
            .fillMaxWidth()
            .height(177.dp)
            .clickable(onClick = remember(index) { SetIndexAction(currentSelectIndex, index) }),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = rememberAsyncImagePainter(mediaFile.path),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Both click handlers are remembered keyed on index, so a cell that gets a new index
        // builds new handlers instead of writing the old one. The colors are yellow when selected
        // and gray otherwise.
        RadioButton(
            selected = index == currentSelectIndex.intValue,
            onClick = remember(index) { { currentSelectIndex.intValue = index } },
            modifier = Modifier
                .padding(15.dp)
                .size(16.dp)
                .align(Alignment.TopEnd),
            colors = RadioButtonColors(
                colorResource(R.color.yellow_D4AF37),
                colorResource(R.color.gray_9D9EA2),
                colorResource(R.color.gray_9D9EA2),
                colorResource(R.color.gray_9D9EA2)
            )
        )
    }
}
