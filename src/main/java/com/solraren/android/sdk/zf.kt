/*
 * Builds an od envelope around an ae record holding the timestamp passed to wf, a start reason
 * picked by b's ordinal (0 regular, 1 forced, any other value throws), and flag c.
 */
package com.solraren.android.sdk

internal class zf(timestamp: Long, val b: ag, val c: Boolean) :
    wf() {
    init {
        super.a(timestamp)
    }

    override fun a(): od {
        val envelopeBuilder = od.a()
        val dataBuilder = ae.a()
        dataBuilder.a(a)
        dataBuilder.a(
            when (b.ordinal) {
                0 -> ae.b_2.START_REASON_REGULAR
                1 -> ae.b_2.START_REASON_FORCED
                else -> throw NoWhenBranchMatchedException()
            },
        )
        dataBuilder.a(c)
        envelopeBuilder.a(dataBuilder.a() as ae)
        return envelopeBuilder.a() as od
    }

    /**
     * Builds a new envelope on each call.
     */
    override fun toString(): String = a().toString()
}
