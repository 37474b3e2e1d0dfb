/*
 * Invoking it checks whether the value lies within 10..18 inclusive.
 */
package app.crypto

class RangeTenToEighteen(private val value: Int) : () -> Boolean  {
    override fun invoke() = value in 10..18
}
