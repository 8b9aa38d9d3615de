package com.raldarel.zouyibazi.entries

/**
 * The title bar setting that BaseAct makes when it is constructed; nothing reads a member of it.
 */
class TitleBarSet
