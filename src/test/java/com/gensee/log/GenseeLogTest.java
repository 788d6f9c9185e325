/*
 * Checks that reportDiagonse uploads a log folder to the local platform server. A temp folder
 * holding one app.log is configured both as the upload directory and as the app log file. The test
 * then checks that one report result is returned and that the server has recorded two diagnostic
 * entries.
 */
package com.gensee.log;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import standin.server.PlatformServer;

/** Diagnostic logs go to the platform's log host, as the settings screen's upload does. */
@RunWith(RobolectricTestRunner.class)
public class GenseeLogTest {
    private PlatformServer server;

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer().start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void uploadsTheLogFolder() throws Exception {
        File dir = Files.createTempDirectory("logs").toFile();
        Files.writeString(new File(dir, "app.log").toPath(), "joined the live\n");
        LogConfiger configer = new LogConfiger();
        configer.setUpLoadDir(dir.getAbsolutePath());
        configer.setLogAppFileName(new File(dir, "app.log").getAbsolutePath());
        configer.setUserName("Viewer");
        configer.setLiveId("20240601");
        List<GenseeLog.ReportResult> results = GenseeLog.reportDiagonse(configer);
        assertEquals(1, results.size());
        assertEquals(2, server.diagnostics.size());
    }
}
