/*
 * Captures ElementSourceBean as a Gson TypeToken so its type survives at runtime.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import com.google.gson.reflect.TypeToken
import com.drarotia.launcher.base.bean.ElementSourceBean

class ElementSourceBeanTypeToken : TypeToken<ElementSourceBean>()
