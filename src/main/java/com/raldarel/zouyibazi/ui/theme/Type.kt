package com.raldarel.zouyibazi.ui.theme

import androidx.compose.material3.Typography

// 使用 Material3 默认字体样式
val AppTypography = Typography()
