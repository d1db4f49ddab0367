/*
 * Checks ServerConfig.initAppConfig, which fills the static addresses of AppConfig. With the
 * system property BACKEND_PROPERTY set, each address takes that base in place of its host and
 * keeps its own path. With it unset, the ServerConfig.ProdUrls values are used.
 */
package app.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.zalralio.h_doctor.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerConfigTest {

    @After
    public void clearBackend() {
        // initAppConfig reads the property each time it runs, so it is cleared here to keep one
        // test's backend out of the next test.
        System.clearProperty(ServerConfig.BACKEND_PROPERTY);
    }

    @Test
    public void backendSettingMovesEveryHostButKeepsThePaths() {
        System.setProperty(ServerConfig.BACKEND_PROPERTY, "http://127.0.0.1:8123/");
        ServerConfig.initAppConfig();
        // The setting's trailing slash is not repeated here, and imageDir keeps only host and
        // port.
        assertEquals("http://127.0.0.1:8123", AppConfig.requestUrl);
        assertEquals("http://127.0.0.1:8123/prd/areas", AppConfig.areasPath);
        assertEquals("http://127.0.0.1:8123/personal-info", AppConfig.lastTab);
        assertEquals("http://127.0.0.1:8123/#/", AppConfig.mainUrl);
        assertEquals("127.0.0.1:8123", AppConfig.imageDir);
    }

    @Test
    public void withoutTheSettingTheProductionHostsStay() {
        ServerConfig.initAppConfig();
        assertEquals(ServerConfig.ProdUrls.adtApiUrl, AppConfig.requestUrl);
        assertEquals(ServerConfig.ProdUrls.jsonBaseUrl + "areas", AppConfig.areasPath);
        assertEquals(ServerConfig.ProdUrls.adtApiHost, AppConfig.imageDir);
    }
}
