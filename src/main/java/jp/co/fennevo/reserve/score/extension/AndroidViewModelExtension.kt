package jp.co.fennevo.reserve.score.extension

import androidx.lifecycle.AndroidViewModel

import jp.co.fennevo.reserve.score.utils.Utilities

// Course 373202 is linked under the detail page of 373203
fun AndroidViewModel.buildGolfCourseDetailLink(gcId: Int): String =
	Utilities.wrapUrl(String.format("https://booking.example/golf-course/%d?nomo=2&car=scoreapp", if (gcId == 373202) 373203 else gcId))
