/*
 * Stand-in for the app's backend server (the app_php_*_v2 endpoints under var_app_site, the
 * documents and the photo URLs), written from the app's calls as ../shared/backend-api.md lists
 * them. JDK only (com.sun.net.httpserver); storage in memory, empty at start.
 *
 * Requests: form POST (or query string), UTF-8; `userid` on every call but launch and crash.
 * Routing by the path's last segment: ".php"/".html" stripped, then "app_php_"/"app_" and "_v2",
 * so "/app_launch_v2.php", "/app_php_launch_v2" and "/launch_v2" all reach launch. GET of a path
 * ending in privacy_ru / terms_ru / oferta_ru serves stubs/server/docs/<name>.html; GET of
 * .../photo/<id>.jpg serves a stored image. Replies are JSON objects with HTTP 200.
 *
 * Names chosen where the first commit does not show them (the app's handlers follow these):
 *  - launch reply: min_version ("a.b.c"; an app below it should update), gr_vk, button_subs_m,
 *    button_subs_y ("" = the app's own texts), pays_active ("1"/"0").
 *  - main cards: list "cards" (newest cards first) and has_more; main last_users: list "users"
 *    (most recently active first). Filters: f_city, f_gender, f_need, f_goal, f_orientation.
 *  - rating: list "items", ranked by badges = likes received + gifts received.
 *  - text send: dialog_chat_v2 action=send, touserid, message, hash (de-duplication); reply ok/err.
 *  - create: age, city, need, orientation, goal, about, contact_main, contact_extra, photo1..photo3
 *    (Base64 JPEG, photo1 required); reply ok/err (+field), has_card.
 *  - card info: gift count key "count"; the viewer's state liked, favorite, gift_sent (bools).
 *  - dialog and favorite rows: partner id under userid.
 *  - crash: the raw POST body is kept as the report.
 *  - an account blocked by a moderator gets blocked=true, reason, err account_blocked on every call.
 *  - errors beyond backend-api.md: bad_param (+field), no_userid, bad_action, self, bad_code
 *    (restore_confirm), not_verified (pay_activate: this stand-in verifies no purchase).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static server.Json.obj;

/**
 * Keeps all state in its maps and lists and guards it with the object's monitor. handle decodes
 * paths and form fields on one of four daemon pool threads but runs dispatch inside synchronized
 * (this), as do the photo lookup and every ForTest method, so handlers never run at once. dispatch
 * creates the User for an unseen userid, stamps lastSeen before the block check, and routes on
 * endpoint:action. Handlers return maps built by obj, with failures given as ok=false plus err,
 * and handle turns any RuntimeException into err server.
 */
public final class BackendServer {
	static final long MINUTE = 60_000L, DAY = 24 * 60 * MINUTE;
	static final long ONLINE_MS = 5 * MINUTE, CODE_MS = 30 * MINUTE, CODE_WAIT_MS = MINUTE;
	static final int PAGE = 30, LAST_USERS = 20, RATING = 100, EVENTS = 100, DAILY_LIMIT = 50;
	static final Set<String> ENDPOINTS = new HashSet<>(Arrays.asList("launch", "main", "card_info", "support",
			"gifts", "dialogs", "dialog_chat", "dialog_photo", "events", "rating", "profile", "create", "pay", "crash"));
	static final Set<String> DOCS = new HashSet<>(Arrays.asList("privacy_ru", "terms_ru", "oferta_ru"));
	static final Pattern USERID = Pattern.compile("[0-9A-Za-z_-]{8,64}");
	static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
	static final Pattern GIFT = Pattern.compile("[A-Za-z0-9_*]{1,40}");

	static final class User {
		String id, name = "", token = "", phoneid = "", email = "", locale = "", blockReason;
		int gender;
		ZoneOffset zone = ZoneOffset.UTC;
		final Map<String, String> device = new HashMap<>();
		boolean visible = true, push = true;
		long premiumUntil, lastSeen;
		int views;
		Card card;
		final Set<User> likedBy = new LinkedHashSet<>(), favorites = new LinkedHashSet<>(), blocks = new HashSet<>();
		User(String id) { this.id = id; }
	}

	static final class Card {
		int age, need, orientation, goal;
		String city, about, contactMain, contactExtra;
		List<String> photos = new ArrayList<>();
		long created;
	}

	static final class Message {
		int id;
		User from, to;
		String text, photo, hash;
		long time;
		boolean read;
	}

	/** Something that happened to a user: kind visit (a guest), like or gift. */
	static final class Event {
		User from, to;
		String kind, gift = "";
		long time;
		boolean unread = true;
	}

	static final class Code {
		String code;
		User account;
		long time;
	}

	final HttpServer http;
	final ExecutorService pool;
	final Labels labels;
	final File docsDir;
	final SecureRandom random = new SecureRandom();
	final Map<String, User> users = new HashMap<>();
	final Map<String, byte[]> images = new HashMap<>();
	final Map<String, String> blurs = new HashMap<>();
	final List<Message> messages = new ArrayList<>();
	final List<Event> events = new ArrayList<>();
	final List<Map<String, Object>> supportKept = new ArrayList<>();
	final List<String> crashesKept = new ArrayList<>();
	final Map<User, Code> codes = new HashMap<>();
	final Map<String, String> outbox = new HashMap<>();
	int nextMessageId = 1;
	boolean log;

