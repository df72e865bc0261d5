// State and request handling of the server stand-in (see CreditServer): accounts, sessions by
// client_id, the captcha and SMS codes it issues, report queries, mailboxes and the outbox, over
// the data file that holds what only the credit bureau or a mailbox provider knows.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

final class Service {
	static final String API = "http://127.0.0.1:8095/zx_api/";
	static final String PAGES = "http://127.0.0.1:8090/zx/";

	static final class Account {
		String login, pwd, name, certNo, mobile, img;
		/** 0 no query, 1 report being made, 2 report ready (fetch it with the query code), 3 verification failed */
		int status;
		String queryCode;
		final List<Report> reports = new ArrayList<>();
		final Map<String, Box> fee = new LinkedHashMap<>(), card = new LinkedHashMap<>();
	}

	static final class Report {
		String id, time, password;
		JsonNode person;
	}

	/** A bound mailbox: the passwords the user gave and how often its bills were asked for. */
	static final class Box {
		String pwd, inpwd;
		int polls;
	}

	/** Paths that need a logged-in client. */
	private static final List<String> SECURED = Arrays.asList("modify_pwd", "query_mobile", "modify_mobile_sms",
			"modify_mobile", "upload_avatar", "verify_questions", "verify_answer", "query_status", "report_by_code",
			"report_by_id", "query_history", "send_report_mail", "pdf_url_verify", "pdf_url_mail", "pdf_url_auth",
			"credit_grade", "fee_bind", "fee_delete", "fee_list", "fee_bills", "fee_update_pwd", "card_bind",
			"card_delete", "card_list", "card_bills", "card_update_pwd");

	final JsonNode data;
	final Map<String, Account> accounts = new LinkedHashMap<>();
	final Map<String, String> sessions = new HashMap<>();		// client_id → login name
	final Map<String, String> captchas = new HashMap<>();		// client_id → captcha text
	final Map<String, String> codes = new HashMap<>();			// mobile → last SMS code
	final Map<String, String> sms = new HashMap<>();			// mobile → last SMS text
	final Map<String, String[]> registrations = new HashMap<>();	// client_id → {} after start, {name, cert_no} after step 1
	final Map<String, String[]> resets = new HashMap<>();		// client_id → {login, new password}
	final Map<String, Report> reports = new HashMap<>();
	final Map<String, byte[]> avatars = new HashMap<>();
	final List<Map<String, String>> outbox = new ArrayList<>();
	private final Random random = new Random();
	private final ObjectMapper mapper = new ObjectMapper();

	Service(JsonNode data) {
		this.data = data;
		for (JsonNode seed : data.path("accounts")) {
			Account a = new Account();
			a.login = seed.path("loginname").getTextValue();
			a.pwd = seed.path("pwd").getTextValue();
			a.certNo = seed.path("cert_no").getTextValue();
			a.mobile = seed.path("mobile").getTextValue();
			a.name = person(a.certNo).path("name").getTextValue();
			accounts.put(a.login, a);
		}
	}

