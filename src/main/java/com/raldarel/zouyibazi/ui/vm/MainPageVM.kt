/*
 * Builds the tab list when the page sends Load and hands it to the UI as a MainTabsUpdate effect.
 * The tab names come from a fixed list unless the app channel equals "huawai". For that channel
 * the list saved in MMKVUtil is used, with a longer default when it is empty. Each shown name is
 * then mapped to a label and two icons, keeping the list order.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.base.BaseViewModel
import com.raldarel.zouyibazi.entries.TabBean
import com.raldarel.zouyibazi.ui.pages.TabItem
import com.raldarel.zouyibazi.util.MMKVUtil

class MainPageVM : BaseViewModel<MainPageState,MainPageIntent,Any>() {
    override fun createInitialState(): MainPageState {
        return MainPageState(ArrayList())
    }

    override fun handleIntent(intent: MainPageIntent) {
        when(intent){
            MainPageIntent.Load->{
                val savedTabList = MMKVUtil.AppConfig.homeTabList
                // Any channel other than "huawai" always gets the four fixed tabs and ignores the
                // saved list.
                var tabList = if(MMKVUtil.AppConfig.appChannel!="huawai"){
                    mutableListOf(TabBean("home",true),TabBean("dangan",true),TabBean("vip",true),TabBean("mine",true))
                }else{
                    // In this default, weather, w30days and news are hidden, so an empty saved
                    // list yields the same four tabs, in the same order, as the other branch.
                    savedTabList.ifEmpty { mutableListOf(TabBean("home",true),TabBean("weather",false),TabBean("w30days",false),TabBean("news",false),TabBean("dangan",true),TabBean("vip",true),TabBean("mine",true)) }
                }

                val tabs = ArrayList<TabItem>()
                tabList.forEach{
                    // Hidden entries are skipped, and a name not matched below adds no tab, so the
                    // result can be shorter than the list.
                    if(!it.show)return@forEach
                    when(it.name){
                        "home"->{
                            tabs.add(TabItem("首页",R.mipmap.home_icon_n,R.mipmap.home_icon_s))
                        }
                        "dangan"->{
                            tabs.add(TabItem("档案",R.mipmap.dangan_icon_n,R.mipmap.dangan_icon_s))
                        }
                        "vip"->{
                            tabs.add(TabItem("会员",R.mipmap.vip_icon_n,R.mipmap.vip_icon_s))
                        }
                        "mine"->{
                            tabs.add(TabItem("我的",R.mipmap.mine_icon_n,R.mipmap.mine_icon_s))
                        }
                        "weather"->{
                            tabs.add(TabItem("天气",R.mipmap.tab_wea_n,R.mipmap.tab_wea_s))
                        }
                        "w30days"->{
                            tabs.add(TabItem("30日",R.mipmap.tab_30w_n,R.mipmap.tab_30w_s))
                        }
                        "news"->{
                            tabs.add(TabItem("资讯",R.mipmap.tab_zixun_n,R.mipmap.tab_zixun_s))
                        }
                    }
                }

                // The tabs are sent as a one-off effect; the state's own list stays as
                // createInitialState made it.
                sendEffect(MainTabsUpdate(this,tabs))
            }
        }
    }
}
