package com.drarotia.launcher.shell

import android.content.Intent
import android.os.Binder
import android.os.IInterface
import android.os.Looper
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.byd.BydDeviceManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The vehicle shell: BydDeviceManager's BDUIShellManager connects to the head unit's shell service, whose IBDShell then gives the car's data. The app's own
 * IBDUIShellService hands out no binder (there is no head unit here), so the head unit's service
 * is what the test binds in its place.
 */
class VehicleShellTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The head unit's shell, answering [values] by method name. */
    private fun headUnitShell(values: Map<String, Any>) {
        val binder = Binder()
        val shell = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBDShell::class.java)) { _, m, _ ->
            if (m.name == "asBinder") binder else values[m.name]
        }
        binder.attachInterface(shell as IInterface, IBDShell.DESCRIPTOR)
        val intent = Intent(app, IBDUIShellService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component!!, binder)
    }

    @After
    fun processEnds() {
        // What the authorization page does when closed unconnected; the manager outlives the test.
        BydDeviceManager.isConnecting = false
        BydDeviceManager.getShellManager().disconnect()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return done()
    }

    /**
     * What the ADB authorization page does once open, and the start on a BYD head unit after a
     * connected session. (The page itself can't open yet: its layout's `close` is a plain View
     * where AuthorizingFragment looks for an ImageView; and BDUIShell.isBYD() is false here.)
     */
    private fun connect() {
        BydDeviceManager.startConnect()
    }

    @Test
    fun authorizingConnectsTheShellAndItsVehicleDataIsRead() {
        headUnitShell(
            mapOf(
                "connectServer" to true, "getVin" to "0000", "getSpeed" to 63, "getTirePressure" to 250, "getTireState" to 0,
                "getDoorState" to 1, "getPM2p5Value" to "35,2", "getBatteryPercent" to 0.8f, "getElecDrivingRangeValue" to 310,
                "getAcState" to IBydAcState().apply { state = 1; temperatureMain = 24; windLevel = 3 },
            )
        )
        connect()
        assertTrue(waitFor { BydDeviceManager.isConnected() })

        assertEquals(63, BydDeviceManager.getSpeed())
        assertEquals(250, BydDeviceManager.getTirePressure(1))
        assertEquals(0, BydDeviceManager.getTireState(1))
        assertEquals(24, BydDeviceManager.getAcState()!!.temperatureMain)
        val shell = BydDeviceManager.getDevice()
        assertEquals(1, shell.getDoorState(1))
        assertArrayEquals(arrayOf(35, 2), shell.getPM2p5Value())
    }

    @Test
    fun theRangesLeftAreTheHeadUnitsReadings() {
        headUnitShell(
            mapOf(
                "connectServer" to true, "getBatteryPercent" to 0.8f, "getElecDrivingRangeValue" to 310,
                "getFuelPercent" to 0.5f, "getFuelDrivingRangeValue" to 420,
            )
        )
        connect()
        assertTrue(waitFor { BydDeviceManager.isConnected() })
        assertEquals(310, BydDeviceManager.getElecDrivingRange())
        assertEquals(420, BydDeviceManager.getFuelDrivingRange())
    }

    /** The shell's service lost: the manager unbinds it and the launcher is told it is disconnected. */
    @Test
    fun aLostShellServiceIsUnboundAndReportedDisconnected() {
        headUnitShell(mapOf("connectServer" to true))
        connect()
        assertTrue(waitFor { BydDeviceManager.isConnected() })
        val connection = shadowOf(app).boundServiceConnections.last { it.javaClass.name.startsWith(BDUIShellManager::class.java.name) }
        connection.onServiceDisconnected(Intent(app, IBDUIShellService::class.java).component)
        assertTrue(waitFor { !BydDeviceManager.isConnected() })
        assertTrue(connection in shadowOf(app).unboundServiceConnections)
    }

    /** A shell that refuses the connection leaves the data at "no value"; a lone PM2.5 reading is padded. */
    @Test
    fun aRefusedConnectionKeepsTheDefaults() {
        headUnitShell(mapOf("connectServer" to false, "getSpeed" to 63, "getPM2p5Value" to "12"))
        connect()
        assertTrue(waitFor { !BydDeviceManager.getShellManager().isConnecting && !BydDeviceManager.isConnecting })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, BydDeviceManager.isConnected())
        assertEquals(-1, BydDeviceManager.getSpeed())
        assertEquals(null, BydDeviceManager.getAcState())
        assertArrayEquals(arrayOf(12, -1), BydDeviceManager.getDevice().getPM2p5Value())
    }
}
