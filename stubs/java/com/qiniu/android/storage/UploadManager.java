/*
 * Small working replacement for the Qiniu storage SDK (com.qiniu:qiniu-android-sdk), whose cloud
 * hosts can't be reached here; written from the app's callers.
 * The storage is a folder on this machine: the system property app.storage, or "storage" in
 * java.io.tmpdir when it is unset. An upload stores the file or bytes as BUCKET/KEY in it (the
 * bucket is the scope of the upload token's policy, the token being "AK:SIGN:POLICY" with the policy
 * JSON in URL-safe Base64; no key: the hash is the key), in chunks on a thread of its own, asking
 * the cancellation signal before each and reporting progress after each. It answers as the storage
 * does: the policy's returnBody with its variables filled in (bucket, key, etag, fname, fsize,
 * imageInfo.width, imageInfo.height; any other is empty), or {"hash", "key"} without one, the hash
 * being the storage's etag of the stored bytes. Handlers are told on the main thread. With a
 * recorder, a cancelled file upload keeps its stored part and a later put of it goes on from there.
 */
package com.qiniu.android.storage;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public final class UploadManager {

    private static final int CHUNK = 64 * 1024;
    private static final int BLOCK = 4 * 1024 * 1024;

    private final Configuration config;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UploadManager() {
        this(new Configuration.Builder().build());
    }

    public UploadManager(Configuration config) {
        this.config = config;
    }

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        put(new File(filePath), key, token, handler, options);
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        new Thread(() -> upload(file, null, key, token, handler, options)).start();
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        new Thread(() -> upload(null, data, key, token, handler, options)).start();
    }

    private void upload(File file, byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        ResponseInfo info;
        JSONObject body = null;
        JSONObject policy = policy(token);
        try {
            if (data == null) {
                data = Files.readAllBytes(file.toPath());
            }
        } catch (IOException e) {
            data = null;
        }
        if (data == null) {
            info = new ResponseInfo(-3, "file can't be read: " + file);
        } else if (policy == null) {
            info = new ResponseInfo(401, "upload token not readable");
        } else {
            String bucket = policy.optString("scope").split(":")[0];
            String hash = etag(data);
            String name = key != null ? key : hash;
            File stored = new File(new File(System.getProperty("app.storage",
                    new File(System.getProperty("java.io.tmpdir"), "storage").getPath()), bucket), name);
            File part = new File(stored.getPath() + ".part");
            String record = file != null && config.recorder != null ? config.keyGen.gen(key, file) : null;
            byte[] recorded = record != null ? config.recorder.get(record) : null;
            long done = recorded != null && part.length() == Long.parseLong(new String(recorded, StandardCharsets.UTF_8)) ? part.length() : 0;
            try {
                stored.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(part, done > 0)) {
                    while (done < data.length && !options.cancellationSignal.isCancelled()) {
                        int n = (int) Math.min(CHUNK, data.length - done);
                        out.write(data, (int) done, n);
                        done += n;
                        if (record != null) {
                            config.recorder.set(record, String.valueOf(done).getBytes(StandardCharsets.UTF_8));
                        }
                        double percent = (double) done / data.length;
                        main.post(() -> options.progressHandler.progress(key, percent));
                    }
                }
                if (done < data.length) {
                    if (record == null) {
                        part.delete();
                    }
                    info = new ResponseInfo(-2, "cancelled");
                } else {
                    Files.move(part.toPath(), stored.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    if (record != null) {
                        config.recorder.del(record);
                    }
                    Map<String, Object> vars = new HashMap<>();
                    vars.put("bucket", bucket);
                    vars.put("key", name);
                    vars.put("etag", hash);
                    vars.put("fname", file != null ? file.getName() : null);
                    vars.put("fsize", data.length);
                    BitmapFactory.Options image = new BitmapFactory.Options();
                    image.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(stored.getPath(), image);
                    vars.put("imageInfo.width", image.outWidth > 0 ? image.outWidth : null);
                    vars.put("imageInfo.height", image.outHeight > 0 ? image.outHeight : null);
                    body = answer(policy.optString("returnBody"), vars);
                    info = new ResponseInfo(200, null);
                }
            } catch (IOException | JSONException e) {
                info = new ResponseInfo(500, e.toString());
            }
        }
        ResponseInfo result = info;
        JSONObject response = body;
        main.post(() -> handler.complete(key, result, response));
    }

    /** The policy JSON of a token "AK:SIGN:POLICY", or null. */
    private static JSONObject policy(String token) {
        String[] parts = token != null ? token.split(":") : new String[0];
        try {
            return parts.length == 3 ? new JSONObject(new String(Base64.decode(parts[2], Base64.URL_SAFE), StandardCharsets.UTF_8)) : null;
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    /** The storage's hash: 0x16 and the SHA-1 of the bytes, or for more than one 4 MB block 0x96 and the SHA-1 of the blocks' SHA-1s. */
    private static String etag(byte[] data) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] digest;
            if (data.length <= BLOCK) {
                digest = sha1.digest(data);
            } else {
                MessageDigest blocks = MessageDigest.getInstance("SHA-1");
                for (int off = 0; off < data.length; off += BLOCK) {
                    sha1.update(data, off, Math.min(BLOCK, data.length - off));
                    blocks.update(sha1.digest());
                }
                digest = blocks.digest();
            }
            byte[] hash = new byte[21];
            hash[0] = (byte) (data.length <= BLOCK ? 0x16 : 0x96);
            System.arraycopy(digest, 0, hash, 1, 20);
            return Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The returnBody with each $(name) filled in: as text inside a JSON string, as a JSON value outside one. */
    private static JSONObject answer(String returnBody, Map<String, Object> vars) throws JSONException {
        if (returnBody.isEmpty()) {
            return new JSONObject().put("hash", vars.get("etag")).put("key", vars.get("key"));
        }
        StringBuilder out = new StringBuilder();
        boolean inString = false;
        for (int i = 0; i < returnBody.length(); i++) {
            char c = returnBody.charAt(i);
            int end = returnBody.startsWith("$(", i) ? returnBody.indexOf(')', i) : -1;
            if (end > 0) {
                Object value = vars.get(returnBody.substring(i + 2, end));
                String json = value instanceof String ? JSONObject.quote((String) value) : String.valueOf(value);
                out.append(!inString ? json : value == null ? "" : value instanceof String ? json.substring(1, json.length() - 1) : json);
                i = end;
                continue;
            }
            if (inString && c == '\\' && i + 1 < returnBody.length()) {
                out.append(c).append(returnBody.charAt(++i));
                continue;
            }
            if (c == '"') {
                inString = !inString;
            }
            out.append(c);
        }
        return new JSONObject(out.toString());
    }
}
