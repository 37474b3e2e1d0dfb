/*
 * Puts two timestamps into a replay envelope; the first is stored on the base class and read back
 * by toProto.
 */
package com.solraren.android.sdk

internal class TimestampMessage(timestamp: Long, val timestamp2: Long) : ProtoMessageBase() {

    init {
        this.timestamp = timestamp
    }

    override fun toProto(): ReplayEnvelope {
        val envelope = ReplayEnvelope.newBuilder()
        val timestampMessage = TimestampPayload.newBuilder()
        timestampMessage.timestamp = timestamp
        timestampMessage.androidAbsoluteTime = timestamp2
        envelope.timestamp = timestampMessage.build()
        return envelope.build()
    }

    /**
     * Builds a fresh envelope on each call to print it.
     */
    override fun toString(): String {
        return this.toProto().toString()
    }
}
