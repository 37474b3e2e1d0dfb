package jp.co.fennevo.reserve.score.presentation.common.customview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import jp.co.fennevo.reserve.score.R
import org.droidparts.adapter.widget.ArrayAdapter

/**
 * custom spinner style
 *
 * @param items : list contain item text
 * @param isHiddenLastItem: hidden bottom spin item if true
 */
class CustomSpinnerAdapter(
    private val context: Context,
    private val items: List<String>,
    private val isHiddenLastItem: Boolean = false
) : ArrayAdapter<String>(context, R.layout.item_select_from_spin, items) {

    /**
     * When the last item is hidden it serves as the default selection, so it shows in the closed
     * spinner but never in the list.
     */
    private val defaultSelectItem: Int = if (isHiddenLastItem) items.size - 1 else 0
    private var selectedItem: Int = defaultSelectItem

    /**
     * override getDropDownView for get last item and hidden
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (isHiddenLastItem && position == items.size - 1) {
            // Stands in for the hidden last row with a gone, zero-width view.
            return View(context).apply {
                layoutParams = ViewGroup.LayoutParams(0, 1)
                visibility = View.GONE
            }
        }
        // Passing null instead of convertView makes each row freshly inflated, so the check icon
        // and color never carry over to another row.
        val view = super.getDropDownView(position, null, parent)

        when (selectedItem == position) {
            true -> {
                (view as? TextView)?.apply {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_btn_check_blue, 0)
                    setTextColor(ContextCompat.getColor(context, R.color.score_card_heavy_blue))
                }
            }
            false -> {}
        }

        //set touch listener for save selected item
        view.setOnTouchListener { view, event ->
            selectedItem = position
            view.performClick()
            return@setOnTouchListener false
        }
        return view
    }

    /**
     * get Count of items
     */
    override fun getCount(): Int {
        return items.size
    }

    /**
     * notify when user select item
     */
    fun notifySelectionPosition( position: Int ) {
        selectedItem = position
        // Redraws the rows so the check mark moves to the new position.
        notifyDataSetChanged()
    }

    /**
     * reset selected item to default
     */
    fun resetSelectedItem() { selectedItem = defaultSelectItem }
}
