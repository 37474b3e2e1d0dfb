package jp.co.fennevo.reserve.score.entity.dto

import java.io.Serializable

/**
 * ラウンドの同伴者。orderNo は同伴者の並び順。
 */
sealed class RoundMember(open val name: String, open val orderNo: Int) : Serializable
