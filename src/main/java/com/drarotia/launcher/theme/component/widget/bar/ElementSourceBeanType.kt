/*
 * Gson type token that carries the ElementSourceBean type for deserialization.
 */
package com.drarotia.launcher.theme.component.widget.bar

import com.google.gson.reflect.TypeToken
import com.drarotia.launcher.base.bean.ElementSourceBean

private class ElementSourceBeanType : TypeToken<ElementSourceBean>()
