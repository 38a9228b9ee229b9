// A stand-in for the coupon service, which can't be had: a small JDK-only HTTP server on
// 127.0.0.1:80 that serves the data folder stubs/data (System property stub.data). It answers the
// proxy form and the origin form alike and dispatches on the path: /searchpic.asp searches the
// coupons of data/class/c*.htm, /s/{code} redirects as links.txt says, /ping answers empty, any
// other path is a file of the data folder or 404.
package stubservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class StubServer implements HttpHandler {
	private static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<String>());
	private static boolean started;

	private final Path root = Paths.get(System.getProperty("stub.data", "stubs/data")).toAbsolutePath().normalize();

	public static synchronized void start() {
		if (started) {
			return;
		}
		started = true;
		try {
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
			server.createContext("/", new StubServer());
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();
		} catch (BindException e) {
			// another stand-in already serves on port 80
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static List<String> requests() {
		return new ArrayList<String>(REQUESTS);
	}

	public static void main(String[] args) {
		start();
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getRawPath();
		String query = ex.getRequestURI().getRawQuery();
		REQUESTS.add(query == null ? path : path + "?" + query);
		try {
			if (path.equals("/searchpic.asp")) {
				send(ex, 200, "text/xml; charset=UTF-8", search(keyword(query)));
			} else if (path.startsWith("/s/")) {
				String target = link(path.substring(3));
				if (target == null) {
					send(ex, 404, "text/plain", new byte[0]);
				} else {
					ex.getResponseHeaders().set("Location", target);
					send(ex, 302, "text/plain", new byte[0]);
				}
			} else if (path.equals("/ping")) {
				send(ex, 200, "text/plain", new byte[0]);
			} else {
				Path file = root.resolve(URLDecoder.decode(path, StandardCharsets.UTF_8).substring(1)).normalize();
				if (file.startsWith(root) && Files.isRegularFile(file)) {
					send(ex, 200, type(file.toString()), Files.readAllBytes(file));
				} else {
					send(ex, 404, "text/plain", new byte[0]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		if (!ex.getRequestMethod().equals("HEAD")) {
			ex.getResponseBody().write(body);
		}
	}

	private static String type(String name) {
		String ext = name.substring(name.lastIndexOf('.') + 1);
		switch (ext) {
		case "png": return "image/png";
		case "jpg": return "image/jpeg";
		case "xml": case "htm": return "text/xml; charset=UTF-8";
		case "txt": return "text/plain; charset=UTF-8";
		case "apk": return "application/vnd.android.package-archive";
		default: return "application/octet-stream";
		}
	}

	// keywords=%cc%d7… : GBK bytes, percent-encoded
	private static String keyword(String query) {
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith("keywords=")) {
					return URLDecoder.decode(pair.substring(9), Charset.forName("GBK"));
				}
			}
		}
		return null;
	}

	private String link(String code) throws IOException {
		for (String line : Files.readAllLines(root.resolve("links.txt"), StandardCharsets.UTF_8)) {
			String[] parts = line.trim().split("\\s+", 2);
			if (parts.length == 2 && parts[0].equals(code)) {
				return parts[1];
			}
		}
		return null;
	}

	// <list><pic id="{shop}" name info ifhot use>FILE</pic>…</list> for the coupons whose name holds the keyword
	private byte[] search(String keyword) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		Document out = dbf.newDocumentBuilder().newDocument();
		out.setXmlStandalone(true);
		Element list = out.createElement("list");
		out.appendChild(list);
		List<Path> files = new ArrayList<Path>();
		try (DirectoryStream<Path> dir = Files.newDirectoryStream(root.resolve("data/class"), "c*.htm")) {
			for (Path file : dir) {
				files.add(file);
			}
		}
		Collections.sort(files);
		for (Path file : files) {
			String shop = file.getFileName().toString().replaceAll("\\D", "");
			NodeList pics = dbf.newDocumentBuilder().parse(file.toFile()).getElementsByTagName("pic");
			for (int i = 0; i < pics.getLength(); i++) {
				Element pic = (Element) pics.item(i);
				if (keyword != null && pic.getAttribute("name").contains(keyword)) {
					Element hit = out.createElement("pic");
					hit.setAttribute("id", shop);
					for (String attr : new String[] {"name", "info", "ifhot", "use"}) {
						hit.setAttribute(attr, pic.getAttribute(attr));
					}
					hit.setTextContent(pic.getTextContent());
					list.appendChild(hit);
				}
			}
		}
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		StringWriter w = new StringWriter();
		t.transform(new DOMSource(out), new StreamResult(w));
		return w.toString().getBytes(StandardCharsets.UTF_8);
	}
}
