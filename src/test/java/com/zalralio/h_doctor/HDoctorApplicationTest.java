package com.zalralio.h_doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.config.ServerConfig;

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
            Thread.sleep(10);
        }
        assertEquals(7, HDoctorApplication.getDaoSession(RuntimeEnvironment.getApplication()).getGenericDataDao().count());
        assertEquals(0, HDoctorApplication.getUserDaoSession(RuntimeEnvironment.getApplication()).getDocsDao().count());
    }
}
