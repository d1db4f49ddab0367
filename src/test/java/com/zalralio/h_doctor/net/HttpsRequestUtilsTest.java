/*
 * Sends HttpsRequestUtils.postJson requests to a BackendStandIn that serves files from a temporary
 * folder, and checks what the callback receives. A JSON object comes back as code 0 with the
 * parsed object. A JSON array comes back as code 0 with the raw text and no object. A body that is
 * neither gives code 1 with an error message. The path is taken from the request object, here
 * CheckTextContentRequest, which goes to /api/taboo/checkTextContent.
 */
package com.zalralio.h_doctor.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.models.CheckTextContentRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

import stub.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpsRequestUtilsTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendStandIn backend;
    /**
     * -1 marks that no callback has come yet; post polls on it.
     */
    private int code = -1;
    private String message;
    private JSONObject json;

    @Before
    public void startBackend() throws Exception {
        // The backend answers a path from the .json file of that path under its root, so the file
        // that answer writes needs this folder.
        File dir = new File(data.getRoot(), "api/taboo");
        dir.mkdirs();
        backend = BackendStandIn.start(data.getRoot(), 0);
        backend.setLog(new java.io.PrintStream(java.io.OutputStream.nullOutputStream()));
        // postJson sends to AppConfig.requestUrl, so pointing it at the backend's base URL routes
        // the requests there.
        AppConfig.requestUrl = backend.baseUrl();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private void answer(String body) throws Exception {
        Files.write(new File(data.getRoot(), "api/taboo/checkTextContent.json").toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    private void post() throws Exception {
        HttpsRequestUtils.postJson(this, new CheckTextContentRequest(), (c, m, j) -> { code = c; message = m; json = j; });
        // Up to 500 waits of 10 ms, 5 s in all, running the main looper each time so that a
        // callback posted there gets to run.
        for (int i = 0; i < 500 && code == -1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postSendsTheRequestToItsPathAndHandsBackTheAnswer() throws Exception {
        answer("{\"responseStatus\":{\"ack\":0},\"pass\":true}");
        post();
        assertEquals(0, code);
        assertTrue(json.getBoolean("pass"));
        BackendStandIn.Request got = backend.requests().get(0);
        assertEquals("/api/taboo/checkTextContent", got.path);
        // The body carries the same path again as a field.
        assertEquals(new JSONObject(got.body).getString("path"), "/api/taboo/checkTextContent");
    }

    @Test
    public void anArrayAnswerIsHandedBack() throws Exception {
        answer("[{\"id\":1}]");
        post();
        assertEquals(0, code);
        // An array is not an object: the raw text comes back as message and json stays null.
        assertEquals("[{\"id\":1}]", message);
        assertNull(json);
    }

    @Test
    public void anAnswerThatIsNotJsonIsAFailure() throws Exception {
        answer("42");
        post();
        // A bare number counts as a failure, code 1, with that message.
        assertEquals(1, code);
        assertEquals("Json text is invalid", message);
        assertNull(json);
    }
}
