/*
 * Gson type token that captures ElementSourceBean, so deserialization keeps its full generic type.
 */
package com.drarotia.launcher.theme.component.widget.air

import com.google.gson.reflect.TypeToken
import com.drarotia.launcher.base.bean.ElementSourceBean

class AirCondition4x2x01ElementSafeParseType : TypeToken<ElementSourceBean>()
