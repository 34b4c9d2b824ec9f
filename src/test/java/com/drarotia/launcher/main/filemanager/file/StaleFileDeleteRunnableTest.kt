package com.drarotia.launcher.main.filemanager.file

import org.junit.Assert.assertFalse
import org.junit.Test
import java.io.File
import java.nio.file.Files

/** The cleanup of a folder's files left from before it runs. */
class StaleFileDeleteRunnableTest {

    @Test
    fun theFolderFilesLastModifiedBeforeTheRunAreDeleted() {
        val dir = Files.createTempDirectory("stale").toFile()
        val old = File(dir, "old.tmp").apply { writeText("x"); setLastModified(System.currentTimeMillis() - 60_000) }
        StaleFileDeleteRunnable(dir.path).run()
        assertFalse(old.exists())
    }
}