	/** The answer for a request path, or null when there is no such path. */
	Map<String, Object> call(String path, String client, Map<String, String> p, byte[] img) {
		Map<String, Object> r = ok();
		switch (path) {
		case "app_status":
			return with(r, data.path("app"));
		case "banners": {
			List<Map<String, Object>> list = new ArrayList<>();
			int n = 0;
			for (JsonNode b : data.path("banners")) {
				n++;
				Map<String, Object> item = new LinkedHashMap<>();
				item.put("title", b.path("title").getTextValue());
				item.put("img_url", PAGES + "img/banner" + n + ".png");
				item.put("url", PAGES + "banner/" + n + ".html");
				list.add(item);
			}
			r.put("list", list);
			return r;
		}
		case "about_credit":
			r.put("list", data.path("articles"));
			return r;
		case "login": {
			if (!empty(p.get("code")) && !captchaOk(client, p.get("code")))
				return fail("验证码错误");
			Account a = accounts.get(p.get("name"));
			if (a == null || !a.pwd.equals(p.get("pwd")))
				return fail("用户名或密码错误");
			sessions.put(client, a.login);
			Report last = report(a, null);
			r.put("loginname", a.login);
			r.put("name", a.name);
			r.put("cert_no", a.certNo);
			r.put("mobile", a.mobile);
			r.put("marriage", person(a.certNo).path("marriage").getTextValue());
			r.put("img", a.img);
			r.put("report_id", last == null ? null : last.id);
			r.put("has_answer", a.status == 1 || a.status == 2 ? 1 : 0);
			r.put("new_user", a.reports.isEmpty() ? 1 : 0);
			r.put("update_status", a.status != 0 ? 1 : 0);
			return r;
		}
		case "register_start":
			registrations.put(client, new String[0]);
			return r;
		case "register_step1": {
			if (!registrations.containsKey(client))
				return restart("请重新开始注册");
			if (!captchaOk(client, p.get("code")))
				return fail("验证码错误");
			String certNo = p.get("id");
			if (!person(certNo).path("name").asText().equals(p.get("name")))
				return fail("姓名与身份证号码不匹配");
			for (Account a : accounts.values())
				if (a.certNo.equals(certNo))
					return fail("该身份证号码已注册");
			registrations.put(client, new String[] { p.get("name"), certNo });
			return r;
		}
		case "register_sms":
			sendCode(p.get("mobile"));
			return r;
		case "register_step2": {
			String[] reg = registrations.get(client);
			if (reg == null || reg.length == 0)
				return restart("请先完成实名信息验证");
			String login = p.get("name");
			if (accounts.containsKey(login))
				return fail("该用户名已被使用");
			if (empty(p.get("pwd")) || !p.get("pwd").equals(p.get("cfmpwd")))
				return fail("两次输入的密码不一致");
			if (!codeOk(p.get("mobile"), p.get("code")))
				return fail("短信验证码错误");
			Account a = new Account();
			a.login = login;
			a.pwd = p.get("pwd");
			a.name = reg[0];
			a.certNo = reg[1];
			a.mobile = p.get("mobile");
			accounts.put(login, a);
			registrations.remove(client);
			r.put("msg", "注册成功，请使用新账号登录");
			return r;
		}
		case "find_login_name": {
			if (!captchaOk(client, p.get("code")))
				return fail("验证码错误");
			for (Account a : accounts.values())
				if (a.name.equals(p.get("name")) && a.certNo.equals(p.get("id"))) {
					sms.put(a.mobile, a.login);
					r.put("msg", "登录名已发送至手机" + mask(a.mobile));
					return r;
				}
			return fail("未找到该用户");
		}
		case "find_pwd_step1": {
			if (!captchaOk(client, p.get("code")))
				return fail("验证码错误");
			if (!accounts.containsKey(p.get("name")))
				return fail("用户不存在");
			resets.put(client, new String[] { p.get("name"), null });
			return r;
		}
		case "find_pwd_sms": {
			String[] reset = resets.get(client);
			if (reset == null)
				return restart("请重新找回密码");
			sendCode(accounts.get(reset[0]).mobile);
			return r;
		}
		case "find_pwd_step2": {
			String[] reset = resets.get(client);
			if (reset == null)
				return restart("请重新找回密码");
			Account a = accounts.get(reset[0]);
			if (empty(p.get("pwd")) || !p.get("pwd").equals(p.get("cfmpwd")))
				return fail("两次输入的密码不一致");
			if (!codeOk(a.mobile, p.get("code")))
				return fail("短信验证码错误");
			reset[1] = p.get("pwd");
			r.put("question_list", questions(person(a.certNo)));
			return r;
		}
		case "find_pwd_step3": {
			String[] reset = resets.remove(client);
			if (reset == null || reset[1] == null)
				return restart("请重新找回密码");
			Account a = accounts.get(reset[0]);
			if (!answersRight(person(a.certNo), p.get("answer")))
				return restart("安全问题回答错误，请重新找回密码");
			a.pwd = reset[1];
			r.put("msg", "密码已重置，请使用新密码登录");
			return r;
		}
		}
		if (!SECURED.contains(path))
			return null;
		Account a = accounts.get(sessions.get(client));
		if (a == null) {
			r = fail("登录已失效，请重新登录");
			r.put("error", 100001);
			return r;
		}
		return secured(path, a, p, img, r);
	}

