/*
 * Record for an attribute item table, with constants naming the table and its columns;
 * attr_item_id is lateinit, so reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package jp.co.fennevo.reserve.score.entity.dto

class G0500gcAttributeItemMaster : Databasable {
    lateinit var attr_item_id: Integer
    var attr_item_name: String? = null
    var display_order: Int? = null

    companion object {
        const val tableName = "G0500_gc_attribute_item_master"

        const val column_name_attr_item_id = "attr_item_id"

        const val column_name_attr_item_name = "attr_item_name"

        const val column_name_display_order = "display_order"
    }
}
