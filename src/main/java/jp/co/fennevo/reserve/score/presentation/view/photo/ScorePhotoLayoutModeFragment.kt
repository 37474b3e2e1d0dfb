/*
 * Fragment for the layout options of the score photo editor: which image is used (base or photo),
 * which frame is shown, whether the tee name label and the tee color marker appear, and the font
 * color. All state is kept in a ScorePhotoViewModel scoped to the activity, so anything else using
 * that activity's view model sees the same choices. onViewCreated first restores button highlights
 * from the view model and wires the click listeners. It then observes activeImageButton and
 * viewInfo to keep the views and view-model flags in step. Tee markers are linked to their icons
 * through teeColorMap, and the chosen icon's drawable id is stored in the view model.
 */
package jp.co.fennevo.reserve.score.presentation.view.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.FragmentScorePhotoLayoutModeBinding
import jp.co.fennevo.reserve.score.presentation.common.BaseFragment
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel

class ScorePhotoLayoutModeFragment : BaseFragment() {

    private lateinit var binding: FragmentScorePhotoLayoutModeBinding
    /**
     * Lazy because requireActivity() only works once the fragment is attached; the activity scope
     * makes the instance shared rather than per fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(ScorePhotoViewModel::class.java)
    }

    /**
     * Maps each tee-mark button id to its icon drawable. The view model stores only the drawable
     * id, so finding the button goes through the values; the eight values are distinct, so that
     * lookup finds at most one button.
     */
    private val teeColorMap = mapOf(
        R.id.layout_tee_mark_black to R.drawable.score_photo_tee_mark_icon_black,
        R.id.layout_tee_mark_blue to R.drawable.score_photo_tee_mark_icon_blue,
        R.id.layout_tee_mark_white to R.drawable.score_photo_tee_mark_icon_white,
        R.id.layout_tee_mark_green to R.drawable.score_photo_tee_mark_icon_green,
        R.id.layout_tee_mark_silver to R.drawable.score_photo_tee_mark_icon_silver,
        R.id.layout_tee_mark_yellow to R.drawable.score_photo_tee_mark_icon_yellow,
        R.id.layout_tee_mark_red to R.drawable.score_photo_tee_mark_icon_red,
        R.id.layout_tee_mark_pink to R.drawable.score_photo_tee_mark_icon_pink
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScorePhotoLayoutModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()

        // Photo asks the view model whether the photo select button should show, while Base always
        // hides it. In both cases exactly one of the two image buttons is highlighted.
        viewModel.activeImageButton.observe(viewLifecycleOwner, {
            if (it == ScorePhotoViewModel.ImageType.Photo) {
                viewModel.shouldShowPhotoSelectBtnFromTabChange()
                binding.txtImgBase.isSelected = false
                binding.txtImgPhoto.isSelected = true
            } else {
                viewModel.shouldShowPhotoSelectedButton.value = false
                binding.txtImgBase.isSelected = true
                binding.txtImgPhoto.isSelected = false
            }
        })

        // Each viewInfo emission syncs the tee name checkbox and the marker controls with the view
        // model. An empty teeName disables the checkbox and, through updateTeeingAreaLabel(false),
        // also clears isDisplayTeeName.
        viewModel.viewInfo.observe(viewLifecycleOwner, {
            when {
                it.teeName.isNotEmpty() -> {
                    viewModel.shouldShowTeeAreaName.value = viewModel.isDisplayTeeName
                    binding.txtTeeingAreaLabel.isEnabled = true
                    binding.txtTeeingAreaLabel.isSelected = true
                    binding.txtTeeingAreaLabel.isChecked = true
                    // The checked state was set to true just above, but this call overrides it
                    // with the stored isDisplayTeeName, so an earlier "off" choice survives.
                    updateTeeingAreaLabel(viewModel.isDisplayTeeName)
                }
                else -> {
                    viewModel.shouldShowTeeAreaName.value = false
                    binding.txtTeeingAreaLabel.isEnabled = false
                    binding.txtTeeingAreaLabel.isSelected = false
                    binding.txtTeeingAreaLabel.isChecked = false
                    updateTeeingAreaLabel(false)
                }
            }

            // Runs only while no marker drawable exists yet. A selectedTeeColor of 0 means no
            // color was picked, so white is used. Example: 0 gives the white icon, the reverse
            // lookup finds layout_tee_mark_white, and selectedChangeTeeColorMarkerItem highlights
            // it and stores the white icon id.
            if (viewModel.selectedTeeMarker.value == null) {
                val drawableRes = if (viewModel.selectedTeeColor == 0) {
                    R.drawable.score_photo_tee_mark_icon_white
                } else {
                    viewModel.selectedTeeColor
                }
                viewModel.selectedTeeMarker.value = ResourcesCompat.getDrawable(
                    resources,
                    drawableRes,
                    null
                )
                // If selectedTeeColor is not one of the map's icons, key is null and no button
                // gets highlighted; the marker drawable is still set.
                val key =
                    teeColorMap.entries.firstOrNull { teeColor -> teeColor.value == drawableRes }?.key
                key?.let { viewId -> selectedChangeTeeColorMarkerItem(viewId) }
            }

            // Marker visibility always follows the stored isDisplayTeeMarker on each emission. The
            // color item container is enabled or disabled after updateTeeColorMarker has set its
            // alpha and its children.
            viewModel.shouldShowTeeMaker.value = viewModel.isDisplayTeeMarker
            updateTeeColorMarker(viewModel.isDisplayTeeMarker)
            if (viewModel.isDisplayTeeMarker) {
                binding.txtTeeingColorMark.isSelected = true
                binding.txtTeeingColorMark.isChecked = true
                binding.layoutTeeingColorItems.isEnabled = true
            } else {
                binding.txtTeeingColorMark.isSelected = false
                binding.txtTeeingColorMark.isChecked = false
                binding.layoutTeeingColorItems.isEnabled = false
            }
        })
    }

