/*
 * Record linking a gc_id to an attribute item id, with constants naming its table and columns;
 * gc_id must be assigned before it is read.
 */
package jp.co.fennevo.reserve.score.entity.dto

class G0501gcAttributeInfo : Databasable {
    lateinit var gc_id: Integer
    var attr_item_id: Int? = null

    companion object {
        const val tableName = "G0501_gc_attribute_info"

        const val column_name_gc_id = "gc_id"

        const val column_name_attr_item_id = "attr_item_id"
    }
}
