/*
 * Gives Gson a TypeToken carrying the ElevationData type for deserialization.
 */
package com.galtavel.golftech.core

import com.galtavel.golftech.model.ElevationData
import com.google.gson.reflect.TypeToken

class ElevationDataTypeToken : TypeToken<ElevationData>()