    private fun setUpView() {
        // Highlights from the view model are applied before any listener exists, so restoring them
        // cannot trigger tracking or view-model writes.
        initialLayoutSetting()

        binding.txtImgBase.setOnClickListener {
            Tracking.ScorePhotoPictureStandard.send()
            // Only the view model is written here; the activeImageButton observer then updates
            // both image buttons.
            viewModel.isActivePhoto.value = false
            viewModel.activeImageButton.value = ScorePhotoViewModel.ImageType.Base
        }

        binding.txtImgPhoto.setOnClickListener {
            Tracking.ScorePhotoPicturePhoto.send()
            viewModel.isActivePhoto.value = true
            viewModel.activeImageButton.value = ScorePhotoViewModel.ImageType.Photo
        }

        // Each frame button sends its tracking event, fires the view-model event, stores the frame
        // type, and then highlights only itself.
        binding.txtFrameHole.setOnClickListener {
            Tracking.ScorePhotoFrameHoleByHole.send()
            viewModel.showTypeAEvent()
            viewModel.updateInitialFrame(ScorePhotoViewModel.FrameType.TypeA)
            updateFrameSelected(it)
        }

        binding.txtFrameTotal.setOnClickListener {
            Tracking.ScorePhotoFrameTotal.send()
            viewModel.showTypeBEvent()
            viewModel.updateInitialFrame(ScorePhotoViewModel.FrameType.TypeB)
            updateFrameSelected(it)
        }

        binding.txtFrameScoreCharacter.setOnClickListener {
            Tracking.ScorePhotoFrameScoara.send()
            viewModel.showTypeCEvent()
            viewModel.updateInitialFrame(ScorePhotoViewModel.FrameType.TypeC)
            updateFrameSelected(it)
        }

        binding.txtFrameNone.setOnClickListener {
            Tracking.ScorePhotoFrameNone.send()
            viewModel.hiddenEvent()
            viewModel.updateInitialFrame(ScorePhotoViewModel.FrameType.Hidden)
            updateFrameSelected(it)
        }

        binding.txtTeeingAreaLabel.setOnClickListener {
            // A CheckBox has already toggled itself when its click listener runs, so isChecked is
            // the new state. A non-CheckBox view is ignored.
            val checkBox = it as? CheckBox ?: return@setOnClickListener
            viewModel.shouldShowTeeAreaName.value = checkBox.isChecked
            updateTeeingAreaLabel(checkBox.isChecked)
        }

        binding.txtTeeingColorMark.setOnClickListener {
            val checkBox = it as? CheckBox ?: return@setOnClickListener
            viewModel.shouldShowTeeMaker.value = checkBox.isChecked
            updateTeeColorMarker(checkBox.isChecked)
        }

        // All eight tee-mark buttons route through their view id. selectedChangeTeeColorMarkerItem
        // resolves that id to the icon.
        binding.layoutTeeMarkBlack.setOnClickListener {
            selectedChangeTeeColorMarkerItem(it.id)
        }
        binding.layoutTeeMarkBlue.setOnClickListener {
            selectedChangeTeeColorMarkerItem(it.id)
        }
        binding.layoutTeeMarkWhite.setOnClickListener {
            selectedChangeTeeColorMarkerItem(it.id)
        }
        binding.layoutTeeMarkGreen.setOnClickListener {
            selectedChangeTeeColorMarkerItem(it.id)
        }
        binding.layoutTeeMarkSilver.setOnClickListener {
            selectedChangeTeeColorMarkerItem(it.id)
        }
        binding.layoutTeeMarkYellow.setOnClickListener {
            selectedChangeTeeColorMarkerItem(it.id)
        }
        binding.layoutTeeMarkRed.setOnClickListener {
            selectedChangeTeeColorMarkerItem(it.id)
        }
        binding.layoutTeeMarkPink.setOnClickListener {
            selectedChangeTeeColorMarkerItem(it.id)
        }

        // Both the observable isLabelWhite and the view model's initial font color are updated,
        // and then only the tapped font button stays highlighted.
        binding.txtFontColorWhite.setOnClickListener {
            Tracking.ScorePhotolayoutFontW.send()
            (viewModel.isLabelWhite as MutableLiveData<Boolean>).value = true
            viewModel.updateInitialFontColor(true)
            updateFontColorSelected(it)
        }

        binding.txtFontColorBlack.setOnClickListener {
            Tracking.ScorePhotolayoutFontB.send()
            (viewModel.isLabelWhite as MutableLiveData<Boolean>).value = false
            viewModel.updateInitialFontColor(false)
            updateFontColorSelected(it)
        }
    }

