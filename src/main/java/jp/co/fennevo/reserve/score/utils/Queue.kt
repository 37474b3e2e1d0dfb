/*
 * Bounded FIFO list: enqueue drops the oldest element once maxsize is reached, so with maxsize 3
 * holding a, b, c, adding d leaves b, c, d.
 */
package jp.co.fennevo.reserve.score.utils

// FIFO
class Queue<T>(private val maxsize: Int) {

    private val queue: ArrayList<T> = ArrayList()

    /**
     * Returns a shallow copy, so changing the returned list leaves the queue unchanged.
     */
    val all: ArrayList<T>
        get() = queue.clone() as ArrayList<T>

    val size: Int
        get() = queue.size

    fun enqueue(element: T) {
        if (this.size == maxsize) {
            queue.removeAt(0)
        }
        queue.add(element)
    }

    fun dequeue(): T? {
        return if (queue.isEmpty()) {
            null
        } else {
            val element = queue[0]
            queue.removeAt(0)
            element
        }
    }

    /**
     * Position 0 is the oldest element, size - 1 the latest.
     */
    fun getElement(position: Int): T {
        if (position >= size || position < 0) {
            throw ArrayIndexOutOfBoundsException()
        }
        return queue[position]
    }

    val latestElement: T?
        get() = if (queue.isEmpty()) null else queue.last()

    val oldElement: T?
        get() = if (queue.isEmpty()) null else queue.first()

    fun reset() {
        queue.removeAll { true }
    }

    val isMax: Boolean
        get() = queue.size == maxsize
}
