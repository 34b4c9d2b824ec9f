// Stand-in for the app's own server (ApiConfig.baseUrl and the other own hosts: upgrade, cleanup
// configuration, agreements, theme assets, images), which can't be had here. One NanoHTTPD program
// on loopback that answers the endpoints of the app's Retrofit services (see Routes.kt) with the
// types they declare: protobuf messages of com.sf.base built from stubs/server/data/catalog.json
// and the state kept while it runs, JSON where a service declares a JSON type. Compiled with the
// tests only. Start: LocalServer.start(port) in a test, or main(arrayOf("8090")) from the start runner.
package com.drarotia.launcher.stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Message
import com.sf.base.Result
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.net.URLDecoder

class LocalServer private constructor(port: Int, dataFile: File) : NanoHTTPD("127.0.0.1", port) {

    val baseUrl: String get() = "http://127.0.0.1:$listeningPort"
    val routes = Routes(this, JsonParser.parseString(dataFile.readText()).asJsonObject)

    /** One request: query, form and JSON-body values merged into params; JSON bodies also kept whole. */
    class Req(val method: String, val path: String, val params: Map<String, String>, val body: JsonObject, val token: String?, val raw: ByteArray) {
        fun str(k: String): String? = params[k]?.takeIf { it.isNotEmpty() && it != "null" }
        fun int(k: String, def: Int = 0): Int = str(k)?.toDoubleOrNull()?.toInt() ?: def
        fun page(): Int = maxOf(1, int("page", 1))
        fun size(def: Int = 20): Int = int("page_size", int("pageSize", def)).let { if (it <= 0) def else it }
        fun seg(i: Int): String = path.trim('/').split('/').getOrElse(i) { "" }
    }

    class Out(val status: Response.IStatus, val mime: String, val bytes: ByteArray)

