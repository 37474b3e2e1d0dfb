package jp.co.fennevo.reserve.score.entity.localfile

import jp.co.fennevo.reserve.score.model.coursemap.HoleModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapInfoViewModel

/**
 * ResumeMapOperationStatus
 * マップ操作状態（途中再開用）
 * */
data class ResumeMapOperationStatus(
    val lineMode: Int = CourseMapInfoViewModel.LineButtonEvent.LineToVisibleHideUserTapPoint.ordinal, //ライン表示設定
    val selectedGreen: Boolean = true, //Green選択
    val selectedTee: Int = 1, //Tee選択
    val gpsMode: Boolean = false, //GPSモード
    val hazardShow: Boolean = false, //ハザード表示設定
    val concentricallyMode: Int = CourseMapInfoViewModel.ConcentricallyButton.None.ordinal, //同心円表示設定
    val greenArea: Int = HoleModel.ToGreenType.CENTER.ordinal, //Green中央
    val menuType: Int = 0,
    val isTargetPinPosition: Boolean = true,
    val elevationMode: Int = CourseMapInfoViewModel.ElevationMode.Off.ordinal,
)