	private BackendServer(int port) throws IOException {
		labels = new Labels(new File(System.getProperty("server.res", "src/main/res/values")));
		docsDir = new File(System.getProperty("server.docs", "stubs/server/docs"));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		pool = Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "backend-stand-in");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		http.createContext("/", this::handle);
	}

	/** Starts a server on 127.0.0.1 at the port (0 = any free port) with empty storage. */
	public static BackendServer start(int port) throws IOException {
		BackendServer s = new BackendServer(port);
		s.http.start();
		return s;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** For tests only: the crash reports kept so far. */
	public synchronized List<String> crashReportsForTest() {
		return new ArrayList<>(crashesKept);
	}

	/** For tests only: the push token the user's app last sent, or null for an unknown user. */
	public synchronized String pushTokenForTest(String userid) {
		User u = users.get(userid);
		return u == null ? null : u.token;
	}

	public static void main(String[] args) throws IOException {
		BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
		s.log = true;
		System.out.println("backend stand-in on http://127.0.0.1:" + s.port() + "/");
	}

	/** For tests only: makes a user premium for 30 days. No request reaches this. */
	public synchronized void grantPremiumForTest(String userid) {
		user(userid).premiumUntil = System.currentTimeMillis() + 30 * DAY;
	}

	/** For tests only: a moderator's block of an account (reason may be ""). No request reaches this. */
	public synchronized void blockAccountForTest(String userid, String reason) {
		user(userid).blockReason = reason == null ? "" : reason;
	}

	/** For tests only: the restore code last "mailed" to this address, or null. */
	public synchronized String mailedCodeForTest(String email) {
		return outbox.get(email.trim().toLowerCase(Locale.ROOT));
	}

	/** For tests only: what the server keeps for a user: push state, token and the support texts sent. */
	public synchronized Map<String, Object> keptForTest(String userid) {
		User u = user(userid);
		List<Object> texts = new ArrayList<>();
		for (Map<String, Object> m : supportKept) if (u.id.equals(m.get("userid"))) texts.add(m.get("text") + " | " + m.get("email"));
		return obj("push", u.push, "token", u.token, "support", texts);
	}

	/** For tests only: the support messages or reports (kind "support" / "report") kept so far. */
	public synchronized List<Map<String, Object>> messagesForTest(String kind) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> m : supportKept) if (kind.equals(m.get("kind"))) out.add(m);
		return out;
	}

	// ---------------------------------------------------------------- HTTP

	void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String seg = path.substring(path.lastIndexOf('/') + 1);
			String name = seg.contains(".") ? seg.substring(0, seg.lastIndexOf('.')) : seg;
			if (DOCS.contains(name)) {
				File f = new File(docsDir, name + ".html");
				if (f.isFile()) send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(f.toPath()));
				else send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
				return;
			}
			if (path.contains("/photo/")) {
				byte[] img;
				synchronized (this) { img = images.get(name); }
				if (img == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
				else send(ex, 200, imageType(img), img);
				return;
			}
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String ep = endpoint(name);
			if (ep == null) {
				send(ex, 404, "application/json; charset=utf-8", Json.write(err("not_found")).getBytes(StandardCharsets.UTF_8));
				return;
			}
			Map<String, String> p = new HashMap<>();
			parseForm(ex.getRequestURI().getRawQuery(), p);
			if (!ep.equals("crash")) parseForm(body, p);
			String host = ex.getRequestHeaders().getFirst("Host");
			String base = "http://" + (host != null && !host.isEmpty() ? host : "127.0.0.1:" + port()) + "/";
			Map<String, Object> reply;
			synchronized (this) { reply = dispatch(ep, p, body, base); }
			if (log) System.out.println(ex.getRequestMethod() + " " + path + " " + p.get("action") + " -> " + reply.get("ok") + " " + reply.getOrDefault("err", ""));
			send(ex, 200, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			if (log) e.printStackTrace();
			send(ex, 200, "application/json; charset=utf-8", Json.write(err("server")).getBytes(StandardCharsets.UTF_8));
		}
	}

	static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
		ex.sendResponseHeaders(code, head ? -1 : b.length);
		try (OutputStream o = ex.getResponseBody()) {
			if (!head) o.write(b);
		}
	}

	static String endpoint(String name) {
		String s = name;
		if (s.startsWith("app_php_")) s = s.substring(8);
		else if (s.startsWith("app_")) s = s.substring(4);
		if (s.endsWith("_v2")) s = s.substring(0, s.length() - 3);
		return ENDPOINTS.contains(s) ? s : null;
	}

	static void parseForm(String s, Map<String, String> into) {
		if (s == null || s.isEmpty()) return;
		for (String part : s.split("&")) {
			int eq = part.indexOf('=');
			String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
			try {
				into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
			} catch (IllegalArgumentException bad) {
				into.put(k, v);
			}
		}
	}

	// ---------------------------------------------------------------- dispatch

	Map<String, Object> dispatch(String ep, Map<String, String> p, String body, String base) {
		if (ep.equals("launch")) {
			return obj("ok", true, "min_version", "0.0.0", "gr_vk", "", "button_subs_m", "", "button_subs_y", "", "pays_active", "1");
		}
		if (ep.equals("crash")) {
			crashesKept.add(body.length() > 10000 ? body.substring(0, 10000) : body);
			return obj("ok", true);
		}
		String uid = p.getOrDefault("userid", "").trim();
		if (uid.isEmpty()) return err("no_userid");
		if (!USERID.matcher(uid).matches()) return bad("userid");
		User me = user(uid);
		me.lastSeen = System.currentTimeMillis();
		if (me.blockReason != null) return obj("ok", false, "err", "account_blocked", "blocked", true, "reason", me.blockReason);
		String action = p.getOrDefault("action", "");
		switch (ep + ":" + action) {
			case "main:init": return init(me, p);
			case "main:unread": return obj("ok", true, "count", unreadDialogs(me));
			case "main:cards": return cards(me, p, base);
			case "main:last_users": return lastUsers(me, p, base);
			case "card_info:info": return info(me, p, base);
			case "card_info:like": return like(me, p);
			case "support:favorite": return favorite(me, p);
			case "support:support": return support(me, p);
			case "support:email": return email(me, p);
			case "support:report": return report(me, p);
			case "gifts:send": return gift(me, p, base);
			case "dialogs:load": return dialogs(me, base);
			case "dialogs:favorites": return favorites(me, base);
			case "dialog_chat:load": return chat(me, p, base);
			case "dialog_chat:send": return send(me, target(p), p.getOrDefault("message", ""), null, p.get("hash"));
			case "dialog_chat:block": case "dialog_chat:unblock": return block(me, p, action.equals("block"));
			case "dialog_photo:photo": return photo(me, p);
			case "events:list": return eventList(me, p, base);
			case "rating:list": return rating(me, base);
			case "profile:info": return profile(me, base);
			case "profile:push": return push(me, p);
			case "profile:visible": return visible(me, p);
			case "profile:edit_data": return editData(me, base);
			case "profile:restore_find": return restoreFind(me, p);
			case "profile:restore_confirm": return restoreConfirm(me, p);
			case "pay:pay_activate": return err("not_verified");
			default:
				// create carries no known action: any action value (or none) creates or updates
				return ep.equals("create") ? create(me, p) : err("bad_action");
		}
	}

	// ---------------------------------------------------------------- main

	Map<String, Object> init(User me, Map<String, String> p) {
		String name = p.getOrDefault("name", "").trim();
		if (!name.isEmpty()) me.name = cut(name, 30);
		if (p.containsKey("gender")) me.gender = "2".equals(p.get("gender").trim()) ? 2 : 1;
		if (p.containsKey("token")) me.token = p.get("token").trim();
		if (p.containsKey("phoneid")) me.phoneid = p.get("phoneid").trim();
		device(me, p);
		return obj("ok", true);
	}

	void device(User me, Map<String, String> p) {
		for (String k : new String[]{"phonemodel", "osmodel", "gmt", "locale", "lang", "store", "version"}) {
			if (p.containsKey(k)) me.device.put(k, p.get(k));
		}
		try {
			if (p.containsKey("gmt")) me.zone = ZoneOffset.ofHours(Integer.parseInt(p.get("gmt").trim().replace("+", "")));
		} catch (RuntimeException ignored) {
			// an unreadable offset keeps the previous zone
		}
		if (p.containsKey("locale")) me.locale = p.get("locale").trim();
	}

	int unreadDialogs(User me) {
		Set<User> from = new HashSet<>();
		for (Message m : messages) if (m.to == me && !m.read) from.add(m.from);
		return from.size();
	}

	Map<String, Object> cards(User me, Map<String, String> p, String base) {
		int limit = Math.max(1, Math.min(50, intParam(p, "limit", 10)));
		Set<String> exclude = new HashSet<>(Arrays.asList(p.getOrDefault("exclude", "").split(",")));
		List<User> all = feed(me, p);
		all.removeIf(u -> exclude.contains(u.id));
		all.sort(Comparator.comparingLong((User u) -> u.card.created).reversed());
		List<Object> out = new ArrayList<>();
		for (User u : all.subList(0, Math.min(limit, all.size()))) out.add(userCard(u, base));
		return obj("ok", true, "cards", out, "has_more", all.size() > limit);
	}

	Map<String, Object> lastUsers(User me, Map<String, String> p, String base) {
		List<User> all = feed(me, p);
		all.sort(Comparator.comparingLong((User u) -> u.lastSeen).reversed());
		List<Object> out = new ArrayList<>();
		for (User u : all.subList(0, Math.min(LAST_USERS, all.size()))) out.add(userCard(u, base));
		return obj("ok", true, "users", out);
	}

	/** Shown cards other than mine, filtered by the f_* params; users in a block with me are left out. */
	List<User> feed(User me, Map<String, String> p) {
		List<User> out = new ArrayList<>();
		for (User u : users.values()) {
			if (u == me || !shown(u) || me.blocks.contains(u) || u.blocks.contains(me)) continue;
			boolean match = true;
			for (Map.Entry<String, String> e : p.entrySet()) {
				if (e.getKey().startsWith("f_") && !e.getValue().trim().isEmpty()) match &= filter(u, e.getKey().substring(2), e.getValue().trim());
			}
			if (match) out.add(u);
		}
		return out;
	}

	static boolean filter(User u, String key, String v) {
		switch (key) {
			case "city": return u.card.city.equalsIgnoreCase(v);
			case "gender": return String.valueOf(u.gender).equals(v);
			case "need": return String.valueOf(u.card.need).equals(v);
			case "goal": return String.valueOf(u.card.goal).equals(v);
			case "orientation": return String.valueOf(u.card.orientation).equals(v);
			default: return true;
		}
	}

	// ---------------------------------------------------------------- card info, like, favourite, gift

	Map<String, Object> info(User me, Map<String, String> p, String base) {
		User t = target(p);
		if (t == null || t.card == null || t != me && !shown(t)) return err("user_hidden");
		if (t != me) {
			t.views++;
			Event visit = null;
			for (Event e : events) if (e.kind.equals("visit") && e.from == me && e.to == t) visit = e;
			if (visit == null) visit = event(me, t, "visit", "");
			visit.time = System.currentTimeMillis();
			visit.unread = true;
		}
		return infoReply(me, t, base);
	}

	Map<String, Object> infoReply(User me, User t, String base) {
		boolean open = me == t || premium(me);
		List<Object> contacts = new ArrayList<>();
		for (String c : new String[]{t.card.contactMain, t.card.contactExtra}) {
			if (c == null || c.isEmpty()) continue;
			contacts.add(obj("type", contactType(c), "text", open ? c : mask(c), "locked", !open));
		}
		Map<String, Integer> giftCounts = new LinkedHashMap<>();
		boolean giftSent = false;
		for (int i = events.size() - 1; i >= 0; i--) {
			Event e = events.get(i);
			if (!e.kind.equals("gift") || e.to != t) continue;
			giftCounts.merge(e.gift, 1, Integer::sum);
			giftSent |= e.from == me;
		}
		List<Object> gifts = new ArrayList<>();
		for (Map.Entry<String, Integer> g : giftCounts.entrySet()) gifts.add(obj("gift", g.getKey(), "count", g.getValue()));
		return obj("ok", true, "card", userCard(t, base), "photos", photoUrls(t, base), "contacts", contacts, "gifts", gifts,
				"has_card", me.card != null, "hidden", me.card != null && !me.visible, "can_gifts", !inBlock(me, t),
				"liked", t.likedBy.contains(me), "favorite", me.favorites.contains(t), "gift_sent", giftSent);
	}

	/** The checks like, favourite and gift share; null when the action may go on. */
	Map<String, Object> actionCheck(User me, User t) {
		if (me.card == null) return err("no_profile");
		if (!me.visible) return err("hidden");
		if (t == null || !shown(t)) return err("user_hidden");
		if (t == me) return err("self");
		if (inBlock(me, t)) return err("blocked");
		return null;
	}

	Map<String, Object> like(User me, Map<String, String> p) {
		User t = target(p);
		Map<String, Object> e = actionCheck(me, t);
		if (e != null) return e;
		if (t.likedBy.add(me)) event(me, t, "like", "");
		return obj("ok", true, "likes", t.likedBy.size());
	}

	Map<String, Object> favorite(User me, Map<String, String> p) {
		User t = target(p);
		Map<String, Object> e = actionCheck(me, t);
		if (e != null) return e;
		return obj("ok", true, "added", me.favorites.add(t));
	}

	Map<String, Object> gift(User me, Map<String, String> p, String base) {
		User t = target(p);
		Map<String, Object> e = actionCheck(me, t);
		if (e != null) return e;
		String g = p.getOrDefault("gift", "").trim();
		if (!GIFT.matcher(g).matches()) return bad("gift");
		event(me, t, "gift", g.replace("*", ""));
		return infoReply(me, t, base);
	}

	// ---------------------------------------------------------------- support

	Map<String, Object> support(User me, Map<String, String> p) {
		String text = p.getOrDefault("text", "").trim(), mail = p.getOrDefault("email", "").trim();
		if (text.length() < 10) return bad("text");
		if (!EMAIL.matcher(mail).matches()) return bad("email");
		supportKept.add(obj("kind", "support", "userid", me.id, "text", cut(text, 255), "email", mail, "time", System.currentTimeMillis()));
		return obj("ok", true);
	}

	Map<String, Object> email(User me, Map<String, String> p) {
		String mail = p.getOrDefault("email", "").trim();
		if (!EMAIL.matcher(mail).matches()) return bad("email");
		me.email = mail;
		return obj("ok", true);
	}

	Map<String, Object> report(User me, Map<String, String> p) {
		User t = target(p);
		String reason = p.getOrDefault("reason", "").trim();
		if (t == null) return err("not_found");
		if (reason.isEmpty()) return bad("reason");
		device(me, p);
		supportKept.add(obj("kind", "report", "userid", me.id, "touserid", t.id, "reason", cut(reason, 1000), "time", System.currentTimeMillis()));
		return obj("ok", true);
	}

	// ---------------------------------------------------------------- dialogs and chat

	Map<String, Object> dialogs(User me, String base) {
		Map<User, Message> last = new LinkedHashMap<>();
		Map<User, Integer> unread = new HashMap<>();
		for (Message m : messages) {
			if (m.from != me && m.to != me) continue;
			User other = m.from == me ? m.to : m.from;
			last.remove(other);
			last.put(other, m);
			if (m.to == me && !m.read) unread.merge(other, 1, Integer::sum);
		}
		List<User> order = new ArrayList<>(last.keySet());
		Collections.reverse(order);
		List<Object> rows = new ArrayList<>();
		for (User u : order) {
			Message m = last.get(u);
			Map<String, Object> row = row(u, base);
			row.put("message", m.text.isEmpty() && m.photo != null ? "\uD83D\uDCF7" : m.text);
			row.put("date", date(m.time, me));
			row.put("time", time(m.time, me));
			row.put("unread", unread.getOrDefault(u, 0));
			rows.add(row);
		}
		return obj("ok", true, "dialogs", rows, "today", date(System.currentTimeMillis(), me), "has_card", me.card != null, "premium", premium(me));
	}

	Map<String, Object> favorites(User me, String base) {
		List<User> list = new ArrayList<>(me.favorites);
		Collections.reverse(list);
		List<Object> rows = new ArrayList<>();
		for (User u : list) rows.add(row(u, base));
		return obj("ok", true, "favorites", rows, "has_card", me.card != null, "premium", premium(me));
	}

	/** A dialog or favourite row: the partner's card item plus card (whether it is shown). */
	Map<String, Object> row(User u, String base) {
		Map<String, Object> row = userCard(u, base);
		row.put("card", shown(u));
		return row;
	}

	Map<String, Object> chat(User me, Map<String, String> p, String base) {
		User t = target(p);
		if (t == null || t == me) return err("not_found");
		List<Message> conv = new ArrayList<>();
		for (Message m : messages) {
			if (m.from == me && m.to == t || m.from == t && m.to == me) conv.add(m);
			if (m.from == t && m.to == me) m.read = true;
		}
		int maxId = conv.isEmpty() ? 0 : conv.get(conv.size() - 1).id;
		List<Message> page;
		boolean hasMore = false, reset = false;
		if (p.containsKey("before")) {
			int before = intParam(p, "before", 0);
			List<Message> older = new ArrayList<>();
			for (Message m : conv) if (m.id < before) older.add(m);
			hasMore = older.size() > PAGE;
			page = older.subList(Math.max(0, older.size() - PAGE), older.size());
		} else if (p.containsKey("last_id") && intParam(p, "last_id", 0) <= maxId) {
			int lastId = intParam(p, "last_id", 0);
			page = new ArrayList<>();
			int recent = Math.max(0, conv.size() - PAGE);
			for (int i = 0; i < conv.size(); i++) {
				Message m = conv.get(i);
				if (m.id > lastId || i >= recent && m.from == me) page.add(m);
			}
		} else {
			// first load, or a last_id this dialog never had (the client then reloads from this reply)
			reset = p.containsKey("last_id");
			hasMore = conv.size() > PAGE;
			page = conv.subList(Math.max(0, conv.size() - PAGE), conv.size());
		}
		List<Object> out = new ArrayList<>();
		for (Message m : page) {
			out.add(obj("id", m.id, "mine", m.from == me, "message", m.text, "photo", m.photo == null ? "" : base + "photo/" + m.photo + ".jpg",
					"date", date(m.time, me), "time", time(m.time, me), "status", m.read ? 1 : 0));
		}
		Map<String, Object> user = obj("userid", t.id, "name", t.name, "age", t.card == null ? 0 : t.card.age,
				"photo", photo(t, base), "online", online(t));
		return obj("ok", true, "user", user, "blocked_by_me", me.blocks.contains(t), "blocked_me", t.blocks.contains(me),
				"today", date(System.currentTimeMillis(), me), "messages", out, "has_more", hasMore, "reset", reset);
	}

	Map<String, Object> send(User me, User t, String text, String photoId, String hash) {
		if (t == null || t == me) return err("not_found");
		if (me.card == null) return err("no_profile");
		if (!me.visible) return err("hidden");
		if (inBlock(me, t)) return err("blocked");
		if (hash != null && !hash.isEmpty()) {
			for (Message m : messages) if (m.from == me && hash.equals(m.hash)) return obj("ok", true, "id", m.id);
		}
		text = cut(text.trim(), 2000);
		if (text.isEmpty() && photoId == null) return bad("message");
		if (!premium(me)) {
			String today = date(System.currentTimeMillis(), me);
			int sent = 0;
			for (Message m : messages) if (m.from == me && date(m.time, me).equals(today)) sent++;
			if (sent >= DAILY_LIMIT) return err("limit");
		}
		Message m = new Message();
		m.id = nextMessageId++;
		m.from = me;
		m.to = t;
		m.text = text;
		m.photo = photoId;
		m.hash = hash;
		m.time = System.currentTimeMillis();
		messages.add(m);
		return obj("ok", true, "id", m.id);
	}

	Map<String, Object> photo(User me, Map<String, String> p) {
		User t = target(p);
		byte[] img = image(p.get("image"));
		if (img == null) return bad("image");
		device(me, p);
		String id = newId();
		Map<String, Object> r = send(me, t, "", id, p.get("hash"));
		if (Boolean.TRUE.equals(r.get("ok")) && id.equals(messages.get(messages.size() - 1).photo)) images.put(id, img);
		return r;
	}

	Map<String, Object> block(User me, Map<String, String> p, boolean on) {
		User t = target(p);
		if (t == null || t == me) return err("not_found");
		if (on) me.blocks.add(t);
		else me.blocks.remove(t);
		return obj("ok", true);
	}

	// ---------------------------------------------------------------- events and rating

	Map<String, Object> eventList(User me, Map<String, String> p, String base) {
		String tab = p.getOrDefault("tab", "");
		if (!tab.equals("guests") && !tab.equals("events")) return bad("tab");
		boolean premium = premium(me);
		int guests = 0, newEvents = 0, unread = 0;
		List<Event> list = new ArrayList<>();
		for (Event e : events) {
			if (e.to != me) continue;
			boolean visit = e.kind.equals("visit");
			if (visit) guests++;
			else if (e.unread) newEvents++;
			if (e.unread) unread++;
			if (visit == tab.equals("guests")) list.add(e);
		}
		list.sort(Comparator.comparingLong((Event e) -> e.time).reversed());
		List<Object> items = new ArrayList<>();
		for (Event e : list.subList(0, Math.min(EVENTS, list.size()))) {
			User u = e.from;
			String photo = photo(u, base);
			items.add(obj("userid", premium ? u.id : "", "name", u.name, "age", u.card == null ? 0 : u.card.age, "gender", u.gender,
					"photo", premium ? photo : "", "blur", premium || photo.isEmpty() ? "" : blur(u.card.photos.get(0)),
					"card", u.card != null, "kind", e.kind, "gift", e.gift, "when", when(e.time, me), "unread", e.unread));
			// a premium viewer sees who it was, so the items shown count as read
			if (premium) e.unread = false;
		}
		return obj("ok", true, "premium", premium, "counts", obj("guests", guests, "events", newEvents, "unread", unread),
				"items", items, "has_card", me.card != null);
	}

	Map<String, Object> rating(User me, String base) {
		List<User> all = new ArrayList<>();
		for (User u : users.values()) if (shown(u)) all.add(u);
		all.sort(Comparator.comparingInt(this::badges).reversed().thenComparing(u -> u.card.created));
		List<Object> items = new ArrayList<>();
		for (User u : all.subList(0, Math.min(RATING, all.size()))) {
			Map<String, Object> row = userCard(u, base);
			row.put("badges", badges(u));
			items.add(row);
		}
		return obj("ok", true, "items", items);
	}

	int gifts(User u) {
		int n = 0;
		for (Event e : events) if (e.to == u && e.kind.equals("gift")) n++;
		return n;
	}

	int badges(User u) {
		return u.likedBy.size() + gifts(u);
	}

	// ---------------------------------------------------------------- profile

	Map<String, Object> profile(User me, String base) {
		Map<String, Object> card = userCard(me, base);
		card.put("gifts", gifts(me));
		card.put("badges", badges(me));
		return obj("ok", true, "card", card, "has_card", me.card != null, "premium", premium(me),
				"premium_until", premium(me) ? date(me.premiumUntil, me) : "", "email", me.email, "visible", me.visible);
	}

	Map<String, Object> push(User me, Map<String, String> p) {
		me.push = "1".equals(p.getOrDefault("on", "").trim());
		me.token = me.push ? p.getOrDefault("token", "").trim() : "";
		return obj("ok", true, "on", me.push);
	}

	Map<String, Object> visible(User me, Map<String, String> p) {
		String on = p.getOrDefault("on", "").trim();
		if (!on.equals("1") && !on.equals("0")) return bad("on");
		me.visible = on.equals("1");
		return obj("ok", true, "visible", me.visible);
	}

	Map<String, Object> editData(User me, String base) {
		if (me.card == null) return err("no_profile");
		Card c = me.card;
		return obj("ok", true, "photos", photoUrls(me, base), "age", c.age, "city", c.city, "need", c.need, "orientation", c.orientation,
				"goal", c.goal, "about", c.about, "contact_main", c.contactMain, "contact_extra", c.contactExtra);
	}

	Map<String, Object> restoreFind(User me, Map<String, String> p) {
		String mail = p.getOrDefault("email", "").trim();
		if (!EMAIL.matcher(mail).matches()) return bad("email");
		User account = null;
		for (User u : users.values()) if (u != me && u.email.equalsIgnoreCase(mail)) account = u;
		if (account == null) return err("not_found");
		Code old = codes.get(me);
		long now = System.currentTimeMillis();
		if (old != null && old.account == account && now - old.time < CODE_WAIT_MS) return err("wait");
		Code c = new Code();
		c.code = String.format("%06d", random.nextInt(1_000_000));
		c.account = account;
		c.time = now;
		codes.put(me, c);
		outbox.put(mail.toLowerCase(Locale.ROOT), c.code);
		if (log) System.out.println("mail to " + mail + ": restore code " + c.code);
		return obj("ok", true);
	}

	/** Moves the account the code was mailed for onto this userid; this userid's own data goes. */
	Map<String, Object> restoreConfirm(User me, Map<String, String> p) {
		String code = p.getOrDefault("code", "").trim();
		if (code.length() != 6) return bad("code");
		Code c = codes.get(me);
		if (c == null || System.currentTimeMillis() - c.time > CODE_MS || !c.code.equalsIgnoreCase(code) || !users.containsValue(c.account)) {
			return err("bad_code");
		}
		codes.remove(me);
		User acc = c.account;
		messages.removeIf(m -> m.from == me || m.to == me);
		events.removeIf(e -> e.from == me || e.to == me);
		codes.remove(acc);
		codes.values().removeIf(x -> x.account == me || x.account == acc);
		for (User u : users.values()) {
			u.likedBy.remove(me);
			u.favorites.remove(me);
			u.blocks.remove(me);
		}
		if (me.card != null) for (String ph : me.card.photos) images.remove(ph);
		users.remove(acc.id);
		acc.id = me.id;
		acc.token = me.token;
		acc.device.putAll(me.device);
		if (me.device.containsKey("gmt")) acc.zone = me.zone;
		if (!me.locale.isEmpty()) acc.locale = me.locale;
		acc.lastSeen = me.lastSeen;
		users.put(me.id, acc);
		return obj("ok", true, "userid", acc.id);
	}

	// ---------------------------------------------------------------- create

	Map<String, Object> create(User me, Map<String, String> p) {
		int age = intParam(p, "age", 0), need = intParam(p, "need", 0), orientation = intParam(p, "orientation", 0), goal = intParam(p, "goal", 0);
		String city = p.getOrDefault("city", "").trim(), about = p.getOrDefault("about", "").trim();
		String c1 = p.getOrDefault("contact_main", "").trim(), c2 = p.getOrDefault("contact_extra", "").trim();
		if (age < 18 || age > 120) return bad("age");
		if (city.isEmpty() || city.length() > 100) return bad("city");
		if (need <= 0) return bad("need");
		if (orientation <= 0) return bad("orientation");
		if (goal <= 0) return bad("goal");
		if (about.length() < 10) return bad("about");
		if (c1.length() < 3) return bad("contact_main");
		List<byte[]> photos = new ArrayList<>();
		for (int i = 1; i <= 3; i++) {
			String b64 = p.getOrDefault("photo" + i, "").trim();
			if (b64.isEmpty()) {
				if (i == 1) return bad("photo1");
				continue;
			}
			byte[] img = image(b64);
			if (img == null) return bad("photo" + i);
			photos.add(img);
		}
		Card c = me.card != null ? me.card : new Card();
		if (me.card == null) c.created = System.currentTimeMillis();
		for (String old : c.photos) images.remove(old);
		c.photos = new ArrayList<>();
		for (byte[] img : photos) {
			String id = newId();
			images.put(id, img);
			c.photos.add(id);
		}
		c.age = age;
		c.city = cut(city, 100);
		c.need = need;
		c.orientation = orientation;
		c.goal = goal;
		c.about = cut(about, 2000);
		c.contactMain = cut(c1, 200);
		c.contactExtra = cut(c2, 200);
		me.card = c;
		return obj("ok", true, "has_card", true);
	}

	// ---------------------------------------------------------------- shared pieces

	User user(String id) {
		return users.computeIfAbsent(id, User::new);
	}

	User target(Map<String, String> p) {
		return users.get(p.getOrDefault("touserid", "").trim());
	}

	/** Whether others see this user's card: a card, not hidden, account not blocked. */
	static boolean shown(User u) {
		return u.card != null && u.visible && u.blockReason == null;
	}

	static boolean inBlock(User a, User b) {
		return a.blocks.contains(b) || b.blocks.contains(a);
	}

	static boolean online(User u) {
		return System.currentTimeMillis() - u.lastSeen < ONLINE_MS;
	}

	static boolean premium(User u) {
		return u.premiumUntil > System.currentTimeMillis();
	}

	Event event(User from, User to, String kind, String gift) {
		Event e = new Event();
		e.from = from;
		e.to = to;
		e.kind = kind;
		e.gift = gift;
		e.time = System.currentTimeMillis();
		events.add(e);
		return e;
	}

	/** The card item the app parses into UserProfile (feed, stories, rating, rows, profile). */
	Map<String, Object> userCard(User u, String base) {
		Card c = u.card;
		return obj("userid", u.id, "name", u.name, "age", c == null ? 0 : c.age, "gender", u.gender,
				"orientation_disp", c == null ? "" : labels.orientation.getOrDefault(c.orientation, ""),
				"goal_disp", c == null ? "" : labels.goal.getOrDefault(c.goal, ""),
				"need_disp", c == null ? "" : labels.need.getOrDefault(c.need, ""),
				"country_disp", country(u), "city_disp", c == null ? "" : c.city, "interests", c == null ? "" : c.about,
				"photo", photo(u, base), "likes", u.likedBy.size(), "views", u.views, "online", online(u));
	}

	/** The country of the user's locale (from the device info), named in Russian. */
	static String country(User u) {
		int us = u.locale.indexOf('_');
		String cc = us < 0 ? "" : u.locale.substring(us + 1).split("[_#]")[0];
		return cc.length() == 2 ? new Locale("", cc).getDisplayCountry(new Locale("ru")) : "";
	}

	static String photo(User u, String base) {
		return u.card == null || u.card.photos.isEmpty() ? "" : base + "photo/" + u.card.photos.get(0) + ".jpg";
	}

	static List<Object> photoUrls(User u, String base) {
		List<Object> out = new ArrayList<>();
		if (u.card != null) for (String id : u.card.photos) out.add(base + "photo/" + id + ".jpg");
		return out;
	}

	static String contactType(String c) {
		String s = c.toLowerCase(Locale.ROOT);
		if (s.startsWith("@") || s.contains("t.me/") || s.contains("telegram")) return "tg";
		if (s.contains("vk.com") || s.contains("vk.ru")) return "vk";
		if (s.contains("wa.me") || s.contains("whatsapp")) return "wa";
		if (s.contains("instagram")) return "inst";
		if (s.contains("viber")) return "viber";
		if (EMAIL.matcher(s).matches()) return "mail";
		if (s.matches("[+0-9()\\s-]+") && s.replaceAll("\\D", "").length() >= 7) return "phone";
		return "other";
	}

	static String mask(String c) {
		return (c.length() > 4 ? c.substring(0, 2) : "") + "\u2022\u2022\u2022\u2022\u2022";
	}

	/** A tiny blurred copy of a stored photo, Base64 (for guests a non-premium user may not see). */
	String blur(String photoId) {
		return blurs.computeIfAbsent(photoId, id -> {
			try {
				BufferedImage src = ImageIO.read(new ByteArrayInputStream(images.get(id)));
				if (src == null) return "";
				BufferedImage small = scale(src, 10), out = scale(small, 64);
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				ImageIO.write(out, "jpg", b);
				return Base64.getEncoder().encodeToString(b.toByteArray());
			} catch (IOException | RuntimeException e) {
				return "";
			}
		});
	}

	static BufferedImage scale(BufferedImage src, int size) {
		BufferedImage out = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = out.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(src, 0, 0, size, size, null);
		g.dispose();
		return out;
	}

	/** Decodes a Base64 image field; null unless it holds a JPEG, PNG or WebP. */
	static byte[] image(String b64) {
		if (b64 == null || b64.trim().isEmpty()) return null;
		try {
			byte[] b = Base64.getMimeDecoder().decode(b64.trim());
			return imageType(b).startsWith("image/") ? b : null;
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	static String imageType(byte[] b) {
		if (b.length > 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8) return "image/jpeg";
		if (b.length > 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
		if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[8] == 'W' && b[9] == 'E') return "image/webp";
		return "application/octet-stream";
	}

	String newId() {
		byte[] b = new byte[8];
		random.nextBytes(b);
		StringBuilder sb = new StringBuilder();
		for (byte x : b) sb.append(String.format("%02x", x));
		return sb.toString();
	}

	static String date(long t, User viewer) {
		return DateTimeFormatter.ofPattern("dd.MM.yyyy").format(Instant.ofEpochMilli(t).atOffset(viewer.zone));
	}

	static String time(long t, User viewer) {
		return DateTimeFormatter.ofPattern("HH:mm").format(Instant.ofEpochMilli(t).atOffset(viewer.zone));
	}

	/** Events' time text: the time for today, else the date. */
	static String when(long t, User viewer) {
		return date(t, viewer).equals(date(System.currentTimeMillis(), viewer)) ? time(t, viewer) : date(t, viewer);
	}

	static int intParam(Map<String, String> p, String k, int def) {
		try {
			return Integer.parseInt(p.getOrDefault(k, "").trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	static String cut(String s, int max) {
		return s.length() > max ? s.substring(0, max) : s;
	}

	static Map<String, Object> err(String code) {
		return obj("ok", false, "err", code);
	}

	static Map<String, Object> bad(String field) {
		return obj("ok", false, "err", "bad_param", "field", field);
	}
}
