/*
 * Gives Gson a TypeToken carrying the RawTLBR type for deserialization.
 */
package com.galtavel.golftech.core

import com.galtavel.golftech.model.RawTLBR
import com.google.gson.reflect.TypeToken

class RawTlbrTypeToken : TypeToken<RawTLBR>()
