/*
 * Shows one page of the score-input tutorial for the index that newInstance puts in its arguments
 * bundle. onCreateView reads the index, and onViewCreated uses it to pick the image and which
 * navigation buttons to make visible. The buttons call back into the parent fragment to step pages
 * or dismiss. Any index outside 0 to 3 throws a RuntimeException during view setup.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.score.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.FragmentTutorialBinding
import jp.co.fennevo.reserve.score.presentation.common.BaseFragment

/**
 * チュートリアル用のフラグメント
 * Fragmentの引数でスコア入力のチュートリアルの番号をもらう（一枚目なら 0）
 * @property binding データバインディング
 * @property page ページ数を管理
 * @property pageKey ビューページャーに渡す引数のkey
 */
class TutorialFragment : BaseFragment() {
    /**
     * データバインディング
     */
    private var _binding: FragmentTutorialBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding: FragmentTutorialBinding get() = _binding!!

    /**
     * Stays 0 until onCreateView reads the argument; setUpView runs later, in onViewCreated, so it
     * sees the real index.
     */
    private var page: Int = 0

    companion object {
        /**
         * Fragmentの引数で渡すキーの名前
         */
        private const val pageKey = "page"

        /**
         * Factory
         * @param page 画面のインデックス
         */
        @JvmStatic
        fun newInstance(
            page: Int
        ): TutorialFragment {
            // Keeping the index in arguments rather than a constructor lets the fragment manager
            // recreate the page with the same index.
            return TutorialFragment().apply {
                arguments = Bundle().apply {
                    putInt(pageKey, page)
                }
            }
        }
    }

    // MARK: - Override Function

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentTutorialBinding.inflate(layoutInflater, container, false)

        // requireArguments throws if the fragment was built without arguments; a bundle lacking
        // the key yields 0, the first page.
        page = requireArguments().getInt(pageKey)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpView()
        setUpListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // MARK: - Private Function

    /**
     * ページの状態（最初のページなのかなど）を見てボタンの表示 / 非表示設定
     */
    private fun setUpView() {
        binding.description.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), getTutorialImage(page))
        )

        // Page 0 gets only a forward button, pages 1 and 2 a back and forward pair, and page 3 a
        // back and a close button, matching the listeners in setUpListener.
        when (page) {
            0 -> {
                binding.firstPageButton.visibility = View.VISIBLE
            }
            1, 2 -> {
                binding.betweenPageButtonOne.visibility = View.VISIBLE
                binding.betweenPageButtonTwo.visibility = View.VISIBLE
            }
            3 -> {
                binding.lastPageButtonOne.visibility = View.VISIBLE
                binding.lastPageButtonTwo.visibility = View.VISIBLE
            }
            else -> {
                throw RuntimeException("予期せぬフラグメントが存在する。")
            }
        }
    }

    /**
     * リスナーをそれぞれのボタンに登録
     */
    private fun setUpListener() {
        // Closing works for any DialogFragment parent, while paging needs TutorialDialogFragment;
        // with another parent, the as? casts yield null and the click does nothing.
        binding.closeTutorial.setOnClickListener {
            (parentFragment as? DialogFragment)?.dismiss()
        }

        binding.firstPageButton.setOnClickListener {
            (parentFragment as? TutorialDialogFragment)?.nextPage()
        }

        // Together with betweenPageButtonTwo, this moves one page either way through the dialog's
        // currentPageIndex.
        binding.betweenPageButtonOne.setOnClickListener {
            (parentFragment as? TutorialDialogFragment)?.prevPage()
        }

        binding.betweenPageButtonTwo.setOnClickListener {
            (parentFragment as? TutorialDialogFragment)?.nextPage()
        }

        binding.lastPageButtonOne.setOnClickListener {
            (parentFragment as? TutorialDialogFragment)?.prevPage()
        }

        // On the last page, the forward slot closes the whole dialog instead of paging.
        binding.lastPageButtonTwo.setOnClickListener {
            (parentFragment as? DialogFragment)?.dismiss()
        }
    }

    /**
     * 画面rのページ数を渡すとそのページにする写真のリソースIDを返す。
     * 予期せぬページ数を渡すと、exceptionをスローする
     * @param page ページ数
     */
    @DrawableRes
    private fun getTutorialImage(page: Int): Int {
        // Index 0 maps to the scorecard image and 1 to 3 to the three score images, so this
        // mapping must stay in step with TutorialPagerAdapter's count of 4.
        return when (page) {
            0 -> R.drawable.img_tutorial_scorecard_01
            1 -> R.drawable.img_tutorial_score01
            2 -> R.drawable.img_tutorial_score02
            3 -> R.drawable.img_tutorial_score03
            else -> {
                throw RuntimeException("予期せぬフラグメントが存在する。")
            }
        }
    }
}
