package com.galtavel.golftech.helper

/* image map info for 2d render of the scene */
data class GLXHoleImageMap (
    val orgSize: List<Int>?,    // original size
    val adjPoints: List<Int>?,
    val topLeftPoints: List<Double>?,  // top left corner of image
    val bottomRightPoints: List<Double>? // bottom right corner of image
)
