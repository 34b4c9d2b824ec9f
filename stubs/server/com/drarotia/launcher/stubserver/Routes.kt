// Stand-in for the app's own server: the routing table. One entry per endpoint that the app's
// Retrofit services declare (api/service/*.kt, repository/PlayLetService.kt,
// agreements/AgreementsService.kt, live2d/service/Live2dService.kt, shadow/PluginRepo.kt,
// service/update/impl/UpgradeService.kt, the fortune and day-word services) and the own-host URLs
// the app builds (upgrade file, cleanup configuration, agreement pages, files for download).
// Answers are computed from the catalogue and from the user's state kept while the server runs.
// Sign-in is a plain stand-in (the QR session reports scanned on its second poll); every order
// stays unpaid; the AI chat answers from a few canned replies.
package com.drarotia.launcher.stubserver

import com.drarotia.launcher.stubserver.LocalServer.Out
import com.drarotia.launcher.stubserver.LocalServer.Req
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.protobuf.Message
import com.sf.base.AgreementOuterClass
import com.sf.base.Ai
import com.sf.base.AlipayCard
import com.sf.base.CarService
import com.sf.base.CommandCtrl
import com.sf.base.Inbox
import com.sf.base.InfoNewsOuterClass
import com.sf.base.LightAppOuterClass
import com.sf.base.Live2D
import com.sf.base.NewsOuterClass
import com.sf.base.PluginCenter
import com.sf.base.Radio
import com.sf.base.Result
import com.sf.base.ShortPlay
import com.sf.base.Theme
import com.sf.base.Tool
import com.sf.base.Upgrade
import com.sf.base.User
import com.sf.base.WallpaperStoreOuterClass
import com.sf.base.Wallpapger
import com.sf.base.Weather
import com.sf.base.Wuxing
import com.sf.base.sfgj.Sfgj
import fi.iki.elonen.NanoHTTPD.Response.Status
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.atomic.AtomicInteger

class Routes(private val s: LocalServer, private val data: JsonObject) {

    // ---- state kept while the server runs ----
    private val seq = AtomicInteger(1)
    private val deviceTokens = HashMap<String, JsonObject>()          // device token -> registered device info
    private val userTokens = HashMap<String, String>()                // user token -> user id
    private var lastUser: String? = null
    private val loginSessions = HashMap<String, Int>()                // QR session -> polls so far
    private val favorites = LinkedHashSet<Pair<String, String>>()     // (content_type, content_id)
    private val favoriteDelta = HashMap<Pair<String, String>, Int>()
    private val mineThemes = LinkedHashMap<Int, Long>()               // goods id -> time obtained
    private val trials = HashMap<String, Long>()                      // "theme:1", "wallpaper:3", "live2d:2" -> start time
    private val mineWallpapers = LinkedHashMap<String, Long>()
    private val mineLive2d = LinkedHashMap<Int, Long>()
    private val mineLightApps = ArrayList<JsonObject>()
    private val userPlugins = HashMap<Int, MutableList<JsonObject>>() // theme id -> placed widgets
    private val lockScreenUses = HashMap<Int, Int>()
    private val pluginWallpaperInUse = HashMap<Int, Int>()
    private val orders = LinkedHashMap<String, JsonObject>()          // order sn -> order (kind, status 0 = unpaid)
    private val backups = ArrayList<String>()
    private val shareCodes = HashMap<String, List<String>>()
    private val readMessages = HashSet<String>()
    private val radioHistory = ArrayList<Int>()
    private val subscriptions = LinkedHashSet<Int>()
    private val watchHistory = LinkedHashMap<Int, IntArray>()         // video id -> (episode, seconds)
    private val lyrics = HashMap<String, String>()
    private val uploads = HashMap<String, ByteArray>()
    private val counters = HashMap<String, Int>()                     // views, previews, statistics, sign-ins
    private val complaints = ArrayList<JsonObject>()
    private val alipayAuth = HashMap<String, Boolean>()
    private var vin: String? = null

