// A small working replacement for the app's HTTP server, for tests and local runs. Port 8095
// answers every request CreditApi sends (/zx_api/<path>), the captcha image and the avatars;
// port 8090 serves the report pages, PDFs, banner pages and images (/zx/...). Every API answer is
// JSON encrypted with the app's AesCrypto, exactly as JsonResponseHandler decrypts it. What only
// the credit bureau or a mailbox provider knows comes from stubs/server/data.json (or the file
// named by -Dcredit.server.data). Codes it "sends" can be read through the static accessors.
package server;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

import com.elnovik.credit.util.AesCrypto;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class CreditServer {
	/** The key JsonResponseHandler decrypts with. */
	static final String KEY = "PLACEHOLDER_KEY_";

	private static final ObjectMapper mapper = new ObjectMapper();
	private static HttpServer api, pages;
	private static Service service;

	static {
		// Plain ASCII text, so the default charset on either side does not matter.
		mapper.configure(JsonGenerator.Feature.ESCAPE_NON_ASCII, true);
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("credit server stand-in: http://127.0.0.1:8095/zx_api/ and http://127.0.0.1:8090/zx/");
	}

	/** Starts both ports with fresh state; does nothing when already running. */
	public static synchronized void start() throws IOException {
		if (api != null)
			return;
		service = new Service(mapper.readTree(new File(System.getProperty("credit.server.data", "stubs/server/data.json"))));
		api = HttpServer.create(new InetSocketAddress("127.0.0.1", 8095), 0);
		api.createContext("/zx_api/", CreditServer::api);
		pages = HttpServer.create(new InetSocketAddress("127.0.0.1", 8090), 0);
		pages.createContext("/zx/", CreditServer::page);
		api.start();
		pages.start();
	}

	public static synchronized void stop() {
		if (api != null) {
			api.stop(0);
			pages.stop(0);
			api = null;
			pages = null;
		}
	}

	/** The captcha text last shown to this client, or null. */
	public static String lastCaptcha(String clientId) {
		synchronized (service) {
			return service.captchas.get(clientId);
		}
	}

	/** The last SMS "sent" to this mobile: a code, a login name or a query code. */
	public static String lastSms(String mobile) {
		synchronized (service) {
			return service.sms.get(mobile);
		}
	}

	/** The query code issued to this account after right answers, until it fetches the report. */
	public static String queryCode(String loginName) {
		synchronized (service) {
			Service.Account a = service.accounts.get(loginName);
			return a == null ? null : a.queryCode;
		}
	}

	/** Mails "sent" with a report PDF: to, report_id, pdf_url, name. */
	public static List<Map<String, String>> outbox() {
		synchronized (service) {
			return new ArrayList<>(service.outbox);
		}
	}

	private static void api(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath().substring("/zx_api/".length());
			Map<String, String> form = new HashMap<>();
			form(ex.getRequestURI().getRawQuery(), form);
			byte[] body = read(ex.getRequestBody());
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			byte[] img = null;
			if (type != null && type.startsWith("multipart/form-data"))
				img = multipart(body, type.substring(type.indexOf("boundary=") + 9), form);
			else
				form(new String(body, StandardCharsets.UTF_8), form);
			if (path.equals("query_vcode_img")) {
				String code;
				synchronized (service) {
					code = service.captcha(form.get("client_id"));
				}
				send(ex, 200, "image/png", png(100, 40, new Color(0xE8F0F8), code));
				return;
			}
			if (path.startsWith("avatar/")) {
				byte[] avatar;
				synchronized (service) {
					avatar = service.avatars.get(path.substring(7));
				}
				send(ex, avatar == null ? 404 : 200, "image/jpeg", avatar == null ? new byte[0] : avatar);
				return;
			}
			Map<String, Object> answer;
			synchronized (service) {
				answer = service.call(path, form.get("client_id"), form, img);
			}
			if (answer == null) {
				send(ex, 404, "text/plain", new byte[0]);
				return;
			}
			String json = mapper.writeValueAsString(answer);
			send(ex, 200, "text/plain", AesCrypto.encrypt(KEY, json).getBytes(StandardCharsets.US_ASCII));
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", new byte[0]);
		}
	}

	/** Report pages and PDFs (/zx/<report id>.html|.pdf), banner pages and images. */
	private static void page(HttpExchange ex) throws IOException {
		String name = ex.getRequestURI().getPath().substring("/zx/".length());
		if (name.startsWith("img/") && name.endsWith(".png")) {
			send(ex, 200, "image/png", png(720, 400, new Color(0x2F93E0), name.substring(4, name.length() - 4)));
			return;
		}
		if (name.startsWith("banner/")) {
			JsonNode banner = banners().path(Integer.parseInt(name.replaceAll("\\D", "")) - 1);
			if (!banner.isMissingNode()) {
				String html = "<html><head><meta charset=\"utf-8\"><title>" + banner.path("title").asText() + "</title></head><body>"
						+ "<h2>" + banner.path("title").asText() + "</h2>"
						+ "<button onclick=\"JSInterface.jump('" + banner.path("jump").asText() + "')\">立即体验</button></body></html>";
				send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
				return;
			}
		}
		Service.Report report;
		synchronized (service) {
			report = service.reports.get(name.replaceAll("\\.(html|pdf)$", ""));
		}
		if (report != null && name.endsWith(".html")) {
			send(ex, 200, "text/html; charset=utf-8", reportHtml(report).getBytes(StandardCharsets.UTF_8));
		} else if (report != null && name.endsWith(".pdf")) {
			send(ex, 200, "application/pdf", pdf("Credit report " + report.id, "Created " + report.time,
					"ID " + report.person.path("cert_no").asText(), "Credit score " + Service.score(report.person)));
		} else {
			send(ex, 404, "text/plain", new byte[0]);
		}
	}

	private static JsonNode banners() {
		synchronized (service) {
			return service.data.path("banners");
		}
	}

	private static String reportHtml(Service.Report report) {
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>个人信用报告</title></head><body>");
		html.append("<h2>个人信用报告</h2><p>报告编号：").append(report.id).append("</p><p>报告时间：").append(report.time).append("</p>");
		for (JsonNode record : report.person.path("report")) {
			html.append("<h3>").append(record.path("record_name").asText()).append("</h3>").append(record.path("html").asText());
			for (JsonNode count : record.path("count_list"))
				html.append("<p>").append(count.path("count_name").asText()).append("：").append(count.path("count").asInt()).append("</p>");
			for (JsonNode detail : record.path("detail_list")) {
				html.append("<h4>").append(detail.path("detail_name").asText()).append("</h4><ol>");
				for (JsonNode content : detail.path("content_list"))
					html.append("<li>").append(content.path("content").asText()).append("</li>");
				html.append("</ol>");
			}
		}
		return html.append("</body></html>").toString();
	}

	/** A one-page PDF showing these lines (ASCII). */
	static byte[] pdf(String... lines) {
		StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 20 TL");
		for (String line : lines)
			text.append(" (").append(line.replaceAll("[()\\\\]", "")).append(") '");
		text.append(" ET");
		String[] objects = {
				"<< /Type /Catalog /Pages 2 0 R >>",
				"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
				"<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
				"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>" };
		StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
		int[] offsets = new int[objects.length];
		for (int i = 0; i < objects.length; i++) {
			offsets[i] = pdf.length();
			pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
		}
		int xref = pdf.length();
		pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
		for (int offset : offsets)
			pdf.append(String.format("%010d 00000 n \n", offset));
		pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
		return pdf.toString().getBytes(StandardCharsets.US_ASCII);
	}

	/** A PNG of this size and colour showing the text. */
	static byte[] png(int width, int height, Color background, String text) throws IOException {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(background);
		g.fillRect(0, 0, width, height);
		g.setColor(Color.DARK_GRAY);
		g.setFont(new Font(Font.MONOSPACED, Font.BOLD, height * 3 / 5));
		g.drawString(text, height / 5, height * 3 / 4);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static void form(String encoded, Map<String, String> form) throws IOException {
		if (encoded == null || encoded.isEmpty())
			return;
		for (String pair : encoded.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}

	/** Puts the text parts of a multipart body into form and returns the bytes of its file part. */
	private static byte[] multipart(byte[] body, String boundary, Map<String, String> form) {
		String all = new String(body, StandardCharsets.ISO_8859_1);
		byte[] file = null;
		for (String part : all.split("--" + boundary.replace("\"", ""))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0)
				continue;
			String headers = part.substring(0, split);
			String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
			String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
			if (headers.contains("filename="))
				file = content.getBytes(StandardCharsets.ISO_8859_1);
			else
				form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
		}
		return file;
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}
}
