package com.raldarel.zouyibazi.ui.vm

import androidx.lifecycle.ViewModel

// Hilt 列表中的主界面 ViewModel，没有状态
class MainViewModel : ViewModel()
