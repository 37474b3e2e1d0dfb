/*
 * Lets the user pick one image from the system photo picker and stores the chosen URI in a
 * ScorePhotoViewModel scoped to the host activity, so other screens in that activity see the same
 * selection. The rotate button forwards to the view model only once a photo has been chosen. The
 * binding exists only between onCreateView and onDestroyView.
 */
package jp.co.fennevo.reserve.score.presentation.view.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import jp.co.fennevo.reserve.score.databinding.FragmentScorePhotoThumbnailBinding
import jp.co.fennevo.reserve.score.presentation.common.BaseFragment
import jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel

class ScorePhotoThumbnailFragment: BaseFragment() {

    /**
     * Factory.
     */
    companion object {
        @JvmStatic
        fun newInstance(): ScorePhotoThumbnailFragment {
            return ScorePhotoThumbnailFragment()
        }
    }

    // Binding
    private var _binding: FragmentScorePhotoThumbnailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    // ViewModel
    private val viewModel: ScorePhotoViewModel by lazy {
        // Scoped to the activity rather than this fragment, so every fragment of the same activity
        // shares one instance; lazy, so first use must come after the fragment is attached.
        ViewModelProvider(requireActivity()).get(ScorePhotoViewModel::class.java)
    }

    /**
     * ActivityResultLauncher.
     * イメージ選択のランサチャーを実装.
     */
    private val pickImagesLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let {
                // A cancelled picker returns null, which leaves the previous selection unchanged.
                viewModel.selectedPhotoPath.value = uri
            }
        }

    /**
     * OnCreateView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentScorePhotoThumbnailBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * OnViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
    }

    /**
     * OnDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    /**
     * View初期化
     */
    private fun setUpView(){

        // Rotation
        binding.imageRotation.setOnClickListener {
            // Taps are ignored until a photo has been selected.
            if(viewModel.selectedPhotoPath.value != null) {
                viewModel.imageRotationEvent()
            }
        }

        // PhotoSelected
        binding.btnPhotoSelected.setOnClickListener {
            // ImageOnly limits the picker to still images, excluding videos.
            pickImagesLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

    }
}
