// A stand-in for the device's download service, for tests and the start command; not part of the app.
// Robolectric's own DownloadManager shadow only records requests; this one also carries them out.
package stubserver;

import android.app.DownloadManager;
import android.content.Intent;
import android.util.Pair;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The download service as the app sees it: each enqueued request is fetched on its own thread to
 * its destination file, query() reports its status and bytes as they go, and when it ends the
 * service sends ACTION_DOWNLOAD_COMPLETE with the download's id, as the system's does. A request
 * removed meanwhile stops, its file deleted.
 * Registered through src/test/resources/robolectric.properties.
 */
@Implements(DownloadManager.class)
public class DownloadManagerShadow extends ShadowDownloadManager {
    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        long id = super.enqueue(request);
        ShadowRequest shadow = Shadow.extract(request);
        shadow.setStatus(DownloadManager.STATUS_PENDING);
        Thread thread = new Thread(() -> fetch(id, shadow), "stub-download-" + id);
        thread.setDaemon(true);
        thread.start();
        return id;
    }

    private void fetch(long id, ShadowRequest request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
            for (Pair<String, String> header : request.getRequestHeaders()) {
                connection.setRequestProperty(header.first, header.second);
            }
            if (connection.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("status " + connection.getResponseCode());
            }
            request.setTotalSize(connection.getContentLengthLong());
            request.setStatus(DownloadManager.STATUS_RUNNING);
            File file = new File(request.getDestination().getPath());
            Files.createDirectories(file.toPath().getParent());
            try (InputStream in = connection.getInputStream(); OutputStream out = Files.newOutputStream(file.toPath())) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (getRequest(id) == null) { // removed: a cancelled download leaves no file
                        out.close();
                        Files.delete(file.toPath());
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    request.setBytesSoFar(done);
                }
            }
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        } catch (Exception e) {
            // Any error, a non-2xx status included, fails the download at once in this stub. The
            // system's download service instead pauses and retries after network loss and some
            // server errors.
            request.setStatus(DownloadManager.STATUS_FAILED);
        }
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        RuntimeEnvironment.getApplication().sendBroadcast(done.setPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }
}