    // ---- catalogue helpers ----
    private fun col(name: String): List<JsonObject> = data.getAsJsonArray(name).map { it.asJsonObject }
    private fun JsonObject.s(k: String): String = get(k)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    private fun JsonObject.i(k: String): Int = get(k)?.takeIf { it.isJsonPrimitive }?.asDouble?.toInt() ?: 0
    private fun JsonObject.b(k: String): Boolean = get(k)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
    private fun JsonObject.copy(vararg kv: Pair<String, Any?>): JsonObject = deepCopy().also { o -> kv.forEach { (k, v) -> o.add(k, el(v)) } }
    private fun el(v: Any?): JsonElement = when (v) {
        null -> com.google.gson.JsonNull.INSTANCE
        is JsonElement -> v
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is Map<*, *> -> JsonObject().also { o -> v.forEach { (k, x) -> o.add(k.toString(), el(x)) } }
        is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(el(it)) } }
        else -> JsonPrimitive(v.toString())
    }
    private fun obj(vararg kv: Pair<String, Any?>) = JsonObject().copy(*kv)

    /** Keeps items whose key equals the value, or whose array under key holds it; a null/blank/"0"/"all" value keeps all. */
    private fun List<JsonObject>.where(key: String, value: String?): List<JsonObject> {
        if (value.isNullOrBlank() || value == "all" || value == "0") return this
        return filter { o -> o.get(key)?.let { e -> if (e.isJsonArray) e.asJsonArray.any { it.asString == value } else e.asString.equals(value, true) } ?: false }
    }
    private fun List<JsonObject>.search(keyword: String?, vararg keys: String): List<JsonObject> =
        if (keyword.isNullOrBlank()) this else filter { o -> keys.any { k -> o.get(k)?.toString()?.contains(keyword, true) == true } }

    private class Page(val items: List<JsonObject>, val page: Int, val size: Int, val maxPage: Int, val count: Int)
    private fun paged(items: List<JsonObject>, r: Req, def: Int = 20): Page {
        val size = r.size(def); val page = r.page()
        val max = maxOf(1, (items.size + size - 1) / size)
        return Page(items.drop((page - 1) * size).take(size), page, size, max, items.size)
    }
    private fun list(cls: Class<out Message>, field: String, items: List<JsonObject>, vararg extra: Pair<String, Any?>) =
        s.proto(cls, obj(field to items, *extra))
    private fun ok() = s.proto(Result.BaseSuccess::class.java, obj("code" to 200))
    private fun notFound(what: String) = s.error(Status.NOT_FOUND, "$what not found")
    private fun bad(msg: String) = s.error(Status.BAD_REQUEST, msg)
    private fun now() = System.currentTimeMillis()
    private fun nextId() = seq.getAndIncrement()

    private fun theme(id: Int) = col("themes").firstOrNull { it.i("id") == id }
    private fun themeOfPackage(packageId: Int) = col("themes").firstOrNull { packageId == it.i("id") * 10 + 1 || packageId == it.i("id") * 10 + 2 }
    private fun wallpaper(id: String?) = col("wallpapers").firstOrNull { it.s("id") == id }
    private fun live2d(id: Int) = col("live2d").firstOrNull { it.i("id") == id }
    private fun playlet(id: Int) = col("playlets").firstOrNull { it.i("video_id") == id }
    private fun app(id: String?) = col("apps").firstOrNull { it.s("id") == id || it.s("package_name") == id }
    /** The app store asks for the tool apps as "tool", the install-essential page as "tools", the catalogue's type. */
    private fun appType(r: Req) = r.str("type")?.let { if (it == "tool") "tools" else it }

    private fun trialLeft(key: String, seconds: Int): Boolean = trials[key]?.let { now() - it < seconds * 1000L } ?: false
    private fun owned(price: Int) = price == 0

    /** The theme package answer: placeholder zips for both orientations, with their md5 as hash. */
    private fun themePackage(t: JsonObject): JsonObject {
        val id = t.i("id")
        val p = "theme/$id-portrait.zip"; val l = "theme/$id-landscape.zip"
        return obj("enable_audio" to t.b("enable_audio"), "layout_name" to t.s("layout_name"), "screen_type" to t.i("screen_type"),
            "portrait_id" to id * 10 + 1, "landascape_id" to id * 10 + 2, "portrait_url" to "{base}/files/$p", "landscape_url" to "{base}/files/$l",
            "portrait_url_hash" to Files.md5(Files.bytes(p)), "landscape_url_hash" to Files.md5(Files.bytes(l)))
    }
    private fun pluginThemePackage(t: JsonObject): JsonObject {
        val name = "theme/${t.s("part_key")}.zip"
        return obj("activity_class_name" to t.s("activity_class_name"), "compressed_package_name" to name.substringAfter('/'),
            "compressed_package_url" to "{base}/files/$name", "hash" to Files.md5(Files.bytes(name)), "part_key" to t.s("part_key"),
            "theme_id" to t.i("theme_id"), "theme_uuid" to "theme-${t.i("id")}", "version" to t.i("version"), "enable_audio" to t.b("enable_audio"),
            "disable_set_wallpaper" to false)
    }
    private fun themeDetail(t: JsonObject) = t.copy("status" to if (owned(t.i("price")) || mineThemes.containsKey(t.i("id"))) 1 else 0)

    private fun order(kind: String, goodsId: Int, title: String, cover: String, scheme: JsonObject?, extra: JsonObject = JsonObject()): JsonObject {
        val sn = kind.take(1).uppercase() + System.currentTimeMillis() + nextId()
        val o = extra.copy("id" to nextId(), "order_sn" to sn, "kind" to kind, "goods_id" to goodsId, "goods_title" to title, "goods_cover" to cover,
            "amount" to (scheme?.i("price") ?: 0), "original_amount" to (scheme?.i("original_price") ?: 0), "valid_days" to (scheme?.i("valid_days") ?: 0),
            "create_time" to now() / 1000, "pay_url" to "{base}/pay/$sn", "qr_code_data" to "{base}/pay/$sn", "status" to 0, "status_text" to "Unpaid")
        orders[sn] = o
        return o
    }
    private fun payStatus(sn: String?): Out = orders[sn]?.let { s.proto(Theme.PayStatus::class.java, obj("status" to it.i("status"))) } ?: notFound("order")

    private fun v3(w: JsonObject) = w.copy("favorite" to favorites.contains("wallpaper" to w.s("id")),
        "favorite_count" to w.i("favorite_count") + (favoriteDelta["wallpaper" to w.s("id")] ?: 0), "category_name" to w.s("category_name"))
    private fun basic(v: JsonObject) = v.copy("watching_episode_no" to (watchHistory[v.i("video_id")]?.get(0) ?: 0))
    private fun appNum(a: JsonObject) = a.copy("id" to a.s("id").toInt())

    private fun currentUser(r: Req): String? = r.token?.let { userTokens[it] } ?: lastUser

    // ---- the table ----
    private val table: Map<String, (Req) -> Out> = mapOf(
        // device and sign-in
        "POST /device/register" to { r ->
            val token = "dt-" + java.util.UUID.randomUUID()
            deviceTokens[token] = r.body
            s.proto(User.DeviceToken::class.java, obj("access_token" to token))
        },
        "GET /user/login/wx/mp/session" to { _ ->
            val id = "session-" + nextId()
            loginSessions[id] = 0
            s.proto(User.WXMPLoginReq::class.java, obj("session_id" to id, "qrcode_url" to "{base}/web/login/$id"))
        },
        "GET /user/login/wx/mp/session/status" to { r ->
            val id = r.str("session_id")
            val polls = loginSessions[id]
            if (polls == null) notFound("session") else {
                loginSessions[id!!] = polls + 1
                // Scanned once the app has polled once: the second poll carries the token.
                s.proto(User.UserToken::class.java, if (polls >= 1) obj("access_token" to signIn("wx-$id")) else JsonObject())
            }
        },
        "POST /user/login/wx" to { r -> r.str("code")?.let { s.proto(User.UserToken::class.java, obj("access_token" to signIn("wx-$it"))) } ?: bad("code missing") },
        "GET /user/profile" to { r ->
            currentUser(r)?.let { u ->
                val unread = col("inbox").count { it.s("id") !in readMessages }
                s.proto(User.UserInfo::class.java, obj("id" to u, "open_id" to "open-$u", "username" to "Driver ${u.takeLast(4)}",
                    "avatar" to "{base}/files/avatar/user.png", "unread_msg_count" to unread,
                    "vip_info" to obj("expiration_time" to 0, "show_renew" to false, "vip_identifier" to ""),
                    "short_video_vip_info" to obj("expiration_time" to 0, "show_renew" to false, "vip_identifier" to "")))
            } ?: s.error(Status.UNAUTHORIZED, "not signed in")
        },
        "POST /activity/app/sign_in" to { r -> counters.merge("sign_in:" + r.str("package_name"), 1, Int::plus); s.json(obj("code" to 0, "package_name" to r.str("package_name"))) },
        // Not the app's: lets a test read how often an app's opening was signed in.
        "GET /activity/app/sign_in" to { r -> s.json(obj("package_name" to r.str("package_name"), "count" to (counters["sign_in:" + r.str("package_name")] ?: 0))) },
        "POST /log/upload" to { r -> val id = "log-" + nextId(); uploads[id] = r.raw; s.json(obj("code" to 0, "id" to id, "size" to r.raw.size)) },
        "POST /device/bind-vin" to { r ->
            val v = r.str("vin_code").orEmpty().uppercase()
            if (!v.matches(Regex("[A-HJ-NPR-Z0-9]{17}"))) bad("invalid VIN") else { vin = v; ok() }
        },

        // themes
        "GET /theme/default" to { _ -> s.proto(Theme.CompressedPackageUrl::class.java, themePackage(col("themes").first { it.i("price") == 0 })) },
        "GET /theme/list" to { r ->
            // The v1 topic pages send a topic id; the v2 store's Theme tab sends a theme tag's type (/v3/theme/tags).
            val topic = r.str("topic_id")
            val p = paged(col("themes").where(if (topic?.toIntOrNull() == null) "tags" else "topic_id", topic), r)
            list(Theme.ThemeGoodsList::class.java, "list", p.items, "count" to p.count, "max_page" to p.maxPage)
        },
        "GET /theme/topic/list" to { r -> list(Theme.TopicList::class.java, "list", col("topics").where("type", r.str("type"))) },
        "GET /theme/new_count" to { _ ->
            fun recent(c: List<JsonObject>): Int { val last = c.maxOfOrNull { it.i("create_time") } ?: 0; return c.count { last - it.i("create_time") < 7 * 86400 } }
            s.proto(Theme.NewCount::class.java, obj("theme" to col("themes").count { it.s("img_tag") == "new" }, "wallpaper" to recent(col("wallpapers")),
                "lock_screen" to col("lock_screens").size))
        },
        "GET /theme/mine/list" to { r ->
            val mine = mineThemes.keys.mapNotNull { theme(it) }.map { t ->
                obj("id" to t.i("theme_id"), "goods_id" to t.i("id"), "title" to t.s("title"), "cover" to t.s("cover"), "layout_name" to t.s("layout_name"),
                    "screen_type" to t.i("screen_type"), "valid_days" to -1, "has_update" to false)
            }
            val p = paged(mine, r)
            list(Theme.MineThemeList::class.java, "list", p.items, "max_page" to p.maxPage)
        },
        "POST /theme/mine/del" to { r -> if (mineThemes.remove(r.int("id")) == null) notFound("theme") else ok() },
        "GET /theme/order/list" to { r -> list(Theme.OrderList::class.java, "list", paged(orders.values.filter { it.s("kind") == "theme" }.reversed(), r).items) },
        "GET /theme/order/gen" to { r ->
            theme(r.int("goods_id"))?.let { t ->
                val scheme = t.getAsJsonArray("pay_scheme").map { it.asJsonObject }.firstOrNull { it.i("id") == r.int("pay_scheme_id") }
                if (scheme == null) bad("unknown pay scheme") else {
                    val o = order("theme", t.i("id"), t.s("title"), t.s("cover"), scheme, obj("screen_type" to t.i("screen_type"), "stylist_info" to t.get("stylist_info"), "order_type" to 1))
                    s.proto(Theme.PayUrl::class.java, obj("order_sn" to o.s("order_sn"), "url" to o.s("pay_url")))
                }
            } ?: notFound("theme")
        },
        "GET /theme/pay/status" to { r -> payStatus(r.str("order_id")) },
        "POST /theme/trial" to { r ->
            theme(r.int("id"))?.let { t -> trials["theme:${t.i("id")}"] = now(); s.proto(Theme.CompressedPackageUrl::class.java, themePackage(t)) } ?: notFound("theme")
        },
        "GET /theme/check_expired" to { _ ->
            val expired = col("themes").filter { t -> trials.containsKey("theme:${t.i("id")}") && !trialLeft("theme:${t.i("id")}", t.i("trial_duration")) && !mineThemes.containsKey(t.i("id")) }
            list(Theme.ThemeExpiredList::class.java, "list", expired)
        },
        "POST /theme/use/goods" to { r ->
            theme(r.int("id"))?.let { t ->
                if (!owned(t.i("price")) && !mineThemes.containsKey(t.i("id"))) s.error(Status.BAD_REQUEST, "theme not purchased")
                else { mineThemes.putIfAbsent(t.i("id"), now()); s.proto(Theme.CompressedPackageUrl::class.java, themePackage(t)) }
            } ?: notFound("theme")
        },
        "GET /theme/plugin/type/list" to { r ->
            val ids = widgets(r).map { it.i("type_id") }.toSet()
            list(Theme.ThemePluginTypeList::class.java, "list", col("plugin_types").filter { it.i("id") in ids })
        },
        "GET /theme/plugin/list" to { r -> list(Theme.UserThemePluginList::class.java, "list", widgets(r).where("type_id", r.str("type"))) },
        // Theme id -1 is the built-in WeTap home's (no store theme applied), laid out in its own style form (style_1_N);
        // an applied theme's package ids (themePackage) get the layout its catalogue entry names, if any.
        "GET /theme/plugin/user/list" to { r ->
            val layout = if (r.int("theme_id") == -1) "builtin_layout" else themeOfPackage(r.int("theme_id"))?.s("plugin_layout")?.ifEmpty { null } ?: "default_layout"
            list(Theme.UserThemePluginList::class.java, "list", userPlugins.getOrPut(r.int("theme_id")) { defaultLayout(layout) })
        },
        "POST /theme/plugin/user/add" to { r ->
            val w = col("theme_plugins").firstOrNull { it.i("id") == r.int("plugin_id") }
            if (w == null) notFound("plugin") else {
                val placed = userPlugins.getOrPut(r.int("theme_id")) { ArrayList() }
                // A slot holds one card: the new one takes the place of what was there (a card or an empty slot).
                placed.removeAll { it.i("location_x") == r.int("location_x") && it.i("location_y") == r.int("location_y") }
                placed.add(w.copy("location_x" to r.int("location_x"), "location_y" to r.int("location_y")))
                ok()
            }
        },
        "POST /theme/plugin/user/del" to { r ->
            val placed = userPlugins[r.int("theme_id")].orEmpty().toMutableList()
            val i = placed.indexOfFirst { it.i("id") == r.int("plugin_id") && it.i("location_x") == r.int("location_x") && it.i("location_y") == r.int("location_y") }
            // The card's place stays in the layout as an empty slot (no style) of its size, where a card can be added.
            if (i < 0) notFound("plugin") else { userPlugins[r.int("theme_id")]!![i] = obj("location_x" to r.int("location_x"), "location_y" to r.int("location_y"), "size_w" to placed[i].i("size_w"), "size_h" to placed[i].i("size_h")); ok() }
        },
        "POST /theme/plugin/user/batch_save_with_list" to { r ->
            val placed = r.body.getAsJsonArray("plugins")?.map { it.asJsonObject }.orEmpty().map { p ->
                val sys = p.get("systemPluginId")?.takeIf { !it.isJsonNull }?.asInt
                val base = sys?.let { id -> col("theme_plugins").firstOrNull { it.i("id") == id } }
                    ?: obj("id" to nextId(), "source_type" to 2, "package_name" to p.s("packageName"), "app_widget_info" to p.s("appWidgetInfo"))
                base.copy("location_x" to p.i("locationX"), "location_y" to p.i("locationY"), "size_w" to p.i("sizeW"), "size_h" to p.i("sizeH"))
            }
            userPlugins[r.body.i("themeId")] = placed.toMutableList()
            list(Theme.UserThemePluginList::class.java, "list", placed)
        },
        "GET /theme/detail" to { r -> theme(r.int("id"))?.let { s.proto(Theme.ThemeGoodsDetail::class.java, themeDetail(it)) } ?: notFound("theme") },
        "GET /theme/voice/change" to { _ -> col("themes").firstOrNull { it.b("enable_audio") }?.let { s.proto(Theme.ThemeGoodsDetail::class.java, themeDetail(it)) } ?: notFound("voice theme") },
        "POST /theme/lock_screen/use" to { r ->
            if (col("lock_screens").none { it.i("id") == r.int("id") }) notFound("lock screen") else { lockScreenUses.merge(r.int("id"), 1, Int::plus); ok() }
        },
        "GET /theme/lock_screen/use/list" to { _ ->
            list(Theme.LockScreenUseList::class.java, "list", col("lock_screens").map { obj("id" to it.i("id"), "use_count" to it.i("use_count") + (lockScreenUses[it.i("id")] ?: 0)) })
        },
        "GET /theme/app_icons" to { r -> list(Theme.ThemeAppIconList::class.java, "list", col("theme_app_icons").where("theme_id", r.str("theme_id"))) },
        "GET /theme/plugin/wallpaper/list" to { r ->
            list(Theme.ThemePluginWallpaperList::class.java, "list", paged(col("plugin_wallpapers").where("plugin_id", r.str("plugin_id")), r).items.map { it.copy("is_using" to (pluginWallpaperInUse[r.int("plugin_id")] == it.i("id"))) })
        },
        "POST /theme/plugin/wallpaper/use" to { r ->
            if (col("plugin_wallpapers").none { it.i("id") == r.int("wallpaper_id") && it.i("plugin_id") == r.int("plugin_id") }) notFound("wallpaper")
            else { pluginWallpaperInUse[r.int("plugin_id")] = r.int("wallpaper_id"); s.json(obj("plugin_id" to r.int("plugin_id"), "wallpaper_id" to r.int("wallpaper_id"))) }
        },
        "POST /v3/theme/trial" to { r ->
            theme(r.int("id"))?.takeIf { it.s("part_key").isNotEmpty() }?.let { t -> trials["theme:${t.i("id")}"] = now(); s.proto(Theme.PluginThemeCompressedPackageUrl::class.java, pluginThemePackage(t)) } ?: notFound("plugin theme")
        },
        "POST /v3/theme/use/goods" to { r ->
            theme(r.int("id"))?.takeIf { it.s("part_key").isNotEmpty() }?.let { t ->
                if (!owned(t.i("price")) && !mineThemes.containsKey(t.i("id"))) s.error(Status.BAD_REQUEST, "theme not purchased")
                else { mineThemes.putIfAbsent(t.i("id"), now()); s.proto(Theme.PluginThemeCompressedPackageUrl::class.java, pluginThemePackage(t)) }
            } ?: notFound("plugin theme")
        },
        "GET /theme/upgrade" to { r ->
            col("themes").firstOrNull { it.s("part_key") == r.str("part_key") }?.let { s.proto(Theme.ThemeAppUpgrade::class.java, pluginThemePackage(it)) } ?: notFound("plugin theme")
        },
        "GET /v3/theme/tags" to { _ -> list(Wallpapger.SFWallpaperTypeList::class.java, "list", col("theme_tags")) },

        // wallpapers
        "GET /wallpaper_store/list" to { r ->
            val items = col("wallpapers").where("ratio", r.str("ratio")).where("type", r.str("type")).where("category", r.str("category"))
                .where("topic_id", r.str("topic_id")).let { l -> if (r.str("hot") == "1" || r.str("hot") == "true") l.filter { it.b("hot") } else l }
            list(WallpaperStoreOuterClass.WallpaperStoreList::class.java, "list", paged(items, r).items)
        },
        "GET /wallpaper_store/detail" to { r ->
            (wallpaper(r.str("id")) ?: col("wallpapers").firstOrNull { it.i("goods_id") == r.int("goods_id") })?.let {
                s.proto(WallpaperStoreOuterClass.WallpaperStoreDetail::class.java, it.copy("status" to if (it.i("price") == 0 || mineWallpapers.containsKey(it.s("id"))) 1 else 0,
                    "trial_duration" to 600))  // the trial's seconds, as /wallpaper_store/use/goods grants them
            } ?: notFound("wallpaper")
        },
        "GET /wallpaper/ratio" to { _ -> list(Wallpapger.SFWallpaperRatioList::class.java, "list", col("wallpaper_ratios")) },
        "GET /wallpaper/type" to { _ -> list(Wallpapger.SFWallpaperTypeList::class.java, "list", col("wallpaper_types")) },
        "GET /wallpaper/mine/static/list" to { r -> mineWallpaperList(false, r) },
        "GET /wallpaper/mine/dynamic/list" to { r -> mineWallpaperList(true, r) },
        "GET /wallpaper_store/mine/list" to { r ->
            val mine = mineWallpapers.keys.mapNotNull { wallpaper(it) }.map { v3(it).copy("valid_days" to 0) }
            list(WallpaperStoreOuterClass.MineWallpaperStoreList::class.java, "list", paged(mine, r).items)
        },
        "GET /wallpaper_store/order/gen" to { r ->
            (wallpaper(r.str("id")) ?: col("wallpapers").firstOrNull { it.i("goods_id") == r.int("goods_id") })?.let { w ->
                val scheme = w.getAsJsonArray("pay_scheme").map { it.asJsonObject }.firstOrNull { it.i("id") == r.int("pay_scheme_id") }
                if (scheme == null) bad("unknown pay scheme") else {
                    val o = order("wallpaper", w.i("goods_id"), w.s("title"), w.getAsJsonObject("image").s("url_thumnail"), scheme, obj("order_type" to 2))
                    s.proto(Theme.PayUrl::class.java, obj("order_sn" to o.s("order_sn"), "url" to o.s("pay_url")))
                }
            } ?: notFound("wallpaper")
        },
        "GET /wallpaper_store/pay/status" to { r -> payStatus(r.str("order_id")) },
        "POST /wallpaper/mine/delete" to { r -> if (mineWallpapers.remove(r.str("wallpaper_id")) == null) notFound("wallpaper") else ok() },
        "POST /wallpaper_store/use/goods" to { r ->
            wallpaper(r.str("id"))?.let { w ->
                if (w.i("price") != 0 && !mineWallpapers.containsKey(w.s("id")) && !trialLeft("wallpaper:${w.s("id")}", 600)) s.error(Status.BAD_REQUEST, "wallpaper not purchased")
                else { mineWallpapers.putIfAbsent(w.s("id"), now()); s.proto(WallpaperStoreOuterClass.WallpaperStoreResource::class.java, w) }
            } ?: notFound("wallpaper")
        },
        "POST /wallpaper_store/trial" to { r ->
            wallpaper(r.str("id"))?.let { w -> trials["wallpaper:${w.s("id")}"] = now(); s.proto(WallpaperStoreOuterClass.WallpaperStoreResource::class.java, w) } ?: notFound("wallpaper")
        },
        "GET /user/mini/upload/wallpaper" to { r -> list(WallpaperStoreOuterClass.WallpaperV3List::class.java, "list", paged(col("wallpapers").filter { it.b("mini_program") }.map { v3(it) }, r).items) },
        "GET /user/mini/favorite/wallpaper" to { r ->
            val favs = favorites.filter { it.first == "wallpaper" }.mapNotNull { wallpaper(it.second) }.map { v3(it) }
            list(WallpaperStoreOuterClass.WallpaperV3List::class.java, "list", paged(favs, r).items)
        },
        "GET /v3/wallpaper/list" to { r ->
            var items = col("wallpapers").where("ratio", r.str("ratio")).where("tags", r.str("tag"))
                .filter { it.b("dynamic") == (r.int("dynamic") == 1) }
            r.str("designer_id")?.let { d -> items = items.filter { it.getAsJsonObject("stylist_info").s("designer_id") == d } }
            items = when (r.str("order_by")) {
                "hot", "popular" -> items.sortedByDescending { it.i("use_count") }
                "new", "latest", "create_time" -> items.sortedByDescending { it.i("create_time") }
                else -> items
            }
            list(WallpaperStoreOuterClass.WallpaperV3List::class.java, "list", paged(items.map { v3(it) }, r).items)
        },
        "GET /v3/wallpaper/hot" to { r -> list(WallpaperStoreOuterClass.WallpaperV3List::class.java, "list", paged(col("wallpapers").sortedByDescending { it.i("use_count") }.map { v3(it) }, r).items) },
        "GET /v3/wallpaper/aspect-ratios" to { _ -> list(Wallpapger.SFWallpaperRatioList::class.java, "list", col("wallpaper_ratios")) },
        "GET /v3/wallpaper/tags" to { _ -> list(Wallpapger.SFWallpaperTypeList::class.java, "list", col("wallpaper_tags")) },
        "GET /v3/favorite/list" to { r ->
            val type = r.str("content_type")
            val items = if (type == "theme") favorites.filter { it.first == "theme" }.mapNotNull { theme(it.second.toInt()) }
            else kind(favorites.filter { it.first == "wallpaper" }.mapNotNull { wallpaper(it.second) }, type).map { v3(it) }
            list(WallpaperStoreOuterClass.WallpaperV3List::class.java, "list", paged(items, r).items)
        },
        "POST /v3/favorite" to { r ->
            val type = r.str("content_type").orEmpty()
            val key = (if (type == "theme") "theme" else "wallpaper") to r.str("content_id").orEmpty()
            val item = if (key.first == "theme") key.second.toIntOrNull()?.let { theme(it) } else wallpaper(key.second)
            if (item == null) notFound("content") else {
                val on = r.str("favorite") == "true"
                if (on && favorites.add(key)) favoriteDelta.merge(key, 1, Int::plus)
                if (!on && favorites.remove(key)) favoriteDelta.merge(key, -1, Int::plus)
                s.proto(WallpaperStoreOuterClass.FavoriteV3::class.java, obj("content_id" to key.second.toIntOrNull(), "content_type" to type,
                    "favorite" to favorites.contains(key), "favorite_count" to item.i("favorite_count") + (favoriteDelta[key] ?: 0)))
            }
        },
        "POST /v3/wallpaper/complaints" to { r ->
            val ids = r.body.getAsJsonArray("complaint_option_ids")?.map { it.asInt }.orEmpty()
            when {
                wallpaper(r.str("wallpaper_id")) == null -> notFound("wallpaper")
                ids.isEmpty() || ids.any { id -> col("complaint_options").none { it.i("id") == id } } -> bad("unknown complaint option")
                else -> { complaints.add(r.body); ok() }
            }
        },
        "GET /v3/wallpaper/complaint-options" to { _ -> list(Wallpapger.SFWallpaperComplaintOptionList::class.java, "list", col("complaint_options")) },
        "POST /v3/wallpaper/track-preview" to { r -> if (wallpaper(r.str("id")) == null) notFound("wallpaper") else { counters.merge("preview:" + r.str("id"), 1, Int::plus); ok() } },
        "GET /v3/wallpaper/track-preview" to { r -> s.json(obj("id" to r.str("id"), "count" to (counters["preview:" + r.str("id")] ?: 0))) },
        "POST /v3/wallpaper/track-view" to { r -> if (wallpaper(r.str("id")) == null) notFound("wallpaper") else { counters.merge("view:" + r.str("id"), 1, Int::plus); ok() } },
        "GET /v3/wallpaper/designer" to { r -> col("designers").firstOrNull { it.i("designer_id") == r.int("designer_id") }?.let { s.proto(WallpaperStoreOuterClass.WallpaperStoreStylistUserInfo::class.java, it) } ?: notFound("designer") },
        "GET /v3/search/suggestions" to { _ -> s.json(obj("list" to data.getAsJsonArray("suggestions").map { obj("keyword" to it.asString) })) },
        "GET /v3/search/keyword" to { r ->
            if (r.str("content_type") == "theme") list(Theme.ThemeGoodsList::class.java, "list", paged(col("themes").search(r.str("keyword"), "title", "topic_title", "tags"), r).items)
            else list(WallpaperStoreOuterClass.WallpaperV3List::class.java, "list",
                paged(kind(col("wallpapers"), r.str("content_type")).search(r.str("keyword"), "title", "category_name", "tags").map { v3(it) }, r).items)
        },

        // apps
        "GET /app/v2/activity" to { _ ->
            s.json(obj("apps" to col("apps").filter { it.b("recommend") }.groupBy { it.s("type") }.values.map { g ->
                obj("list" to g.map { obj("banner" to it.s("banner"), "package_name" to it.s("package_name"), "type" to it.s("type")) })
            }))
        },
        "GET /app/list" to { r ->
            var items = col("apps").where("type", appType(r)).search(r.str("title"), "title", "package_name")
            items = when (r.str("order")) {
                "downloads", "hot" -> items.sortedByDescending { it.i("downloads_value") }
                "update_time", "new" -> items.sortedByDescending { it.i("update_time") }
                "review" -> items.sortedByDescending { it.i("review") }
                else -> items
            }
            list(Sfgj.AppInfoList::class.java, "apps", paged(items, r).items)
        },
        "GET /app/related" to { r -> app(r.str("app_id"))?.let { a -> list(Sfgj.AppInfoList::class.java, "apps", col("apps").filter { it.s("type") == a.s("type") && it.s("id") != a.s("id") }) } ?: notFound("app") },
        "GET /app/essential" to { r -> list(Sfgj.AppInfoList::class.java, "apps", paged(col("apps").filter { it.b("essential") }.where("type", r.str("type")), r).items) },
        // The type asked is the form, "img" (the banners) or "app" (the list): both the recommended apps.
        "GET /app/recommend" to { _ -> list(Sfgj.AppRecommendList::class.java, "apps", col("apps").filter { it.b("recommend") }.map { appNum(it) }) },
        "GET /app/detail" to { r -> (r.str("app_id")?.let { id -> col("apps").firstOrNull { it.s("id") == id } } ?: r.str("package_name")?.let { p -> col("apps").firstOrNull { it.s("package_name") == p } })?.let { s.proto(Sfgj.AppInfo::class.java, it) } ?: notFound("app") },
        "POST /app/list_by_pkgs" to { r -> list(Sfgj.AppInfoList::class.java, "apps", pkgs(r.str("pkgs")).mapNotNull { app(it) }) },
        "GET /app/tops" to { _ ->
            // Each type's three most downloaded apps, and the week's picks (the recommended apps) that the app-store card shows.
            s.proto(Sfgj.HotApps::class.java, obj("hot_apps" to col("app_types").map { t ->
                obj("type" to t.s("type"), "name" to t.s("name"), "apps" to col("apps").where("type", t.s("type")).sortedByDescending { it.i("downloads_value") }.take(3))
            } + obj("type" to "week_recommend", "name" to "Weekly picks", "apps" to col("apps").filter { it.b("recommend") })))
        },
        "GET /app/ranking" to { _ ->
            val apps = col("apps")
            s.proto(Sfgj.AppRankingList::class.java, obj("list" to listOf("downloads_value" to "Downloads", "update_time" to "Newest", "review" to "Top rated").map { (k, title) ->
                obj("title" to title, "apps" to apps.sortedByDescending { it.get(k).asLong }.take(5).map { appNum(it) })
            }))
        },
        "POST /app/statistics" to { r -> counters.merge("statistics", 1, Int::plus); s.json(obj("code" to 0, "received" to r.raw.size)) },
        "POST /tools/apps/code-get" to { r ->
            val list = pkgs(r.str("pkgs")); if (list.isEmpty()) bad("pkgs missing") else {
                val code = (100000 + (list.joinToString().hashCode() and 0x7fffffff) % 900000).toString()
                shareCodes[code] = list
                s.proto(Sfgj.AppShare::class.java, obj("code" to code))
            }
        },
        "POST /tools/apps/backup" to { r -> backups.clear(); backups.addAll(pkgs(r.str("pkgs"))); ok() },
        "GET /tools/apps/restore" to { _ -> list(Sfgj.AppInfoList::class.java, "apps", backups.mapNotNull { app(it) }) },
        "GET /tools/apps/code-restore" to { r -> shareCodes[r.str("code")]?.let { l -> list(Sfgj.AppInfoList::class.java, "apps", l.mapNotNull { app(it) }) } ?: notFound("share code") },

        // light apps, plugins
        "GET /lightapp/types" to { _ -> list(LightAppOuterClass.LightAppTypeList::class.java, "types", col("light_app_types")) },
        "GET /lightapp/apps_by_type" to { r -> list(LightAppOuterClass.LightAppList::class.java, "apps", paged(lightApps().where("type", r.str("type")), r).items) },
        "POST /lightapp/mine/add" to { r ->
            val url = r.str("url"); if (url == null) bad("url missing") else {
                val a = mineLightApps.firstOrNull { it.s("url") == url } ?: obj("id" to "${1000 + nextId()}", "name" to (r.str("name") ?: url), "url" to url, "type" to "mine",
                    "icon" to "{base}/files/lightapp/mine.png", "show_mode" to "landscape", "description" to "").also { mineLightApps.add(it) }
                s.proto(LightAppOuterClass.LightApp::class.java, a)
            }
        },
        "POST /lightapp/mine/del" to { r -> if (mineLightApps.removeAll { it.s("id") == r.str("lightapp_id") }) ok() else notFound("light app") },
        "GET /lightapp/apps_by_ids" to { r -> val ids = pkgs(r.str("ids")); list(LightAppOuterClass.LightAppList::class.java, "apps", ids.mapNotNull { id -> lightApps().firstOrNull { it.s("id") == id } }) },
        "GET /lightapp/apps_by_event" to { r -> list(LightAppOuterClass.LightAppList::class.java, "apps", lightApps().filter { a -> a.getAsJsonArray("events")?.any { it.asString == r.str("event") } == true }) },
        "GET /plugin/list" to { r ->
            list(PluginCenter.PluginList::class.java, "plugins", col("plugins").where("type", r.str("type")).filter { r.int("enable_audio") == 1 || !it.b("audio") })
        },
        "GET /plugin/navigation/package" to { _ -> s.proto(PluginCenter.PluginPackageList::class.java, obj("package_names" to data.get("navigation_packages"))) },
        "GET /tools/cloud-drive/folder" to { r -> col("folders").firstOrNull { it.s("plugin_id") == r.str("plugin_id") }?.let { s.proto(Theme.Folder::class.java, it) } ?: notFound("folder") },

        // radio, news, weather, tools
        "GET /radio/categoryAndProvince" to { r ->
            val lon = r.str("longitude")?.toDoubleOrNull(); val lat = r.str("latitude")?.toDoubleOrNull()
            val provinces = col("provinces").let { p -> if (lon == null || lat == null) p else p.sortedBy { dist(it, lon, lat) } }
            s.proto(Radio.CategoryAndProvinceList::class.java, obj("category" to col("radio_categories"), "province" to provinces))
        },
        "GET /radio/list" to { r ->
            val items = col("radios").where("province_code", r.str("province_code")).where("category_id", r.str("category_id"))
            list(Radio.RadioList::class.java, "radio", paged(items, r).items)
        },
        "GET /radio/mine/list" to { r -> list(Radio.RadioList::class.java, "radio", paged(radioHistory.reversed().distinct().mapNotNull { id -> col("radios").firstOrNull { it.i("id") == id } }, r).items) },
        "GET /radio/playbill" to { r ->
            col("radios").firstOrNull { it.i("id") == r.int("id") }?.let { st ->
                // The app reads the playbill times in seconds (RadioManager).
                val day = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
                s.proto(Radio.RadioPlaybillList::class.java, obj("play_url_low" to st.s("play_url_low"), "radio_cover" to st.s("cover"), "radio_title" to st.s("title"),
                    "playbill" to st.getAsJsonArray("playbill").map { it.asJsonObject }.map { p ->
                        obj("title" to p.s("title"), "start_time" to day + p.i("start_hour") * 3_600L, "end_time" to day + p.i("end_hour") * 3_600L)
                    }))
            } ?: notFound("radio")
        },
        "POST /radio/track-play" to { r -> if (col("radios").none { it.i("id") == r.int("id") }) notFound("radio") else { radioHistory.add(r.int("id")); ok() } },
        "GET /tools/news" to { r -> list(NewsOuterClass.NewsList::class.java, "news", col("news").where("type", r.str("type"))) },
        "GET /infonews/list" to { _ -> list(InfoNewsOuterClass.InfoNewsList::class.java, "info_news", col("infonews").sortedByDescending { it.i("release_time") }) },
        "GET /tools/weather" to { r ->
            val lon = r.str("longitude")?.toDoubleOrNull(); val lat = r.str("latitude")?.toDoubleOrNull()
            if (lon == null || lat == null) bad("longitude and latitude required") else s.proto(Weather.WeatherInfo::class.java, weather(col("cities").minBy { dist(it, lon, lat) }))
        },
        "POST /tools/lyric/upload" to { r ->
            val name = r.str("name") ?: r.str("title"); if (name == null) bad("name missing") else { lyrics[name.lowercase()] = r.body.toString(); ok() }
        },
        "GET /tools/lyric" to { r -> lyrics[r.str("name")?.lowercase()]?.let { s.proto(Tool.LyricInfo::class.java, com.google.gson.JsonParser.parseString(it).asJsonObject) } ?: notFound("lyric") },
        "GET /tools/car/brand" to { _ -> list(Tool.CarBrandList::class.java, "brands", col("car_brands")) },
        "GET /tools/car/series" to { r -> col("car_series").where("brand_id", r.str("brand_id")).takeIf { r.str("brand_id") != null && it.isNotEmpty() }?.let { list(Tool.CarSeriesList::class.java, "series", it) } ?: notFound("brand") },
        "GET /tools/car/model" to { r -> col("car_models").where("series_id", r.str("series_id")).takeIf { r.str("series_id") != null && it.isNotEmpty() }?.let { list(Tool.CarModelList::class.java, "models", it) } ?: notFound("series") },
        "GET /tools/car/color" to { r -> col("car_models").firstOrNull { it.s("id") == r.str("car_id") }?.let { s.proto(Tool.CarModelColor::class.java, it) } ?: notFound("car") },
        "GET /tools/car/compressedpackage" to { r ->
            col("car_models").firstOrNull { it.s("id") == r.str("car_id") }?.let { m ->
                val f = "car/${m.s("id")}.zip"
                s.proto(Tool.CarModelCompressedPackage::class.java, obj("car_id" to m.s("id"), "url" to "{base}/files/$f", "hash" to Files.md5(Files.bytes(f))))
            } ?: notFound("car")
        },
        "GET /init_config" to { _ -> s.proto(Result.InitConfig::class.java, obj("config" to data.get("init_config"))) },
        "GET /tools/huangli" to { _ -> s.proto(Wuxing.HuangLi::class.java, byDay("huangli")) },
        "GET /tools/apps/switch-config" to { _ -> list(Tool.GlobalSwitchConfigList::class.java, "items", col("switch_config")) },
        "GET /tools/notifications" to { r -> list(Tool.NotificationList::class.java, "items", col("notifications").filter { it.s("theme_id").isEmpty() || it.s("theme_id") == r.str("theme_id") }) },
        "GET /carsrv/list" to { _ -> list(CarService.CarServiceItemList::class.java, "list", col("car_services")) },
        "GET /component/fortune" to { r ->
            val f = col("fortunes"); val birthDay = (r.str("birth")?.toLongOrNull() ?: 0L) / 86_400L // the app sends seconds
            s.json(f[((birthDay + (r.str("gender") ?: "").hashCode() + LocalDate.now().toEpochDay()).mod(f.size.toLong())).toInt()])
        },
        "GET /component/daily_sentence" to { _ -> s.json(byDay("day_words")) },
        "GET /api/cleanup/configuration" to { _ -> s.json(JsonPrimitive(obj("success" to true, "data" to data.get("cleanup")).toString())) },

        // inbox, agreements, upgrade, AI, commands
        "GET /inbox/message/list" to { _ -> list(Inbox.InboxMessageList::class.java, "messages", col("inbox").map { it.copy("read" to (it.s("id") in readMessages)) }.sortedByDescending { it.i("create_time") }) },
        "POST /inbox/message/*/read" to { r -> val id = r.seg(2); if (col("inbox").none { it.s("id") == id }) notFound("message") else { readMessages.add(id); s.json(obj("id" to id, "read" to true)) } },
        "GET /agreements" to { _ -> list(AgreementOuterClass.GetAgreementsListResponse::class.java, "agreements", col("agreements")) },
        "GET /upgrade" to { r ->
            val u = col("upgrades").firstOrNull { it.s("channel") == r.str("channel") } ?: col("upgrades").first { it.s("channel") == "default" }
            val f = u.s("download_url").substringAfter("/files/")
            s.proto(Upgrade.AppUpgrade::class.java, u.copy("md5" to Files.md5(Files.bytes(f)), "size" to Files.bytes(f).size, "channel" to (r.str("channel") ?: "default")))
        },
        "GET /book/upgrade" to { _ -> s.raw("application/vnd.android.package-archive", Files.bytes("upgrade/launcher.apk")) },
        "POST /ai/bot/chat" to { r ->
            val text = r.params.values.joinToString(" ")
            val reply = col("ai_replies").first { it.s("match").isEmpty() || text.contains(it.s("match"), true) }
            val content = reply.s("content").replace("{text}", text)
            s.proto(Ai.AIBotChatResponse::class.java, obj("type" to reply.s("type"), "audio_data" to obj("content" to content, "audio_url" to ""),
                "alipay_weatherinfo" to obj("content" to content, "url" to reply.s("url")),
                "cmd_data" to obj("cmd" to reply.s("cmd"), "audio_data" to obj("content" to content), "extras" to mapOf("query" to text))))
        },
        // The streamed answer (SSEClient): the same canned reply, a few words per event in the
        // chat-completion chunk form, then [DONE].
        "POST /ai/bot/chat/stream" to { r ->
            val text = r.str("content") ?: ""
            val reply = col("ai_replies").first { it.s("match").isEmpty() || text.contains(it.s("match"), true) }
            val events = reply.s("content").replace("{text}", text).split(" ").chunked(2).map { it.joinToString(" ", postfix = " ") }
                .map { obj("id" to "chat-1", "object" to "chat.completion.chunk", "choices" to listOf(obj("index" to 0, "delta" to obj("content" to it)))) }
            s.raw("text/event-stream", (events.joinToString("") { "data: $it\n\n" } + "data: [DONE]\n\n").toByteArray())
        },
        "GET /command/list" to { _ -> list(CommandCtrl.CommandList::class.java, "commands", col("commands")) },

        // alipay cards
        "GET /alipay_card/auth/scan/info" to { _ -> s.proto(AlipayCard.AlipayCardScanAuthInfo::class.java, data.getAsJsonObject("alipay").getAsJsonObject("scan_auth")) },
        "GET /alipay_card/auth/info" to { r ->
            val items = data.getAsJsonObject("alipay").getAsJsonArray("auth_items").map { it.asJsonObject }.where("auth_code", r.str("auth_code"))
            s.proto(AlipayCard.AlipayCardInfoAuthInfo::class.java, obj("title" to "Alipay cards", "items" to items))
        },
        "GET /alipay_card/popup/info" to { r ->
            s.proto(AlipayCard.AlipayCardPopupInfo::class.java, obj("auth_code" to (r.str("auth_code") ?: ""), "is_pop" to (r.str("is_pop") == "true" && alipayAuth[if (r.str("auth_code") == "ForestAuth") "forest_auth" else "weather_auth"] != true), "forest_granted" to (alipayAuth["forest_auth"] == true), "weather_granted" to (alipayAuth["weather_auth"] == true)))
        },
        "POST /alipay_card/auth/submit" to { r -> r.body.entrySet().forEach { (k, v) -> alipayAuth[k] = v.asBoolean }; ok() },
        "GET /alipay_card/anforest/info" to { r -> s.proto(AlipayCard.AlipayCardAntForestInfo::class.java, obj("size_w" to r.int("size_w"), "size_h" to r.int("size_h"), "granted" to (alipayAuth["forest_auth"] == true))) },
        "GET /alipay_card/html/info" to { r -> s.proto(AlipayCard.AlipayCardAntForestInfo::class.java, obj("card_type" to r.str("card_type"), "url" to "{base}/web/alipay/${r.str("card_type")}")) },
        "GET /alipay_card/account/bind/status" to { _ ->
            s.proto(AlipayCard.AlipayCardBindStatus::class.java, obj("forest_granted" to (alipayAuth["forest_auth"] == true), "benefit_auth" to (alipayAuth["weather_auth"] == true), "no_check_bind" to false))
        },

        // VIP (always unpaid)
        "GET /vip/products" to { r -> list(User.VipProductList::class.java, "products", col("vip_products").where("vip_type", r.str("vip_type"))) },
        "GET /vip/expire/remind" to { _ -> s.proto(User.VipExpireRemind::class.java, obj("renew_benefits" to data.get("renew_benefits"))) },
        "GET /vip/benefits/text" to { _ -> s.proto(User.BenefitList::class.java, obj("benefits" to data.get("benefits"))) },
        "POST /vip/product/qrcode" to { r ->
            col("vip_products").firstOrNull { it.i("product_id") == r.int("product_id") }?.let { p ->
                val o = order("vip", p.i("product_id"), p.s("name"), "", obj("price" to p.i("selling_price")))
                s.proto(User.PurchaseVipResponse::class.java, obj("order_sn" to o.s("order_sn"), "qr_code_data" to o.s("qr_code_data")))
            } ?: notFound("product")
        },
        "GET /vip/product/qrcode/status" to { r -> orders[r.str("order_sn")]?.let { s.proto(User.PurchaseVipPayStatus::class.java, obj("status" to it.i("status"))) } ?: notFound("order") },

        // live2d
        "GET /live2d/list" to { r -> list(Live2D.Live2dList::class.java, "list", paged(col("live2d").where("theme_id", r.str("theme_id")), r).items) },
        "GET /live2d/mine/list" to { r -> list(Live2D.Live2dList::class.java, "list", paged(mineLive2d.keys.mapNotNull { live2d(it) }.where("theme_id", r.str("theme_id")), r).items) },
        // Days of use only for a figure the user may use (free, bought, or in its trial); the store offers "buy" otherwise.
        "GET /live2d/detail" to { r ->
            live2d(r.int("id"))?.let {
                val usable = owned(it.i("price")) || mineLive2d.containsKey(it.i("id")) || trialLeft("live2d:${it.i("id")}", it.i("trial_duration"))
                s.proto(Live2D.Live2dDetail::class.java, it.copy("valid_days" to if (usable) it.i("valid_days") else 0, "is_trial" to if (trials.containsKey("live2d:${it.i("id")}")) 1 else 0))
            } ?: notFound("live2d")
        },
        "POST /live2d/trial" to { r -> live2d(r.int("id"))?.let { trials["live2d:${it.i("id")}"] = now(); s.proto(Live2D.Live2dDetail::class.java, it) } ?: notFound("live2d") },
        "POST /live2d/use" to { r ->
            live2d(r.int("id"))?.let { l ->
                if (l.i("price") != 0 && !mineLive2d.containsKey(l.i("id")) && !trialLeft("live2d:${l.i("id")}", l.i("trial_duration"))) s.error(Status.BAD_REQUEST, "live2d not purchased")
                else { mineLive2d.putIfAbsent(l.i("id"), now()); s.proto(Live2D.Live2dDetail::class.java, l) }
            } ?: notFound("live2d")
        },
        "GET /live2d/order/list" to { r ->
            list(Live2D.Live2dOrderList::class.java, "list", paged(orders.values.filter { it.s("kind") == "live2d" }.reversed(), r).items)
        },
        "GET /live2d/pay/status" to { r -> payStatus(r.str("order_id")) },
        "GET /live2d/order/gen" to { r ->
            live2d(r.int("id"))?.let { l ->
                val scheme = l.getAsJsonArray("pay_scheme").map { it.asJsonObject }.firstOrNull { it.i("id") == r.int("pay_scheme_id") }
                if (scheme == null) bad("unknown pay scheme") else {
                    val o = order("live2d", l.i("id"), l.s("name"), l.s("portrait_cover_url"), scheme, obj("live2d_id" to l.i("id"), "live2d_name" to l.s("name"),
                        "landscape_cover_url" to l.s("landscape_cover_url"), "portrait_cover_url" to l.s("portrait_cover_url")))
                    s.proto(Theme.PayUrl::class.java, obj("order_sn" to o.s("order_sn"), "url" to o.s("pay_url")))
                }
            } ?: notFound("live2d")
        },

        // playlets
        "GET /short_video/category" to { _ -> list(ShortPlay.ShortVideoCategoryList::class.java, "categories", col("playlet_categories")) },
        "GET /short_video/list" to { r ->
            val items = col("playlets").filter { v -> r.str("category_id") == null || v.getAsJsonArray("categories").any { it.asJsonObject.s("id") == r.str("category_id") } }
                .search(r.str("keyword"), "video_title", "introduce")
            videoPage(ShortPlay.ShortVideoList::class.java, items, r)
        },
        "GET /short_video/recommend" to { r ->
            val items = col("playlets").filter { v -> v.getAsJsonArray("categories").any { it.asJsonObject.i("id") == r.int("category_id") } || r.int("category_id") == 0 }
                .sortedByDescending { it.s("recommendation").length }
            videoPage(ShortPlay.ShortVideoRecommend::class.java, items, r)
        },
        "GET /short_video/recommend/home" to { _ ->
            s.proto(ShortPlay.ShortVideoCategoryRecommend::class.java, obj("categories" to col("playlet_categories").map { c ->
                obj("id" to c.i("id"), "name" to c.s("name"), "short_videos" to col("playlets").filter { v -> v.getAsJsonArray("categories").any { it.asJsonObject.i("id") == c.i("id") } }.take(6).map { basic(it) })
            }))
        },
        "GET /short_video/hot" to { _ -> list(ShortPlay.ShortVideoHotRanking::class.java, "short_videos", col("playlets").sortedByDescending { it.i("hot") }.take(10).map { basic(it) }) },
        "GET /short_video/suggestions" to { r ->
            var items = col("playlets").search(r.str("keyword"), "video_title", "introduce")
            playlet(r.int("video_id"))?.let { v -> val cats = v.getAsJsonArray("categories").map { it.asJsonObject.i("id") }
                items = items.filter { o -> o.i("video_id") != v.i("video_id") && o.getAsJsonArray("categories").any { it.asJsonObject.i("id") in cats } } }
            list(ShortPlay.ShortVideoSuggestions::class.java, "short_videos", paged(items.map { basic(it) }, r).items)
        },
        "GET /short_video/detail" to { r -> playlet(r.int("video_id"))?.let { s.proto(ShortPlay.ShortVideoDetail::class.java, basic(it)) } ?: notFound("video") },
        "GET /short_video/episodes" to { r ->
            playlet(r.int("video_id"))?.let { v -> list(ShortPlay.ShortVideoEpisodeList::class.java, "short_episodes", paged((1..v.i("video_total")).map { episode(v, it) }, r, 50).items) } ?: notFound("video")
        },
        "GET /short_video/episode/detail" to { r ->
            playlet(r.int("video_id"))?.takeIf { r.int("episode_no") in 1..it.i("video_total") }?.let { s.proto(ShortPlay.ShortVideoEpisode::class.java, episode(it, r.int("episode_no"))) } ?: notFound("episode")
        },
        "GET /short_video/player/config" to { _ ->
            val cfg = data.getAsJsonObject("player_config").deepCopy()
            cfg.getAsJsonArray("so_list").forEach { so -> val o = so.asJsonObject; o.addProperty("md5", Files.md5(Files.bytes(o.s("download_url").substringAfter("/files/")))) }
            s.proto(ShortPlay.ShortVideoPlayerConfig::class.java, cfg)
        },
        "POST /short_video/track_play" to { r ->
            if (playlet(r.int("video_id")) == null) notFound("video") else {
                watchHistory.remove(r.int("video_id")); watchHistory[r.int("video_id")] = intArrayOf(r.int("episode_no"), r.int("duration")); ok()
            }
        },
        "GET /short_video/track_play/list" to { r -> videoPage(ShortPlay.ShortVideoTrackPlayList::class.java, watchHistory.keys.reversed().mapNotNull { playlet(it) }, r) },
        "POST /short_video/track_play/batch_delete" to { r -> ids(r.body).forEach { watchHistory.remove(it) }; ok() },
        "POST /short_video/subscribe" to { r ->
            if (playlet(r.int("video_id")) == null) notFound("video") else {
                if (r.str("is_subscribe") == "true") subscriptions.add(r.int("video_id")) else subscriptions.remove(r.int("video_id")); ok()
            }
        },
        "GET /short_video/subscribe/list" to { r -> videoPage(ShortPlay.ShortVideoSubscribeList::class.java, subscriptions.reversed().mapNotNull { playlet(it) }, r) },
        "POST /short_video/subscribe/batch_delete" to { r -> ids(r.body).forEach { subscriptions.remove(it) }; ok() },
        "GET /short_video/vip/products" to { r -> list(ShortPlay.ShortVideoVipProductList::class.java, "products", paged(col("playlet_vip_products"), r).items) },
        "POST /short_video/vip/product/qrcode" to { r ->
            col("playlet_vip_products").firstOrNull { it.i("product_id") == r.int("product_id") }?.let { p ->
                val o = order("short_video", p.i("product_id"), p.s("name"), "", obj("price" to p.i("selling_price")))
                s.proto(ShortPlay.ShortVideoVipPayInfo::class.java, obj("order_sn" to o.s("order_sn"), "qr_code_data" to o.s("qr_code_data"), "amount" to p.i("selling_price")))
            } ?: notFound("product")
        },
        "GET /short_video/vip/product/qrcode/status" to { r -> orders[r.str("order_sn")]?.let { s.proto(ShortPlay.ShortVideoVipPayStatus::class.java, obj("status" to "UNPAID")) } ?: notFound("order") },
        "GET /short_video/order/list" to { r ->
            val p = paged(orders.values.filter { it.s("kind") == "short_video" }.reversed().map { it.copy("subject" to it.s("goods_title"), "status" to "UNPAID") }, r)
            s.proto(ShortPlay.ShortVideoVipOrderList::class.java, obj("vip_orders" to p.items, "page" to p.page, "page_size" to p.size, "max_page" to p.maxPage))
        },
    )

    private fun signIn(user: String): String {
        val token = "ut-" + java.util.UUID.randomUUID()
        userTokens[token] = user; lastUser = user
        return token
    }
    /** A theme the user has not laid out yet starts with the catalogue's default layout. */
    private fun defaultLayout(name: String) = col(name).mapNotNull { p ->
        col("theme_plugins").firstOrNull { it.i("id") == p.i("plugin_id") }?.copy("location_x" to p.i("location_x"), "location_y" to p.i("location_y"))
    }.toMutableList()
    /**
     * A theme's own widgets carry its catalogue theme_id; the app asks with one of its package ids (themePackage).
     * The widgets of no theme (theme_id 0, U-tab-pro's Component_* forms) go to a theme with no widgets of its own or
     * whose own share their form (the style's first word): not to WeTap's or CarPlay's style_* homes.
     */
    private fun widgets(r: Req): List<JsonObject> {
        fun own(w: JsonObject) = r.str("theme_id") == null || w.s("theme_id") == r.str("theme_id") || w.i("theme_id") == themeOfPackage(r.int("theme_id"))?.i("theme_id")
        val forms = col("theme_plugins").filter { it.i("theme_id") != 0 && own(it) }.map { it.s("style").substringBefore('_') }.toSet()
        return col("theme_plugins").filter { w ->
            (r.str("size_w") == null || w.s("size_w") == r.str("size_w")) && (r.str("size_h") == null || w.s("size_h") == r.str("size_h")) &&
                (own(w) || w.i("theme_id") == 0 && (forms.isEmpty() || w.s("style").substringBefore('_') in forms))
        }
    }
    private fun mineWallpaperList(dynamic: Boolean, r: Req): Out {
        val items = mineWallpapers.keys.mapNotNull { wallpaper(it) }.filter { it.b("dynamic") == dynamic }
        return list(Wallpapger.SFWallPapgerList::class.java, "list", items.take(r.int("size", 20).takeIf { it > 0 } ?: 20))
    }
    /** The content types the store screens send: static_wallpaper, live_wallpaper, mimi_program (mini-program uploads); anything else keeps all. */
    private fun kind(items: List<JsonObject>, type: String?) = when (type) {
        "static_wallpaper", "static" -> items.filter { !it.b("dynamic") }
        "live_wallpaper", "dynamic" -> items.filter { it.b("dynamic") }
        "mimi_program", "mini_program" -> items.filter { it.b("mini_program") }
        else -> items
    }
    private fun lightApps() = col("light_apps") + mineLightApps
    private fun pkgs(v: String?): List<String> {
        if (v.isNullOrBlank()) return emptyList()
        runCatching { com.google.gson.JsonParser.parseString(v) }.getOrNull()?.takeIf { it.isJsonArray }?.let { a -> return a.asJsonArray.map { if (it.isJsonObject) it.asJsonObject.s("package_name") else it.asString } }
        return v.split(',', ';', ' ', '\n').map { it.trim() }.filter { it.isNotEmpty() }
    }
    private fun ids(body: JsonObject): List<Int> = body.entrySet().flatMap { (_, v) -> if (v.isJsonArray) v.asJsonArray.map { it.asInt } else emptyList() }
    private fun dist(o: JsonObject, lon: Double, lat: Double): Double = Math.hypot(o.get("longitude").asDouble - lon, o.get("latitude").asDouble - lat)
    private fun byDay(name: String): JsonObject = col(name).let { it[(LocalDate.now().toEpochDay() % it.size).toInt()] }
    private fun weather(c: JsonObject): JsonObject {
        val kinds = col("weather_kinds")
        fun day(offset: Int): JsonObject {
            val date = LocalDate.now().plusDays(offset.toLong())
            val k = kinds[((date.toEpochDay() + c.s("city").length) % kinds.size).toInt()]
            val t = c.i("base") + (date.dayOfYear % 7) - 3
            return k.copy("city" to c.s("city"), "date" to date.toString(), "temperature" to "$t", "temperature_high" to "${t + 4}", "temperature_low" to "${t - 5}")
        }
        return day(0).copy("forecast" to (1..4).map { day(it) })
    }
    private fun episode(v: JsonObject, no: Int) = obj("episode_no" to no, "episode_title" to "${v.s("video_title")} #$no", "episode_img" to v.s("logo_img"),
        "tcplayer_app_id" to "0", "tcplayer_file_id" to "${v.i("video_id")}-$no", "tcplayer_sign" to "", "is_buy" to (no > v.i("free_episodes")),
        "watching_duration" to (watchHistory[v.i("video_id")]?.takeIf { it[0] == no }?.get(1) ?: 0))
    private fun videoPage(cls: Class<out Message>, items: List<JsonObject>, r: Req): Out {
        val p = paged(items.map { basic(it) }, r)
        return s.proto(cls, obj("short_videos" to p.items, "page" to p.page, "page_size" to p.size, "max_page" to p.maxPage, "count" to p.count))
    }

    /** Routes one request: token check, then the table (exact path, then one-segment wildcards), then files and pages. */
    fun handle(r: Req): Out {
        // Files, pages and device registration need no token.
        when {
            r.path.startsWith("/files/") -> return uploads[r.path.removePrefix("/files/upload/")]?.let { s.raw("application/octet-stream", it) }
                ?: s.raw(Files.mime(r.path), Files.bytes(r.path.removePrefix("/files/")))
            r.path.startsWith("/web/") || r.path.startsWith("/pay/") || r.path.startsWith("/agreements/content/") ->
                return s.raw("text/html; charset=utf-8", "<html><body><h1>${r.path.trim('/').replace('/', ' ')}</h1>${if (r.path.startsWith("/pay/")) "<p>Unpaid</p>" else ""}</body></html>".toByteArray())
        }
        val key = "${r.method} ${r.path.trimEnd('/').ifEmpty { "/" }}"
        val route = table[key] ?: table.entries.firstOrNull { (k, _) ->
            val a = k.split('/'); val b = key.split('/')
            a.size == b.size && a.indices.all { a[it] == "*" || a[it] == b[it] }
        }?.value ?: return if (r.method == "GET" && Files.mime(r.path).startsWith("image/")) s.raw("image/png", Files.bytes(r.path))
            else s.error(Status.NOT_FOUND, "no such endpoint: $key")
        val t = r.token
        if (t != null && key != "POST /device/register" && t !in deviceTokens && t !in userTokens) {
            // An unknown or expired token: a device token makes the app register again, a user token signs it out.
            return if (t.startsWith("ut-")) s.error(Status.UNAUTHORIZED, "user token expired")
            else s.error(Status.UNAUTHORIZED, "device token expired", Result.TokenType.DEVICE_TOKEN)
        }
        return synchronized(this) {
            try { route(r) } catch (e: RuntimeException) { bad("bad request: ${e.message}") }   // malformed ids, bodies or fields
        }
    }
}
