package com.drarotia.launcher.scratchserver

import com.drarotia.launcher.stubserver.LocalServer
import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponse
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ScratchServerTest {
    private val services = listOf(
        "com.drarotia.launcher.api.service.AlipayService", "com.drarotia.launcher.api.service.ApiAiService", "com.drarotia.launcher.api.service.ApiCarService",
        "com.drarotia.launcher.api.service.ApiThemeService", "com.drarotia.launcher.api.service.AppService", "com.drarotia.launcher.api.service.CalvatixService",
        "com.drarotia.launcher.api.service.DeviceService", "com.drarotia.launcher.api.service.InboxService", "com.drarotia.launcher.api.service.InfoNewsService",
        "com.drarotia.launcher.api.service.LightAppService", "com.drarotia.launcher.api.service.PluginService", "com.drarotia.launcher.api.service.RadioService",
        "com.drarotia.launcher.api.service.SearchService", "com.drarotia.launcher.api.service.ToolsService", "com.drarotia.launcher.api.service.UserService",
        "com.drarotia.launcher.api.service.VipService", "com.drarotia.launcher.api.service.WallpaperApiService", "com.drarotia.launcher.api.service.WallpaperServiceV2",
        "com.drarotia.launcher.repository.PlayLetService", "com.drarotia.launcher.agreements.AgreementsService", "com.drarotia.launcher.live2d.service.Live2dService",
        "com.drarotia.launcher.shadow.PluginRepo", "com.drarotia.launcher.main.home.plugins1.fortune.mvvm.FortuneService",
        "com.drarotia.launcher.main.home.plugins1.dayword.mvvm.DayWordService", "com.drarotia.launcher.service.update.impl.UpgradeService")

    private fun arg(t: Class<*>, name: String, url: String): Any? = when {
        t == Int::class.javaPrimitiveType || t == Integer::class.java -> 1
        t == Long::class.javaPrimitiveType -> 631152000000L
        t == Boolean::class.javaPrimitiveType || t == java.lang.Boolean::class.java -> true
        t == String::class.java -> if (name.contains("url", true)) "$url/files/theme/1-portrait.zip" else "1"
        RequestBody::class.java.isAssignableFrom(t) -> """{"id":1,"goods_id":1001,"url":"http://x","name":"x","package_name":"a","plugin_id":501,"theme_id":101,"location_x":0,"location_y":0}""".toRequestBody("application/json".toMediaType())
        Map::class.java.isAssignableFrom(t) -> if (t.name.contains("ArrayMap")) null else mapOf("id" to 1, "content" to "what is the weather")
        else -> runCatching { t.getDeclaredConstructor().newInstance() }.getOrNull()
            ?: runCatching { val c = t.declaredConstructors.maxBy { it.parameterCount }; c.newInstance(*c.parameterTypes.map { p -> if (p == Int::class.javaPrimitiveType) 1 else if (p == List::class.java) listOf(1) else null }.toTypedArray()) }.getOrNull()
    }

    @Test
    fun allEndpoints() {
        val server = LocalServer.start()
        val url = server.baseUrl
        val retrofit = Retrofit.Builder().baseUrl(url).client(OkHttpClient())
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(ProtoConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(Gson())).build()
        var n = 0
        for (name in services) {
            val cls = runCatching { Class.forName(name) }.getOrNull()
            if (cls == null) { println("MISSING $name"); continue }
            val svc = retrofit.create(cls)
            for (m in cls.declaredMethods.filter { !it.isSynthetic && !it.name.contains("$") }) {
                n++
                val params = m.parameterTypes
                val isSuspend = params.lastOrNull()?.name == "kotlin.coroutines.Continuation"
                val args = (if (isSuspend) params.dropLast(1) else params.toList()).mapIndexed { i, p -> arg(p, m.name + i, url) }
                val res: Any? = try {
                    if (isSuspend) runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { c -> m.invoke(svc, *args.toTypedArray(), c) } }
                    else (m.invoke(svc, *args.toTypedArray()) as retrofit2.Call<*>).execute().let { if (it.isSuccessful) it.body() else "HTTP ${it.code()}" }
                } catch (e: Throwable) { "THROW ${e.cause ?: e}" }
                val text = when (res) {
                    is NetworkResponse.Success<*, *> -> "OK " + res.body.toString().replace("\n", " ").take(150)
                    is NetworkResponse.ServerError<*, *> -> "ERR ${res.code} ${res.body.toString().replace("\n", " ")}"
                    is NetworkResponse<*, *> -> "FAIL $res"
                    is retrofit2.Response<*> -> "RAW ${res.code()} ${(res.body() as? okhttp3.ResponseBody)?.string()?.take(120)}"
                    else -> "VAL ${res.toString().replace("\n", " ").take(150)}"
                }
                println("${cls.simpleName}.${m.name}: $text")
            }
        }
        println("METHODS $n")
        server.stop()
    }

    @Test
    fun flows() {
        val url = LocalServer.startShared()
        println("SHARED $url ${com.drarotia.launcher.api.constant.ApiConfig.baseUrl} ${com.drarotia.launcher.api.constant.ApiConfig.cleanupConfigUrl}")
        val http = OkHttpClient()
        fun get(path: String, token: String? = null): okhttp3.Response = http.newCall(okhttp3.Request.Builder().url(url + path).apply { if (token != null) header("Authorization", "Bearer $token") }.build()).execute()
        fun post(path: String, form: String, token: String? = null) = http.newCall(okhttp3.Request.Builder().url(url + path)
            .post(form.toRequestBody("application/x-www-form-urlencoded".toMediaType())).apply { if (token != null) header("Authorization", "Bearer $token") }.build()).execute()
        val dev = com.sf.base.User.DeviceToken.parseFrom(http.newCall(okhttp3.Request.Builder().url("$url/device/register").post("{}".toRequestBody("application/json".toMediaType())).build()).execute().body!!.bytes()).accessToken
        println("DEV $dev -> ${get("/theme/new_count", dev).code}")
        get("/theme/new_count", "dt-stale").use { println("STALE ${it.code} ${com.sf.base.Result.BaseError.parseFrom(it.body!!.bytes())}") }
        get("/user/profile", "ut-stale").use { println("STALEUSER ${it.code} ${com.sf.base.Result.BaseError.parseFrom(it.body!!.bytes())}") }
        val session = com.sf.base.User.WXMPLoginReq.parseFrom(get("/user/login/wx/mp/session").body!!.bytes())
        println("POLL1 ${get("/user/login/wx/mp/session/status?session_id=${session.sessionId}").body!!.bytes().size}")
        println("POLL2 ${get("/user/login/wx/mp/session/status?session_id=${session.sessionId}").body!!.bytes().size}")
        val pkg = com.sf.base.Theme.CompressedPackageUrl.parseFrom(post("/theme/trial", "id=3").body!!.bytes())
        val zip = get(pkg.portraitUrl.removePrefix(url)).body!!.bytes()
        println("ZIP ${zip.size} ${com.drarotia.launcher.stubserver.Files.md5(zip) == pkg.portraitUrlHash}")
        post("/theme/use/goods", "id=3").use { println("USEPAID ${it.code} ${com.sf.base.Result.BaseError.parseFrom(it.body!!.bytes())}") }
        post("/theme/use/goods", "id=1").use { println("USEFREE ${it.code}") }
        println("MINE ${com.sf.base.Theme.MineThemeList.parseFrom(get("/theme/mine/list?page=1&page_size=10").body!!.bytes())}")
        val ord = com.sf.base.Theme.PayUrl.parseFrom(get("/theme/order/gen?goods_id=3&pay_scheme_id=31").body!!.bytes())
        println("ORDER $ord STATUS ${get("/theme/pay/status?order_id=${ord.orderSn}").body!!.bytes().size}")
        post("/v3/favorite", "content_id=4&content_type=live_wallpaper&favorite=true").close()
        println("FAVS ${com.sf.base.WallpaperStoreOuterClass.WallpaperV3List.parseFrom(get("/v3/favorite/list?content_type=live_wallpaper&page=1&page_size=5").body!!.bytes()).listCount}")
        println("CLEANUP ${get("/api/cleanup/configuration?lang=zh").body!!.string().take(120)}")
        println("UPGRADE ${com.sf.base.Upgrade.AppUpgrade.parseFrom(get("/upgrade?channel=zzmsts").body!!.bytes())}")
        println("IMG ${get("/weather/1/sunny.png").code} AGREE ${get("/agreements/content/20240614190001839/privacy/en").code}")
        println("PAGE2 ${com.sf.base.WallpaperStoreOuterClass.WallpaperV3List.parseFrom(get("/v3/wallpaper/list?page=2&page_size=3&dynamic=0&ratio=16:9").body!!.bytes()).listList.map { it.id }}")
    }
}
