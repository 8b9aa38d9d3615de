package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
private fun TitleWebPageContent(navController: NavHostController,title:String?,url:String?){
    // title and url are passed through unchanged, nulls included.
    WebPage(navController,title,url)
}
