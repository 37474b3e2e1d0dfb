package jp.co.fennevo.reserve.score.presentation.common

import androidx.fragment.app.Fragment

/**
 * @class: BaseFragment
 * @description: フラグメント共通
 */
open class BaseFragment : Fragment()
