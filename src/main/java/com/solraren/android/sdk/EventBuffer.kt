/*
 * Buffers events in arrival order in a synchronized list that any thread can add to; draining
 * returns everything gathered and empties the buffer, while clear and stop just discard it.
 */
package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight
import java.util.Collections

/**
 * Bufferizes an ordered list of events of any type.
 */
internal class EventBuffer : EventSource, EventSink {
    val events = Collections.synchronizedList(ArrayList<BufferedEvent>())

    override fun drainEvents(viewLight: ViewLight, timestamp: Long): List<BufferedEvent> {
        // Holding the list's own lock makes the copy and clear one step, so no concurrent add is
        // lost or returned twice.
        synchronized(events) {
            val copy = ArrayList<BufferedEvent>(events)
            events.clear()
            return copy
        }
    }

    override fun clear() {
        events.clear()
    }

    override fun addEvent(newEvent: BufferedEvent) {
        events.add(newEvent)
    }

    override fun stop() {
        events.clear()
    }
}
