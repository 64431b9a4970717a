// Stand-in for the shop's backend server, written from the app's calls: state, router, accounts, catalog, content, lists, notifications, loyalty.
package backend;

import backend.ShopServer.Fail;
import backend.ShopServer.Out;
import backend.ShopServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import static backend.J.*;

final class Shop {
    interface H {
        JsonElement handle(Req r);
    }

    private record Route(String method, String[] parts, H h) {}

    /** One person: an app account (registered) or a loyalty-card holder only. */
    static final class User {
        final int id;
        final JsonObject p;
        final Map<Integer, SList> lists = new LinkedHashMap<>();
        SList fav;
        final List<JsonObject> addresses = new ArrayList<>(), tokens = new ArrayList<>(), notes = new ArrayList<>();
        final Set<Integer> read = new HashSet<>(), deleted = new HashSet<>();
        Carts.Cart cart;
        String babyDob;

        User(int id, JsonObject p) {
            this.id = id;
            this.p = p;
        }
    }

    static final class SList {
        final int id;
        String name;
        final boolean fav;
        final Set<Integer> items = new LinkedHashSet<>(), checked = new HashSet<>();

        SList(int id, String name, boolean fav) {
            this.id = id;
            this.name = name;
            this.fav = fav;
        }
    }

    static final DateTimeFormatter HUMAN = DateTimeFormatter.ofPattern("dd.MM.yyyy.");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] PAGES = {"terms-of-use", "privacy-policy", "terms-of-purchase", "app", "program", "faq"};

    final String base;
    final JsonObject seed;
    final Map<Integer, JsonObject> arts = new LinkedHashMap<>();
    final Map<String, JsonObject> mains = new LinkedHashMap<>(), cats = new LinkedHashMap<>(), subs = new HashMap<>(),
            labels = new HashMap<>(), cities = new LinkedHashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, Long> smsAt = new HashMap<>(), verified = new HashMap<>();
    final List<JsonObject> links = new ArrayList<>(), transactions = new ArrayList<>(), broadcasts = new ArrayList<>(),
            eventLog = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private String lastToken;
    private int seq = 90000;
    final Carts carts;

    Shop(String base) {
        this.base = base;
        try (InputStream in = Shop.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("/backend/seed.json not on the classpath");
            seed = absolute(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : a(seed, "labels")) labels.put(s(e.getAsJsonObject(), "label"), e.getAsJsonObject());
        for (JsonElement e : a(seed, "cities")) cities.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : a(seed, "mainCategories")) mains.put(s(e.getAsJsonObject(), "mainCategoryCode"), e.getAsJsonObject());
        for (JsonElement e : a(seed, "categories")) {
            JsonObject c = e.getAsJsonObject();
            cats.put(s(c, "categoryCode"), c);
            for (JsonElement x : a(c, "subcategories")) subs.put(s(x.getAsJsonObject(), "subCategoryCode"), x.getAsJsonObject());
        }
        for (JsonElement e : a(seed, "articles")) arts.put(i(e.getAsJsonObject(), "db_id"), e.getAsJsonObject().deepCopy());
        for (JsonElement e : a(seed, "keychain")) links.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : a(seed, "transactions")) transactions.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : a(seed, "notifications")) broadcasts.add(e.getAsJsonObject());
        carts = new Carts(this);
        for (JsonElement e : a(seed, "users")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            User u = newUser(i(p, "id"), p);
            for (JsonElement x : a(p, "favourites")) u.fav.items.add(x.getAsInt());
            for (JsonElement x : a(p, "lists")) {
                SList l = new SList(next(), s(x.getAsJsonObject(), "name"), false);
                for (JsonElement y : a(x.getAsJsonObject(), "items")) l.items.add(y.getAsInt());
                u.lists.put(l.id, l);
            }
            for (JsonElement x : a(p, "addresses")) u.addresses.add(x.getAsJsonObject());
            for (JsonElement x : a(p, "paymentTokens")) u.tokens.add(x.getAsJsonObject());
            for (String k : new String[]{"favourites", "lists", "addresses", "paymentTokens"}) p.remove(k);
        }
        routes();
        carts.routes();
    }

    int next() {
        return ++seq;
    }

    User newUser(int id, JsonObject p) {
        User u = new User(id, p);
        u.fav = new SList(next(), "Omiljeni proizvodi", true);
        u.lists.put(u.fav.id, u.fav);
        users.put(id, u);
        return u;
    }

    /** Seed paths such as "/static/x.png" become absolute URLs on this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), absolute(x.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(absolute(x)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            if (v.startsWith("/static/") || v.startsWith("/pages/")) return el(base + v.substring(1));
        }
        return e;
    }

    // ---------------------------------------------------------------- routing

    void on(String method, String pattern, H h) {
        routes.add(new Route(method, pattern.split("/"), h));
    }

    JsonElement api(Req r, String rawPath) {
        String[] seg = Arrays.stream(rawPath.split("/", -1)).map(x -> URLDecoder.decode(x, StandardCharsets.UTF_8)).toArray(String[]::new);
        for (Route rt : routes) {
            if (!rt.method.equals(r.method) || rt.parts.length != seg.length) continue;
            boolean ok = true;
            for (int k = 0; k < seg.length && ok; k++)
                ok = rt.parts[k].startsWith("{") || rt.parts[k].equals(seg[k]);
            if (!ok) continue;
            r.path.clear();
            for (int k = 0; k < seg.length; k++)
                if (rt.parts[k].startsWith("{")) r.path.put(rt.parts[k].substring(1, rt.parts[k].length() - 1), seg[k]);
            return rt.h.handle(r);
        }
        throw new Fail(404, "NOT_FOUND", "Nepoznata adresa: " + r.method + " " + rawPath);
    }

    /** Pages, uploads and the payment stand-in. */
    Out web(Req r, String raw) {
        if (raw.startsWith("/uploads/")) {
            byte[] img = uploads.get(raw.substring(9));
            return img == null ? null : new Out(200, "image/jpeg", img, null);
        }
        if (raw.startsWith("/payment/")) return carts.paymentPage(r, raw.substring(9));
        if (!raw.startsWith("/pages/mobile/")) return null;
        String name = raw.substring(14);
        if (name.endsWith("/")) name = name.substring(0, name.length() - 1);
        if (!Arrays.asList(PAGES).contains(name)) return null;
        JsonObject page = obj(obj(seed, "pages"), name);
        return Out.html(s(page, "title", name), s(page, "html", ""));
    }

    static JsonObject ok(Object v) {
        return o("response", v);
    }

    static Fail bad(String msg) {
        return new Fail(400, "BAD_REQUEST", msg);
    }

    static Fail notFound(String msg) {
        return new Fail(404, "NOT_FOUND", msg);
    }

    static Fail unauthorized() {
        return new Fail(403, "Unauthorized", "Unauthorized");
    }

    static String today(int plusDays) {
        return LocalDate.now().plusDays(plusDays).toString();
    }

    static String stamp(long millisAgo) {
        return LocalDateTime.now().minusSeconds(millisAgo / 1000).format(STAMP);
    }

    /** Digits only; "00" prefix dropped, a local leading 0 becomes the country code 382. */
    static String phone(String raw) {
        String d = raw == null ? "" : raw.replaceAll("\\D", "");
        if (d.startsWith("00")) return d.substring(2);
        if (d.startsWith("0")) return "382" + d.substring(1);
        return d;
    }

    // ---------------------------------------------------------------- users and sessions

    User who(Req r) {
        for (String t : r.tokens()) {
            Integer id = sessions.get(t);
            if (id != null && users.containsKey(id)) return users.get(id);
        }
        return null;
    }

    User me(Req r) {
        User u = who(r);
        if (u == null) throw unauthorized();
        return u;
    }

    /** For the calls the app sends without a token: the newest session stands in (single-user dev stand-in). */
    User meOrLatest(Req r) {
        User u = who(r);
        if (u == null && lastToken != null) u = users.get(sessions.get(lastToken));
        if (u == null) throw unauthorized();
        return u;
    }

    User byPhone(String ph) {
        return users.values().stream().filter(u -> ph.equals(s(u.p, "phoneNumber"))).findFirst().orElse(null);
    }

    boolean isVerified(String ph) {
        Long at = verified.get(ph);
        return at != null && System.currentTimeMillis() - at < 30 * 60_000;
    }

    JsonObject userJson(User u, String response) {
        JsonObject p = u.p;
        return o("id", u.id, "db_id", String.valueOf(u.id), "mainUserId", null, "name", s(p, "name", ""),
                "surname", s(p, "surname", ""), "email", s(p, "email", ""), "phoneNumber", s(p, "phoneNumber", ""),
                "birthday", s(p, "birthday", ""), "gender", s(p, "gender", ""), "placeId", s(p, "placeId", ""),
                "city", s(p, "city", ""), "address", s(p, "address", ""), "barcode", s(p, "barcode", ""),
                "receive_email", i(p, "receive_email"), "receive_sms", i(p, "receive_sms"), "acceptTerms", 1,
                "mobile_notifications", i(p, "mobile_notifications"), "upgradeExisting", 0, "response", response);
    }

    /** Copies the editable profile fields (either key spelling the app's User model accepts). */
    private void applyProfile(User u, JsonObject b) {
        String[][] keys = {{"name"}, {"surname"}, {"email"}, {"birthday", "dob"}, {"gender"}, {"placeId"}, {"city"},
                {"address"}, {"receive_email", "emailNotifications"}, {"receive_sms", "smsNotifications"},
                {"mobile_notifications", "mobileNotifications"}};
        for (String[] k : keys)
            for (String key : k)
                if (has(b, key)) {
                    u.p.add(k[0], b.get(key));
                    break;
                }
    }

    /** A new card's number: EAN-13, "99" and a 10-digit serial, then the check digit. */
    String newCardNumber() {
        String d = "99" + String.format("%010d", next());
        int sum = 0;
        for (int k = 0; k < 12; k++) sum += (d.charAt(k) - '0') * (k % 2 == 0 ? 1 : 3);
        return d + (10 - sum % 10) % 10;
    }

    private JsonElement register(Req r) {
        JsonObject b = r.json();
        String ph = phone(s(b, "phoneNumber"));
        if (ph.isEmpty()) throw bad("Unesite broj telefona.");
        User u = byPhone(ph);
        // A logged-in user ordering their own card (My cards) is known by the session, not by an SMS code
        if (i(b, "upgradeExisting") == 1 && u != null && who(r) == u) {
            if (!b(u.p, "keychain")) return userJson(u, "alreadyInDB");
            u.p.remove("keychain");
            u.p.addProperty("barcode", newCardNumber());
            return userJson(u, "");
        }
        if (!isVerified(ph)) throw bad("Broj telefona nije potvrđen SMS kodom.");
        if (u != null && b(u.p, "registered")) return userJson(u, "alreadyInDB");
        if (u == null) {
            u = newUser(next(), o("phoneNumber", ph, "points", 0));
            u.p.addProperty("barcode", newCardNumber());
            // One who joins a scanned card holds a keychain of it until they order a card of their own
            String joined = s(b, "barcode", "");
            if (users.values().stream().anyMatch(x -> !joined.isEmpty() && joined.equals(s(x.p, "barcode")))) u.p.addProperty("keychain", true);
        }
        applyProfile(u, b);
        // The sign-up form's city comes as placeId; the city field carries the card record's place
        if (!s(b, "placeId", "").isEmpty()) u.p.addProperty("city", s(b, "placeId"));
        u.p.addProperty("registered", true);
        return userJson(u, "");
    }

    private void setPassword(User u, String pass, String again) {
        if (pass == null || pass.trim().isEmpty()) throw bad("Unesite lozinku.");
        if (again != null && !again.equals(pass)) throw bad("Lozinke se ne poklapaju.");
        u.p.addProperty("password", pass);
    }

    private List<JsonObject> usersJson(java.util.function.Predicate<User> f) {
        return users.values().stream().filter(f).map(u -> userJson(u, null)).toList();
    }

    // ---------------------------------------------------------------- catalog

    static double price(JsonObject a) {
        return has(a, "priceWithDiscount") ? d(a, "priceWithDiscount") : d(a, "priceWithTax");
    }

    JsonObject art(int id) {
        JsonObject a = arts.get(id);
        if (a == null) throw notFound("Proizvod ne postoji.");
        return a;
    }

    private JsonArray labelsOf(JsonObject a) {
        JsonArray out = new JsonArray();
        for (JsonElement l : a(a, "labels")) if (labels.containsKey(l.getAsString())) out.add(labels.get(l.getAsString()));
        return out;
    }

    JsonObject itemDelivery(User u) {
        JsonObject ad = u == null ? null : carts.defaultAddress(u);
        if (ad == null) return null;
        return o("address", s(ad, "address"), "cityId", s(ad, "cityId"), "cityName", s(cities.get(s(ad, "cityId")), "name", ""),
                "countryCode", s(ad, "countryCode", "MNE"), "defaultAddress", 1, "firstName", s(ad, "firstName"), "id", i(ad, "id"),
                "lastName", s(ad, "lastName"), "phoneNumber", s(ad, "phoneNumber"), "phoneNumberPrefix", s(ad, "phoneNumberPrefix"), "userId", u.id);
    }

    /** The app's Item, with the caller's flags; deep adds the related lists and variants. */
    JsonObject item(JsonObject a, User u, boolean deep) {
        int id = i(a, "db_id"), stock = i(a, "stock"), pts = i(a, "numberOfPointsBf");
        double pwt = d(a, "priceWithTax"), pwd = price(a), bfPct = d(a, "discountPercentageBf");
        double pbf = pts > 0 ? r2(pwd * (1 - bfPct / 100)) : pwd;
        int sale = (int) Math.round((1 - pwd / pwt) * 100);
        String name = s(a, "name"), created = "2024-01-15 10:00:00";
        JsonObject sub = subs.getOrDefault(s(a, "subCategoryCode"), new JsonObject()), cat = cats.getOrDefault(s(a, "categoryCode"), new JsonObject()),
                main = mains.getOrDefault(s(a, "mainCategoryCode"), new JsonObject());
        List<JsonObject> discounts = new ArrayList<>();
        if (pwd < pwt)
            discounts.add(o("id", id * 10 + 1, "articleId", id, "storageUnitId", 1, "description", s(a, "discountText", "Akcijska cijena"),
                    "discountStartDate", "2024-01-01", "discountEndDate", "2030-12-31", "startingPrice", pwt, "endPrice", pwd,
                    "discountWithPercentage", sale, "quantity", 1, "numberOfPointsBf", 0, "typeOfDiscount", s(a, "discountType", "Akcija")));
        if (pts > 0)
            discounts.add(o("id", id * 10 + 2, "articleId", id, "storageUnitId", 1, "description", pts + " bodova - " + (int) bfPct + "% popusta",
                    "discountStartDate", "2024-01-01", "discountEndDate", "2030-12-31", "startingPrice", pwd, "endPrice", pbf,
                    "discountWithPercentage", (int) bfPct, "quantity", 1, "numberOfPointsBf", pts, "typeOfDiscount", "Beauty friend"));
        List<JsonObject> images = new ArrayList<>();
        for (int k = 1; k <= 2; k++)
            images.add(o("id", id * 10 + k, "alt", name, "caption", "", "object_type", "article", "extension", "png",
                    "original_filename", "p" + id + "-" + k + ".png", "filename", base + "static/p" + id + "-" + k + ".png", "creator_id", 1,
                    "author_id", null, "source_id", 1, "topic_id", null, "metadata_id", null, "custom_params", "", "created_at", created, "updated_at", created));
        String group = s(a, "variantGroup");
        List<JsonObject> variants = group == null ? List.of() : arts.values().stream().filter(x -> group.equals(s(x, "variantGroup"))).toList();
        long favCount = u == null ? 0 : u.lists.values().stream().filter(l -> l.items.contains(id)).count();
        boolean inCart = u != null && u.cart != null && u.cart.lines.containsKey(id);
        JsonObject it = o("id", id, "db_id", id, "storageUnitId", 1, "isPriceLimited", false, "isAlreadyInCart", inCart, "name", name,
                "brand", s(a, "brand"), "share_url", base + "products/" + java.text.Normalizer.normalize(name.toLowerCase(), java.text.Normalizer.Form.NFD).replaceAll("[^a-z0-9]+", "-") + "-" + id,
                "labels", labelsOf(a), "deliveryInfoText", b(a, "express") ? "Dostupno i za brzu dostavu" : "Dostava za 48h",
                "subCategoryCode", s(a, "subCategoryCode"), "subCategoryDescription", s(sub, "subCategoryDescription", ""),
                "categoryCode", s(a, "categoryCode"), "categoryDescription", s(cat, "categoryDescription", ""),
                "mainCategoryCode", s(a, "mainCategoryCode"), "mainCategoryDescription", s(main, "mainCategoryDescription", ""),
                "priceWithTax", pwt, "priceWithDiscount", pwd, "description", s(a, "description", ""), "discountPercentage", (double) sale,
                "priceBeautyFriend", pbf, "discountPercentageBf", bfPct, "quantityBeautyFriend", pts > 0 ? 1 : 0, "numberOfPointsBf", pts,
                "numberOfPointsMultiplier", a.get("numberOfPointsMultiplier"), "newArticleIndicator", b(a, "new") ? "NOVO" : null, "url", base + "static/p" + id + ".png",
                "barcode", s(a, "barcode"), "firstClassifier", s(a, "firstClassifier"), "secondClassifier", null,
                "firstClassifierCode", s(a, "firstClassifierCode"), "secondClassifierCode", null, "firstClassifierName", s(a, "firstClassifierName"),
                "secondClassifierName", null, "discounts", discounts, "images", images, "tags", List.of(o("tagCode", s(a, "mainCategoryCode"), "tagDescription", s(main, "mainCategoryDescription", "")),
                        o("tagCode", s(a, "categoryCode"), "tagDescription", s(cat, "categoryDescription", "")),
                        o("tagCode", s(a, "subCategoryCode"), "tagDescription", s(sub, "subCategoryDescription", ""))), "adjustedPrice", String.format("%.2f", pwd),
                "selected", 0, "current_delivery_address", itemDelivery(u), "favorite_lists_count", favCount, "available_quantity", stock,
                "available_quantity_for_default_user_address", stock, "variations_count", variants.size(),
                "quantity_per_delivery_type", List.of(o("quantity", stock, "type", "H48"), o("quantity", b(a, "express") ? stock : 0, "type", "EXPRESS")),
                "priceAnnouncement", false, "priceAnnouncementTitle", null, "priceAnnouncementDescription", null);
        if (deep) {
            Function<java.util.function.Predicate<JsonObject>, List<JsonObject>> rel = f -> arts.values().stream()
                    .filter(x -> i(x, "db_id") != id && f.test(x)).limit(8).map(x -> item(x, u, false)).toList();
            it.add("similar_products", el(rel.apply(x -> s(a, "categoryCode").equals(s(x, "categoryCode")))));
            it.add("products_with_same_number_of_dots", el(pts == 0 ? List.of() : rel.apply(x -> i(x, "numberOfPointsBf") == pts)));
            it.add("same_brand_articles", el(rel.apply(x -> s(a, "brand").equals(s(x, "brand")))));
            it.add("available_variations", el(variants.size() < 2 ? List.of() : List.of(o("availableVariations",
                    variants.stream().map(x -> item(x, u, false)).toList(), "selectedCode", s(a, "firstClassifierCode"),
                    "selectedName", s(a, "firstClassifierName"), "selectedValue", s(a, "firstClassifier", "")))));
        }
        return it;
    }

    List<JsonObject> items(Iterable<JsonElement> ids, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ids) if (arts.containsKey(e.getAsInt())) out.add(item(arts.get(e.getAsInt()), u, false));
        return out;
    }

    static Double num(String v) {
        try {
            return v == null ? null : Double.valueOf(v.replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonElement articles(Req r) {
        User u = who(r);
        String name = r.q("name"), brand = r.q("brand"), main = r.q("mainCategoryCode"), cat = r.q("categoryCode"), sub = r.q("subCategoryCode"),
                action = r.q("action_filter"), bfPts = r.q("numberOfPointsBf"), order = r.q("order"), lbl = r.q("labels");
        Double min = num(r.q("minPrice")), max = num(r.q("maxPrice"));
        Set<String> brands = brand == null ? null : Arrays.stream(brand.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toSet());
        String all = s(a(obj(seed, "actions"), "actions_list").get(0).getAsJsonObject(), "name");
        List<JsonObject> hits = arts.values().stream().filter(a -> {
            if (name != null && !(s(a, "brand") + " " + s(a, "name")).toLowerCase().contains(name.toLowerCase()) && !name.equals(s(a, "barcode")))
                return false;
            if (brands != null && !brands.isEmpty() && !brands.contains(s(a, "brand"))) return false;
            if (main != null && !main.equals("0") && !main.equals(s(a, "mainCategoryCode"))) return false;
            if (cat != null && !cat.equals(s(a, "categoryCode")) || sub != null && !sub.equals(s(a, "subCategoryCode"))) return false;
            if (action != null && !action.equals(all)) {
                boolean sale = price(a) < d(a, "priceWithTax");
                String type = s(a, "discountType", "Akcija");
                boolean hit = action.startsWith("Akcij") ? sale && type.equals("Akcija")
                        : action.equals("Novo") ? b(a, "new")
                        : action.equalsIgnoreCase("Beauty friend") ? i(a, "numberOfPointsBf") > 0 && (bfPts == null || bfPts.equals(s(a, "numberOfPointsBf")))
                        : action.equals("Baby club") ? sale && type.equals("Baby club") : true;
                if (!hit) return false;
            }
            if (min != null && price(a) < min || max != null && price(a) > max) return false;
            if (lbl != null) {
                Set<String> have = new HashSet<>();
                a(a, "labels").forEach(x -> have.add(x.getAsString()));
                for (String l : lbl.split(",")) if (!l.trim().isEmpty() && !have.contains(l.trim())) return false;
            }
            return true;
        }).collect(Collectors.toCollection(ArrayList::new));
        if ("asc".equals(order)) hits.sort(Comparator.comparingDouble(Shop::price));
        if ("desc".equals(order)) hits.sort(Comparator.comparingDouble(Shop::price).reversed());
        int page = Math.max(1, num(r.q("page")) == null ? 1 : num(r.q("page")).intValue()), size = 20;
        List<JsonObject> data = hits.stream().skip((long) (page - 1) * size).limit(size).map(a -> item(a, u, false)).toList();
        return ok(o("current_page", page, "total", hits.size(), "delivery", u == null ? null : carts.addressJson(u, carts.defaultAddress(u)), "data", data));
    }

    /** Articles for a home section: explicit ids, or a filter on category, brand, BF, sale or novelty. */
    private List<JsonObject> pick(JsonObject sec, User u) {
        if (has(sec, "articleIds")) return items(a(sec, "articleIds"), u);
        return arts.values().stream().filter(a -> (!has(sec, "categoryCode") || s(sec, "categoryCode").equals(s(a, "categoryCode")))
                        && (!has(sec, "brand") || s(sec, "brand").equals(s(a, "brand")))
                        && (!b(sec, "bf") || i(a, "numberOfPointsBf") > 0) && (!b(sec, "sale") || price(a) < d(a, "priceWithTax"))
                        && (!b(sec, "new") || b(a, "new")))
                .limit(has(sec, "limit") ? i(sec, "limit") : 8).map(a -> item(a, u, false)).toList();
    }

    JsonObject home(String key, User u) {
        JsonObject h = obj(seed, key).deepCopy();
        List<JsonObject> holders = new ArrayList<>();
        for (JsonElement e : a(h, "sections")) {
            JsonObject sec = e.getAsJsonObject();
            // category_id is read as the main category of the section's category
            holders.add(o("name", s(sec, "name", ""), "type", s(sec, "type"), "category_id", s(cats.get(s(sec, "categoryCode", "")), "mainCategoryCode", ""),
                    "categoryCode", s(sec, "categoryCode"), "articles", pick(sec, u), "brand_logo", s(sec, "brand_logo", ""),
                    "brand_intro", s(sec, "brand_intro", ""), "categories", "popular_categories".equals(s(sec, "type")) ? a(h, "popular_categories") : null));
        }
        h.remove("sections");
        h.add("articles", el(holders));
        h.addProperty("num_of_notifications", u == null ? 0 : notes(u).stream().filter(n -> !u.read.contains(i(n, "id"))).count());
        h.add("keychain_requests", el(u == null ? List.of() : links.stream().filter(l -> i(l, "memberUserId") == u.id && i(l, "status") == 0)
                .map(l -> o("id", i(l, "id"), "phoneNumber", s(u.p, "phoneNumber"), "mainUserId", i(l, "mainUserId"),
                        "mainUserPhone", s(users.get(i(l, "mainUserId")).p, "phoneNumber"), "invited", i(l, "invited"))).toList()));
        return h;
    }

    // ---------------------------------------------------------------- notifications

    List<JsonObject> notes(User u) {
        List<JsonObject> all = new ArrayList<>(broadcasts);
        all.addAll(u.notes);
        all.removeIf(n -> u.deleted.contains(i(n, "id")));
        all.sort(Comparator.comparingInt((JsonObject n) -> i(n, "id")).reversed());
        return all;
    }

    private JsonObject note(JsonObject n, User u) {
        return o("id", i(n, "id"), "status", u != null && u.read.contains(i(n, "id")) ? 1 : 0, "title", s(n, "title"), "subtitle", s(n, "subtitle", ""),
                "date", s(n, "date"), "type", s(n, "type", "general"), "imageUrl", s(n, "imageUrl"), "slides", a(n, "slides"),
                "similar_products", items(a(n, "similarArticleIds"), u));
    }

    void notify(User u, String title, String subtitle) {
        u.notes.add(o("id", next(), "title", title, "subtitle", subtitle, "date", LocalDate.now().format(HUMAN), "type", "order"));
    }

    // ---------------------------------------------------------------- loyalty

    JsonObject link(User main, int memberId) {
        return links.stream().filter(l -> i(l, "mainUserId") == main.id && i(l, "memberUserId") == memberId && i(l, "status") == 1)
                .findFirst().orElse(null);
    }

    JsonObject card(User holder, User owner) {
        boolean kc = holder != owner || b(holder.p, "keychain");
        JsonObject p = holder.p;
        return o("id", holder.id, "main_user_db_id", kc ? 0 : owner.id, "keychain_user_db_id", kc ? holder.id : 0,
                "name", s(p, "cardName", kc ? s(p, "name", "") + " " + s(p, "surname", "") : "Moja kartica"),
                "image", s(p, "cardImage", base + "static/card.png"), "barcode", s(p, "barcode", ""), "points", i(p, "points"),
                "holder", holder.id, "status", 1, "order", i(p, "cardOrder"), "is_keychain", kc ? 1 : 0,
                "last_changed_at", s(p, "cardChangedAt", "2024-01-15 10:00:00"), "selected", false);
    }

    List<User> cardHolders(User u) {
        List<User> out = new ArrayList<>(List.of(u));
        for (JsonObject l : links)
            if (i(l, "mainUserId") == u.id && i(l, "status") == 1 && users.containsKey(i(l, "memberUserId"))) out.add(users.get(i(l, "memberUserId")));
        out.sort(Comparator.comparingInt(h -> i(h.p, "cardOrder")));
        return out;
    }

    private JsonObject keychainUser(JsonObject l) {
        User m = users.get(i(l, "memberUserId"));
        String bc = s(m.p, "barcode", "");
        int got = 0, spent = 0;
        for (JsonObject t : transactions)
            if (bc.equals(s(t, "userBarcode")) || bc.equals(s(t, "keychainBarcode"))) {
                got += i(t, "pointsCollected");
                spent += i(t, "pointsSpent");
            }
        JsonObject j = userJson(m, null);
        for (String k : new String[]{"birthday", "acceptTerms", "mobile_notifications", "upgradeExisting"}) j.remove(k);
        j.addProperty("id", i(l, "id"));
        j.addProperty("mainUserId", String.valueOf(i(l, "mainUserId")));
        j.addProperty("dob", s(m.p, "birthday", ""));
        j.addProperty("collectedPoints", got);
        j.addProperty("spentPoints", spent);
        j.addProperty("invited", i(l, "invited"));
        j.addProperty("status", i(l, "status"));
        return j;
    }

    /** The text parts and the file of a multipart body; text parts are JSON-decoded as the app's Gson wrote them. */
    private static Map<String, Object> multipart(Req r) {
        Map<String, Object> parts = new HashMap<>();
        String ct = String.valueOf(r.headers.getFirst("Content-Type"));
        int at = ct.indexOf("boundary=");
        if (at < 0) throw bad("Neispravan zahtjev");
        byte[] delim = ("--" + ct.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        String d = new String(delim, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(d))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep), content = part.substring(sep + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            if (head.contains("filename=")) {
                parts.put("file", content.getBytes(StandardCharsets.ISO_8859_1));
                continue;
            }
            String text = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            try {
                JsonElement e = JsonParser.parseString(text);
                parts.put(m.group(1), e.isJsonPrimitive() ? e.getAsString() : text);
            } catch (RuntimeException e) {
                parts.put(m.group(1), text);
            }
        }
        return parts;
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // accounts
        on("POST", "login", r -> {
            User u = byPhone(phone(s(r.json(), "phoneNumber")));
            if (u == null || !has(u.p, "password") || !s(u.p, "password").equals(s(r.json(), "password"))) throw unauthorized();
            String token = UUID.randomUUID().toString();
            sessions.put(token, u.id);
            lastToken = token;
            return o("userId", u.id, "access_token", token, "refresh_token", UUID.randomUUID().toString(), "status", "success");
        });
        on("GET", "get_user_info", r -> ok(userJson(me(r), null)));
        on("GET", "send_code", r -> {
            String ph = phone(r.q("phoneNumber"));
            if (ph.length() < 8) throw bad("Neispravan broj telefona.");
            String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
            sms.put(ph, code);
            smsAt.put(ph, System.currentTimeMillis());
            System.out.println("[shop stand-in] SMS code for +" + ph + ": " + code);
            return o("response", "success", "code", "");
        });
        on("POST", "check_code", r -> {
            String ph = phone(s(r.json(), "phoneNumber")), code = s(r.json(), "code");
            Long at = smsAt.get(ph);
            if (code == null || !code.trim().equals(sms.get(ph)) || System.currentTimeMillis() - at > 10 * 60_000)
                throw new Fail(400, "WRONG_CODE", "Pogrešan kod.");
            verified.put(ph, System.currentTimeMillis());
            return ok("success");
        });
        on("POST", "register", this::register);
        on("POST", "add_existing_user", this::register);
        on("GET", "logout", r -> {
            me(r);
            r.tokens().forEach(sessions::remove);
            return ok("success");
        });
        on("POST", "change_user_info", r -> {
            User u = me(r);
            applyProfile(u, r.json());
            return ok(userJson(u, null));
        });
        on("DELETE", "users/{user_id}", r -> {
            User u = me(r);
            if (!String.valueOf(u.id).equals(r.p("user_id"))) throw unauthorized();
            users.remove(u.id);
            sessions.values().removeIf(id -> id == u.id);
            links.removeIf(l -> i(l, "mainUserId") == u.id || i(l, "memberUserId") == u.id);
            return ok(o("deleted", true));
        });
        on("POST", "forgot_pass", r -> {
            String ph = phone(s(r.json(), "phoneNumber"));
            User u = byPhone(ph);
            if (!isVerified(ph)) throw bad("Broj telefona nije potvrđen SMS kodom.");
            if (u == null) throw notFound("Korisnik sa ovim brojem ne postoji.");
            setPassword(u, s(r.json(), "password"), s(r.json(), "re_password"));
            u.p.addProperty("registered", true);
            verified.remove(ph);
            return ok("success");
        });
        on("POST", "set_password", r -> {
            User u = users.get(i(r.json(), "id"));
            if (u == null) throw notFound("Korisnik ne postoji.");
            if (!isVerified(s(u.p, "phoneNumber", ""))) throw bad("Broj telefona nije potvrđen SMS kodom.");
            setPassword(u, s(r.json(), "password"), null);
            verified.remove(s(u.p, "phoneNumber"));
            return userJson(u, "success");
        });
        on("POST", "change_password", r -> {
            User u = me(r);
            if (!s(r.json(), "old_password", "").equals(s(u.p, "password"))) throw bad("Stara lozinka nije ispravna.");
            setPassword(u, s(r.json(), "password"), s(r.json(), "re_password"));
            return ok("success");
        });
        on("GET", "find_user", r -> {
            String ph = phone(r.q("phoneNumber"));
            return ok(usersJson(u -> b(u.p, "registered") && ph.equals(s(u.p, "phoneNumber"))));
        });
        on("GET", "find_bf_user", r -> {
            String ph = phone(r.q("phoneNumber"));
            return ok(usersJson(u -> ph.equals(s(u.p, "phoneNumber"))));
        });
        // Without a phone (a scanned or typed card): the card's holder with an app account, whose card a newcomer joins;
        // with the phone confirmed after the SMS step: the card's holder without an account, who registers with it.
        on("GET", "check_barcode", r -> {
            String ph = phone(r.q("phoneNumber"));
            return ok(usersJson(u -> s(u.p, "barcode", "").equals(r.q("barcode"))
                    && (ph.isEmpty() ? b(u.p, "registered") : !b(u.p, "registered") && ph.equals(s(u.p, "phoneNumber")))));
        });
        on("GET", "find_match", r -> ok(usersJson(u -> {
            for (String k : new String[]{"name", "surname", "barcode", "email", "phoneNumber", "dob"}) {
                String want = r.q(k);
                if (want == null || want.isBlank()) continue;
                String have = s(u.p, k.equals("dob") ? "birthday" : k, "");
                if (k.equals("phoneNumber") ? !phone(want).equals(have) : !want.trim().equalsIgnoreCase(have)) return false;
            }
            return true;
        })));
        on("GET", "delete_account_page", r -> ok(obj(seed, "deleteAccountPage")));

        // config, catalog, content
        on("GET", "get_config", r -> {
            JsonObject c = obj(seed, "config").deepCopy();
            c.add("mainCategories", el(mains.values().stream().sorted(Comparator.comparingInt(m -> i(m, "mainCategoryOrder"))).map(m -> {
                JsonObject mc = m.deepCopy();
                mc.add("labels", labelsOf(m));
                mc.addProperty("selected", false);
                return mc;
            }).toList()));
            return ok(c);
        });
        on("GET", "get_categories_from_main_category/{mainCategoryCode}", r -> ok(cats.values().stream()
                .filter(c -> s(c, "mainCategoryCode").equals(r.p("mainCategoryCode")))
                .map(c -> o("categoryCode", s(c, "categoryCode"), "categoryDescription", s(c, "categoryDescription"),
                        "mainCategoryCode", s(c, "mainCategoryCode"), "mainCategoryDescription", s(mains.get(s(c, "mainCategoryCode")), "mainCategoryDescription"),
                        "selected", false)).toList()));
        on("GET", "get_brands", r -> ok(arts.values().stream().map(a -> s(a, "brand")).distinct().sorted().toList()));
        on("GET", "get_actions_list", r -> obj(seed, "actions"));
        on("GET", "get_articles2", this::articles);
        on("GET", "get_single_article2", r -> {
            try {
                return item(art(Integer.parseInt(String.valueOf(r.q("id")))), who(r), true);
            } catch (NumberFormatException e) {
                throw notFound("Proizvod ne postoji.");
            }
        });
        on("GET", "action_types_page", r -> ok(a(seed, "discountInfo")));
        on("GET", "home3", r -> ok(home("home", me(r))));
        on("GET", "home_unreg_users2", r -> ok(home("homeGuest", null)));
        on("GET", "beauty_friend", r -> ok(home("beautyFriend", who(r))));
        on("GET", "partners", r -> ok(obj(seed, "partners")));
        on("GET", "locations", r -> ok(a(seed, "locations")));
        on("GET", "baby_club_page", r -> ok(obj(seed, "babyClub")));
        on("GET", "baby_club", r -> {
            User u = meOrLatest(r);
            if (u.babyDob != null) return ok("fail");
            LocalDate dob;
            try {
                dob = LocalDate.parse(String.valueOf(r.q("dob")));
            } catch (DateTimeParseException e) {
                return ok("Neispravan datum rođenja.");
            }
            if (dob.isAfter(LocalDate.now())) return ok("Datum rođenja ne može biti u budućnosti.");
            if (dob.plusMonths(12).isBefore(LocalDate.now())) return ok("yearOver");
            u.babyDob = dob.toString();
            return ok("success");
        });
        on("GET", "tepo", r -> {
            User u = who(r);
            String id = r.q("id"), type = r.q("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : a(seed, "events")) {
                JsonObject ev = e.getAsJsonObject();
                if (id != null && !id.equals("0") ? !id.equals(s(ev, "id")) : type != null && !type.equals(s(ev, "type"))) continue;
                JsonObject j = ev.deepCopy();
                j.remove("similarArticleIds");
                j.add("similar_products", el(items(a(ev, "similarArticleIds"), u)));
                out.add(j);
            }
            return ok(out);
        });

        // favourites and shopping lists
        on("POST", "add_article_to_favourite_list/{item_id}", r -> {
            User u = me(r);
            u.fav.items.add(i(art(r.pi("item_id")), "db_id"));
            return ok("success");
        });
        on("DELETE", "remove_article_from_favourite_list", r -> {
            User u = me(r);
            a(r.json(), "article_id").forEach(x -> u.fav.items.remove(x.getAsInt()));
            return ok("success");
        });
        on("GET", "get_all_articles_from_favourite_list", r -> {
            User u = me(r);
            return ok(items(el(u.fav.items).getAsJsonArray(), u));
        });
        on("POST", "add_shopping_list", r -> {
            User u = me(r);
            String name = s(r.json(), "name", "").trim();
            if (name.isEmpty()) throw bad("Unesite naziv liste.");
            SList l = new SList(next(), name, false);
            u.lists.put(l.id, l);
            return o("response", "success", "shopping_list_id", l.id);
        });
        on("GET", "get_shopp_lists_info", r -> {
            User u = me(r);
            return ok(u.lists.values().stream().map(l -> o("id", l.id, "name", l.name,
                    "image", l.items.isEmpty() ? base + "static/list.png" : base + "static/p" + l.items.iterator().next() + ".png",
                    "favourite", l.fav ? "1" : null, "num_of_articles", l.items.size())).toList());
        });
        on("GET", "get_shopp_list_articles", r -> {
            User u = me(r);
            SList l = list(u, num(r.q("id")));
            List<JsonObject> out = items(el(l.items).getAsJsonArray(), u);
            out.forEach(x -> x.addProperty("selected", l.checked.contains(i(x, "db_id")) ? 1 : 0));
            return ok(out);
        });
        on("POST", "remove_article_from_shopp_list", r -> {
            SList l = list(me(r), d(r.json(), "shopping_list_id"));
            a(r.json(), "article_id").forEach(x -> l.items.remove(x.getAsInt()));
            return ok("success");
        });
        on("POST", "add_article_to_shopp_list", r -> {
            SList l = list(me(r), d(r.json(), "shopping_list_id"));
            l.items.add(i(art(i(r.json(), "article_id")), "db_id"));
            return ok("success");
        });
        on("GET", "remove_shopping_list", r -> {
            User u = me(r);
            SList l = list(u, num(r.q("id")));
            if (l.fav) throw bad("Lista omiljenih proizvoda se ne može obrisati.");
            u.lists.remove(l.id);
            return ok("success");
        });
        on("POST", "change_shopping_list", r -> {
            SList l = list(me(r), d(r.json(), "shopping_list_id"));
            String name = s(r.json(), "name", "").trim();
            if (name.isEmpty()) throw bad("Unesite naziv liste.");
            l.name = name;
            return ok("success");
        });

        // notifications
        on("GET", "get_notifications2", r -> {
            User u = who(r); // a guest gets the broadcasts
            return ok((u == null ? broadcasts : notes(u)).stream().map(n -> note(n, u)).toList());
        });
        on("GET", "get_notification", r -> {
            User u = me(r);
            JsonObject n = notes(u).stream().filter(x -> s(x, "id").equals(r.q("notification_id"))).findFirst()
                    .orElseThrow(() -> notFound("Obavještenje ne postoji."));
            u.read.add(i(n, "id"));
            return ok(note(n, u));
        });
        on("POST", "delete_notification", r -> {
            User u = me(r);
            a(r.json(), "notifications").forEach(x -> u.deleted.add(x.getAsInt()));
            return ok("success");
        });
        on("POST", "notification/event", r -> {
            JsonObject b = r.json();
            eventLog.add(b);
            User u = has(b, "userId") ? users.get(i(b, "userId")) : who(r);
            if ("opened".equals(s(b, "eventType")) && u != null) u.read.add(i(b, "notificationId"));
            return ok("success");
        });

        // loyalty cards and keychain
        on("GET", "get_cards", r -> {
            User u = me(r);
            return ok(cardHolders(u).stream().map(h -> card(h, u)).toList());
        });
        on("GET", "get_transactions", r -> {
            User u = me(r);
            String bc = r.q("barcode");
            if (cardHolders(u).stream().noneMatch(h -> s(h.p, "barcode", "").equals(bc))) throw bad("Kartica ne pripada korisniku.");
            return ok(transactions.stream().filter(t -> bc.equals(s(t, "userBarcode")) || bc.equals(s(t, "keychainBarcode")))
                    .sorted(Comparator.comparing((JsonObject t) -> s(t, "transactionDate")).reversed()).toList());
        });
        on("GET", "default_card_backgrounds", r -> {
            me(r);
            return ok(a(seed, "cardBackgrounds"));
        });
        on("GET", "remove_card", r -> {
            User u = me(r);
            int id = num(r.q("card")) == null ? -1 : num(r.q("card")).intValue();
            if (id == u.id) throw bad("Glavna kartica se ne može ukloniti.");
            if (!links.remove(link(u, id))) throw notFound("Kartica nije pronađena.");
            return ok("success");
        });
        on("POST", "edit_card", r -> {
            User u = me(r);
            Map<String, Object> parts = multipart(r);
            Double id = num((String) parts.get("card_id"));
            User h = id == null ? null : cardHolders(u).stream().filter(x -> x.id == id.intValue()).findFirst().orElse(null);
            if (h == null) throw notFound("Kartica nije pronađena.");
            if (parts.get("name") != null) h.p.addProperty("cardName", (String) parts.get("name"));
            if (parts.get("file") != null) {
                String key = UUID.randomUUID() + ".jpg";
                uploads.put(key, (byte[]) parts.get("file"));
                h.p.addProperty("cardImage", base + "uploads/" + key);
            }
            h.p.addProperty("cardChangedAt", stamp(0));
            return ok("success");
        });
        on("POST", "order_cards", r -> {
            User u = me(r);
            List<User> mine = cardHolders(u);
            JsonArray order = a(r.json(), "cards");
            for (int k = 0; k < order.size(); k++) {
                String bc = order.get(k).getAsString();
                User h = mine.stream().filter(x -> bc.equals(s(x.p, "barcode"))).findFirst().orElseThrow(() -> bad("Nepoznata kartica: " + bc));
                h.p.addProperty("cardOrder", k);
            }
            return ok("success");
        });
        on("GET", "get_keychain_user", r -> {
            User u = me(r);
            return ok(links.stream().filter(l -> i(l, "mainUserId") == u.id && users.containsKey(i(l, "memberUserId"))).map(this::keychainUser).toList());
        });
        on("GET", "remove_keychain_user", r -> {
            User u = me(r);
            if (!links.removeIf(l -> s(l, "id").equals(r.q("keychain_user")) && i(l, "mainUserId") == u.id))
                throw notFound("Korisnik nije pronađen.");
            return ok("success");
        });
        on("POST", "response_keychain_user", r -> {
            User u = me(r);
            JsonObject l = links.stream().filter(x -> i(x, "id") == i(r.json(), "id") && i(x, "memberUserId") == u.id && i(x, "status") == 0)
                    .findFirst().orElseThrow(() -> notFound("Zahtjev nije pronađen."));
            if ("accept".equals(s(r.json(), "response"))) l.addProperty("status", 1);
            else links.remove(l);
            return ok("success");
        });
        on("POST", "add_keychain_user", r -> {
            JsonObject b = r.json();
            User main = users.get(i(b, "mainUserId")); // the main user the request names, who must be the one logged in
            if (main == null || who(r) != null && who(r) != main) throw unauthorized();
            String ph = phone(s(b, "phoneNumber")), bc = s(b, "barcode");
            User m = users.values().stream().filter(x -> !ph.isEmpty() && ph.equals(s(x.p, "phoneNumber")) || bc != null && bc.equals(s(x.p, "barcode")))
                    .findFirst().orElseThrow(() -> notFound("Korisnik sa ovim brojem nije pronađen."));
            if (m == main) throw bad("Ne možete dodati sebe.");
            if (links.stream().anyMatch(l -> i(l, "mainUserId") == main.id && i(l, "memberUserId") == m.id)) throw bad("Korisnik je već dodat.");
            links.add(o("id", next(), "mainUserId", main.id, "memberUserId", m.id, "status", 0, "invited", 1));
            return userJson(m, "success");
        });
    }

    private SList list(User u, Number id) {
        SList l = id == null ? null : u.lists.get(id.intValue());
        if (l == null) throw notFound("Lista ne postoji.");
        return l;
    }
}
