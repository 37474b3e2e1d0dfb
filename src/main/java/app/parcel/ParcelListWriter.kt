package app.parcel

import android.os.Parcel

/**
 * Writes a list's size to the parcel and hands back its iterator, so the caller then writes each
 * element; the creators read the size first and then that many elements.
 */
object ParcelListWriter {
    fun <T> writeSizeAndIterator(list: Collection<T>, out: Parcel): Iterator<T> {
        out.writeInt(list.size)
        return list.iterator()
    }

    fun <T> write(list: Collection<T>, out: Parcel): Iterator<T> = writeSizeAndIterator(list, out)

    fun parcel(list: Collection<*>, out: Parcel): Iterator<*> = writeSizeAndIterator(list, out)
}