    override fun serve(session: IHTTPSession): Response {
        val out = try {
            routes.handle(read(session))
        } catch (e: Exception) {
            e.printStackTrace()
            error(Response.Status.INTERNAL_ERROR, "server error: ${e.message}")
        }
        // A HEAD answer gets the length without the body: NanoHTTPD would write the body too, which a
        // client reusing the connection then reads as its next status line.
        val body = if (session.method == Method.HEAD) ByteArray(0) else out.bytes
        // A GET with "Range: bytes=N-" (a resumed download) gets the bytes from N on, as the file hosts answer it.
        val from = session.headers["range"]?.removePrefix("bytes=")?.substringBefore('-')?.toIntOrNull()
        if (session.method == Method.GET && out.status == Response.Status.OK && from != null && from in 0 until out.bytes.size) {
            return newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, out.mime, out.bytes.inputStream(from, out.bytes.size - from), (out.bytes.size - from).toLong())
                .apply { addHeader("Content-Range", "bytes $from-${out.bytes.size - 1}/${out.bytes.size}") }
        }
        return newFixedLengthResponse(out.status, out.mime, body.inputStream(), out.bytes.size.toLong())
    }

    private fun read(s: IHTTPSession): Req {
        val len = s.headers["content-length"]?.toIntOrNull() ?: 0
        val raw = ByteArray(len).also { var n = 0; while (n < len) { val r = s.inputStream.read(it, n, len - n); if (r < 0) break; n += r } }
        val params = LinkedHashMap<String, String>()
        s.parameters.forEach { (k, v) -> params[k] = v.firstOrNull() ?: "" }
        val type = s.headers["content-type"].orEmpty()
        var body = JsonObject()
        if (raw.isNotEmpty() && type.contains("json")) {
            runCatching { JsonParser.parseString(String(raw)) }.getOrNull()?.takeIf { it.isJsonObject }?.let { body = it.asJsonObject }
            body.entrySet().forEach { (k, v) -> params[k] = if (v.isJsonPrimitive) v.asString else v.toString() }
        } else if (raw.isNotEmpty() && type.contains("x-www-form-urlencoded")) {
            String(raw).split('&').filter { it.isNotEmpty() }.forEach {
                val kv = it.split('=', limit = 2)
                params[URLDecoder.decode(kv[0], "UTF-8")] = URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
            }
        }
        val token = s.headers["authorization"]?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }
        return Req(s.method.name, s.uri, params, body, token, raw)
    }

    // ---- answers ----

    fun expand(s: String) = s.replace("{base}", baseUrl)

    fun proto(cls: Class<out Message>, json: JsonObject): Out {
        val b = cls.getMethod("newBuilder").invoke(null) as Message.Builder
        merge(b, json)
        return Out(Response.Status.OK, "application/x-protobuf", b.build().toByteArray())
    }

    fun json(e: JsonElement): Out = Out(Response.Status.OK, "application/json; charset=utf-8", expand(e.toString()).toByteArray())

    fun error(status: Response.IStatus, message: String, tokenType: Result.TokenType = Result.TokenType.TOKEN_TYPE_UNKNOWN): Out =
        Out(status, "application/x-protobuf", Result.BaseError.newBuilder().setMessage(message).setTokenType(tokenType).build().toByteArray())

    fun raw(mime: String, bytes: ByteArray) = Out(Response.Status.OK, mime, bytes)

    /** Fills a message from a JSON object keyed by proto field names (or their JSON names); keys the message lacks are skipped. */
    fun merge(b: Message.Builder, o: JsonObject) {
        val d = b.descriptorForType
        for ((k, v) in o.entrySet()) {
            val fd = d.findFieldByName(k) ?: d.fields.firstOrNull { it.jsonName == k } ?: continue
            if (v.isJsonNull) continue
            when {
                fd.isMapField -> v.asJsonObject.entrySet().forEach { (mk, mv) ->
                    val eb = b.newBuilderForField(fd)
                    merge(eb, JsonObject().apply { addProperty("key", mk); add("value", mv) })
                    b.addRepeatedField(fd, eb.build())
                }
                fd.isRepeated -> (if (v.isJsonArray) v.asJsonArray.toList() else listOf(v)).forEach { b.addRepeatedField(fd, value(b, fd, it)) }
                else -> b.setField(fd, value(b, fd, v))
            }
        }
    }

    private fun value(b: Message.Builder, fd: Descriptors.FieldDescriptor, v: JsonElement): Any = when (fd.javaType) {
        Descriptors.FieldDescriptor.JavaType.INT -> v.asDouble.toInt()
        Descriptors.FieldDescriptor.JavaType.LONG -> v.asDouble.toLong()
        Descriptors.FieldDescriptor.JavaType.FLOAT -> v.asFloat
        Descriptors.FieldDescriptor.JavaType.DOUBLE -> v.asDouble
        Descriptors.FieldDescriptor.JavaType.BOOLEAN -> v.asJsonPrimitive.let { if (it.isNumber) it.asInt != 0 else it.asBoolean }
        Descriptors.FieldDescriptor.JavaType.STRING -> if (v.isJsonPrimitive) expand(v.asString) else expand(v.toString())
        Descriptors.FieldDescriptor.JavaType.BYTE_STRING -> ByteString.copyFromUtf8(v.asString)
        Descriptors.FieldDescriptor.JavaType.ENUM -> (v as? JsonPrimitive)?.takeIf { it.isNumber }?.let { fd.enumType.findValueByNumber(it.asInt) }
            ?: fd.enumType.findValueByName(v.asString) ?: fd.enumType.values.first()
        Descriptors.FieldDescriptor.JavaType.MESSAGE -> b.newBuilderForField(fd).also { if (v.isJsonObject) merge(it, v.asJsonObject) }.build()
        else -> v.asString
    }

    companion object {
        /** Starts on 127.0.0.1 (port 0 = a free port); the data file defaults to stubs/server/data/catalog.json under the project root. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, dataFile: File = findData()): LocalServer =
            LocalServer(port, dataFile).also { it.start(SOCKET_READ_TIMEOUT, true) }

        /**
         * For tests and the start runner: one server per JVM on a free port, with the setting
         * launcher.api.baseUrl pointing at it (set before the app first reads ApiConfig). Returns the base URL.
         */
        @JvmStatic
        @Synchronized
        fun startShared(): String = System.getProperty("launcher.api.baseUrl")
            ?: start().baseUrl.also { System.setProperty("launcher.api.baseUrl", it) }

        private fun findData(): File {
            System.getProperty("launcher.server.data")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                File(dir, "stubs/server/data/catalog.json").takeIf { it.isFile }?.let { return it }
                dir = dir.parentFile
            }
            error("stubs/server/data/catalog.json not found; set -Dlauncher.server.data")
        }

        /** `main [port]`: serves until the process ends and prints its base URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8090)
            println("LocalServer ${server.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
