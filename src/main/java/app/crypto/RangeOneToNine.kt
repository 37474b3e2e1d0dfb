/*
 * Invoking it checks whether the value lies within 1..9 inclusive.
 */
package app.crypto

class RangeOneToNine(private val value: Int) : () -> Boolean  {
    override fun invoke() = value in 1..9
}
