/*
 * Holds three fixed outlines as JSON text and turns them into lists of MuluBeanItem on request.
 * Each list is published through setState, wrapped in a loaded state specific to its catalog.
 * Control comes in two ways: handleIntent receives a PageAction, and loadCatalog receives a
 * number. Both paths parse the same strings the same way and reach the same three loaded states.
 * The strings are never changed, so every load parses from scratch and produces a new list. The
 * payment branch reads payMethod and payId from the current state when the intent is handled, so
 * both must be in the state before PayOrder is dispatched.
 */
package com.raldarel.zouyibazi.ui.vm

import com.blankj.utilcode.util.GsonUtils
import com.raldarel.zouyibazi.base.BaseViewModel
import com.raldarel.zouyibazi.entries.MuluBeanItem
import com.raldarel.zouyibazi.util.MMKVUtil
import request.RequestLauncher

// ------------------ ViewModel ------------------
class CatalogPageVM : BaseViewModel<PageState, PageAction, PageEffect>() {

    /**
     * Gives the base class its starting state. No catalog is loaded yet, so the list slot starts
     * as an empty ArrayList, and the string fields start as "wx" or empty strings.
     */
    override fun createInitialState(): PageState {
        // The arguments are positional: the list comes first, "wx" is the third argument, and the
        // other three are empty strings. Which PageState property each one fills depends only on
        // PageState's constructor order. If its same-typed parameters are reordered, these values
        // would land in different properties with no compile error.
        return PageState(ArrayList(), "", "wx", "", "")
    }