    /**
     * Only sets isSelected to true on the stored choice and never clears the other buttons, so it
     * relies on freshly inflated views. A null activeImageButton leaves both image buttons
     * unhighlighted.
     */
    private fun initialLayoutSetting() {
        viewModel.activeImageButton.value?.let {
            when (it) {
                ScorePhotoViewModel.ImageType.Photo -> binding.txtImgPhoto.isSelected = true
                ScorePhotoViewModel.ImageType.Base -> binding.txtImgBase.isSelected = true
            }
        }

        when (viewModel.frameType) {
            ScorePhotoViewModel.FrameType.Hidden -> binding.txtFrameNone.isSelected = true
            ScorePhotoViewModel.FrameType.TypeA -> binding.txtFrameHole.isSelected = true
            ScorePhotoViewModel.FrameType.TypeB -> binding.txtFrameTotal.isSelected = true
            ScorePhotoViewModel.FrameType.TypeC -> binding.txtFrameScoreCharacter.isSelected = true
        }

        // Only an explicit false selects black; null or true highlights white.
        if (viewModel.isLabelWhite.value == false) {
            binding.txtFontColorBlack.isSelected = true
        } else {
            binding.txtFontColorWhite.isSelected = true
        }

        // A marker already chosen in the shared view model gets its button highlighted again.
        if (viewModel.selectedTeeMarker.value != null) {
            // Finds the button whose mapped icon equals the stored selectedTeeColor. Only that
            // button's background is set here, without touching selectedTeeMarker.
            getTeeColorItemViewList().firstOrNull { teeColorMap[it.id] == viewModel.selectedTeeColor }
                ?.setBackgroundResource(R.drawable.score_photo_tee_mark_button_selected)
        }
    }

