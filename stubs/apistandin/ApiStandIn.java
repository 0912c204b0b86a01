/*
 * Stand-in for the app's backend: the API server behind ApiService and LogService, which can't be
 * had here. A small HTTP server on this machine's loopback address (JDK com.sun.net.httpserver,
 * Gson) that serves the paths the app calls, computing every answer from data.json (accounts,
 * servers, plans, ip locations) and from what the app sends. Accounts live in memory; a plan
 * becomes active only through a receipt whose purchase token test code has confirmed.
 * Start it with: java -cp <classes>:<gson jar> apistandin.ApiStandIn [port]
 */
package apistandin;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiStandIn {

    /** The snake_case naming of the app's Gson (ApiModule.provideGson). */
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    static class Account {
        String email;
        String password;
        long id;
        String firstName;
        String lastName;
        boolean blocked;
        long bytesUsed;
        boolean cyberAlarm;
        boolean isB2b;
        JsonObject affiliate;
        List<Alarm> alarms = new ArrayList<>();
        JsonObject plan;
    }

    static class Alarm {
        String account;
        int daysAgo;
        long bytes;
        String priority;
    }

    /** A status and an optional JSON body. */
    static class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Account> tokens = new ConcurrentHashMap<>();
    private final Set<String> confirmedPurchaseTokens = ConcurrentHashMap.newKeySet();
    private final List<String> connectionTests = new CopyOnWriteArrayList<>();

    public ApiStandIn(int port) {
        try (Reader reader = new InputStreamReader(
                ApiStandIn.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
            for (JsonElement seed : data.getAsJsonArray("accounts")) {
                Account account = GSON.fromJson(seed, Account.class);
                accounts.put(key(account.email), account);
            }
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::handle);
    }

    public ApiStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Marks a purchase token as confirmed by the store; only test code calls this. */
    public void confirmPurchaseToken(String token) {
        confirmedPurchaseTokens.add(token);
    }

    /** Bodies of the POST connection-test calls received so far. */
    public List<String> connectionTests() {
        return connectionTests;
    }

    public static void main(String[] args) {
        ApiStandIn api = new ApiStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println(api.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply = route(exchange, exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(), body);
        } catch (RuntimeException e) {
            reply = error(400, "bad_request", String.valueOf(e.getMessage()));
        }
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            byte[] bytes = reply.body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Reply route(HttpExchange exchange, String call, String body) {
        switch (call) {
            case "POST /auth/email": return loginEmail(json(body));
            case "POST /auth/microsoft": return loginMicrosoft(json(body));
            case "POST /auth/google":
            case "POST /auth/facebook": return error(401, "unauthorized", "Sign-in method not available");
            case "POST /auth/reset_password":
                return find(string(json(body), "email")) != null ? new Reply(200, null)
                        : error(404, "not_found", "No account with this email");
            case "POST /in_app/signup": return signup(json(body));
            case "POST /connection-test":
                connectionTests.add(body);
                return new Reply(200, null);
        }
        if (!call.contains(" /users/me") && !call.equals("POST /in_app/validate_receipt/google")) {
            return error(404, "not_found", "No such path: " + call);
        }
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Account account = header == null ? null : tokens.get(header.replaceFirst("^Bearer:?\\s*", ""));
        if (account == null) {
            return error(401, "unauthorized", "Missing or invalid token");
        }
        if (account.blocked) {
            return error(503, "blocked", "Account blocked");
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        switch (call) {
            case "GET /users/me": return new Reply(200, accountJson(account));
            case "GET /users/me/plan":
                return account.plan != null ? new Reply(200, account.plan) : error(404, "no_plan", "No plan");
            case "GET /users/me/bandwidth": return new Reply(200, usage(account));
            case "GET /users/me/affiliate": return new Reply(200, affiliate(account));
            case "GET /users/me/alarms/summary": return alarmSummary(account, query.get("from"), query.get("to"));
            case "GET /users/me/auto_auth_url":
                JsonObject url = new JsonObject();
                url.addProperty("url", baseUrl() + "auto_auth/" + UUID.randomUUID());
                return new Reply(200, url);
            case "GET /users/me/servers": return new Reply(200, servers(callerLocation(exchange)));
            case "GET /users/me/servers/best": return bestServer(query);
            case "GET /users/me/ip":
                JsonObject geoIp = new JsonObject();
                geoIp.addProperty("ip", callerIp(exchange));
                geoIp.add("location", callerLocation(exchange));
                return new Reply(200, geoIp);
            case "POST /in_app/validate_receipt/google": return validateReceipt(account, json(body));
            default: return error(404, "not_found", "No such path: " + call);
        }
    }

    private Reply loginEmail(JsonObject body) {
        Account account = find(string(body, "email"));
        if (account == null || account.password == null || !account.password.equals(string(body, "password"))) {
            return error(401, "invalid_login", "Wrong email or password");
        }
        return signIn(account);
    }

    /** The id token is an unsigned JWT; its payload carries the email. */
    private Reply loginMicrosoft(JsonObject body) {
        JsonObject claims;
        try {
            String payload = string(body, "identity_token").split("\\.")[1];
            claims = json(new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return error(401, "invalid_token", "Unreadable identity token");
        }
        String email = string(claims, "email").isEmpty() ? string(claims, "preferred_username") : string(claims, "email");
        if (email.isEmpty()) {
            return error(401, "invalid_token", "Identity token has no email");
        }
        Account account = find(email);
        if (account == null) {
            String[] name = string(claims, "name").split(" ", 2);
            account = create(email, null, name[0], name.length > 1 ? name[1] : "");
        }
        return signIn(account);
    }

    private Reply signup(JsonObject body) {
        String email = string(body, "email");
        String password = string(body, "password");
        String firstName = string(body, "first_name");
        String lastName = string(body, "last_name");
        if (email.isEmpty() || password.isEmpty() || firstName.isEmpty() || lastName.isEmpty()) {
            return error(400, "missing_field", "Email, password and name are required");
        }
        synchronized (accounts) {
            if (find(email) != null) {
                return error(409, "email_exists", "An account with this email already exists");
            }
            return signIn(create(email, password, firstName, lastName));
        }
    }

    private Reply signIn(Account account) {
        if (account.blocked) {
            return error(503, "blocked", "Account blocked");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        JsonObject reply = new JsonObject();
        reply.addProperty("token", token);
        return new Reply(200, reply);
    }

    private Account create(String email, String password, String firstName, String lastName) {
        synchronized (accounts) {
            Account account = new Account();
            account.email = email.trim();
            account.password = password;
            account.firstName = firstName;
            account.lastName = lastName;
            account.id = accounts.values().stream().mapToLong(a -> a.id).max().orElse(0) + 1;
            accounts.put(key(email), account);
            return account;
        }
    }

    private Reply validateReceipt(Account account, JsonObject receipt) {
        String purchaseToken = string(receipt, "purchaseToken");
        JsonObject definition = data.getAsJsonObject("plans").getAsJsonObject(string(receipt, "productId"));
        if (definition == null) {
            return error(400, "unknown_product", "Unknown product");
        }
        if (!confirmedPurchaseTokens.contains(purchaseToken)) {
            return error(402, "receipt_invalid", "The store has not confirmed this purchase");
        }
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        boolean annual = definition.get("is_annual").getAsBoolean();
        JsonObject plan = definition.deepCopy();
        plan.remove("cyber_alarm");
        plan.addProperty("status", "Active");
        plan.addProperty("registration_date", now.toString());
        plan.addProperty("next_due_date",
                now.atOffset(ZoneOffset.UTC).plusMonths(annual ? 12 : 1).toInstant().toString());
        account.plan = plan;
        account.cyberAlarm |= definition.get("cyber_alarm").getAsBoolean();
        JsonObject reply = new JsonObject();
        reply.addProperty("value", 1);
        return new Reply(200, reply);
    }

    private JsonObject accountJson(Account account) {
        JsonObject json = new JsonObject();
        json.addProperty("email", account.email);
        json.addProperty("id", account.id);
        json.addProperty("first_name", account.firstName);
        json.addProperty("last_name", account.lastName);
        json.addProperty("is_b2b", account.isB2b);
        json.addProperty("has_alarms", account.cyberAlarm);
        return json;
    }

    private JsonObject usage(Account account) {
        boolean unlimited = account.plan != null && account.plan.get("is_unlimited").getAsBoolean();
        long total = account.plan != null ? account.plan.get("bandwidth").getAsLong() : 0;
        JsonObject usage = new JsonObject();
        usage.addProperty("is_unlimited", unlimited);
        usage.addProperty("bytes_total", total);
        usage.addProperty("bytes_used", account.bytesUsed);
        usage.addProperty("bytes_left", unlimited ? 0 : Math.max(0, total - account.bytesUsed));
        return usage;
    }

    /** Invite progress; a reward falls at every tenth invite, so the next one is the next multiple of ten. */
    private JsonObject affiliate(Account account) {
        JsonObject affiliate = new JsonObject();
        affiliate.addProperty("current_progress", 0);
        affiliate.add("rewards", new JsonArray());
        if (account.affiliate != null) {
            affiliate = account.affiliate.deepCopy();
        }
        affiliate.addProperty("next_reward_at", (affiliate.get("current_progress").getAsInt() / 10 + 1) * 10);
        return affiliate;
    }

    /** Alarms dated days_ago before today within [from, to] (yyyy-MM-dd parts), bytes summed per account. */
    private Reply alarmSummary(Account account, String from, String to) {
        if (!account.cyberAlarm) {
            return error(404, "no_cyber_alarm", "This account has no Cyber Alarm");
        }
        Map<String, Long> bytes = new LinkedHashMap<>();
        int total = 0;
        int weight = 0;
        for (Alarm alarm : account.alarms) {
            String date = LocalDate.now().minusDays(alarm.daysAgo).toString();
            if ((from != null && date.compareTo(day(from)) < 0) || (to != null && date.compareTo(day(to)) > 0)) {
                continue;
            }
            bytes.merge(alarm.account, alarm.bytes, Long::sum);
            total++;
            weight += "high".equals(alarm.priority) ? 3 : "medium".equals(alarm.priority) ? 2 : 1;
        }
        JsonObject summary = new JsonObject();
        JsonArray accountsJson = new JsonArray();
        for (long sum : bytes.values()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("bytes", sum);
            accountsJson.add(entry);
        }
        summary.add("accounts", accountsJson);
        JsonObject priorities = new JsonObject();
        priorities.addProperty("total", total);
        summary.add("priorities", priorities);
        summary.addProperty("score", weight == 0 ? "A" : weight <= 3 ? "B" : weight <= 6 ? "C" : "D");
        return new Reply(200, summary);
    }

    /** All servers, with is_nearest set on the live server closest to the caller's location. */
    private JsonArray servers(JsonObject here) {
        JsonArray servers = data.getAsJsonArray("servers").deepCopy();
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : servers) {
            JsonObject server = element.getAsJsonObject();
            server.addProperty("country_flag", flag(string(server, "country_code")));
            server.addProperty("is_nearest", false);
            if (here != null && server.get("is_alive").getAsBoolean()
                    && distance(here, server.getAsJsonObject("location")) < best) {
                best = distance(here, server.getAsJsonObject("location"));
                nearest = server;
            }
        }
        if (nearest != null) {
            nearest.addProperty("is_nearest", true);
        }
        return servers;
    }

    /** The least loaded live server matching the given filters; a filter that is absent doesn't filter. */
    private Reply bestServer(Map<String, String> query) {
        JsonObject best = null;
        for (JsonElement element : servers(null)) {
            JsonObject server = element.getAsJsonObject();
            String country = query.get("country_code");
            boolean matches = server.get("is_alive").getAsBoolean()
                    && (country == null || country.equalsIgnoreCase(string(server, "country_code")));
            for (String flag : new String[]{"is_p2p", "is_streaming", "is_alarms"}) {
                String wanted = query.get(flag);
                matches &= wanted == null
                        || (wanted.equalsIgnoreCase("true") || wanted.equals("1")) == server.get(flag).getAsBoolean();
            }
            if (matches && (best == null
                    || server.get("load_percentage").getAsDouble() < best.get("load_percentage").getAsDouble())) {
                best = server;
            }
        }
        return best != null ? new Reply(200, best) : error(404, "no_server", "No server matches");
    }

    private String callerIp(HttpExchange exchange) {
        return exchange.getRemoteAddress().getAddress().getHostAddress();
    }

    private JsonObject callerLocation(HttpExchange exchange) {
        return data.getAsJsonObject("ip_locations").getAsJsonObject(callerIp(exchange));
    }

    /** Great-circle distance in km between two GeoJSON points ([longitude, latitude]). */
    private static double distance(JsonObject a, JsonObject b) {
        JsonArray p = a.getAsJsonArray("coordinates");
        JsonArray q = b.getAsJsonArray("coordinates");
        double lat1 = Math.toRadians(p.get(1).getAsDouble());
        double lat2 = Math.toRadians(q.get(1).getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(q.get(0).getAsDouble() - p.get(0).getAsDouble());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** The flag emoji of a two-letter country code. */
    private static String flag(String countryCode) {
        StringBuilder flag = new StringBuilder();
        for (char c : countryCode.toUpperCase(Locale.ROOT).toCharArray()) {
            flag.appendCodePoint(0x1F1E6 + c - 'A');
        }
        return flag.toString();
    }

    private Account find(String email) {
        return accounts.get(key(email));
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static String day(String date) {
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    private static JsonObject json(String text) {
        JsonElement element = text.isEmpty() ? null : JsonParser.parseString(text);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    /** The error body CallbackWrapper.getErrorMessage reads. */
    private static Reply error(int status, String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        return new Reply(status, body);
    }
}
