// Stand-in for ComposeViews' RefreshContentStateEnum (library not served): the states a refresh layout's edge can be in.
package com.lt.compose_views.refresh_layout

enum class RefreshContentStateEnum {
    Stop,
    Refreshing,
}
