/*
 * The subclass captures the generic List<GreenTLBR> type so Gson can deserialize lists.
 */
package com.galtavel.golftech.core

import com.galtavel.golftech.course.GreenTLBR
import com.google.gson.reflect.TypeToken

class GreenTlbrListTypeToken : TypeToken<List<GreenTLBR>>()