    /**
     * First outline: a flat JSON array of 113 entries in reading order. Each entry has a title, a
     * level in type, a pindex and a dotted subindex. Type 1 marks a part, type 2 a section and
     * type 3 an item. The number of segments in subindex always equals type; for example "1.2.3"
     * is type 3, under "1.2" (type 2), under "1" (type 1). pindex runs from 1 to 113 with no gaps.
     * The nesting exists only in these fields, so an inserted entry needs its pindex and subindex
     * neighbours renumbered by hand.
     */
    val catalogJsonOne = """
[
  {
    "title": "第一部分：基本信息与命盘构建",
    "type": 1,
    "pindex": 1,
    "subindex": "1"
  },
  {
    "title": "1. 客户信息概览",
    "type": 2,
    "pindex": 2,
    "subindex": "1.1"
  },
  {
    "title": "姓名",
    "type": 3,
    "pindex": 3,
    "subindex": "1.1.1"
  },
  {
    "title": "出生时间（阳历/农历）",
    "type": 3,
    "pindex": 4,
    "subindex": "1.1.2"
  },
  {
    "title": "排盘时间",
    "type": 3,
    "pindex": 5,
    "subindex": "1.1.3"
  },
  {
    "title": "性别与出生地点（用于时辰校对）",
    "type": 3,
    "pindex": 6,
    "subindex": "1.1.4"
  },
  {
    "title": "2. 八字命盘详列",
    "type": 2,
    "pindex": 7,
    "subindex": "1.2"
  },
  {
    "title": "四柱八字",
    "type": 3,
    "pindex": 8,
    "subindex": "1.2.1"
  },
  {
    "title": "天干地支五行属性对照表",
    "type": 3,
    "pindex": 9,
    "subindex": "1.2.2"
  },
  {
    "title": "日主强弱判断及影响分析",
    "type": 3,
    "pindex": 10,
    "subindex": "1.2.3"
  },
  {
    "title": "十神格局简表",
    "type": 3,
    "pindex": 11,
    "subindex": "1.2.4"
  },
  {
    "title": "3. 节气与日柱关系解析",
    "type": 2,
    "pindex": 12,
    "subindex": "1.3"
  },
  {
    "title": "出生日是否处于节气交界",
    "type": 3,
    "pindex": 13,
    "subindex": "1.3.1"
  },
  {
    "title": "是否存在真太阳时调整需求",
    "type": 3,
    "pindex": 14,
    "subindex": "1.3.2"
  },
  {
    "title": "4. 命局五行分布统计图",
    "type": 2,
    "pindex": 15,
    "subindex": "1.4"
  },
  {
    "title": "各五行能量占比",
    "type": 3,
    "pindex": 16,
    "subindex": "1.4.1"
  },
  {
    "title": "五行喜用神与忌神分析",
    "type": 3,
    "pindex": 17,
    "subindex": "1.4.2"
  },
  {
    "title": "第二部分：命理基础分析",
    "type": 1,
    "pindex": 18,
    "subindex": "2"
  },
  {
    "title": "1. 日主性格特征分析",
    "type": 2,
    "pindex": 19,
    "subindex": "2.1"
  },
  {
    "title": "八字中日主所处状态",
    "type": 3,
    "pindex": 20,
    "subindex": "2.1.1"
  },
  {
    "title": "性格、行为、情绪管理建议",
    "type": 3,
    "pindex": 21,
    "subindex": "2.1.2"
  },
  {
    "title": "2. 十神组合解读",
    "type": 2,
    "pindex": 22,
    "subindex": "2.2"
  },
  {
    "title": "主导人生方向的十神组合",
    "type": 3,
    "pindex": 23,
    "subindex": "2.2.1"
  },
  {
    "title": "十神之间相生相克关系及其影响",
    "type": 3,
    "pindex": 24,
    "subindex": "2.2.2"
  },
  {
    "title": "3. 特殊命格识别",
    "type": 2,
    "pindex": 25,
    "subindex": "2.3"
  },
  {
    "title": "从格、专旺格、化气格等格局",
    "type": 3,
    "pindex": 26,
    "subindex": "2.3.1"
  },
  {
    "title": "特殊命格对人生轨迹的影响",
    "type": 3,
    "pindex": 27,
    "subindex": "2.3.2"
  },
  {
    "title": "4. 神煞初步分析",
    "type": 2,
    "pindex": 28,
    "subindex": "2.4"
  },
  {
    "title": "吉神列表",
    "type": 3,
    "pindex": 29,
    "subindex": "2.4.1"
  },
  {
    "title": "凶神列表",
    "type": 3,
    "pindex": 30,
    "subindex": "2.4.2"
  },
  {
    "title": "神煞对命运的整体影响评估",
    "type": 3,
    "pindex": 31,
    "subindex": "2.4.3"
  },
  {
    "title": "第三部分：大运流年走势分析",
    "type": 1,
    "pindex": 32,
    "subindex": "3"
  },
  {
    "title": "1. 大运走势总览（0~100岁）",
    "type": 2,
    "pindex": 33,
    "subindex": "3.1"
  },
  {
    "title": "每十年大运起止时间",
    "type": 3,
    "pindex": 34,
    "subindex": "3.1.1"
  },
  {
    "title": "大运干支组合与五行属性",
    "type": 3,
    "pindex": 35,
    "subindex": "3.1.2"
  },
  {
    "title": "大运与原命局互动关系分析",
    "type": 3,
    "pindex": 36,
    "subindex": "3.1.3"
  },
  {
    "title": "2. 流年运势详析（当前及未来五年）",
    "type": 2,
    "pindex": 37,
    "subindex": "3.2"
  },
  {
    "title": "每年流年干支组合",
    "type": 3,
    "pindex": 38,
    "subindex": "3.2.1"
  },
  {
    "title": "流年与八字原局互动关系",
    "type": 3,
    "pindex": 39,
    "subindex": "3.2.2"
  },
  {
    "title": "各年份综合运势评分与趋势预测",
    "type": 3,
    "pindex": 40,
    "subindex": "3.2.3"
  },
  {
    "title": "关键事件预警与应对策略",
    "type": 3,
    "pindex": 41,
    "subindex": "3.2.4"
  },
  {
    "title": "3. 好运周期分析",
    "type": 2,
    "pindex": 42,
    "subindex": "3.3"
  },
  {
    "title": "财富上升期",
    "type": 3,
    "pindex": 43,
    "subindex": "3.3.1"
  },
  {
    "title": "事业突破期",
    "type": 3,
    "pindex": 44,
    "subindex": "3.3.2"
  },
  {
    "title": "桃花旺盛期",
    "type": 3,
    "pindex": 45,
    "subindex": "3.3.3"
  },
  {
    "title": "学业进步期",
    "type": 3,
    "pindex": 46,
    "subindex": "3.3.4"
  },
  {
    "title": "贵人相助期",
    "type": 3,
    "pindex": 47,
    "subindex": "3.3.5"
  },
  {
    "title": "4. 厄运周期预警",
    "type": 2,
    "pindex": 48,
    "subindex": "3.4"
  },
  {
    "title": "健康风险期",
    "type": 3,
    "pindex": 49,
    "subindex": "3.4.1"
  },
  {
    "title": "感情波折期",
    "type": 3,
    "pindex": 50,
    "subindex": "3.4.2"
  },
  {
    "title": "财务危机期",
    "type": 3,
    "pindex": 51,
    "subindex": "3.4.3"
  },
  {
    "title": "事业低谷期",
    "type": 3,
    "pindex": 52,
    "subindex": "3.4.4"
  },
  {
    "title": "易犯小人或口舌是非期",
    "type": 3,
    "pindex": 53,
    "subindex": "3.4.5"
  },
  {
    "title": "第四部分：专项命理深度解析",
    "type": 1,
    "pindex": 54,
    "subindex": "4"
  },
  {
    "title": "1. 事业与职业发展",
    "type": 2,
    "pindex": 55,
    "subindex": "4.1"
  },
  {
    "title": "适合行业类型与发展方向",
    "type": 3,
    "pindex": 56,
    "subindex": "4.1.1"
  },
  {
    "title": "创业或打工倾向分析",
    "type": 3,
    "pindex": 57,
    "subindex": "4.1.2"
  },
  {
    "title": "职场人际关系与晋升机会",
    "type": 3,
    "pindex": 58,
    "subindex": "4.1.3"
  },
  {
    "title": "最佳事业发展城市与方位建议",
    "type": 3,
    "pindex": 59,
    "subindex": "4.1.4"
  },
  {
    "title": "2. 财富与理财能力",
    "type": 2,
    "pindex": 60,
    "subindex": "4.2"
  },
  {
    "title": "正财偏财分布情况",
    "type": 3,
    "pindex": 61,
    "subindex": "4.2.1"
  },
  {
    "title": "发财方式与时机预测",
    "type": 3,
    "pindex": 62,
    "subindex": "4.2.2"
  },
  {
    "title": "投资风格建议与风险提示",
    "type": 3,
    "pindex": 63,
    "subindex": "4.2.3"
  },
  {
    "title": "破财隐患与化解方法",
    "type": 3,
    "pindex": 64,
    "subindex": "4.2.4"
  },
  {
    "title": "3. 感情与婚姻状况",
    "type": 2,
    "pindex": 65,
    "subindex": "4.3"
  },
  {
    "title": "桃花运强弱与桃花性质分析",
    "type": 3,
    "pindex": 66,
    "subindex": "4.3.1"
  },
  {
    "title": "异性缘与正缘出现时间预测",
    "type": 3,
    "pindex": 67,
    "subindex": "4.3.2"
  },
  {
    "title": "结婚适宜年龄与年份推荐",
    "type": 3,
    "pindex": 68,
    "subindex": "4.3.3"
  },
  {
    "title": "婚姻稳定性与夫妻配合度分析",
    "type": 3,
    "pindex": 69,
    "subindex": "4.3.4"
  },
  {
    "title": "感情中的潜在问题与调和建议",
    "type": 3,
    "pindex": 70,
    "subindex": "4.3.5"
  },
  {
    "title": "4. 子女与家庭运",
    "type": 2,
    "pindex": 71,
    "subindex": "4.4"
  },
  {
    "title": "子女缘厚薄与生育能力评估",
    "type": 3,
    "pindex": 72,
    "subindex": "4.4.1"
  },
  {
    "title": "子女性别倾向预测",
    "type": 3,
    "pindex": 73,
    "subindex": "4.4.2"
  },
  {
    "title": "家庭和谐度与夫妻配合情况",
    "type": 3,
    "pindex": 74,
    "subindex": "4.4.3"
  },
  {
    "title": "家居风水改善建议",
    "type": 3,
    "pindex": 75,
    "subindex": "4.4.4"
  },
  {
    "title": "5. 健康与寿命分析",
    "type": 2,
    "pindex": 76,
    "subindex": "4.5"
  },
  {
    "title": "体质五行偏向（金木水火土）",
    "type": 3,
    "pindex": 77,
    "subindex": "4.5.1"
  },
  {
    "title": "易患疾病种类及预防建议",
    "type": 3,
    "pindex": 78,
    "subindex": "4.5.2"
  },
  {
    "title": "健康维护重点时段",
    "type": 3,
    "pindex": 79,
    "subindex": "4.5.3"
  },
  {
    "title": "长寿与否的命理依据",
    "type": 3,
    "pindex": 80,
    "subindex": "4.5.4"
  },
  {
    "title": "第五部分：环境与趋吉避凶建议",
    "type": 1,
    "pindex": 81,
    "subindex": "5"
  },
  {
    "title": "1. 吉利方位与居住建议",
    "type": 2,
    "pindex": 82,
    "subindex": "5.1"
  },
  {
    "title": "有利发展方位",
    "type": 3,
    "pindex": 83,
    "subindex": "5.1.1"
  },
  {
    "title": "适合定居城市推荐",
    "type": 3,
    "pindex": 84,
    "subindex": "5.1.2"
  },
  {
    "title": "房屋朝向与楼层选择建议",
    "type": 3,
    "pindex": 85,
    "subindex": "5.1.3"
  },
  {
    "title": "2. 吉祥颜色与服饰搭配",
    "type": 2,
    "pindex": 86,
    "subindex": "5.2"
  },
  {
    "title": "主幸运色系推荐",
    "type": 3,
    "pindex": 87,
    "subindex": "5.2.1"
  },
  {
    "title": "不同场合穿衣建议",
    "type": 3,
    "pindex": 88,
    "subindex": "5.2.2"
  },
  {
    "title": "3. 开运饰品与吉祥物",
    "type": 2,
    "pindex": 89,
    "subindex": "5.3"
  },
  {
    "title": "适合佩戴的玉石或金属类物品",
    "type": 3,
    "pindex": 90,
    "subindex": "5.3.1"
  },
  {
    "title": "吉祥符咒与开光建议",
    "type": 3,
    "pindex": 91,
    "subindex": "5.3.2"
  },
  {
    "title": "风水摆件与家居布置建议",
    "type": 3,
    "pindex": 92,
    "subindex": "5.3.3"
  },
  {
    "title": "4. 改名建议",
    "type": 2,
    "pindex": 93,
    "subindex": "5.4"
  },
  {
    "title": "姓名五行补益建议",
    "type": 3,
    "pindex": 94,
    "subindex": "5.4.1"
  },
  {
    "title": "推荐用字与禁忌字列表",
    "type": 3,
    "pindex": 95,
    "subindex": "5.4.2"
  },
  {
    "title": "5. 择吉日行事指南",
    "type": 2,
    "pindex": 96,
    "subindex": "5.5"
  },
  {
    "title": "重要事项择吉参考",
    "type": 3,
    "pindex": 97,
    "subindex": "5.5.1"
  },
  {
    "title": "如何避开不吉日子",
    "type": 3,
    "pindex": 98,
    "subindex": "5.5.2"
  },
  {
    "title": "6. 行善积德与因果调整",
    "type": 2,
    "pindex": 99,
    "subindex": "5.6"
  },
  {
    "title": "适合做的善事类型",
    "type": 3,
    "pindex": 100,
    "subindex": "5.6.1"
  },
  {
    "title": "念经、拜佛、祈福等方式建议",
    "type": 3,
    "pindex": 101,
    "subindex": "5.6.2"
  },
  {
    "title": "第六部分：命理解读与人生规划建议",
    "type": 1,
    "pindex": 102,
    "subindex": "6"
  },
  {
    "title": "1. 综合命理评述",
    "type": 2,
    "pindex": 103,
    "subindex": "6.1"
  },
  {
    "title": "整体命运走向概述",
    "type": 3,
    "pindex": 104,
    "subindex": "6.1.1"
  },
  {
    "title": "优势与劣势总结",
    "type": 3,
    "pindex": 105,
    "subindex": "6.1.2"
  },
  {
    "title": "命主应如何扬长避短",
    "type": 3,
    "pindex": 106,
    "subindex": "6.1.3"
  },
  {
    "title": "2. 未来十年命运趋势图",
    "type": 2,
    "pindex": 107,
    "subindex": "6.2"
  },
  {
    "title": "每一年的运势曲线图",
    "type": 3,
    "pindex": 108,
    "subindex": "6.2.1"
  },
  {
    "title": "重大转折点与关键机遇期",
    "type": 3,
    "pindex": 109,
    "subindex": "6.2.2"
  },
  {
    "title": "3. 人生阶段建议",
    "type": 2,
    "pindex": 110,
    "subindex": "6.3"
  },
  {
    "title": "青少年时期成长建议",
    "type": 3,
    "pindex": 111,
    "subindex": "6.3.1"
  },
  {
    "title": "中青年时期发展建议",
    "type": 3,
    "pindex": 112,
    "subindex": "6.3.2"
  },
  {
    "title": "中老年时期养生与传承建议",
    "type": 3,
    "pindex": 113,
    "subindex": "6.3.3"
  }
]
""".trimIndent()
    /**
     * Second outline, in the same shape, with 45 entries and pindex running from 1 to 45. Parts 1
     * and 2 have several sections. Parts 3 to 6 each have only section x.1, so a missing "3.2" is
     * not a gap in the data. Section titles carry their own "1. " prefix inside the title text,
     * separate from subindex.
     */
    val catalogJsonTwo = """
[
  {
    "title": "第一部分：命盘构建与基础信息",
    "type": 1,
    "pindex": 1,
    "subindex": "1"
  },
  {
    "title": "1. 客户基本信息",
    "type": 2,
    "pindex": 2,
    "subindex": "1.1"
  },
  {
    "title": "姓名",
    "type": 3,
    "pindex": 3,
    "subindex": "1.1.1"
  },
  {
    "title": "出生时间（阳历/农历）",
    "type": 3,
    "pindex": 4,
    "subindex": "1.1.2"
  },
  {
    "title": "性别",
    "type": 3,
    "pindex": 5,
    "subindex": "1.1.3"
  },
  {
    "title": "出生地点（用于校正真太阳时）",
    "type": 3,
    "pindex": 6,
    "subindex": "1.1.4"
  },
  {
    "title": "排盘时间与版本说明",
    "type": 3,
    "pindex": 7,
    "subindex": "1.1.5"
  },
  {
    "title": "2. 紫微命盘图示",
    "type": 2,
    "pindex": 8,
    "subindex": "1.2"
  },
  {
    "title": "十二宫排列图（命宫起始）",
    "type": 3,
    "pindex": 9,
    "subindex": "1.2.1"
  },
  {
    "title": "各宫主星与辅星分布表",
    "type": 3,
    "pindex": 10,
    "subindex": "1.2.2"
  },
  {
    "title": "命宫与身宫位置说明",
    "type": 3,
    "pindex": 11,
    "subindex": "1.2.3"
  },
  {
    "title": "3. 命宫主星解析（第一印象）",
    "type": 2,
    "pindex": 12,
    "subindex": "1.3"
  },
  {
    "title": "命宫主星列表",
    "type": 3,
    "pindex": 13,
    "subindex": "1.3.1"
  },
  {
    "title": "主星组合特征简述",
    "type": 3,
    "pindex": 14,
    "subindex": "1.3.2"
  },
  {
    "title": "初步性格倾向与人生定位",
    "type": 3,
    "pindex": 15,
    "subindex": "1.3.3"
  },
  {
    "title": "4. 时辰确认建议",
    "type": 2,
    "pindex": 16,
    "subindex": "1.4"
  },
  {
    "title": "时辰推断依据",
    "type": 3,
    "pindex": 17,
    "subindex": "1.4.1"
  },
  {
    "title": "命宫变化影响",
    "type": 3,
    "pindex": 18,
    "subindex": "1.4.2"
  },
  {
    "title": "第二部分：十二宫深度解读",
    "type": 1,
    "pindex": 19,
    "subindex": "2"
  },
  {
    "title": "1. 命宫：自我本质与人生方向",
    "type": 2,
    "pindex": 20,
    "subindex": "2.1"
  },
  {
    "title": "主星组合详解",
    "type": 3,
    "pindex": 21,
    "subindex": "2.1.1"
  },
  {
    "title": "星曜落陷状态",
    "type": 3,
    "pindex": 22,
    "subindex": "2.1.2"
  },
  {
    "title": "个性影响分析",
    "type": 3,
    "pindex": 23,
    "subindex": "2.1.3"
  },
  {
    "title": "2. 父母宫：家庭背景与亲子关系",
    "type": 2,
    "pindex": 24,
    "subindex": "2.2"
  },
  {
    "title": "父母性格预测",
    "type": 3,
    "pindex": 25,
    "subindex": "2.2.1"
  },
  {
    "title": "家庭资源分析",
    "type": 3,
    "pindex": 26,
    "subindex": "2.2.2"
  },
  {
    "title": "亲子关系评估",
    "type": 3,
    "pindex": 27,
    "subindex": "2.2.3"
  },
  {
    "title": "第三部分：四化飞星与大限流年分析",
    "type": 1,
    "pindex": 28,
    "subindex": "3"
  },
  {
    "title": "1. 四化飞星总览",
    "type": 2,
    "pindex": 29,
    "subindex": "3.1"
  },
  {
    "title": "四化分布情况",
    "type": 3,
    "pindex": 30,
    "subindex": "3.1.1"
  },
  {
    "title": "机遇与挑战",
    "type": 3,
    "pindex": 31,
    "subindex": "3.1.2"
  },
  {
    "title": "化忌应对策略",
    "type": 3,
    "pindex": 32,
    "subindex": "3.1.3"
  },
  {
    "title": "第四部分：格局与特殊星群分析",
    "type": 1,
    "pindex": 33,
    "subindex": "4"
  },
  {
    "title": "1. 经典格局识别",
    "type": 2,
    "pindex": 34,
    "subindex": "4.1"
  },
  {
    "title": "格局类型判定",
    "type": 3,
    "pindex": 35,
    "subindex": "4.1.1"
  },
  {
    "title": "人生轨迹影响",
    "type": 3,
    "pindex": 36,
    "subindex": "4.1.2"
  },
  {
    "title": "第五部分：改运与趋吉避凶建议",
    "type": 1,
    "pindex": 37,
    "subindex": "5"
  },
  {
    "title": "1. 开运方位与城市选择",
    "type": 2,
    "pindex": 38,
    "subindex": "5.1"
  },
  {
    "title": "发展方位推荐",
    "type": 3,
    "pindex": 39,
    "subindex": "5.1.1"
  },
  {
    "title": "搬迁风水考量",
    "type": 3,
    "pindex": 40,
    "subindex": "5.1.2"
  },
  {
    "title": "第六部分：总结与人生规划建议",
    "type": 1,
    "pindex": 41,
    "subindex": "6"
  },
  {
    "title": "1. 综合命理评述",
    "type": 2,
    "pindex": 42,
    "subindex": "6.1"
  },
  {
    "title": "命运走向概述",
    "type": 3,
    "pindex": 43,
    "subindex": "6.1.1"
  },
  {
    "title": "优劣势分析",
    "type": 3,
    "pindex": 44,
    "subindex": "6.1.2"
  },
  {
    "title": "扬长避短策略",
    "type": 3,
    "pindex": 45,
    "subindex": "6.1.3"
  }
]
""".trimIndent()
    /**
     * Third outline: 68 entries in ten parts. Here many type 2 sections have no type 3 children,
     * for example 1.1 to 1.4 and 3.1 to 3.4. Part 10 uses two-digit segments ("10", "10.1"). As
     * strings, "10" sorts before "2", so entries must be ordered by pindex or by array position,
     * not by comparing subindex text.
     */
    val catalogJsonThree = """
[
  {
    "title": "一丶本命年核心命理体系解析",
    "type": 1,
    "pindex": 1,
    "subindex": "1"
  },
  {
    "title": "1. 本命年的天干地支本源",
    "type": 2,
    "pindex": 2,
    "subindex": "1.1"
  },
  {
    "title": "2. 命理学核心依据",
    "type": 2,
    "pindex": 3,
    "subindex": "1.2"
  },
  {
    "title": "3. 本命年吉凶本质",
    "type": 2,
    "pindex": 4,
    "subindex": "1.3"
  },
  {
    "title": "4. 特殊本命年",
    "type": 2,
    "pindex": 5,
    "subindex": "1.4"
  },
  {
    "title": "二、八字命盘与本命年五行作用深度拆解",
    "type": 1,
    "pindex": 6,
    "subindex": "2"
  },
  {
    "title": "1. 八字命盘基础结构",
    "type": 2,
    "pindex": 7,
    "subindex": "2.1"
  },
  {
    "title": "2. 五行作用三大核心",
    "type": 2,
    "pindex": 8,
    "subindex": "2.2"
  },
  {
    "title": "3. 本命年地支与八字生克冲合分析",
    "type": 2,
    "pindex": 9,
    "subindex": "2.3"
  },
  {
    "title": "4. 神格与本命年运势的强关联映射",
    "type": 2,
    "pindex": 10,
    "subindex": "2.4"
  },
  {
    "title": "三、四大核心维度运势全景解读",
    "type": 1,
    "pindex": 11,
    "subindex": "3"
  },
  {
    "title": "1. 事业运势",
    "type": 2,
    "pindex": 12,
    "subindex": "3.1"
  },
  {
    "title": "2. 财运运势",
    "type": 2,
    "pindex": 13,
    "subindex": "3.2"
  },
  {
    "title": "3. 感情运势",
    "type": 2,
    "pindex": 14,
    "subindex": "3.3"
  },
  {
    "title": "4. 健康运势",
    "type": 2,
    "pindex": 15,
    "subindex": "3.4"
  },
  {
    "title": "四、分人群本命年运势差异化分析",
    "type": 1,
    "pindex": 16,
    "subindex": "4"
  },
  {
    "title": "1. 按年龄段划分",
    "type": 2,
    "pindex": 17,
    "subindex": "4.1"
  },
  {
    "title": "青年群体：学、事业起步期重点",
    "type": 3,
    "pindex": 18,
    "subindex": "4.1.1"
  },
  {
    "title": "中年群体：事业与家庭平衡",
    "type": 3,
    "pindex": 19,
    "subindex": "4.1.2"
  },
  {
    "title": "老年群体：安康与稳定要点",
    "type": 3,
    "pindex": 20,
    "subindex": "4.1.3"
  },
  {
    "title": "2. 按职业属性划分",
    "type": 2,
    "pindex": 21,
    "subindex": "4.2"
  },
  {
    "title": "上班族：职场人际与晋升策略",
    "type": 3,
    "pindex": 22,
    "subindex": "4.2.1"
  },
  {
    "title": "创业者：风险控制与业务拓展",
    "type": 3,
    "pindex": 23,
    "subindex": "4.2.2"
  },
  {
    "title": "自由职业者：收入规划",
    "type": 3,
    "pindex": 24,
    "subindex": "4.2.3"
  },
  {
    "title": "公职人员：履职与人际准则",
    "type": 3,
    "pindex": 25,
    "subindex": "4.2.4"
  },
  {
    "title": "3. 按性别划分",
    "type": 2,
    "pindex": 26,
    "subindex": "4.3"
  },
  {
    "title": "事业突破与责任担当侧重",
    "type": 3,
    "pindex": 27,
    "subindex": "4.3.1"
  },
  {
    "title": "情感经营与健康养护重点",
    "type": 3,
    "pindex": 28,
    "subindex": "4.3.2"
  },
  {
    "title": "五、本命年方位 / 颜色 / 饰物精准适配指南",
    "type": 1,
    "pindex": 29,
    "subindex": "5"
  },
  {
    "title": "1. 有利方位选择",
    "type": 2,
    "pindex": 30,
    "subindex": "5.1"
  },
  {
    "title": "2. 避忌方位规避",
    "type": 2,
    "pindex": 31,
    "subindex": "5.2"
  },
  {
    "title": "3. 颜色适配原则",
    "type": 2,
    "pindex": 32,
    "subindex": "5.3"
  },
  {
    "title": "4. 开运饰物挑选",
    "type": 2,
    "pindex": 33,
    "subindex": "5.4"
  },
  {
    "title": "5. 饰物佩戴与方位应用实操细节",
    "type": 2,
    "pindex": 34,
    "subindex": "5.5"
  },
  {
    "title": "六、本命年趋吉避凶全流程方案",
    "type": 1,
    "pindex": 35,
    "subindex": "6"
  },
  {
    "title": "1. 行为层面调整",
    "type": 2,
    "pindex": 36,
    "subindex": "6.1"
  },
  {
    "title": "日常行事心态修炼",
    "type": 3,
    "pindex": 37,
    "subindex": "6.1.1"
  },
  {
    "title": "重大决策时间窗口选择",
    "type": 3,
    "pindex": 38,
    "subindex": "6.1.2"
  },
  {
    "title": "社交场合取舍",
    "type": 3,
    "pindex": 39,
    "subindex": "6.1.3"
  },
  {
    "title": "行善积德福报积累方式",
    "type": 3,
    "pindex": 40,
    "subindex": "6.1.4"
  },
  {
    "title": "2. 风水环境调理",
    "type": 2,
    "pindex": 41,
    "subindex": "6.2"
  },
  {
    "title": "太岁位与岁破位布置禁忌",
    "type": 3,
    "pindex": 42,
    "subindex": "6.2.1"
  },
  {
    "title": "家居 / 办公气场优化方案",
    "type": 3,
    "pindex": 43,
    "subindex": "6.2.2"
  },
  {
    "title": "睡眠方位与环境调整要点",
    "type": 3,
    "pindex": 44,
    "subindex": "6.2.3"
  },
  {
    "title": "3. 饮食作息优化",
    "type": 2,
    "pindex": 45,
    "subindex": "6.3"
  },
  {
    "title": "五行适配饮食建议",
    "type": 3,
    "pindex": 46,
    "subindex": "6.3.1"
  },
  {
    "title": "作息规律与精力养护",
    "type": 3,
    "pindex": 47,
    "subindex": "6.3.2"
  },
  {
    "title": "舒缓型运动选择指南",
    "type": 3,
    "pindex": 48,
    "subindex": "6.3.3"
  },
  {
    "title": "七、传统习俗与现代化解方法融合",
    "type": 1,
    "pindex": 49,
    "subindex": "7"
  },
  {
    "title": "1. 经典习俗实操",
    "type": 2,
    "pindex": 50,
    "subindex": "7.1"
  },
  {
    "title": "2. 八字专属化解方案",
    "type": 2,
    "pindex": 51,
    "subindex": "7.2"
  },
  {
    "title": "3. 习俗避坑指南",
    "type": 2,
    "pindex": 52,
    "subindex": "7.3"
  },
  {
    "title": "4. 现代化解方式",
    "type": 2,
    "pindex": 53,
    "subindex": "7.4"
  },
  {
    "title": "八、关键时间节点运势重点提示",
    "type": 1,
    "pindex": 54,
    "subindex": "8"
  },
  {
    "title": "1. 太岁交接期应对策略",
    "type": 2,
    "pindex": 55,
    "subindex": "8.1"
  },
  {
    "title": "2. 本命月运势特征与应对",
    "type": 2,
    "pindex": 56,
    "subindex": "8.2"
  },
  {
    "title": "3. 相冲月份风险防范",
    "type": 2,
    "pindex": 57,
    "subindex": "8.3"
  },
  {
    "title": "4. 全年运势高峰与低谷时段规划",
    "type": 2,
    "pindex": 58,
    "subindex": "8.4"
  },
  {
    "title": "九、典型案例解析与经验借鉴",
    "type": 1,
    "pindex": 59,
    "subindex": "9"
  },
  {
    "title": "1. 本命年事业晋升成功案例",
    "type": 2,
    "pindex": 60,
    "subindex": "9.1"
  },
  {
    "title": "2. 本命年破财避坑案例",
    "type": 2,
    "pindex": 61,
    "subindex": "9.2"
  },
  {
    "title": "3. 本命年感情圆满案例",
    "type": 2,
    "pindex": 62,
    "subindex": "9.3"
  },
  {
    "title": "4. 案例背后的命理规律提炼",
    "type": 2,
    "pindex": 63,
    "subindex": "9.4"
  },
  {
    "title": "十、本命年整体运势总结与长期规划",
    "type": 1,
    "pindex": 64,
    "subindex": "10"
  },
  {
    "title": "1. 运势核心逻辑复盘",
    "type": 2,
    "pindex": 65,
    "subindex": "10.1"
  },
  {
    "title": "2. 不同八字格局者的本命年核心策略",
    "type": 2,
    "pindex": 66,
    "subindex": "10.2"
  },
  {
    "title": "3. 本命年与后续运势衔接的规划建议",
    "type": 2,
    "pindex": 67,
    "subindex": "10.3"
  },
  {
    "title": "4. 心态建设与行动落地的核心原则",
    "type": 2,
    "pindex": 68,
    "subindex": "10.4"
  }
]
""".trimIndent()
    /**
     * Chooses a branch by the runtime type of the PageAction with is checks. The three catalog
     * branches only parse local constants and call setState. The PayOrder branch builds a request
     * from config and state and hands it to RequestLauncher.
     */
    override fun handleIntent(intent: PageAction) {
        when (intent) {
            is PayOrder -> {
                // The order body is a plain map of string to string. All four values are put in as
                // text, including the amount.
                val map = mutableMapOf<String, String>()
                // The member type is always the fixed value "zodiac". It does not depend on which
                // catalog was loaded last.
                map["member_type"] = "zodiac"
                // The elvis operator falls back only when bmPrice is null. In that case the
                // literal "19900" is sent. A stored empty string is not null, so it would be sent
                // as "" without falling back.
                map["amount"] = MMKVUtil.AppConfig.bmPrice ?: "19900"
                // payMethod is read from state.value at the moment PayOrder is handled, not stored
                // when the page opened. If the state changes later, an order already launched
                // keeps the value it was built with.
                map["pay_method"] = state.value.payMethod
                // payId is copied as is. An empty string in the state goes into the body as an
                // empty value, because this branch does not check it.
                map["pay_id"] = state.value.payId
                // Kotlin evaluates arguments before the call, so createPayOrder(map) runs on the
                // finished four-entry map before launchRequest starts. The callback is built with
                // payCallback(this), which ties the result to this view model.
                // RequestDefaults.dispatcher and the final true are passed through as they are.
                RequestLauncher.launchRequest(
                    this,
                    createPayOrder(map),
                    payCallback(this),
                    RequestDefaults.dispatcher,
                    true
                )
            }
            is LoadCatalogOne -> {
                // getListType builds the Type for List<MuluBeanItem>. Generics are erased at
                // runtime, and without this type Gson would fill the list with generic map objects
                // instead of MuluBeanItem. If the JSON text is edited into something malformed,
                // the error appears only when this branch runs.
                val res = GsonUtils.fromJson<List<MuluBeanItem>>(
                    catalogJsonOne,
                    GsonUtils.getListType(MuluBeanItem::class.java)
                )
                // The parsed list is wrapped in CatalogOneLoaded together with this view model and
                // published through setState. The list is new on each call, so dispatching
                // LoadCatalogOne twice publishes two separate but equal lists.
                setState(CatalogOneLoaded(this, res))
            }   // 加载目录一
            is LoadCatalogTwo -> {
                // Same parsing as the first branch, but from catalogJsonTwo, giving 45 items
                // instead of 113.
                val res = GsonUtils.fromJson<List<MuluBeanItem>>(
                    catalogJsonTwo,
                    GsonUtils.getListType(MuluBeanItem::class.java)
                )
                // Publishes the second outline's 45-item list wrapped in CatalogTwoLoaded, the
                // same way the first branch publishes its list.
                setState(CatalogTwoLoaded(this, res))
            }
            is LoadCatalogThree -> {
                // Parses catalogJsonThree into 68 items with the same list type token. Its
                // subindex values may have two-digit segments, such as "10.4".
                val res = GsonUtils.fromJson<List<MuluBeanItem>>(
                    catalogJsonThree,
                    GsonUtils.getListType(MuluBeanItem::class.java)
                )
                // Publishes the third outline's list in CatalogThreeLoaded. It is the last of the
                // three catalog branches.
                setState(CatalogThreeLoaded(this, res))
            }
        }
    }
    /**
     * Numeric entry point that gives the same results as the three LoadCatalog intents without
     * building a PageAction. It parses the same strings with the same type token and publishes
     * through the same setState call.
     */
    fun loadCatalog(type: Int) {
        // The type value chooses the catalog. Only 1 and 2 are matched exactly; every other value
        // goes to the else branch.
        when (type) {
            // loadCatalog(1) gives the same result as handling LoadCatalogOne: a new 113-item list
            // published as CatalogOneLoaded.
            1 -> {
                val res = GsonUtils.fromJson<List<MuluBeanItem>>(
                    catalogJsonOne,
                    GsonUtils.getListType(MuluBeanItem::class.java)
                )
                setState(CatalogOneLoaded(this, res))
            }
            // loadCatalog(2) gives the 45-item second outline in CatalogTwoLoaded.
            2 -> {
                val res = GsonUtils.fromJson<List<MuluBeanItem>>(
                    catalogJsonTwo,
                    GsonUtils.getListType(MuluBeanItem::class.java)
                )
                setState(CatalogTwoLoaded(this, res))
            }
            else -> {
                // The else branch takes every remaining value, not just 3. For example,
                // loadCatalog(3), loadCatalog(0), loadCatalog(-1) and loadCatalog(99) all publish
                // the 68-item third outline as CatalogThreeLoaded.
                val res = GsonUtils.fromJson<List<MuluBeanItem>>(
                    catalogJsonThree,
                    GsonUtils.getListType(MuluBeanItem::class.java)
                )
                setState(CatalogThreeLoaded(this, res))
            }
        }
    }
}
