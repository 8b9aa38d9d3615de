/*
 * Holds one editable date and time selection as strings with defaults, along with gender, name,
 * province, city and county, and a flag where true means true solar time.
 */
package com.raldarel.zouyibazi.entries

data class SelectCalendar1920(
    var yearS: String="2025",
    var monthS: String="1",
    var dayS: String="1",
    var hourS: String="00",
    var minuteS: String="00",
    var type: String="1",
    var typeGN: String="1",
    var gender: String="男",   //性别
    var name: String="",   //姓名
    var province: String="",   //省
    var city: String="",   //市
    var county: String="",   //区
    var iszhen: Boolean=false   //true:真太阳时
)
