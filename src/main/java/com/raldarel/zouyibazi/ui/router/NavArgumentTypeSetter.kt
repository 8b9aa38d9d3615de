/*
 * Supplies the setup lambdas used when navigation arguments are declared. Each instance is a
 * function on NavArgumentBuilder whose only effect is to set the argument's type, chosen by the
 * index it was built with. The companion holds one shared instance per argument, named after the
 * argument it describes. Route content must read each value with the Bundle getter that matches
 * the type set here.
 */
package com.raldarel.zouyibazi.ui.router

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * index selects the branch in invoke. The companion uses 0 to 24, and any index outside 0 to 23
 * falls into the StringType branch.
 */
class NavArgumentTypeSetter(
  val index: Int
) : (NavArgumentBuilder) -> Unit {

  companion object {

    /**
     * Indices 0 to 11 match the names BaziResultRouteContent reads. Only gender (0) and zhen (6)
     * are IntType, in line with its getInt calls.
     */
    public val chartGenderIntArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 0)
    public val chartYearStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 1)
    public val chartMonthStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 2)
    public val chartDayStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 3)
    public val chartHourStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 4)
    public val chartMinuteStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 5)
    public val chartZhenIntArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 6)
    public val chartNameStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 7)
    public val chartProvinceStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 8)
    public val chartCityStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 9)
    public val chartBaziweiStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 10)
    public val chartCountyStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 11)
    /**
     * Indices 12 and 13 are strings, consistent with the getString reads of "id" and "baziwei" in
     * BaziDetailRouteContent.
     */
    public val recordIdStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 12)
    public val recordBaziweiStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 13)
    /**
     * Indices 14 to 21 are all strings. The analysis gender is StringType, unlike the chart
     * gender, and AnalyseRouteContent reads it with getString.
     */
    public val analyseGenderStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 14)
    public val analyseGongliStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 15)
    public val analyseNameStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 16)
    public val analyseAddressStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 17)
    public val analyseShuxaingStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 18)
    public val analyseCountyStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 19)
    public val analyseNongliStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 20)
    public val analyseUuidStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 21)
    /**
     * Index 22 is IntType. Indices 23 and 24 are strings, and 24 gets its type only through the
     * else branch.
     */
    public val loginTypeIntArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 22)
    public val webUrlStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 23)
    public val webTitleStringArgument: NavArgumentTypeSetter = NavArgumentTypeSetter(index = 24)
  }

  /**
   * Compares index against each literal in turn. A new or renumbered argument needs the right
   * branch here, because the type decides how the value is parsed and which getter returns it. For
   * example, index 6 hits the IntType branch, so zhen arrives as an Int that getInt can read.
   */
  override fun invoke(builder: NavArgumentBuilder) {
    when {
      // IntType branch; the only other IntType branches are 6 and 22.
      index == 0 -> {
        with(builder) {
          type = NavType.IntType
        }
      }
      index == 1 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      index == 2 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      index == 3 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      index == 4 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      index == 5 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      index == 6 -> {
        with(builder) {
          type = NavType.IntType
        }
      }
      index == 7 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      index == 8 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      index == 9 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      index == 10 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      index == 11 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      index == 12 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      index == 13 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      index == 14 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      index == 15 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      index == 16 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      index == 17 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      index == 18 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      index == 19 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      index == 20 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      index == 21 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      index == 22 -> {
        with(builder) {
          type = NavType.IntType
        }
      }
      index == 23 -> {
        with(builder) {
          type = NavType.StringType
        }
      }
      else -> {
        // Index 24 and any index without its own branch, such as 25 or -1, become plain strings.
        with(builder) {
          type = NavType.StringType
        }
      }
    }
  }
}
