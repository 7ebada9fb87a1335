/*
 * Joins a prefix, the text and a suffix, so ("b", "a", "c") gives "abc".
 */
package sa.eldarel.matajer.utility

class StringHelper {

    companion object {
        fun addStartEnd(text: String, start: String, end: String): String = start + text + end
    }
}
