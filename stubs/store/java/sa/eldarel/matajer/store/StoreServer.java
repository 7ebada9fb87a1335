// Stand-in for the store's API (https://shop.example/api/v9.1/<store key>/...), which can't be reached here: a JDK
// HttpServer on 127.0.0.1 that answers every call the app makes, computed from store-seed.json and the state it keeps
// in memory (users and tokens, favourites, addresses, orders, reviews, notifications). Also Tabby's checkout
// (POST /api/v2/checkout), whose sessions stay unpaid, and generated images under <base>img/.
package sa.eldarel.matajer.store;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import javax.imageio.ImageIO;

public final class StoreServer {

    private static final int PER_PAGE = 6;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Comparator<JsonObject> LATEST = Comparator.comparing((JsonObject x) -> str(x, "created_at")).reversed();
    private static final List<String> PAYMENTS = List.of("cashOnDelivery", "bank", "online", "tabby-installments", "tabby-payLater");

    private final HttpServer http;
    private final JsonObject db;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private interface Handler {
        JsonObject handle(Req r);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static final class Req {
        String lang = "ar";
        String token;
        JsonObject user;
        JsonObject country;
        Matcher m;
        String body = "";
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String p(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        int n(String k, int def) {
            try {
                return (int) Double.parseDouble(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int id() {
            return Integer.parseInt(m.group(1));
        }
    }

    // A refused call: its answer is the JSON the app reads ({"status":false,"message":..,"errors":[..]})
    private static final class Fail extends RuntimeException {
        final JsonObject answer;

        Fail(List<String> errors) {
            super(errors.get(0), null, false, false);
            answer = o("status", false, "message", errors.get(0), "errors", arr(errors.stream()));
        }
    }

    private StoreServer() throws IOException {
        try (InputStream in = StoreServer.class.getResourceAsStream("/store-seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (String t : new String[]{"messages", "tabby_sessions", "reservations"}) db.add(t, new JsonArray());
        db.add("codes", new JsonObject());
        db.add("left_at", new JsonObject());
        seedOrders();
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "store-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
    }

    public static StoreServer start() {
        try {
            return new StoreServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // The base address for the app's setting (system property matajer.api.base): http://127.0.0.1:PORT/api/v9.1/YOUR_STORE_KEY/
    public String baseUrl() {
        return rootUrl() + "api/v9.1/YOUR_STORE_KEY/";
    }

    // Where Tabby's API is answered (POST <root>api/v2/checkout)
    public String rootUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // The live state (seed plus what the calls changed); synchronize on it while changing it from a test
    public JsonObject state() {
        return db;
    }

    private void routes() {
        on("POST", "register", false, this::register);
        on("POST", "login", false, this::login);
        on("POST", "check-user-account", false, this::checkUserAccount);
        on("POST", "check-mobile-code", false, this::checkMobileCode);
        on("POST", "complete-user-profile", false, this::completeProfile);
        on("PUT", "updateMobile", true, this::updateMobile);
        on("PUT", "verifyCodeUpdateMobile", true, this::verifyMobile);
        on("PUT", "currency", false, r -> ok("The currency was changed", countryJson(need(find("countries", r.n("country_id", 0)), "Unknown country"))));
        on("GET", "logout", true, r -> {
            tokens(r.user).remove(new JsonPrimitive(r.token));
            return ok("You have been logged out", null);
        });
        on("DELETE", "account/destroy", true, this::destroyAccount);
        on("POST", "password/forgot", false, this::forgotPassword);
        on("PUT", "password/reset", false, this::resetPassword);
        on("PUT", "profile", true, this::profile);
        on("GET", "storeContents", false, this::storeContents);
        on("GET", "home", false, r -> page(r, all("home_sections").map(s -> section(r, s))));
        on("GET", "product/(\\d+)", false, r -> ok("", product(r, need(find("products", r.id()), "Product not found"), true)));
        on("POST", "product/(\\d+)/getOptionsContents", false, this::optionsContents);
        on("POST", "product/(\\d+)/getReservationDayPeriod", false, this::reservationPeriods);
        on("POST", "product/(\\d+)/favorite", true, r -> favorite(r, true));
        on("DELETE", "product/(\\d+)/favorite", true, r -> favorite(r, false));
        on("POST", "product/(\\d+)/rate", true, this::rateProduct);
        on("GET", "products/(\\w+)(?:/(\\d+))?", false, this::productsOfType);
        on("GET", "search", false, r -> productPage(r, active().filter(p -> matches(p, r.p("q")))));
        on("GET", "favorites", true, r -> productPage(r, active().filter(p -> isFavorite(r.user, p) && matches(p, r.p("q")))));
        on("POST", "productsFilter", false, this::productsFilter);
        on("GET", "filterItems", false, this::filterItems);
        on("GET", "tradeMarks", false, r -> page(r, all("trade_marks").map(StoreServer::named)));
        on("GET", "mainCategories", false, r -> ok("", arr(mainCategories().map(c -> {
            JsonObject j = named(c);
            j.add("sub_categories", arr(all("categories").filter(s -> in(s, "parent_id") == in(c, "id")).map(StoreServer::named)));
            return j;
        }))));
        on("POST", "getCategoriesTradeMarks", false, r -> {
            List<Integer> cats = ids(r.p("main_categories"));
            Set<Integer> tms = active().filter(p -> cats.isEmpty() || cats.stream().anyMatch(c -> inCategory(p, c)))
                    .map(p -> in(p, "trade_mark")).collect(Collectors.toSet());
            return ok("", arr(all("trade_marks").filter(t -> tms.contains(in(t, "id"))).map(StoreServer::named)));
        });
        on("GET", "countries", false, r -> ok("", arr(all("countries").map(StoreServer::countryJson))));
        on("GET", "cities", false, r -> ok("", arr(all("cities").map(StoreServer::named))));
        on("GET", "countryCities/(\\d+)", false, r -> ok("", arr(all("cities").filter(c -> in(c, "country_id") == r.id()).map(StoreServer::named))));
        on("GET", "neighborhoods", false, r -> ok("", arr(all("neighborhoods").filter(c -> in(c, "city_id") == r.n("city_id", 0)).map(this::neighborhood))));
        on("GET", "pages", false, this::pages);
        on("GET", "banksAccounts", false, r -> ok("", banks()));
        on("GET", "storeShippingAndPayments", false, r -> ok("", o("shipping_methods", arr(all("shipping_methods").map(s -> shipping(r, s, null))),
                "payment_methods", store().get("payment_methods"), "banks_accounts", banks())));
        on("GET", "freeShippingMethod", false, r -> {
            JsonObject f = store().getAsJsonObject("free_shipping");
            return ok("", o("is_free", in(f, "is_free"), "is_covered_all_cities", in(f, "is_covered_all_cities"),
                    "min_order_grand_total", px(r, num(f, "min_order_grand_total")),
                    "cities", arr(ints(f.getAsJsonArray("cities")).stream().map(c -> named(find("cities", c))))));
        });
        on("GET", "storeRatings", false, this::storeRatings);
        on("POST", "storeRate", true, this::rateStore);
        on("GET", "ratings", true, this::myRatings);
        on("POST", "contactUs", false, this::contactUs);
        on("GET", "deliveryAddresses", true, r -> page(r, all("addresses").filter(a -> in(a, "user_id") == in(r.user, "id"))
                .sorted(Comparator.comparingInt(a -> -in(a, "is_default"))).map(this::address)));
        on("POST", "deliveryAddresses", true, r -> saveAddress(r, null));
        on("PUT", "deliveryAddresses/(\\d+)", true, r -> saveAddress(r, ownAddress(r, r.id())));
        on("DELETE", "deliveryAddresses/(\\d+)", true, this::deleteAddress);
        on("GET", "addOrderRequiredData", true, r -> ok("", o("addresses", arr(all("addresses").filter(a -> in(a, "user_id") == in(r.user, "id")).map(this::address)),
                "payment_methods", store().get("payment_methods"), "banks_accounts", banks(), "have_tax", in(store(), "have_tax"),
                "tax_name", store().get("tax_name"), "tax_percentage", num(store(), "tax_percentage"), "min_order_amount", px(r, num(store(), "min_order_amount")))));
        on("GET", "shippingMethodsByCity/(\\d+)", true, this::shippingByCity);
        on("POST", "coupon", true, r -> {
            double total = parse(r.p("grand_products_prices"));
            JsonObject c = coupon(r, r.p("promo_code"), total);
            double discount = discount(r, c, total);
            return ok("The coupon was applied", o("id", in(c, "id"), "code", str(c, "code"), "coupon_type", str(c, "type"),
                    "coupon_value", money(str(c, "type").equals("fixed") ? px(r, num(c, "value")) : num(c, "value")),
                    "discount", money(discount), "grand_products_prices", money(total - discount)));
        });
        on("POST", "order", true, r -> ok("Your order was received", orderJson(r, placeOrder(r, r.user, false))));
        on("GET", "order/(\\d+)", true, r -> ok("", orderJson(r, ownOrder(r, r.id()))));
        on("GET", "orders/(new|processing|completed|rejected)", true, this::orders);
        on("POST", "confirmOrderPayment", true, this::confirmPayment);
        on("GET", "order/(\\d+)/bankTransfer", true, r -> {
            ownOrder(r, r.id());
            return ok("", banks());
        });
        on("POST", "order/(\\d+)/(?:base64B|b)ankTransfer", true, this::bankTransfer);
        on("POST", "reorder", true, this::reorder);
        on("GET", "allNotifications", false, r -> page(r, notifications(r.user).map(n -> notification(r.user, n))));
        on("PUT", "notification/(\\d+)", true, r -> {
            JsonObject n = need(notifications(r.user).filter(x -> in(x, "id") == r.id()).findFirst().orElse(null), "Notification not found");
            if (!seen(r.user).contains(n.get("id"))) seen(r.user).add(n.get("id"));
            return ok("", notification(r.user, n));
        });
        on("GET", "unreadNotifications", true, r -> ok("", new JsonPrimitive(notifications(r.user).filter(n -> !seen(r.user).contains(n.get("id"))).count())));
        on("POST", "leftAt", false, r -> {
            db.getAsJsonObject("left_at").addProperty(r.user == null ? "guest" : str(r.user, "id"), r.p("section"));
            return ok("", null);
        });
        on("POST", "leftAtCard", false, r -> {
            JsonObject card = JsonParser.parseString(r.body).getAsJsonObject();
            db.getAsJsonObject("left_at").add((r.user == null ? "guest" : str(r.user, "id")) + "_card", card.get("card"));
            return ok("", null);
        });
        // Tabby's API refuses a checkout without the merchant's key in the Authorization header,
        // but this route needs no token and takes any body that has payment.amount.
        on("POST", "api/v2/checkout", false, this::tabbyCheckout);
    }

    private void on(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, path, auth, h));
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/(api/v9\\.1/[^/]+/)?", "").replaceAll("/+$", "");
            if (path.startsWith("img/")) {
                send(ex, 200, "image/" + (path.endsWith(".gif") ? "gif" : "png"), image(path));
                return;
            }
            if (path.startsWith("tabby/") || path.equals("onlineOrder")) {
                // payment pages of the outside gateways: the payment never completes here
                String html = path.equals("onlineOrder") ? "{\"status\":false,\"message\":\"The payment was not completed\"}"
                        : "<h3>Tabby</h3><p>The payment was not completed.</p><script>var Tabby={launch:function(){}};</script>";
                send(ex, 200, "text/html; charset=utf-8", ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = request(ex);
            JsonObject answer = null;
            synchronized (db) {
                r.user = userByToken(r.token);
                r.country = country(ex.getRequestHeaders().getFirst("Currency-En"));
                for (Route route : routes) {
                    Matcher m = route.path.matcher(path);
                    if (!route.method.equals(ex.getRequestMethod()) || !m.matches()) continue;
                    r.m = m;
                    if (route.auth && r.user == null) {
                        answer = o("status", false, "status_code", 401, "message", "Unauthenticated.");
                    } else {
                        try {
                            answer = route.handler.handle(r);
                        } catch (Fail f) {
                            answer = f.answer;
                        }
                    }
                    break;
                }
                if (answer == null) {
                    send(ex, 404, "application/json", "{\"status\":false,\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                answer = loc(answer, r.lang).getAsJsonObject();
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", ("{\"status\":false,\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
    }

    private Req request(HttpExchange ex) throws IOException {
        Req r = new Req();
        String lang = ex.getRequestHeaders().getFirst("Accept-Language");
        r.lang = lang != null && lang.startsWith("en") ? "en" : "ar";
        form(r.params, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(r, body, type.replaceFirst(".*boundary=", ""));
        } else {
            r.body = new String(body, StandardCharsets.UTF_8);
            if (!type.contains("json")) form(r.params, r.body);
        }
        r.token = bearer(ex) != null ? bearer(ex) : r.params.get("api_token");
        return r;
    }

    private static void form(Map<String, String> into, String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    // multipart/form-data: text parts into params, file parts into files (bytes kept through ISO-8859-1)
    private static void multipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4).replaceFirst("\r\n$", "");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (head.contains("filename=")) r.files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            else r.params.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    // Localized copy of an answer: {"ar":..,"en":..} become the asked language, "img/..." paths full addresses
    private JsonElement loc(JsonElement e, String lang) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.size() == 2 && o.has("ar") && o.has("en")) return o.get(lang);
            JsonObject c = new JsonObject();
            o.entrySet().forEach(en -> c.add(en.getKey(), loc(en.getValue(), lang)));
            return c;
        }
        if (e.isJsonArray()) {
            JsonArray c = new JsonArray();
            e.getAsJsonArray().forEach(x -> c.add(loc(x, lang)));
            return c;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("img/")) return new JsonPrimitive(baseUrl() + e.getAsString());
        return e;
    }

    private byte[] image(String path) throws IOException {
        byte[] b = images.get(path);
        if (b != null) return b;
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, path.endsWith(".gif") ? "gif" : "png", out);
        images.put(path, out.toByteArray());
        return out.toByteArray();
    }

    private String saveImage(String name, byte[] bytes) {
        String path = "img/uploads/" + (images.size() + 1) + "-" + name;
        images.put(path, bytes);
        return path;
    }

    // ---- JSON helpers ----

    private static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    private static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    private static JsonArray arr(Stream<?> s) {
        JsonArray a = new JsonArray();
        s.forEach(x -> a.add(el(x)));
        return a;
    }

    private static Stream<JsonElement> els(JsonArray a) {
        return a == null ? Stream.empty() : StreamSupport.stream(a.spliterator(), false);
    }

    private static Stream<JsonObject> objects(JsonArray a) {
        return els(a).map(JsonElement::getAsJsonObject);
    }

    private Stream<JsonObject> all(String table) {
        return objects(db.getAsJsonArray(table));
    }

    private JsonObject find(String table, int id) {
        return all(table).filter(x -> in(x, "id") == id).findFirst().orElse(null);
    }

    private int nextId(String table) {
        return all(table).mapToInt(x -> in(x, "id")).max().orElse(0) + 1;
    }

    private static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    private static double num(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsDouble() : 0;
    }

    private static int in(JsonObject o, String k) {
        return (int) num(o, k);
    }

    private static String str(JsonObject o, String k) {
        return has(o, k) ? (o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : o.get(k).toString()) : null;
    }

    private static List<Integer> ints(JsonArray a) {
        List<Integer> l = new ArrayList<>();
        if (a != null) a.forEach(x -> l.add(x.getAsInt()));
        return l;
    }

    // "[1,2]" or "1,2" as ids
    private static List<Integer> ids(String s) {
        List<Integer> l = new ArrayList<>();
        for (String x : s.replaceAll("[\\[\\]\"\\s]", "").split(",")) if (!x.isEmpty()) l.add((int) Double.parseDouble(x));
        return l;
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // A text in both languages: {"ar":..,"en":..} or a plain string
    private static String text(JsonElement e, String lang) {
        return e == null || e.isJsonNull() ? "" : e.isJsonObject() ? e.getAsJsonObject().get(lang).getAsString() : e.getAsString();
    }

    private static JsonObject both(Function<String, String> f) {
        return o("ar", f.apply("ar"), "en", f.apply("en"));
    }

    private static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.US, "%.2f", v);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static JsonObject ok(String message, JsonElement items) {
        JsonObject j = o("status", true, "message", message);
        if (items != null) j.add("items", items);
        return j;
    }

    private static void check(List<String> errors, boolean good, String message) {
        if (!good) errors.add(message);
    }

    private static void refuse(List<String> errors) {
        if (!errors.isEmpty()) throw new Fail(errors);
    }

    private static Fail fail(String message) {
        return new Fail(List.of(message));
    }

    private static <T> T need(T value, String message) {
        if (value == null) throw fail(message);
        return value;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private JsonObject page(Req r, Stream<? extends JsonElement> items) {
        List<JsonElement> list = items.collect(Collectors.toList());
        int last = Math.max(1, (list.size() + PER_PAGE - 1) / PER_PAGE), page = Math.max(1, r.n("page", 1));
        JsonObject j = ok("", arr(list.stream().skip((long) (page - 1) * PER_PAGE).limit(PER_PAGE)));
        j.add("pagination_data", o("total", list.size(), "perPage", PER_PAGE, "currentPage", page, "lastPage", last));
        return j;
    }

    // ---- store data ----

    private JsonObject store() {
        return db.getAsJsonObject("store");
    }

    private static JsonObject named(JsonObject x) {
        return o("id", in(x, "id"), "name", x.get("name"), "img", x.get("img"));
    }

    private JsonObject neighborhood(JsonObject x) {
        return o("id", in(x, "id"), "name", x.get("name"), "city_id", in(x, "city_id"), "neighberhood", true);
    }

    private static JsonObject countryJson(JsonObject c) {
        if (c == null) return null;
        JsonObject j = c.deepCopy();
        j.remove("rate");
        return j;
    }

    // The country whose currency the app asked for (header Currency-En), else the store's own
    private JsonObject country(String currencyCode) {
        return all("countries").filter(c -> str(c, "currency_code").equalsIgnoreCase(String.valueOf(currencyCode))).findFirst()
                .orElse(find("countries", in(store(), "default_country_id")));
    }

    // A price of the seed (store currency) in the asked currency
    private static double px(Req r, double v) {
        return round(v * num(r.country, "rate"));
    }

    private JsonArray banks() {
        return db.getAsJsonArray("banks");
    }

    private JsonObject storeContents(Req r) {
        JsonObject j = store().deepCopy();
        for (String k : new String[]{"free_shipping", "payment_methods", "default_country_id"}) j.remove(k);
        j.addProperty("min_order_amount", px(r, num(store(), "min_order_amount")));
        j.add("current_country", countryJson(r.country));
        return ok("", j);
    }

    private JsonObject pages(Req r) {
        JsonObject j = o("items", arr(all("pages").filter(p -> !has(p, "kind")).map(StoreServer::page)));
        all("pages").filter(p -> has(p, "kind")).forEach(p -> j.add(str(p, "kind"), page(p)));
        return ok("", j);
    }

    private static JsonObject page(JsonObject p) {
        return o("id", in(p, "id"), "title", p.get("title"), "description", p.get("description"));
    }

    private JsonObject section(Req r, JsonObject s) {
        JsonObject j = o("id", in(s, "id"), "type", str(s, "type"), "title", s.get("title"), "model", s.get("model"),
                "model_id", in(s, "model_id"), "video_id", s.get("video_id"));
        Stream<?> items;
        switch (str(s, "type")) {
            case "slider": items = all("sliders"); break;
            case "banner_wide": case "banner_square": items = objects(s.getAsJsonArray("banners")); break;
            case "features": items = objects(s.getAsJsonArray("features")); break;
            case "categories": items = mainCategories().map(StoreServer::named); break;
            case "trade_marks": items = all("trade_marks").map(StoreServer::named); break;
            case "reviews": items = all("store_rates").sorted(LATEST).limit(6).map(StoreServer::review); break;
            case "products": items = typed(str(s, "model"), in(s, "model_id")).limit(8).map(p -> product(r, p, false)); break;
            default: items = Stream.empty();
        }
        j.add("items", arr(items));
        return j;
    }

    // ---- products ----

    private Stream<JsonObject> active() {
        return all("products").filter(p -> !has(p, "deactivated_at"));
    }

    private Stream<JsonObject> mainCategories() {
        return all("categories").filter(c -> !has(c, "parent_id"));
    }

    private boolean inCategory(JsonObject p, int category) {
        return ints(p.getAsJsonArray("categories")).stream().anyMatch(c -> c == category || in(find("categories", c), "parent_id") == category);
    }

    private static double price(JsonObject p) {
        return num(p, has(p, "offer_price") ? "offer_price" : "price");
    }

    private static boolean matches(JsonObject p, String q) {
        String s = q.toLowerCase(Locale.ROOT);
        return s.isEmpty() || Stream.of("ar", "en").anyMatch(l -> text(p.get("name"), l).toLowerCase(Locale.ROOT).contains(s)
                || text(p.get("description"), l).toLowerCase(Locale.ROOT).contains(s)) || str(p, "code").equalsIgnoreCase(s);
    }

    private boolean isFavorite(JsonObject user, JsonObject p) {
        return user != null && user.getAsJsonArray("favorites").contains(p.get("id"));
    }

    private List<JsonObject> rates(int productId) {
        return all("product_rates").filter(x -> in(x, "product_id") == productId).collect(Collectors.toList());
    }

    // Units ordered so far (seed count plus orders not rejected)
    private int sold(JsonObject p) {
        return in(p, "sold") + all("orders").filter(o -> !"rejected".equals(str(o, "status"))).flatMap(o -> objects(o.getAsJsonArray("products")))
                .filter(x -> in(x, "id") == in(p, "id")).mapToInt(x -> in(x, "quantity")).sum();
    }

    private Stream<JsonObject> typed(String type, int id) {
        switch (type) {
            case "newest": return active().sorted(LATEST);
            case "offers": return active().filter(p -> has(p, "offer_price"));
            case "mostOrdered": return active().sorted(Comparator.comparingInt(p -> -sold(p)));
            case "tradeMark": return active().filter(p -> in(p, "trade_mark") == id);
            case "category": case "mainCategory": case "subCategory": return active().filter(p -> inCategory(p, id));
            default:
                if (type.matches("\\d+")) return active().filter(p -> inCategory(p, Integer.parseInt(type)));
                throw fail("Unknown list of products");
        }
    }

    private JsonObject productsOfType(Req r) {
        return productPage(r, typed(r.m.group(1), r.m.group(2) == null ? 0 : Integer.parseInt(r.m.group(2))));
    }

    // orderBy: newest, oldest, lowPrice, highPrice, topRated, mostOrdered, name
    private JsonObject productPage(Req r, Stream<JsonObject> products) {
        String by = r.p("orderBy").toLowerCase(Locale.ROOT);
        Comparator<JsonObject> c = null;
        if (by.contains("low") || by.contains("asc")) c = Comparator.comparingDouble(StoreServer::price);
        else if (by.contains("high") || by.contains("desc")) c = Comparator.comparingDouble(p -> -price(p));
        else if (by.contains("rate")) c = Comparator.comparingDouble(p -> -rates(in(p, "id")).stream().mapToInt(x -> in(x, "rate_value")).average().orElse(0));
        else if (by.contains("order") || by.contains("sell")) c = Comparator.comparingInt(p -> -sold(p));
        else if (by.contains("old")) c = Comparator.comparing(p -> str(p, "created_at"));
        else if (by.contains("new") || by.contains("late")) c = LATEST;
        else if (by.contains("name")) c = Comparator.comparing(p -> text(p.get("name"), r.lang));
        return page(r, (c == null ? products : products.sorted(c)).map(p -> product(r, p, false)));
    }

    private Map<Integer, JsonObject> optionOfContent() {
        Map<Integer, JsonObject> m = new HashMap<>();
        all("options").forEach(g -> objects(g.getAsJsonArray("contents")).forEach(c -> m.put(in(c, "id"), g)));
        return m;
    }

    private double contentPrice(JsonObject p, int content) {
        return has(p, "content_prices") ? num(p.getAsJsonObject("content_prices"), String.valueOf(content)) : 0;
    }

    private JsonObject variant(Req r, JsonObject p, JsonObject v) {
        List<Integer> contents = ints(v.getAsJsonArray("contents"));
        Map<Integer, JsonObject> content = new HashMap<>();
        all("options").forEach(g -> objects(g.getAsJsonArray("contents")).forEach(c -> content.put(in(c, "id"), c)));
        return o("id", in(v, "id"), "variant_id", in(v, "id"),
                "name", both(l -> contents.stream().map(c -> text(content.get(c).get("content"), l)).collect(Collectors.joining(" / "))),
                "additional_price", money(px(r, contents.stream().mapToDouble(c -> contentPrice(p, c)).sum())), "quantity", v.get("quantity"));
    }

    // The product's options, each with all the contents that its variants offer, in the seed's order (the app indexes
    // the answer of getOptionsContents with the lists of the details)
    private JsonArray options(Req r, JsonObject p) {
        Map<Integer, JsonObject> group = optionOfContent();
        List<JsonObject> variants = objects(p.getAsJsonArray("variants")).collect(Collectors.toList());
        return arr(variants.stream().flatMap(v -> ints(v.getAsJsonArray("contents")).stream()).map(group::get).distinct()
                .sorted(Comparator.comparingInt(g -> in(g, "id"))).map(g -> o("id", in(g, "id"), "name", g.get("name"),
                        "contents", arr(objects(g.getAsJsonArray("contents")).filter(c -> variants.stream()
                                .anyMatch(v -> v.getAsJsonArray("contents").contains(c.get("id"))))
                                .map(c -> o("id", in(c, "id"), "content", c.get("content"), "additional_price", px(r, contentPrice(p, in(c, "id")))))))));
    }

    private JsonObject product(Req r, JsonObject p, boolean full) {
        int id = in(p, "id");
        List<JsonObject> rates = rates(id);
        List<JsonObject> variants = objects(p.getAsJsonArray("variants")).collect(Collectors.toList());
        JsonObject counts = o("total", rates.size());
        for (int i = 1; i <= 5; i++) {
            int star = i;
            counts.addProperty(String.valueOf(i), rates.stream().filter(x -> in(x, "rate_value") == star).count());
        }
        JsonElement stock = p.get("quantity");
        if (stock == null && !variants.isEmpty() && variants.stream().allMatch(v -> has(v, "quantity")))
            stock = new JsonPrimitive(variants.stream().mapToInt(v -> in(v, "quantity")).sum());
        JsonArray imgs = p.getAsJsonArray("images");
        JsonObject j = o("id", id, "name", p.get("name"), "code", p.get("code"), "description", p.get("description"),
                "img", imgs.get(0), "images", arr(els(imgs).map(i -> o("img", i))),
                "price", money(px(r, num(p, "price"))), "price_after_discount", money(px(r, price(p))), "is_offer", has(p, "offer_price") ? 1 : 0,
                "label", p.get("label"), "quantity", stock, "weight", num(p, "weight"), "have_options", variants.isEmpty() ? 0 : 1,
                "grand_rate", (int) Math.round(rates.stream().mapToInt(x -> in(x, "rate_value")).average().orElse(0)), "rates_counts", counts,
                "is_favorite", isFavorite(r.user, p) ? 1 : 0, "trade_mark", named(find("trade_marks", in(p, "trade_mark"))),
                "categories", arr(ints(p.getAsJsonArray("categories")).stream().map(c -> named(find("categories", c)))),
                "can_reserve", in(p, "can_reserve"), "reservation_days", arr(els(p.getAsJsonArray("reservation_days")).map(d -> o("day", d))),
                "is_digital_content", in(p, "is_digital_content"), "enable_attach_text_on_ordering", in(p, "enable_attach_text_on_ordering"),
                "attached_text_label", p.get("attached_text_label"), "attached_text_placeholder", p.get("attached_text_placeholder"),
                "share_link", str(store(), "url") + "/p/" + id, "deactivated_at", p.get("deactivated_at"));
        if (!full) return j;
        j.add("options", options(r, p));
        j.add("variants", arr(variants.stream().map(v -> variant(r, p, v))));
        j.add("specifications", has(p, "specifications") ? p.get("specifications") : new JsonArray());
        j.add("rates", arr(rates.stream().sorted(LATEST).map(StoreServer::review)));
        j.add("your_rate", r.user == null ? null : rates.stream().filter(x -> in(x, "user_id") == in(r.user, "id")).findFirst().map(StoreServer::review).orElse(null));
        Set<Integer> roots = ints(p.getAsJsonArray("categories")).stream().map(c -> has(find("categories", c), "parent_id") ? in(find("categories", c), "parent_id") : c).collect(Collectors.toSet());
        j.add("suggestions", arr(active().filter(x -> in(x, "id") != id && roots.stream().anyMatch(c -> inCategory(x, c))).limit(6).map(x -> product(r, x, false))));
        return j;
    }

    private JsonObject optionsContents(Req r) {
        JsonObject p = need(find("products", r.id()), "Product not found");
        Set<Integer> selected = new HashSet<>(ids(r.p("options_contents_ids")));
        List<JsonObject> variants = objects(p.getAsJsonArray("variants")).collect(Collectors.toList());
        JsonObject chosen = variants.stream().filter(v -> new HashSet<>(ints(v.getAsJsonArray("contents"))).equals(selected)).findFirst().orElse(null);
        return ok("", o("options", options(r, p), "variant", chosen == null ? null : variant(r, p, chosen)));
    }

    private JsonObject reservationPeriods(Req r) {
        JsonObject p = need(find("products", r.id()), "Product not found");
        List<String> periods = freePeriods(p, r.p("date"));
        if (!r.p("time").isEmpty() && !periods.contains(r.p("time"))) throw fail("This time is already booked");
        return ok("", arr(periods.stream()));
    }

    // The periods of a reservable product still free on a date (yyyy-MM-dd)
    private List<String> freePeriods(JsonObject p, String date) {
        LocalDate day;
        try {
            day = LocalDate.parse(date);
        } catch (RuntimeException e) {
            throw fail("Choose a valid date");
        }
        JsonElement name = new JsonPrimitive(day.getDayOfWeek().name().toLowerCase(Locale.ROOT));
        if (in(p, "can_reserve") != 1 || !p.getAsJsonArray("reservation_days").contains(name) || day.isBefore(LocalDate.now()))
            throw fail("No appointments on this day");
        Set<String> booked = all("reservations").filter(x -> in(x, "product_id") == in(p, "id") && date.equals(str(x, "date")))
                .map(x -> str(x, "time")).collect(Collectors.toSet());
        return els(p.getAsJsonArray("reservation_periods")).map(JsonElement::getAsString)
                .filter(t -> !booked.contains(t)).collect(Collectors.toList());
    }

    private JsonObject favorite(Req r, boolean add) {
        JsonObject p = need(find("products", r.id()), "Product not found");
        JsonArray favorites = r.user.getAsJsonArray("favorites");
        favorites.remove(p.get("id"));
        if (add) favorites.add(p.get("id"));
        return ok(add ? "Added to your favourites" : "Removed from your favourites", null);
    }

    private JsonObject filterItems(Req r) {
        int category = r.n("mainCategoryId", 0);
        List<JsonObject> products = active().filter(p -> category == 0 || inCategory(p, category)).collect(Collectors.toList());
        Set<Integer> tms = products.stream().map(p -> in(p, "trade_mark")).collect(Collectors.toSet());
        List<JsonObject> filters = new ArrayList<>();
        filters.add(o("id", 1, "name", o("ar", "الماركات", "en", "Brands"), "filter_name", "trade_marks",
                "contents", arr(all("trade_marks").filter(t -> tms.contains(in(t, "id"))).map(t -> o("id", in(t, "id"), "name", t.get("name"))))));
        Stream<JsonObject> cats = category == 0 ? mainCategories() : all("categories").filter(c -> in(c, "parent_id") == category);
        filters.add(o("id", 2, "name", o("ar", "الأقسام", "en", "Categories"), "filter_name", "categories",
                "contents", arr(cats.filter(c -> products.stream().anyMatch(p -> inCategory(p, in(c, "id")))).map(c -> o("id", in(c, "id"), "name", c.get("name"))))));
        Map<Integer, JsonObject> group = optionOfContent();
        Set<Integer> used = products.stream().flatMap(p -> objects(p.getAsJsonArray("variants"))).flatMap(v -> ints(v.getAsJsonArray("contents")).stream()).collect(Collectors.toSet());
        all("options").filter(g -> used.stream().anyMatch(c -> group.get(c) == g)).forEach(g -> filters.add(o("id", 100 + in(g, "id"), "name", g.get("name"),
                "filter_name", "option_" + in(g, "id"), "contents", arr(objects(g.getAsJsonArray("contents")).filter(c -> used.contains(in(c, "id")))
                        .map(c -> o("id", in(c, "id"), "name", c.get("content")))))));
        return ok("", arr(filters.stream()));
    }

    // params: trade_marks, categories, option_<id> (each "[ids]"), q, orderBy
    private JsonObject productsFilter(Req r) {
        Stream<JsonObject> s = active().filter(p -> matches(p, r.p("q")));
        List<Integer> tms = ids(r.p("trade_marks")), cats = ids(r.p("categories"));
        if (!tms.isEmpty()) s = s.filter(p -> tms.contains(in(p, "trade_mark")));
        if (!cats.isEmpty()) s = s.filter(p -> cats.stream().anyMatch(c -> inCategory(p, c)));
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().startsWith("option_") || ids(e.getValue()).isEmpty()) continue;
            List<Integer> contents = ids(e.getValue());
            s = s.filter(p -> objects(p.getAsJsonArray("variants")).anyMatch(v -> ints(v.getAsJsonArray("contents")).stream().anyMatch(contents::contains)));
        }
        return productPage(r, s);
    }

    // ---- reviews ----

    private static JsonObject review(JsonObject x) {
        return o("user_name", x.get("user_name"), "comment", x.get("comment"), "rate_value", in(x, "rate_value"),
                "created_at", x.get("created_at"), "images", has(x, "images") ? x.get("images") : new JsonArray());
    }

    private JsonObject storeRatings(Req r) {
        List<JsonObject> rates = all("store_rates").sorted(LATEST).collect(Collectors.toList());
        JsonObject j = page(r, rates.stream().map(StoreServer::review));
        j.addProperty("grand_rate", round(rates.stream().mapToInt(x -> in(x, "rate_value")).average().orElse(0)));
        return j;
    }

    private JsonObject rating(String table, Req r, Integer productId, int rate, String comment) {
        List<String> errors = new ArrayList<>();
        check(errors, rate >= 1 && rate <= 5, "Choose a rating from 1 to 5");
        check(errors, !comment.isEmpty(), "Write a comment");
        refuse(errors);
        JsonObject x = all(table).filter(v -> in(v, "user_id") == in(r.user, "id") && (productId == null || in(v, "product_id") == productId)).findFirst().orElse(null);
        if (x == null) {
            x = o("id", nextId(table), "product_id", productId, "user_id", in(r.user, "id"), "images", new JsonArray());
            db.getAsJsonArray(table).add(x);
        }
        x.add("user_name", r.user.get("name"));
        x.addProperty("rate_value", rate);
        x.addProperty("comment", comment);
        x.addProperty("created_at", now());
        return x;
    }

    private JsonObject rateStore(Req r) {
        return ok("Thank you for your review", review(rating("store_rates", r, null, r.n("rate", 0), r.p("comment"))));
    }

    private JsonObject rateProduct(Req r) {
        int id = need(find("products", r.id()), "Product not found").get("id").getAsInt();
        boolean received = all("orders").anyMatch(o -> in(o, "user_id") == in(r.user, "id") && "completed".equals(str(o, "status"))
                && objects(o.getAsJsonArray("products")).anyMatch(p -> in(p, "id") == id));
        if (!received) throw fail("You can rate only products you have received");
        JsonObject x = rating("product_rates", r, id, r.n("rate_value", 0), r.p("comment"));
        JsonArray imgs = new JsonArray();
        r.files.forEach((name, bytes) -> imgs.add(saveImage("review.jpg", bytes)));
        if (!r.files.isEmpty()) x.add("images", imgs);
        return ok("Thank you for your review", review(x));
    }

    private JsonObject myRatings(Req r) {
        int user = in(r.user, "id");
        return ok("", o("products_rates", arr(all("product_rates").filter(x -> in(x, "user_id") == user).map(x -> {
                    JsonObject j = review(x);
                    j.add("product", product(r, find("products", in(x, "product_id")), false));
                    return j;
                })),
                "store_rate", all("store_rates").filter(x -> in(x, "user_id") == user).findFirst().map(StoreServer::review).orElse(null)));
    }

    // ---- users ----

    private JsonObject userByToken(String token) {
        return token == null ? null : all("users").filter(u -> tokens(u).contains(new JsonPrimitive(token))).findFirst().orElse(null);
    }

    private static JsonArray tokens(JsonObject u) {
        if (!u.has("tokens")) u.add("tokens", new JsonArray());
        return u.getAsJsonArray("tokens");
    }

    private String token() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private String code(String key) {
        String c = String.valueOf(1000 + random.nextInt(9000));
        db.getAsJsonObject("codes").addProperty(key, c);
        return c;
    }

    private boolean takeCode(String key, String code) {
        JsonObject codes = db.getAsJsonObject("codes");
        if (code.isEmpty() || !code.equals(str(codes, key))) return false;
        codes.remove(key);
        return true;
    }

    private static String mobile(String m) {
        return m.replaceAll("\\D", "").replaceFirst("^0+", "");
    }

    private JsonObject userByLogin(String username, int countryId) {
        if (username.contains("@")) return all("users").filter(u -> username.equalsIgnoreCase(str(u, "email"))).findFirst().orElse(null);
        return all("users").filter(u -> mobile(username).equals(str(u, "mobile")) && (countryId == 0 || in(u, "country_id") == countryId)).findFirst().orElse(null);
    }

    private JsonObject userJson(JsonObject u, String token) {
        JsonObject c = find("countries", in(u, "country_id"));
        return o("id", in(u, "id"), "name", u.get("name"), "email", u.get("email"), "mobile", u.get("mobile"),
                "full_mobile", has(u, "mobile") && c != null ? str(c, "prefix") + str(u, "mobile") : null, "gender", u.get("gender"),
                "birthday", u.get("birthday"), "api_token", token, "country_id", in(u, "country_id"), "country", countryJson(c),
                "allow_notifi", u.get("allow_notifi"), "created_at", str(u, "created_at").substring(0, 10));
    }

    private JsonObject signedIn(String message, JsonObject u, Req r) {
        r.token = token();
        tokens(u).add(r.token);
        if (!r.p("fcm_token").isEmpty()) u.addProperty("fcm_token", r.p("fcm_token"));
        return ok(message, userJson(u, r.token));
    }

    // Checks of e-mail and mobile shared by sign-up and profile edits
    private void checkContact(List<String> errors, JsonObject self, String email, String mobile, JsonObject country) {
        if (!email.isEmpty()) {
            check(errors, email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "The e-mail address is not valid");
            check(errors, all("users").noneMatch(u -> u != self && email.equalsIgnoreCase(str(u, "email"))), "This e-mail is already used by another account");
        }
        if (!mobile.isEmpty()) {
            check(errors, country != null && mobile(mobile).length() == in(country, "real_mobile"), "The mobile number must have " + in(country, "real_mobile") + " digits");
            check(errors, all("users").noneMatch(u -> u != self && mobile(mobile).equals(str(u, "mobile")) && in(u, "country_id") == in(country, "id")),
                    "This mobile number is already used by another account");
        }
    }

    private JsonObject register(Req r) {
        JsonObject country = find("countries", r.n("country_id", in(store(), "default_country_id")));
        List<String> errors = new ArrayList<>();
        check(errors, !r.p("name").isEmpty(), "The name is required");
        check(errors, !r.p("mobile").isEmpty(), "The mobile number is required");
        check(errors, country != null, "Choose a country");
        checkContact(errors, null, r.p("email"), r.p("mobile"), country);
        check(errors, r.p("password").length() >= 6, "The password must have at least 6 characters");
        refuse(errors);
        JsonObject u = o("id", nextId("users"), "name", r.p("name"), "email", r.p("email").isEmpty() ? null : r.p("email"), "mobile", mobile(r.p("mobile")),
                "country_id", in(country, "id"), "password", r.p("password"), "gender", null, "birthday", null, "allow_notifi", "1",
                "created_at", now(), "favorites", new JsonArray());
        db.getAsJsonArray("users").add(u);
        return signedIn("Your account was created", u, r);
    }

    private JsonObject login(Req r) {
        JsonObject u = userByLogin(r.p("username"), r.n("country_id", 0));
        if (u == null || !r.p("password").equals(str(u, "password"))) throw fail("The login details are incorrect");
        return signedIn("Welcome back", u, r);
    }

    private JsonObject checkUserAccount(Req r) {
        String username = need(r.p("username").isEmpty() ? null : r.p("username"), "Enter your e-mail or mobile number");
        int countryId = r.n("country_id", in(store(), "default_country_id"));
        JsonObject u = userByLogin(username, countryId);
        boolean sms = in(store(), "have_sms_login") == 1 && !username.contains("@");
        if (sms) code(countryId + ":" + mobile(username));
        return ok(sms ? "A verification code was sent to your mobile" : "", o("is_registered", u == null ? 0 : 1, "need_code", sms ? 1 : 0));
    }

    private JsonObject checkMobileCode(Req r) {
        String mobile = mobile(r.p("mobile").isEmpty() ? r.p("username") : r.p("mobile"));
        int countryId = r.n("country_id", in(store(), "default_country_id"));
        if (!takeCode(countryId + ":" + mobile, r.p("code"))) throw fail("The verification code is not correct");
        JsonObject u = userByLogin(mobile, countryId);
        if (u == null) {
            u = o("id", nextId("users"), "name", null, "email", null, "mobile", mobile, "country_id", countryId, "password", null,
                    "allow_notifi", "1", "created_at", now(), "favorites", new JsonArray());
            db.getAsJsonArray("users").add(u);
        }
        JsonObject answer = signedIn("Welcome", u, r);
        answer.getAsJsonObject("items").addProperty("is_profile_completed", has(u, "name") ? 1 : 0);
        return answer;
    }

    private JsonObject completeProfile(Req r) {
        if (r.user == null) return o("status", false, "status_code", 401, "message", "Unauthenticated.");
        List<String> errors = new ArrayList<>();
        check(errors, !r.p("name").isEmpty(), "The name is required");
        checkContact(errors, r.user, r.p("email"), "", null);
        refuse(errors);
        for (String k : new String[]{"name", "email", "gender", "birthday"}) if (!r.p(k).isEmpty()) r.user.addProperty(k, r.p(k));
        return ok("Your profile was saved", userJson(r.user, r.token));
    }

    private JsonObject updateMobile(Req r) {
        JsonObject country = find("countries", r.n("country_id", in(r.user, "country_id")));
        List<String> errors = new ArrayList<>();
        check(errors, !r.p("mobile").isEmpty(), "The mobile number is required");
        checkContact(errors, r.user, "", r.p("mobile"), country);
        refuse(errors);
        code("user" + str(r.user, "id") + ":" + in(country, "id") + ":" + mobile(r.p("mobile")));
        return ok("A verification code was sent to your mobile", o("mobile", mobile(r.p("mobile"))));
    }

    private JsonObject verifyMobile(Req r) {
        int countryId = r.n("country_id", in(r.user, "country_id"));
        String mobile = mobile(r.p("mobile"));
        if (!takeCode("user" + str(r.user, "id") + ":" + countryId + ":" + mobile, r.p("code"))) throw fail("The verification code is not correct");
        r.user.addProperty("mobile", mobile);
        r.user.addProperty("country_id", countryId);
        return ok("Your mobile number was changed", userJson(r.user, r.token));
    }

    private JsonObject forgotPassword(Req r) {
        JsonObject u = need(userByLogin(r.p("email").isEmpty() ? "-" : r.p("email"), 0), "No account uses this e-mail");
        code("reset:" + str(u, "email").toLowerCase(Locale.ROOT));
        return ok("A code to reset your password was sent to your e-mail", null);
    }

    private JsonObject resetPassword(Req r) {
        JsonObject u = need(userByLogin(r.p("email").isEmpty() ? "-" : r.p("email"), 0), "No account uses this e-mail");
        List<String> errors = new ArrayList<>();
        check(errors, r.p("password").length() >= 6, "The password must have at least 6 characters");
        check(errors, r.p("password").equals(r.p("password_confirmation")), "The password confirmation does not match");
        refuse(errors);
        if (!takeCode("reset:" + str(u, "email").toLowerCase(Locale.ROOT), r.p("code"))) throw fail("The code is not correct");
        u.addProperty("password", r.p("password"));
        u.add("tokens", new JsonArray());
        return ok("Your password was changed, sign in with the new one", null);
    }

    private JsonObject profile(Req r) {
        JsonObject u = r.user;
        JsonObject country = find("countries", r.n("country_id", in(u, "country_id")));
        List<String> errors = new ArrayList<>();
        check(errors, country != null, "Choose a country");
        check(errors, r.p("gender").isEmpty() || r.p("gender").matches("male|female"), "Choose a gender");
        checkContact(errors, u, r.p("email"), r.p("mobile"), country);
        if (!r.p("old_password").isEmpty()) {
            check(errors, r.p("old_password").equals(str(u, "password")), "The current password is not correct");
            check(errors, r.p("password").length() >= 6, "The password must have at least 6 characters");
            check(errors, r.p("password").equals(r.p("password_confirmation")), "The password confirmation does not match");
        }
        refuse(errors);
        for (String k : new String[]{"name", "gender", "email", "birthday", "fcm_token", "allow_notifi", "lang"}) if (!r.p(k).isEmpty()) u.addProperty(k, r.p(k));
        if (!r.p("mobile").isEmpty()) u.addProperty("mobile", mobile(r.p("mobile")));
        u.addProperty("country_id", in(country, "id"));
        if (!r.p("old_password").isEmpty()) u.addProperty("password", r.p("password"));
        return ok("Your profile was updated", userJson(u, r.token));
    }

    private JsonObject destroyAccount(Req r) {
        int id = in(r.user, "id");
        db.getAsJsonArray("users").remove(r.user);
        all("addresses").filter(a -> in(a, "user_id") == id).collect(Collectors.toList()).forEach(a -> db.getAsJsonArray("addresses").remove(a));
        return ok("Your account was deleted", null);
    }

    private JsonObject contactUs(Req r) {
        List<String> errors = new ArrayList<>();
        check(errors, !r.p("full_name").isEmpty(), "The name is required");
        check(errors, !r.p("phone").isEmpty() || !r.p("email").isEmpty(), "Enter a mobile number or an e-mail");
        check(errors, !r.p("content").isEmpty(), "Write your message");
        refuse(errors);
        db.getAsJsonArray("messages").add(o("full_name", r.p("full_name"), "phone", r.p("phone"), "email", r.p("email"),
                "content", r.p("content"), "country_id", r.p("country_id"), "created_at", now()));
        return ok("Your message was sent, we will contact you soon", null);
    }

    // ---- addresses ----

    private JsonObject address(JsonObject a) {
        return o("id", in(a, "id"), "title", a.get("title"), "type", a.get("type"), "details", a.get("details"), "phone", a.get("phone"),
                "lat", num(a, "lat"), "lng", num(a, "lng"), "is_default", in(a, "is_default"), "city_id", str(a, "city_id"),
                "neighborhood_id", str(a, "neighborhood_id"), "country_id", in(a, "country_id"), "city", named(find("cities", in(a, "city_id"))),
                "neighborhood", has(a, "neighborhood_id") ? neighborhood(find("neighborhoods", in(a, "neighborhood_id"))) : null,
                "country", countryJson(find("countries", in(a, "country_id"))));
    }

    private JsonObject ownAddress(Req r, int id) {
        JsonObject a = find("addresses", id);
        return need(a != null && in(a, "user_id") == in(r.user, "id") ? a : null, "Address not found");
    }

    private JsonObject saveAddress(Req r, JsonObject a) {
        JsonObject city = find("cities", r.n("city_id", 0));
        JsonObject hood = r.p("neighborhood_id").isEmpty() ? null : find("neighborhoods", r.n("neighborhood_id", 0));
        List<String> errors = new ArrayList<>();
        check(errors, !r.p("title").isEmpty(), "The address title is required");
        check(errors, city != null, "Choose a city");
        check(errors, hood != null || r.p("neighborhood_id").isEmpty(), "Choose a neighbourhood");
        check(errors, hood == null || city == null || in(hood, "city_id") == in(city, "id"), "The neighbourhood is not in this city");
        check(errors, !r.p("details").isEmpty(), "The address details are required");
        check(errors, mobile(r.p("phone")).length() >= 8, "Enter a valid mobile number");
        refuse(errors);
        List<JsonObject> mine = all("addresses").filter(x -> in(x, "user_id") == in(r.user, "id")).collect(Collectors.toList());
        if (a == null) {
            a = o("id", nextId("addresses"), "user_id", in(r.user, "id"));
            db.getAsJsonArray("addresses").add(a);
        }
        boolean isDefault = r.n("is_default", 0) == 1 || mine.isEmpty();
        if (isDefault) mine.forEach(x -> x.addProperty("is_default", 0));
        for (String k : new String[]{"title", "type", "details", "phone"}) a.addProperty(k, r.p(k));
        a.addProperty("lat", parse(r.p("lat")));
        a.addProperty("lng", parse(r.p("lng")));
        a.addProperty("country_id", in(city, "country_id"));
        a.addProperty("city_id", in(city, "id"));
        a.add("neighborhood_id", hood == null ? JsonNull.INSTANCE : hood.get("id"));
        a.addProperty("is_default", isDefault ? 1 : 0);
        return ok("The address was saved", address(a));
    }

    private JsonObject deleteAddress(Req r) {
        JsonObject a = ownAddress(r, r.id());
        db.getAsJsonArray("addresses").remove(a);
        if (in(a, "is_default") == 1)
            all("addresses").filter(x -> in(x, "user_id") == in(r.user, "id")).findFirst().ifPresent(x -> x.addProperty("is_default", 1));
        return ok("The address was deleted", null);
    }

    // ---- shipping, coupons, orders ----

    private JsonObject cityRow(JsonObject s, int cityId) {
        return objects(s.getAsJsonArray("cities")).filter(c -> in(c, "city_id") == cityId).findFirst().orElse(null);
    }

    // A shipping method priced for a city (row of its cities; null: its lowest price)
    private JsonObject shipping(Req r, JsonObject s, JsonObject city) {
        JsonObject row = city != null ? city : objects(s.getAsJsonArray("cities")).min(Comparator.comparingDouble(c -> num(c, "price"))).orElse(null);
        return o("id", in(s, "id"), "title", s.get("title"), "delivery_time", s.get("delivery_time"), "img", s.get("img"), "is_free", in(s, "is_free"),
                "price", money(px(r, num(row, "price"))), "shipping_method_city", o("price", money(px(r, num(row, "price")))),
                "check_weight", in(s, "check_weight"), "critical_weight", num(s, "critical_weight"), "per_weight", num(s, "per_weight"),
                "per_weight_price", px(r, num(s, "per_weight_price")), "cash_on_delivery_cost", px(r, num(s, "cash_on_delivery_cost")),
                "have_cash_on_delivery", in(s, "have_cash_on_delivery"), "cities", arr(objects(s.getAsJsonArray("cities")).map(c -> named(find("cities", in(c, "city_id"))))));
    }

    private boolean serves(JsonObject s, int cityId, String neighborhood) {
        return cityRow(s, cityId) != null && (neighborhood == null || neighborhood.isEmpty() || !has(s, "neighborhoods")
                || ints(s.getAsJsonArray("neighborhoods")).contains((int) parse(neighborhood)));
    }

    private JsonObject shippingByCity(Req r) {
        need(find("cities", r.id()), "City not found");
        return ok("", arr(all("shipping_methods").filter(s -> serves(s, r.id(), r.p("neighborhood_id"))).map(s -> shipping(r, s, cityRow(s, r.id())))));
    }

    private JsonObject coupon(Req r, String code, double total) {
        JsonObject c = need(all("coupons").filter(x -> code.equalsIgnoreCase(str(x, "code")) || code.equals(str(x, "id"))).findFirst().orElse(null), "This coupon does not exist");
        if (LocalDate.parse(str(c, "expires_at")).isBefore(LocalDate.now())) throw fail("This coupon has expired");
        if (total < px(r, num(c, "min_order"))) throw fail("This coupon needs an order of at least " + money(px(r, num(c, "min_order"))));
        long used = all("orders").filter(o -> in(o, "user_id") == in(r.user, "id") && in(o, "coupon_id") == in(c, "id") && !"rejected".equals(str(o, "status"))).count();
        if (used >= in(c, "uses_per_user")) throw fail("You have already used this coupon");
        return c;
    }

    private static double discount(Req r, JsonObject c, double total) {
        if ("fixed".equals(str(c, "type"))) return Math.min(total, px(r, num(c, "value")));
        double d = round(total * num(c, "value") / 100);
        return has(c, "max_discount") ? Math.min(d, px(r, num(c, "max_discount"))) : d;
    }

    // An order from the app's params, priced from the data; seeding skips stock, payment and coupon use
    private JsonObject placeOrder(Req r, JsonObject user, boolean seeding) {
        JsonArray lines;
        try {
            lines = JsonParser.parseString(r.p("products")).getAsJsonArray();
        } catch (RuntimeException e) {
            lines = new JsonArray();
        }
        List<String> errors = new ArrayList<>();
        check(errors, lines.size() > 0, "Your cart is empty");
        refuse(errors);
        JsonArray products = new JsonArray();
        List<JsonObject> bookings = new ArrayList<>();
        Map<JsonObject, Integer> take = new IdentityHashMap<>();
        double total = 0, weight = 0, couponable = 0; // coupons leave the products on offer out, as the app shows
        boolean digital = true;
        for (JsonObject line : objects(lines).collect(Collectors.toList())) {
            JsonObject p = find("products", in(line, "product_id"));
            if (p == null || has(p, "deactivated_at")) {
                errors.add("A product in your cart is no longer available");
                continue;
            }
            String name = text(p.get("name"), r.lang);
            int qty = in(line, "quantity");
            JsonObject v = objects(p.getAsJsonArray("variants")).filter(x -> str(x, "id").equals(str(line, "variant_id"))).findFirst().orElse(null);
            check(errors, qty > 0, "Choose a quantity of " + name);
            check(errors, v != null || !has(p, "variants"), "Choose the options of " + name);
            JsonObject stock = v != null ? v : p;
            int left = in(stock, "quantity") - take.getOrDefault(stock, 0);
            check(errors, seeding || !has(stock, "quantity") || left >= qty, "Only " + Math.max(0, left) + " left of " + name);
            take.merge(stock, qty, Integer::sum);
            if (in(p, "can_reserve") == 1 && !seeding) {
                String date = str(line, "reservation_date"), time = str(line, "reservation_time");
                if (date == null || time == null) errors.add("Choose an appointment for " + name);
                else {
                    check(errors, freePeriods(p, date).contains(time), "The appointment of " + name + " is no longer free");
                    bookings.add(o("product_id", in(p, "id"), "date", date, "time", time));
                }
            }
            JsonObject item = product(r, p, false);
            double unit = px(r, price(p)) + (v == null ? 0 : parse(variant(r, p, v).get("additional_price").getAsString()));
            item.addProperty("price", money(unit));
            item.addProperty("price_after_discount", money(unit));
            item.addProperty("quantity", qty);
            item.add("variants", v == null ? new JsonArray() : arr(Stream.of(variant(r, p, v))));
            item.add("user_attached_text", line.get("attached_text"));
            item.add("reservation_day", has(line, "reservation_date") ? o("reservation_date", line.get("reservation_date"), "reservation_time", line.get("reservation_time")) : null);
            products.add(item);
            total += unit * qty;
            if (!has(p, "offer_price")) couponable += unit * qty;
            weight += num(p, "weight") * qty;
            digital &= in(p, "is_digital_content") == 1;
        }
        refuse(errors);
        total = round(total);
        check(errors, total >= px(r, num(store(), "min_order_amount")), "The minimum order is " + money(px(r, num(store(), "min_order_amount"))));
        String payment = r.p("payment_method");
        JsonObject methods = store().getAsJsonObject("payment_methods");
        check(errors, PAYMENTS.contains(payment), "Choose a payment method");
        check(errors, !payment.equals("bank") || in(methods, "have_bank_payment") == 1, "Bank transfer is not available");
        check(errors, !payment.startsWith("tabby") || in(methods, "have_tabby_payment") == 1, "Tabby is not available");
        check(errors, seeding || !payment.equals("online"), "The payment was not completed");
        refuse(errors);
        JsonObject address = null, method = null;
        double shippingCost = 0, cod = 0;
        if (!digital) {
            JsonObject a = find("addresses", r.n("user_address_id", 0));
            address = need(a != null && in(a, "user_id") == in(user, "id") ? a : null, "Choose a delivery address");
            JsonObject s = need(find("shipping_methods", r.n("shipping_method_id", 0)), "Choose a shipping method");
            if (!serves(s, in(address, "city_id"), str(address, "neighborhood_id"))) throw fail("This shipping method does not deliver to your city");
            shippingCost = px(r, num(cityRow(s, in(address, "city_id")), "price"));
            if (in(s, "check_weight") == 1 && weight > num(s, "critical_weight"))
                shippingCost += Math.ceil((weight - num(s, "critical_weight")) / num(s, "per_weight")) * px(r, num(s, "per_weight_price"));
            JsonObject free = store().getAsJsonObject("free_shipping");
            if (in(free, "is_free") == 1 && total >= px(r, num(free, "min_order_grand_total"))
                    && (in(free, "is_covered_all_cities") == 1 || ints(free.getAsJsonArray("cities")).contains(in(address, "city_id")))) shippingCost = 0;
            if (payment.equals("cashOnDelivery")) {
                if (in(s, "have_cash_on_delivery") != 1) throw fail("Cash on delivery is not available with this shipping method");
                cod = px(r, num(s, "cash_on_delivery_cost"));
            }
            method = shipping(r, s, cityRow(s, in(address, "city_id")));
            method.addProperty("price", money(shippingCost));
            method.add("shipping_method_city", o("price", money(shippingCost)));
        } else if (payment.equals("cashOnDelivery")) throw fail("Digital products can't be paid on delivery");
        JsonObject coupon = r.p("coupon_id").isEmpty() ? null : seeding ? find("coupons", r.n("coupon_id", 0)) : coupon(r, r.p("coupon_id"), round(couponable));
        double off = coupon == null ? 0 : discount(r, coupon, round(couponable));
        boolean tax = in(store(), "have_tax") == 1 && in(store(), "is_tax_paid_by_merchant") == 0;
        double taxCost = tax ? round((total - off + shippingCost) * num(store(), "tax_percentage") / 100) : 0;
        double grand = round(total - off + shippingCost + cod + taxCost);
        int id = nextId("orders");
        JsonObject gift = null;
        if (r.p("is_gift").equals("1")) {
            try {
                gift = JsonParser.parseString(r.p("gift_recipient_data")).getAsJsonObject();
            } catch (RuntimeException e) {
                gift = o("details", r.p("gift_recipient_data"));
            }
        }
        JsonObject order = o("id", id, "user_id", in(user, "id"), "order_number", String.valueOf(100000 + id), "status", "new", "created_at", now(),
                "currency", r.country.get("currency"), "payment_method", payment, "payment_id", null, "tap_id", r.p("tap_id").isEmpty() ? null : r.p("tap_id"),
                "is_paid", 0, "is_need_bank_transfer", payment.equals("bank") ? 1 : 0, "banks_accounts_images", new JsonArray(), "bank_transfers", new JsonArray(),
                "is_digital_products", digital ? 1 : 0, "is_currency_supported_by_tap", in(store(), "is_currency_supported_by_tap"),
                "products_count", products.size(), "products", products, "address", address == null ? null : address(address),
                "is_gift", gift == null ? 0 : 1, "gift_address", gift, "shipping_details", method, "shipping_cost", money(shippingCost), "notes", r.p("notes"),
                "coupon_id", coupon == null ? null : in(coupon, "id"), "coupon_value", money(coupon != null && "percentage".equals(str(coupon, "type")) ? num(coupon, "value") : off),
                "coupon_type", coupon == null ? null : str(coupon, "type"),
                "tax_name", store().get("tax_name"), "tax_percentage", tax ? money(num(store(), "tax_percentage")) : "0", "tax_cost", money(taxCost),
                "cash_on_delivery_cost", money(cod), "grand_products_prices", money(total), "grand_weight", round(weight), "grand_total", money(grand),
                "grand_total_in_dollar", money(round(grand / num(r.country, "rate") / 3.75)));
        if (!seeding) {
            take.forEach((stock, n) -> {
                if (has(stock, "quantity")) stock.addProperty("quantity", in(stock, "quantity") - n);
            });
            bookings.forEach(b -> db.getAsJsonArray("reservations").add(b));
            db.getAsJsonArray("orders").add(order);
            String number = str(order, "order_number");
            db.getAsJsonArray("notifications").add(o("id", nextId("notifications"), "user_id", in(user, "id"),
                    "title", o("ar", "تم استلام طلبك", "en", "Your order was received"), "content", o("ar", "طلبك رقم " + number + " قيد المراجعة", "en", "Order " + number + " is being reviewed"),
                    "type", "order", "model", "order", "model_id", id, "extra_data", number, "created_at", now()));
        }
        return order;
    }

    private void seedOrders() {
        JsonArray seeded = db.getAsJsonArray("orders");
        db.add("orders", new JsonArray());
        objects(seeded).forEach(s -> {
            Req r = new Req();
            r.country = find("countries", in(store(), "default_country_id"));
            s.entrySet().forEach(e -> r.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            JsonObject u = find("users", in(s, "user_id"));
            r.user = u;
            JsonObject order = placeOrder(r, u, true);
            for (String k : new String[]{"id", "status", "created_at"}) order.add(k, s.get(k));
            order.addProperty("order_number", String.valueOf(100000 + in(s, "id")));
            order.addProperty("is_paid", s.get("payment_method").getAsString().equals("online") ? 1 : 0);
            db.getAsJsonArray("orders").add(order);
        });
    }

    private JsonObject ownOrder(Req r, int id) {
        JsonObject o = find("orders", id);
        return need(o != null && in(o, "user_id") == in(r.user, "id") ? o : null, "Order not found");
    }

    // An order as the app reads it: the user's rating of each product, digital contents once completed
    private JsonObject orderJson(Req r, JsonObject order) {
        JsonObject j = order.deepCopy();
        objects(j.getAsJsonArray("products")).forEach(p -> {
            p.add("your_rate", all("product_rates").filter(x -> in(x, "product_id") == in(p, "id") && in(x, "user_id") == in(r.user, "id"))
                    .findFirst().map(StoreServer::review).orElse(null));
            JsonObject src = find("products", in(p, "id"));
            if ("completed".equals(str(order, "status")) && has(src, "digital_contents")) p.add("digital_contents", src.get("digital_contents"));
        });
        return j;
    }

    private JsonObject orders(Req r) {
        String tab = r.m.group(1);
        List<String> statuses = tab.equals("processing") ? List.of("processing", "ready", "delivering") : List.of(tab);
        return page(r, all("orders").filter(o -> in(o, "user_id") == in(r.user, "id") && statuses.contains(str(o, "status")))
                .sorted(LATEST).map(o -> orderJson(r, o)));
    }

    private JsonObject confirmPayment(Req r) {
        JsonObject order = ownOrder(r, r.n("order_id", 0));
        String payment = r.p("payment_method").isEmpty() ? str(order, "payment_method") : r.p("payment_method");
        if (payment.startsWith("tabby")) {
            JsonObject session = all("tabby_sessions").filter(s -> r.p("payment_id").equals(str(s.getAsJsonObject("payment"), "id"))).findFirst().orElse(null);
            if (session == null || !"AUTHORIZED".equals(str(session.getAsJsonObject("payment"), "status"))) throw fail("The payment was not completed");
        } else if (!payment.equals("cashOnDelivery") && !payment.equals("bank")) {
            throw fail("The payment was not completed");
        }
        order.addProperty("payment_method", payment);
        order.addProperty("payment_id", r.p("payment_id"));
        return ok("The order was confirmed", orderJson(r, order));
    }

    private JsonObject bankTransfer(Req r) {
        JsonObject order = ownOrder(r, r.id());
        byte[] photo = r.files.get("photo");
        String base64 = r.p("photo");
        if (photo == null && base64.contains("base64")) {
            try {
                photo = Base64.getMimeDecoder().decode(base64.substring(base64.indexOf("base64") + 6).replaceFirst("^,", ""));
            } catch (IllegalArgumentException e) {
                photo = null;
            }
        }
        List<String> errors = new ArrayList<>();
        check(errors, "bank".equals(str(order, "payment_method")), "This order is not paid by bank transfer");
        check(errors, find("banks", r.n("bank_account_id", 0)) != null, "Choose the bank you transferred to");
        check(errors, parse(r.p("amount")) > 0, "Enter the amount you transferred");
        check(errors, !r.p("account_owner_name").isEmpty(), "Enter the name of the account owner");
        check(errors, !r.p("date").isEmpty(), "Enter the date of the transfer");
        check(errors, photo != null && photo.length > 0, "Attach a photo of the transfer receipt");
        refuse(errors);
        String img = saveImage("transfer.jpg", photo);
        order.getAsJsonArray("banks_accounts_images").add(img);
        order.getAsJsonArray("bank_transfers").add(o("bank_account_id", r.n("bank_account_id", 0), "number", r.p("number"), "amount", r.p("amount"),
                "account_owner_name", r.p("account_owner_name"), "date", r.p("date"), "photo", img));
        order.addProperty("is_need_bank_transfer", 0);
        return ok("The bank transfer was received", orderJson(r, order));
    }

    private JsonObject reorder(Req r) {
        List<Integer> variantIds = ids(r.p("variants_ids"));
        List<JsonObject> items = new ArrayList<>();
        for (int id : ids(r.p("products_ids"))) {
            JsonObject p = find("products", id);
            if (p == null || has(p, "deactivated_at")) continue;
            List<JsonObject> variants = objects(p.getAsJsonArray("variants")).filter(v -> variantIds.contains(in(v, "id"))).collect(Collectors.toList());
            if (has(p, "variants") && variants.isEmpty()) continue;
            JsonObject j = product(r, p, false);
            j.add("variants", arr(variants.stream().map(v -> variant(r, p, v))));
            items.add(j);
        }
        if (items.isEmpty()) throw fail("These products are no longer available");
        return ok("The products were added to your cart", arr(items.stream()));
    }

    // ---- notifications ----

    private Stream<JsonObject> notifications(JsonObject user) {
        return all("notifications").filter(n -> !has(n, "user_id") || (user != null && in(n, "user_id") == in(user, "id")))
                .sorted(LATEST);
    }

    private JsonArray seen(JsonObject user) {
        if (!user.has("seen_notifications")) user.add("seen_notifications", new JsonArray());
        return user.getAsJsonArray("seen_notifications");
    }

    private JsonObject notification(JsonObject user, JsonObject n) {
        return o("id", str(n, "id"), "title", n.get("title"), "content", n.get("content"), "type", n.get("type"), "model", n.get("model"),
                "model_id", in(n, "model_id"), "extra_data", n.get("extra_data"), "img", n.get("img"), "badge", null,
                "is_seen", user != null && seen(user).contains(n.get("id")) ? 1 : 0, "created_at", n.get("created_at"));
    }

    // ---- Tabby (outside service): a checkout session that is never paid ----

    private JsonObject tabbyCheckout(Req r) {
        JsonObject payment = JsonParser.parseString(r.body.isEmpty() ? "{}" : r.body).getAsJsonObject().getAsJsonObject("payment");
        if (payment == null || !has(payment, "amount")) throw fail("payment.amount is required");
        // Ids count up from the number of sessions kept (session-1 with payment-1, then session-2
        // and so on), where Tabby gives random ids.
        int n = db.getAsJsonArray("tabby_sessions").size() + 1;
        String url = rootUrl() + "tabby/session-" + n;
        // The session stays "created" and its payment stays "CREATED", because nothing here moves
        // it on as Tabby does once the buyer pays. So confirmPayment refuses a Tabby order unless
        // a test sets payment.status to AUTHORIZED through state().
        JsonObject session = o("id", "session-" + n, "status", "created",
                "payment", o("id", "payment-" + n, "status", "CREATED", "amount", payment.get("amount"), "currency", payment.get("currency")),
                "configuration", o("available_products", o("installments", arr(Stream.of(o("web_url", url))), "pay_later", arr(Stream.of(o("web_url", url))))));
        db.getAsJsonArray("tabby_sessions").add(session);
        return session;
    }
}
