package com.raldarel.zouyibazi.entries

/**
 * The title bar setting that BaseAct makes when it is constructed; the first commit names it and
 * calls no member of it.
 */
class TitleBarSet
