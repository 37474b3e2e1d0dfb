/*
 * A ConstraintLayout that holds up to five pinned labels, each showing one distance from the view
 * model's distanceAndElevation list, and places each one beside a point on the course map. There
 * are two label kinds, DistanceAndElevationLayout (distance text over an elevation panel) and
 * FuchidoriTextWithIconView (carry), and the area never mixes them: asking for one kind where the
 * other sits clears every label first. Every child passes through addView, which records it in
 * views as a DistanceAndElevationView wrapper. That wrapper then handles showing, hiding and
 * shift-based positioning. Labels are hidden and reused by index through deactivate and the create
 * calls rather than rebuilt.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.pointarea

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Observable
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.LayoutElevationBinding
import jp.co.fennevo.reserve.score.presentation.common.customview.FuchidoriText
import jp.co.fennevo.reserve.score.presentation.common.customview.FuchidoriTextView
import jp.co.fennevo.reserve.score.presentation.common.customview.FuchidoriTextWithIconView
import jp.co.fennevo.reserve.score.utils.PointConverter.Companion.dp2Px
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapViewModel

class PointToPointYardArea : ConstraintLayout {

    /**
     * createCarryOf reads this field rather than taking a parameter, so it must be assigned before
     * createCarryOf runs, or the lateinit access throws.
     */
    lateinit var viewModel: CourseMapViewModel

    /**
     * Index-aligned with creation order: entry i wraps the i-th child added and got the id
     * ID_LIST[i].
     */
    val views: ArrayList<DistanceAndElevationView> = arrayListOf()

    /**
     * Recomputed on every read; a label counts as active from creation until deactivate, and again
     * after a create call reactivates it.
     */
    val activeViews: List<DistanceAndElevationView>
        get() = views.filter { view -> view.isActive }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    )

    /**
     * Only this one-argument overload records a wrapper, so children must be added this way to be
     * tracked. A child that is neither label kind is still attached by super.addView, but wrapping
     * it then throws ClassCastException.
     */
    override fun addView(child: View?) {
        synchronized(this) {
            super.addView(child)
            if (child != null) {
                views.add(DistanceAndElevationView(child))
            }
        }
    }

    /**
     * Builds a new distance-and-elevation label when index is past the end of views, or
     * reactivates the one already there. Kotlin's synchronized is reentrant, so the nested
     * removeAll and addView calls on this same monitor don't block.
     */
    fun createDistanceAndElevation(
            index: Int, viewModel: CourseMapViewModel
    ) {
        synchronized(this) {
            // A carry label at this index means the area holds carry labels, so all of them are
            // dropped and views.size falls to 0, sending control into the creation branch.
            if (index < views.size && views[index].isCarryOf) {
                removeAll()
            }
            // The id comes from views.size, not index. With views.size 1 and index 3, the new view
            // gets ID_LIST[1] but still shows li[3]. A sixth label makes ID_LIST throw
            // IndexOutOfBoundsException.
            if (views.size <= index) {
                val view = DistanceAndElevationLayout(context)
                view.id = ID_LIST[views.size]
                view.bindVM(views.size, viewModel)

                // The callback runs only on later change notifications, so the text stays unset
                // until distanceAndElevation next changes. A null list leaves the label as it is;
                // for example, with index 2 and a two-entry list the text is hidden.
                viewModel.distanceAndElevation.addOnPropertyChanged {
                    it.get()?.also { li ->
                        if (index < li.size) {
                            view.fuchidoriText.visibility = VISIBLE
                            view.fuchidoriText.text = li[index].distanceText
                        } else {
                            view.fuchidoriText.visibility = GONE
                        }
                    }
                }
                // Adding the view also grows views, so the next call picks the next id.
                addView(view)
                // The new view's top and left are pinned to this layout's top-left corner; shift
                // later moves it by setting x and y.
                ConstraintSet().connectTopLeft(view.id, this)
            } else {
                // Reuse path: the existing label of the right kind is only made visible again and
                // marked active.
                views[index].activate()
            }
        }
    }

    /**
     * Mirror of createDistanceAndElevation for carry labels. It styles an orange-underlined
     * FuchidoriTextWithIconView with a white outline and hides the whole view when its index is
     * past the end of the list.
     */
    fun createCarryOf(index: Int) {
        synchronized(this) {
            // Any non-carry label at this index clears the area, for example when switching from
            // distance labels to carry labels.
            if (index < views.size && !views[index].isCarryOf) removeAll()
            if (views.size <= index) {
                val view = FuchidoriTextWithIconView(context)
                view.id = ID_LIST[views.size]
                view.layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                view.setTypeface(Typeface.DEFAULT_BOLD)
                view.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        view.resources.getDimension(R.dimen.carry_instrumentation_view_text_size)
                )
                view.fuchidoriColor =
                        ResourcesCompat.getColor(view.resources, R.color.white, null)
                view.fuchidoriWidth = dp2Px(3F)
                view.baseLineColor =
                        ResourcesCompat.getColor(view.resources, R.color.C_FFA000, null)
                view.setTextColor(
                        ResourcesCompat.getColor(view.resources, R.color.C_FFA000, null)
                )

                viewModel.distanceAndElevation.addOnPropertyChanged {
                    it.get()?.also { li ->
                        if (index < li.size) {
                            view.visibility = VISIBLE
                            view.getFuchidoriTextView().text = li[index].distanceText
                        } else {
                            view.visibility = GONE
                        }
                    }
                }
                addView(view)
                ConstraintSet().connectTopLeft(id, this)
            } else {
                views[index].activate()
            }
        }
    }

    /**
     * Hides every label without removing it, so later create calls with the same indices only
     * reactivate them.
     */
    fun deactivate() { for (view in views) view.deactivate() }

    /**
     * Detaches each tracked child through the ConstraintLayout removeView and then empties views,
     * leaving the two in step at size 0.
     */
    private fun removeAll(): Boolean = synchronized(this) {
        for (view in views) super.removeView(view.view)
        views.removeAll(views.toSet())
    }

    private fun ConstraintSet.connectTopLeft(
            id: Int,
            root: ConstraintLayout
    ): ConstraintSet {
        // clone copies the layout's current constraints first, so the set holds every child before
        // the two new connections are added and applied back.
        clone(root)
        connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        connect(id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        applyTo(root)
        return this
    }

    /**
     * Distance text stacked above an inflated elevation panel. Both are stretched between the left
     * and right edges of this layout, so they share one horizontal center.
     */
    class DistanceAndElevationLayout : ConstraintLayout {

        val fuchidoriText: FuchidoriTextView
        /**
         * Inflated with attachToParent true in the property initializer, which runs before any
         * constructor body. The binding root is therefore already a child when the constructors
         * add the text and build the constraints.
         */
        private val elevationBinding: LayoutElevationBinding =
                LayoutElevationBinding.inflate(LayoutInflater.from(context), this, true)

        /**
         * Visibility of the inner elevation panel decides which anchor offset shift uses.
         */
        val isVisible: Boolean
            get() = elevationBinding.elevationLayout.visibility == View.VISIBLE

        /**
         * The three constructors run the same setup. The text is chained to the parent's top, left
         * and right, and the binding root is chained below the text and to the parent's left,
         * right and bottom.
         */
        constructor(context: Context) : super(context) {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            fuchidoriText = FuchidoriTextView(context).apply {
                id = R.id.distanceTextView
                typeface = Typeface.DEFAULT_BOLD
                setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.point_to_point_yard_view_text_size)
                )
                baseLineColor = ResourcesCompat.getColor(resources, R.color.yellow, null)
                setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
                fuchidoriColor = ResourcesCompat.getColor(resources, R.color.yellow, null)
                fuchidoriWidth = dp2Px(3F)
            }
            addView(fuchidoriText)
            elevationBinding.root.also {
                ConstraintSet().apply {
                    clone(this@DistanceAndElevationLayout)
                    connect(
                            fuchidoriText.id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                    )
                    connect(
                            fuchidoriText.id,
                            ConstraintSet.LEFT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.LEFT
                    )
                    connect(
                            fuchidoriText.id,
                            ConstraintSet.RIGHT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.RIGHT
                    )
                    connect(it.id, ConstraintSet.TOP, fuchidoriText.id, ConstraintSet.BOTTOM)
                    connect(it.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                    connect(it.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                    connect(it.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }.applyTo(this)
            }
        }

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            fuchidoriText = FuchidoriTextView(context).apply {
                id = R.id.distanceTextView
                typeface = Typeface.DEFAULT_BOLD
                setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.point_to_point_yard_view_text_size)
                )
                baseLineColor = ResourcesCompat.getColor(resources, R.color.yellow, null)
                setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
                fuchidoriColor = ResourcesCompat.getColor(resources, R.color.yellow, null)
                fuchidoriWidth = dp2Px(3F)
            }
            addView(fuchidoriText)
            elevationBinding.root.also {
                ConstraintSet().apply {
                    clone(this@DistanceAndElevationLayout)
                    connect(
                            fuchidoriText.id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                    )
                    connect(
                            fuchidoriText.id,
                            ConstraintSet.LEFT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.LEFT
                    )
                    connect(
                            fuchidoriText.id,
                            ConstraintSet.RIGHT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.RIGHT
                    )
                    connect(it.id, ConstraintSet.TOP, fuchidoriText.id, ConstraintSet.BOTTOM)
                    connect(it.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                    connect(it.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                    connect(it.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }.applyTo(this)
            }
        }

        constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
                context,
                attrs,
                defStyleAttr
        ) {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            fuchidoriText = FuchidoriTextView(context).apply {
                id = R.id.distanceTextView
                typeface = Typeface.DEFAULT_BOLD
                setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.point_to_point_yard_view_text_size)
                )
                baseLineColor = ResourcesCompat.getColor(resources, R.color.yellow, null)
                setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
                fuchidoriColor = ResourcesCompat.getColor(resources, R.color.yellow, null)
                fuchidoriWidth = dp2Px(3F)
            }
            addView(fuchidoriText)
            elevationBinding.root.also {
                ConstraintSet().apply {
                    clone(this@DistanceAndElevationLayout)
                    connect(
                            fuchidoriText.id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                    )
                    connect(
                            fuchidoriText.id,
                            ConstraintSet.LEFT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.LEFT
                    )
                    connect(
                            fuchidoriText.id,
                            ConstraintSet.RIGHT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.RIGHT
                    )
                    connect(it.id, ConstraintSet.TOP, fuchidoriText.id, ConstraintSet.BOTTOM)
                    connect(it.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                    connect(it.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                    connect(it.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }.applyTo(this)
            }
        }

        /**
         * Hands the label's position and the view model to the data-binding layout, whose
         * expressions read them.
         */
        fun bindVM(
                index: Int,
                viewModel: CourseMapViewModel
        ) {
            with(elevationBinding) {
                this.index = index
                this.viewModel = viewModel
            }
        }

    }

    /**
     * Equality comes from the wrapped view alone, because it is the only constructor property of
     * this data class.
     */
    data class DistanceAndElevationView(val view: View) {
        /**
         * Fixed at wrap time; the create calls use it to detect a kind switch.
         */
        val isCarryOf: Boolean = view is FuchidoriTextWithIconView
        private var _isActive: Boolean = true
        val isActive: Boolean
            get() = _isActive
        /**
         * Any view that is neither label kind fails the cast here, so wrapping it throws.
         */
        val fuchidoriText: FuchidoriText = if (view is DistanceAndElevationLayout) {
            view.fuchidoriText
        } else {
            view as FuchidoriTextWithIconView
        }

        fun activate() {
            view.visibility = VISIBLE
            _isActive = true
        }

        /**
         * GONE rather than INVISIBLE, so a hidden label takes no layout space.
         */
        fun deactivate() {
            view.visibility = GONE
            _isActive = false
        }

        /**
         * Places the label next to the anchor point (x, y) in this area's coordinates. By default
         * it sits to the left of the point, and it flips to the right when there is too little
         * room.
         */
        fun shift(x: Float, y: Float) {
            val distanceAndEleView = view as? DistanceAndElevationLayout
            val fuchidoriTextView = distanceAndEleView?.fuchidoriText ?: (view as FuchidoriText).getFuchidoriTextView()
            // With the elevation panel shown, the label's left edge goes 108dp left of x.
            // Otherwise the underline is made to end one margin short of x. For example, x 500,
            // text left 0, underline 200 and margin 10 give 290.
            val distanceX = if (distanceAndEleView?.isVisible == true) {
                x - dp2Px(108F)
            } else {
                (x - fuchidoriTextView.left - fuchidoriTextView.calcUnderLineLength() - fuchidoriTextView.underLineMargin)
            }
            // Right-side placement: 12dp past x with the panel shown, otherwise one underline
            // margin past x.
            val communicationWidth = x + if (distanceAndEleView?.isVisible == true) dp2Px(12F) else fuchidoriTextView.underLineMargin
            // With x 150 and the same sizes, distanceX is -60, which is at most the margin of 10.
            // isShiftRight is set and view.x becomes 160.
            fuchidoriTextView.isShiftRight = distanceX <= fuchidoriTextView.underLineMargin
            view.x = if (fuchidoriTextView.isShiftRight) communicationWidth else distanceX
            // Sets the top so the text baseline lands on y.
            view.y = y - fuchidoriTextView.textBaseLine
        }
    }

    /**
     * Adapts a lambda to OnPropertyChangedCallback and casts the sender back to the receiver's
     * type. Each call registers a new callback.
     */
    private fun <T : Observable> T.addOnPropertyChanged(f: (T) -> Unit) = addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    @Suppress("UNCHECKED_CAST") f(sender as T)
                }
            }
    )

    companion object {
        // Five ids, which also cap how many labels this area can create.
        val ID_LIST = listOf(
                R.id.pointToPointYardView1,
                R.id.pointToPointYardView2,
                R.id.pointToPointYardView3,
                R.id.pointToPointYardView4,
                R.id.pointToPointYardView5
        )
        val COLORS_ELEVATION = arrayOf(
                Color.parseColor("#2961CC"),
                Color.parseColor("#000000"),
                Color.parseColor("#e00000")
        )
        // Both icon arrays list their drawables in low, middle, high order.
        val ICONS_ELEVATION = arrayOf(
                R.drawable.elevation_low,
                R.drawable.elevation_middle,
                R.drawable.elevation_high
        )
        val ICONS_CARRY_OF = arrayOf(
                R.drawable.slope_distance_low,
                R.drawable.slope_distance_middle,
                R.drawable.slope_distance_high
        )
    }

}
