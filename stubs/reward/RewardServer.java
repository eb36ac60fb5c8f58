// Stand-in for the game's reward server: POST /GameData/GameReward.aspx with the form fields idx and gameid
// answers the coins of the reward held for that idx, once; a second ask, or an unknown idx, gets 0.
// It speaks HTTPS only, with the key and certificate for reward.example that the build makes in target/reward.p12.
// Start: java stubs/reward/RewardServer.java <idx>=<coins> ...   (port 33364)
package reward;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class RewardServer {
	public static final int PORT = 33364;
	public static final String KEYSTORE = "target/reward.p12";
	private static final char[] PASSWORD = "changeit".toCharArray();
	private static final Map<String, Integer> rewards = new ConcurrentHashMap<>();

	public static void hold(String idx, int coins) {
		rewards.put(idx, coins);
	}

	public static HttpServer start() throws Exception {
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(KeyStore.getInstance(new File(KEYSTORE), PASSWORD), PASSWORD);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keys.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress(PORT), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.createContext("/GameData/GameReward.aspx", exchange -> {
			String idx = null;
			String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String field : form.split("&")) {
				String[] pair = field.split("=", 2);
				if (pair.length == 2 && pair[0].equals("idx")) idx = URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
			}
			Integer coins = idx == null ? null : rewards.remove(idx);
			byte[] answer = ((coins == null ? 0 : coins) + "\n").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(answer);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		for (String arg : args) {
			String[] pair = arg.split("=", 2);
			hold(pair[0], Integer.parseInt(pair[1]));
		}
		start();
		System.out.println("Reward server on port " + PORT + ", holding " + rewards);
	}
}
