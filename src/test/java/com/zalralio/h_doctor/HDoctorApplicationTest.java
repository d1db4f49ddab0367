/*
 * Runs the app's own Application class under Robolectric and checks what its start leaves behind:
 * the production addresses in AppConfig, the instance returned by HDoctorApplication.getInstance,
 * both databases opened through the application, and the system database filled from the shipped
 * copy. The second test makes the settings copy fail and checks that no settings version is
 * recorded, so that the copy is made again at the next start.
 */
package com.zalralio.h_doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.config.ServerConfig;

import com.zalralio.h_doctor.db.AssetsManager.AssetCopier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HDoctorApplicationTest {

    @Test
    public void applicationFromTheManifestStartsWithTheServerUrls() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HDoctorApplication);
        assertSame(RuntimeEnvironment.getApplication(), HDoctorApplication.getInstance());
        // logLevel 3 picks the production set
        assertEquals(ServerConfig.ProdUrls.adtApiUrl, AppConfig.requestUrl);
        assertEquals(ServerConfig.ProdUrls.jsonBaseUrl + "areas", AppConfig.areasPath);
        assertEquals(ServerConfig.ProdUrls.adtApiHost, AppConfig.imageDir);
        assertEquals(ServerConfig.ProdUrls.ucUrl + "personal-info", AppConfig.lastTab);
        // both databases open from the application; the system one is the shipped copy (made on an
        // io thread, which records the version when done), with its seven rows
        for (int i = 0; i < 200 && PreferenceStore.getString("settingVersion").isEmpty(); i++) {
            // Up to 200 waits of 10 ms, about 2 s, for the copy to record settingVersion before
            // its rows are counted.
            Thread.sleep(10);
        }
        assertEquals(7, HDoctorApplication.getDaoSession(RuntimeEnvironment.getApplication()).getGenericDataDao().count());
        assertEquals(0, HDoctorApplication.getUserDaoSession(RuntimeEnvironment.getApplication()).getDocsDao().count());
    }

    @Test
    public void aSettingsCopyThatFailsIsTriedAgainOnTheNextStart() throws Exception {
        // The start's own copy is waited for first, so that it cannot record the version after the
        // reset below.
        for (int i = 0; i < 200 && PreferenceStore.getString("settingVersion").isEmpty(); i++) {
            Thread.sleep(10);
        }
        PreferenceStore.setString("settingVersion", "");
        // the destination folder is a plain file, so the copy cannot write there
        File notADir = File.createTempFile("settings", "");
        // A trampoline io scheduler runs the copy on this thread, so write has already failed by
        // the time it returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            AssetCopier.write(RuntimeEnvironment.getApplication().getAssets(), notADir.getPath());
        } finally {
            // reset puts the default schedulers back for the tests that follow.
            RxJavaPlugins.reset();
        }
        assertNotEquals("9.7.21", PreferenceStore.getString("settingVersion"));
    }
}
