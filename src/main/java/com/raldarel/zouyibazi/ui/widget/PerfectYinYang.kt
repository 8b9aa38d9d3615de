/*
 * Draws an 80dp animated yin-yang: a disc split into a black right half and a white left half,
 * with a white circle stacked above a black one, each holding a dot of the other colour. A single
 * infinite transition drives two values. One is the top circle's share of the radius, which swings
 * between a quarter and three quarters. The other is a spin angle applied to the whole box.
 */
package com.raldarel.zouyibazi.ui.widget

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

@Composable
fun PerfectYinYang(
    modifier: Modifier
) {
    // 双环同步动画（核心！）
    val transition = rememberInfiniteTransition()

    // Goes from 0.25 to 0.75 in 1000 ms and back again, so one full cycle takes 2000 ms, the same
    // as one turn of the rotation below.
    val  aDiameterRatio by transition.animateFloat(
        initialValue = 0.25f,
        targetValue = 0.75f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = CubicBezierEasing(0.4f, 0.1f, 0.6f, 1f)),
            repeatMode = RepeatMode.Reverse
        ),
        label = "Adiameterratio"
    )

    // 旋转动画
    val rotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // The two ratios always sum to 1, so the two circle radii sum to the outer radius and the
    // circles touch on the vertical diameter. For example, with radius 40 and a ratio of 0.25, the
    // radii are 10 and 30, the centres sit at y−30 and y+10, and the circles meet at y−20.
    val bDiameterRatio = 1 - aDiameterRatio

    Box(
        modifier = modifier
            .size(80.dp)
            .graphicsLayer {
                // Rotation is a layer transform about the box centre, so the drawing code below
                // always works in unrotated coordinates.
                rotationZ = rotation
            },
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // minDimension keeps the disc whole even if the canvas is not square.
            val radius = size.minDimension / 2
            val center = Offset(size.width / 2, size.height / 2)
            val diameter = radius * 2

            // 绘制基础鱼形
            drawArc(
                color = Color.Black,
                startAngle = -90f, sweepAngle = 180f, useCenter = true,
                topLeft = center - Offset(radius, radius), size = Size(diameter, diameter)
            )
            // Together with the previous arc this fills the whole disc, and the circles drawn
            // afterwards paint over the seam.
            drawArc(
                color = Color.White,
                startAngle = 90f, sweepAngle = 180f, useCenter = true,
                topLeft = center - Offset(radius, radius), size = Size(diameter, diameter)
            )

            // 定位到两端的半圆, 首先计算半圆的半径
            val aCircle = aDiameterRatio * radius
            val bCircle = bDiameterRatio * radius

            // 定位到两端的半圆，需要知道圆心的y坐标
            drawCircle(
                color = Color.White, radius = aCircle,
                center = Offset(center.x, center.y - (radius - aCircle)),
            )
            // The dot is 30% of its circle's radius and is drawn after the circle so it is not
            // covered.
            drawCircle(
                color = Color.Black, radius = aCircle * 0.3f,
                center = Offset(center.x, center.y - (radius - aCircle)),
            )
            // The centre lies radius − bCircle below the middle, so this circle's bottom edge
            // touches the outer disc's bottom.
            drawCircle(
                color = Color.Black, radius = bCircle,
                center = Offset(center.x, center.y + (radius - bCircle)),
            )
            drawCircle(
                color = Color.White, radius = bCircle * 0.3f,
                center = Offset(center.x, center.y + (radius - bCircle)),
            )


        }


    }
}
