package app.net;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.event.EventBuses;
import app.eventbus.EventObservable;
import app.net.parser.StringParser;
import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class ServiceHttpClientTest {

    /** A GET through the app's HTTP client returns the parsed body and announces the URL on the request bus. */
    @Test
    public void getDataParsesTheAnswerAndPublishesTheUrl() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            byte[] body = ("agent=" + exchange.getRequestHeaders().getFirst("User-Agent")).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        List<Object> urls = new ArrayList<>();
        Subscription subscription = ((EventObservable) EventBuses.busWebServiceRequest.getValue()).subscribe(urls::add);
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
            String answer = ServiceHttpClient.getInstance(RuntimeEnvironment.getApplication()).getData(url, new StringParser());
            ShadowLooper.idleMainLooper();
            assertTrue(answer, answer.startsWith("agent="));
            // the bus hands a new subscriber the last URL it carried, maybe an earlier test's
            assertTrue(urls.toString(), urls.contains(url));
        } finally {
            subscription.unsubscribe();
            server.stop(0);
        }
    }
}
