package com.drarotia.launcher.themes.shadow.service

import android.content.Intent
import android.os.IBinder
import android.os.Parcel
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.waitFor
import com.sf.base.Wuxing
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The host API that a plugin theme binds: its calls reach the host's services, its data requests the server. */
class HostServiceTest : AppTestBase() {

    @Test
    fun aPluginAsksTheHostWhetherAnAppIsInstalledAndForTheServersAlmanac() {
        val app = RuntimeEnvironment.getApplication()
        val binder = Robolectric.buildService(HostService::class.java).create().get().onBind(Intent())
        assertEquals(1, call(binder, 11) { writeString(app.packageName) }.readInt())
        assertEquals(0, call(binder, 11) { writeString("com.example.absent") }.readInt())

        val received = mutableListOf<Pair<Int, ByteArray>>()
        val callback = object : IRequestDataCallback.Stub() {
            override fun onDataReceived(type: Int, data: ByteArray) { received += type to data }
        }
        call(binder, 14) { writeInt(0); writeStrongBinder(callback) }
        assertTrue(waitFor { received.isNotEmpty() })
        val expected = runBlocking { ApiClient.createService(ToolsService::class.java).getHuangLi().invoke() }!!
        assertEquals(0, received[0].first)
        assertEquals(expected.yinli, Wuxing.HuangLi.parseFrom(received[0].second).yinli)
    }
}

/** A call on the host's binder as a plugin makes it: [code] with the arguments [write] puts; the reply, past its status. */
internal fun call(binder: IBinder, code: Int, write: Parcel.() -> Unit): Parcel {
    val data = Parcel.obtain().apply { writeInterfaceToken("com.drarotia.launcher.themes.shadow.service.IHostInterface"); write() }
    val reply = Parcel.obtain()
    binder.transact(code, data, reply, 0)
    reply.setDataPosition(0)
    reply.readException()
    return reply
}