	private Map<String, Object> secured(String path, Account a, Map<String, String> p, byte[] img, Map<String, Object> r) {
		switch (path) {
		case "modify_pwd":
			if (!a.pwd.equals(p.get("oripwd")))
				return fail("原密码错误");
			if (empty(p.get("newpwd")) || !p.get("newpwd").equals(p.get("cfmpwd")))
				return fail("两次输入的密码不一致");
			a.pwd = p.get("newpwd");
			return r;
		case "query_mobile":
			r.put("mobile", a.mobile);
			return r;
		case "modify_mobile_sms":
			sendCode(p.get("mobile"));
			return r;
		case "modify_mobile":
			if (!codeOk(p.get("mobile"), p.get("code")))
				return fail("短信验证码错误");
			a.mobile = p.get("mobile");
			return r;
		case "upload_avatar": {
			if (img == null)
				return fail("没有收到图片");
			String file = (avatars.size() + 1) + ".jpg";
			avatars.put(file, img);
			a.img = API + "avatar/" + file;
			r.put("avatar_url", a.img);
			return r;
		}
		case "verify_questions":
			r.put("question_list", questions(person(a.certNo)));
			return r;
		case "verify_answer":
			if (!answersRight(person(a.certNo), p.get("answer"))) {
				a.status = 3;
				return restart("身份验证未通过，请重新回答问题");
			}
			a.status = 1;
			a.queryCode = Integer.toString(100000 + random.nextInt(900000));
			sms.put(a.mobile, a.queryCode);
			r.put("msg", "验证通过，查询码已发送至手机" + mask(a.mobile));
			return r;
		case "query_status":
			r.put("status", a.status);
			if (a.status == 1)	// the report is ready by the next poll
				a.status = 2;
			return r;
		case "report_by_code": {
			if (a.queryCode == null || !a.queryCode.equals(p.get("code")))
				return fail("查询码错误");
			Report report = new Report();
			report.id = "ZX" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", reports.size() + 1);
			report.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
			report.password = a.queryCode;
			report.person = person(a.certNo);
			reports.put(report.id, report);
			a.reports.add(report);
			a.status = 0;
			a.queryCode = null;
			return detail(report, r);
		}
		case "report_by_id": {
			Report report = report(a, p.get("id"));
			return report == null ? fail("报告不存在") : detail(report, r);
		}
		case "query_history": {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Report report : a.reports) {
				Map<String, Object> item = new LinkedHashMap<>();
				item.put("report_id", report.id);
				item.put("report_time", report.time);
				list.add(item);
			}
			r.put("report_list", list);
			return r;
		}
		case "send_report_mail": {
			// Two callers: the authorize dialog sends "from" and "id", the mail dialog "email" and "reportid".
			String to = !empty(p.get("from")) ? p.get("from") : p.get("email");
			Report report = any(a, p.get("id") != null ? p.get("id") : p.get("reportid"));
			if (empty(to))
				return fail("请输入邮箱地址");
			if (report == null)
				return fail("报告不存在");
			Map<String, String> mail = new LinkedHashMap<>();
			mail.put("to", to);
			mail.put("report_id", report.id);
			mail.put("pdf_url", PAGES + report.id + ".pdf");
			mail.put("name", p.get("name"));
			outbox.add(mail);
			r.put("msg", "报告已发送至" + to);
			return r;
		}
		case "pdf_url_verify":
		case "pdf_url_mail":
		case "pdf_url_auth": {
			Report report = any(a, p.get("id"));
			if (report == null)
				return fail("暂无信用报告");
			if (p.get("password") != null && !p.get("password").equals(report.password))
				return fail("查询码错误");
			r.put("pdf_url", PAGES + report.id + ".pdf");
			return r;
		}
		case "credit_grade": {
			Report report = report(a, null);
			if (report == null)
				return fail("暂无信用报告");
			int score = score(report.person);
			String[] level = score >= 750 ? new String[] { "优秀", "您的信用状况优秀，按时还款记录良好，可享受更优惠的金融服务。" }
					: score >= 680 ? new String[] { "良好", "您的信用状况良好，请继续保持按时还款的习惯。" }
					: score >= 600 ? new String[] { "中等", "您的信用状况一般，建议减少频繁的信贷查询。" }
					: new String[] { "较差", "您有逾期记录，请尽快还清欠款并保持按时还款。" };
			r.put("fico_total", Integer.toString(score));
			r.put("fico_level", level[0]);
			r.put("fico_level_des", level[1]);
			return r;
		}
		case "fee_bind":
		case "card_bind":
		case "fee_update_pwd":
		case "card_update_pwd": {
			Map<String, Box> boxes = path.startsWith("fee") ? a.fee : a.card;
			String mail = p.get("mail");
			JsonNode provider = data.path("mailboxes").path(mail);
			if (path.endsWith("update_pwd") && !boxes.containsKey(mail))
				return fail("邮箱未绑定");
			Box box = new Box();
			box.pwd = p.get("pwd");
			box.inpwd = p.get("inpwd");
			if (!valid(provider, box))
				return fail("邮箱或密码错误");
			if (!provider.has(path.startsWith("fee") ? "fee" : "cards"))
				return fail(path.startsWith("fee") ? "该邮箱中没有找到话费账单" : "该邮箱中没有找到信用卡账单");
			boxes.put(mail, box);
			return r;
		}
		case "fee_delete":
		case "card_delete":
			if ((path.startsWith("fee") ? a.fee : a.card).remove(p.get("mail")) == null)
				return fail("邮箱未绑定");
			return r;
		case "fee_list":
		case "card_list": {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map.Entry<String, Box> e : (path.startsWith("fee") ? a.fee : a.card).entrySet()) {
				Map<String, Object> item = new LinkedHashMap<>();
				item.put("email_account", e.getKey());
				// 1: the provider takes the kept passwords (the app opens the bills); 0: they went
				// bad (the app shows the flag and asks a new password).
				item.put("is_valid", valid(data.path("mailboxes").path(e.getKey()), e.getValue()) ? 1 : 0);
				list.add(item);
			}
			r.put("email_list", list);
			return r;
		}
		case "fee_bills":
		case "card_bills": {
			String mail = p.get("email");
			Box box = (path.startsWith("fee") ? a.fee : a.card).get(mail);
			JsonNode provider = data.path("mailboxes").path(mail);
			if (box == null)
				return fail("邮箱未绑定");
			if (!valid(provider, box))
				return fail("邮箱密码已失效，请重新输入");
			// 0: mails being fetched, 1: bills being read, 2: done
			int status = Math.min(box.polls++, 2);
			r.put("status", status);
			if (status < 2)
				return r;
			if (path.startsWith("fee")) {
				JsonNode fee = provider.path("fee");
				double total = 0;
				for (JsonNode item : fee.path("list"))
					total += Double.parseDouble(item.path("month_fee").asText());
				r.put("list", fee.path("list"));
				r.put("total_fee", String.format("%.2f", total));
				r.put("total_point", fee.path("total_point").asText());
				return r;
			}
			TreeSet<String> months = new TreeSet<>();
			for (JsonNode bill : provider.path("cards"))
				months.add(bill.path("month").asText());
			String month = empty(p.get("time")) ? (months.isEmpty() ? "" : months.last()) : p.get("time");	// "": no bills
			List<JsonNode> bills = new ArrayList<>();
			double monthCost = 0, yearCost = 0;
			for (JsonNode bill : provider.path("cards")) {
				double cost = Double.parseDouble(bill.path("month_cost").asText());
				if (bill.path("month").asText().startsWith(month.substring(0, 4)))
					yearCost += cost;
				if (bill.path("month").asText().equals(month)) {
					bills.add(bill);
					monthCost += cost;
				}
			}
			List<Map<String, String>> times = new ArrayList<>();
			for (String m : months.descendingSet())
				times.add(java.util.Collections.singletonMap("time", m));
			r.put("list", bills);
			r.put("year_cost", String.format("%.2f", yearCost));
			r.put("total_month_cost", String.format("%.2f", monthCost));
			r.put("time_list", times);
			return r;
		}
		}
		return null;
	}

	/** Issues a new captcha text for this client. */
	String captcha(String client) {
		String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < 4; i++)
			code.append(letters.charAt(random.nextInt(letters.length())));
		captchas.put(client, code.toString());
		return code.toString();
	}

	/** A captcha is good for one check. */
	private boolean captchaOk(String client, String code) {
		String issued = captchas.remove(client);
		return issued != null && issued.equalsIgnoreCase(code);
	}

	private void sendCode(String mobile) {
		String code = Integer.toString(100000 + random.nextInt(900000));
		codes.put(mobile, code);
		sms.put(mobile, code);
	}

	private boolean codeOk(String mobile, String code) {
		return code != null && code.equals(codes.get(mobile)) && codes.remove(mobile) != null;
	}

	JsonNode person(String certNo) {
		for (JsonNode person : data.path("persons"))
			if (person.path("cert_no").asText().equals(certNo))
				return person;
		return data.path("none");
	}

	/** The account's report with this id, or its newest report when id is empty. */
	private static Report report(Account a, String id) {
		for (int i = a.reports.size() - 1; i >= 0; i--)
			if (empty(id) || a.reports.get(i).id.equals(id))
				return a.reports.get(i);
		return null;
	}

	/** Any report by id (a scanned one too), or the account's newest report when id is empty. */
	private Report any(Account a, String id) {
		return empty(id) ? report(a, null) : reports.get(id);
	}

	private static Map<String, Object> detail(Report report, Map<String, Object> r) {
		r.put("list", report.person.path("report"));
		r.put("report_no", report.id);
		r.put("report_time", report.time);
		r.put("report_url", PAGES + report.id + ".html");
		r.put("pdf_url", PAGES + report.id + ".pdf");
		r.put("old_report", 0);
		return r;
	}

	/** The bureau's questions for a person, as the app's question_list. */
	private static List<Map<String, Object>> questions(JsonNode person) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (JsonNode q : person.path("questions")) {
			Map<String, Object> item = new LinkedHashMap<>();
			item.put("question_id", q.path("question_id").asText());
			item.put("question_content", q.path("question_content").asText());
			item.put("questionno", Integer.toString(list.size() + 1));
			List<Map<String, Object>> answers = new ArrayList<>();
			for (JsonNode option : q.path("options")) {
				Map<String, Object> answer = new LinkedHashMap<>();
				answer.put("value", answers.size() + 1);
				answer.put("content", option.asText());
				answers.add(answer);
				item.put("options" + answers.size(), option.asText());
			}
			item.put("answer_list", answers);
			list.add(item);
		}
		return list;
	}

	/** The answer string is the questions as a JSON array, each "answer" holding the chosen value. */
	private boolean answersRight(JsonNode person, String answer) {
		Map<String, Integer> given = new HashMap<>();
		try {
			for (JsonNode n : mapper.readTree(answer))
				given.put(n.path("question_id").asText(), n.path("answer").asInt());
		} catch (Exception e) {
			return false;
		}
		int right = 0;
		for (JsonNode q : person.path("questions"))
			if (!Integer.valueOf(q.path("answer").asInt()).equals(given.get(q.path("question_id").asText())))
				return false;
			else
				right++;
		return right > 0;
	}

	/** Credit score from the report's counts: accounts add, overdue accounts and queries take off. */
	static int score(JsonNode person) {
		int score = 653;
		for (JsonNode record : person.path("report"))
			for (JsonNode count : record.path("count_list")) {
				String name = count.path("count_name").asText();
				int n = count.path("count").asInt();
				score += name.contains("逾期") ? -47 * n : name.contains("查询") ? -4 * n : 13 * n;
			}
		return Math.max(350, Math.min(850, score));
	}

	/** Whether the provider still takes the passwords kept for a mailbox. */
	private static boolean valid(JsonNode provider, Box box) {
		return provider.has("password") && provider.path("password").asText().equals(box.pwd)
				&& (!provider.has("inpwd") || provider.path("inpwd").asText().equals(box.inpwd));
	}

	private static Map<String, Object> ok() {
		Map<String, Object> r = new LinkedHashMap<>();
		r.put("code", 0);
		r.put("msg", "");
		return r;
	}

	/** A refusal; code 1 is left to the credit grade, where it means "show the stored grade". */
	private static Map<String, Object> fail(String msg) {
		Map<String, Object> r = new LinkedHashMap<>();
		r.put("code", 2);
		r.put("msg", msg);
		return r;
	}

	private static Map<String, Object> restart(String msg) {
		Map<String, Object> r = fail(msg);
		r.put("restart", 1);
		return r;
	}

	private static Map<String, Object> with(Map<String, Object> r, JsonNode fields) {
		java.util.Iterator<Map.Entry<String, JsonNode>> it = fields.getFields();
		while (it.hasNext()) {
			Map.Entry<String, JsonNode> e = it.next();
			r.put(e.getKey(), e.getValue());
		}
		return r;
	}

	private static boolean empty(String s) {
		return s == null || s.length() == 0;
	}

	private static String mask(String mobile) {
		return mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
	}
}
