// Stand-in for richeditor's list style types: how an ordered list numbers its items (with the
// suffix after the number) and the bullets of an unordered list, by nesting level.
package com.mohamedrejeb.richeditor.paragraph.type

interface OrderedListStyleType {
    fun format(number: Int, level: Int): String

    fun getSuffix(level: Int): String = "."

    object Decimal : OrderedListStyleType {
        override fun format(number: Int, level: Int) = number.toString()
    }

    /** a..z, then aa, ab... */
    object LowerAlpha : OrderedListStyleType {
        override fun format(number: Int, level: Int) =
            generateSequence(number) { (it - 1) / 26 }.takeWhile { it > 0 }.map { 'a' + (it - 1) % 26 }
                .joinToString("").reversed()
    }

    object LowerRoman : OrderedListStyleType {
        private val values = intArrayOf(1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1)
        private val symbols = "m cm d cd c xc l xl x ix v iv i".split(' ')

        override fun format(number: Int, level: Int) = buildString {
            var n = number
            values.forEachIndexed { i, v -> while (n >= v) { append(symbols[i]); n -= v } }
        }
    }
}

class UnorderedListStyleType(val prefixes: List<String>)
