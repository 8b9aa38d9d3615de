package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
private fun TitleWebPageContent(navController: NavHostController,title:String?,url:String?){
    // A null title or url becomes empty, as in the web_page route.
    WebPage(navController,title ?: "",url ?: "")
}
