package com.raldarel.zouyibazi.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage

/**
 * A null url is not treated as empty: it reaches AsyncImage as a null model, so emptyImage is drawn
 * only for the empty string.
 */
@Composable
fun EagImage(
    url: String?,
    emptyImage: Int,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.FillBounds,
) {
    // An empty url shows the local resource; anything else goes through Coil
    if (url != null && url.isEmpty()) {
        Image(
            painter = painterResource(id = emptyImage),
            contentDescription = null,
            modifier = modifier,
            contentScale = contentScale,
        )
    } else {
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = modifier,
            contentScale = contentScale,
        )
    }
}