    /**
     * Works like a radio group: the views are compared by reference, so exactly the passed view
     * ends up selected.
     */
    private fun updateFrameSelected(v: View) {
        val viewList = arrayOf(
            binding.txtFrameHole,
            binding.txtFrameTotal,
            binding.txtFrameScoreCharacter,
            binding.txtFrameNone
        )
        viewList.forEach {
            it.isSelected = v == it
        }
    }

    private fun updateFontColorSelected(v: View) {
        val viewList = arrayOf(
            binding.txtFontColorWhite,
            binding.txtFontColorBlack
        )
        viewList.forEach {
            it.isSelected = v == it
        }
    }

    /**
     * Also writes isDisplayTeeName, which is what viewInfo emissions read back later.
     */
    private fun updateTeeingAreaLabel(isChecked: Boolean) {
        binding.txtTeeingAreaLabel.isSelected = isChecked
        binding.txtTeeingAreaLabel.isChecked = isChecked
        viewModel.isDisplayTeeName = isChecked
    }

    /**
     * Off dims the color row to 60% opacity and disables every tee-mark button so taps cannot
     * change the color. The flag is stored in the view model for later viewInfo emissions.
     */
    private fun updateTeeColorMarker(isChecked: Boolean) {
        binding.txtTeeingColorMark.isSelected = isChecked
        binding.txtTeeingColorMark.isChecked = isChecked
        binding.layoutTeeingColorItems.alpha = if (isChecked) 1f else 0.6f

        getTeeColorItemViewList().forEach {
            it.isEnabled = isChecked
        }

        viewModel.isDisplayTeeMarker = isChecked
    }

    /**
     * Highlights the button with viewId and clears every other background with resource 0. It also
     * stores the matching icon id and its loaded drawable in the view model. Example: the red
     * button's id stores the red icon id in selectedTeeColor and the red drawable in
     * selectedTeeMarker.
     */
    private fun selectedChangeTeeColorMarkerItem(viewId: Int) {
        val viewList = getTeeColorItemViewList()
        viewList.forEach {
            if (viewId == it.id) {
                it.setBackgroundResource(R.drawable.score_photo_tee_mark_button_selected)
                // firstNotNullOf throws if no entry matches, but every button in the list has an
                // entry in teeColorMap.
                val drawableRes = teeColorMap.firstNotNullOf { (layoutId, iconRes) ->
                    if (it.id == layoutId) iconRes else null
                }
                viewModel.selectedTeeColor = drawableRes

                viewModel.selectedTeeMarker.value = ResourcesCompat.getDrawable(
                    resources,
                    drawableRes,
                    null
                )
            } else {
                it.setBackgroundResource(0)
            }
        }
    }

    /**
     * A new list is built on each call, in the same order as teeColorMap. The views come from the
     * current binding, so it is only valid after onCreateView.
     */
    private fun getTeeColorItemViewList(): List<View> {
        val array = arrayOf(
            binding.layoutTeeMarkBlack,
            binding.layoutTeeMarkBlue,
            binding.layoutTeeMarkWhite,
            binding.layoutTeeMarkGreen,
            binding.layoutTeeMarkSilver,
            binding.layoutTeeMarkYellow,
            binding.layoutTeeMarkRed,
            binding.layoutTeeMarkPink
        )
        return array.toList()
    }

    companion object {

        /**
         * Takes no arguments; all state comes from the shared activity view model.
         */
        @JvmStatic
        fun newInstance() = ScorePhotoLayoutModeFragment()
    }
}
