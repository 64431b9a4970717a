// Stand-in for the shop's backend server, written from the app's calls: carts, delivery, addresses, orders and the payment form.
package backend;

import backend.Shop.User;
import backend.ShopServer.Fail;
import backend.ShopServer.Out;
import backend.ShopServer.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.J.*;
import static backend.Shop.bad;
import static backend.Shop.notFound;
import static backend.Shop.ok;

final class Carts {
    /** A user's active cart: lines (article db_id → quantity) and the choices made at checkout. */
    static final class Cart {
        final int id;
        final Map<Integer, Integer> lines = new LinkedHashMap<>();
        final Set<String> groups = new HashSet<>();
        Integer addressId;
        String type = "H48", date, time, message, method, flash;
        int keychain, cartDots;
        double cartPct;
        boolean already;

        Cart(int id) {
            this.id = id;
        }
    }

    record Order(int cartId, int userId, long at, String number, JsonObject cart) {}

    private final Shop s;
    private final List<Order> orders = new ArrayList<>();
    private final Map<Integer, JsonObject> pays = new HashMap<>();
    private final Map<String, Integer> booked = new HashMap<>();

    Carts(Shop s) {
        this.s = s;
    }

    Cart cart(User u) {
        if (u.cart == null) u.cart = new Cart(s.next());
        return u.cart;
    }

    // ---------------------------------------------------------------- addresses

    JsonObject defaultAddress(User u) {
        return u.addresses.stream().filter(a -> b(a, "defaultAddress")).findFirst().orElse(u.addresses.isEmpty() ? null : u.addresses.get(0));
    }

    JsonObject address(User u, Integer id) {
        return id == null ? null : u.addresses.stream().filter(a -> i(a, "id") == id).findFirst().orElse(null);
    }

    JsonObject addressJson(User u, JsonObject a) {
        if (a == null) return null;
        Integer used = u.cart == null ? null : u.cart.addressId;
        return o("address", s(a, "address"), "cityId", s(a, "cityId"), "countryCode", s(a, "countryCode", "MNE"),
                "defaultAddress", a == defaultAddress(u), "firstName", s(a, "firstName"), "id", i(a, "id"), "lastName", s(a, "lastName"),
                "phoneNumberPrefix", s(a, "phoneNumberPrefix", ""), "phoneNumber", s(a, "phoneNumber"), "userId", u.id,
                "selected", used != null && used == i(a, "id"));
    }

    private JsonObject saveAddress(User u, JsonObject a, JsonObject b) {
        for (String k : new String[]{"address", "cityId", "firstName", "lastName", "phoneNumber"})
            if (s(b, k, "").trim().isEmpty()) throw bad("Popunite sva polja adrese.");
        if (!s.cities.containsKey(s(b, "cityId"))) throw bad("Nepoznat grad.");
        if (a == null) {
            a = o("id", s.next());
            u.addresses.add(a);
        }
        for (String k : new String[]{"address", "cityId", "firstName", "lastName", "phoneNumber", "phoneNumberPrefix"}) a.addProperty(k, s(b, k, ""));
        a.addProperty("countryCode", s(b, "countryCode", "MNE"));
        if (b(b, "defaultAddress") || u.addresses.size() == 1) makeDefault(u, a);
        return addressJson(u, a);
    }

    private void makeDefault(User u, JsonObject a) {
        u.addresses.forEach(x -> x.addProperty("defaultAddress", x == a));
    }

    // ---------------------------------------------------------------- totals

    private String city(Cart c, User u) {
        JsonObject a = address(u, c.addressId);
        return a != null ? s(a, "cityId") : s(u.p, "city", "ME-16");
    }

    private boolean stocked(Map.Entry<Integer, Integer> e) {
        return i(s.arts.get(e.getKey()), "stock") >= e.getValue();
    }

    /** "" when express delivery is possible, else the reason. */
    private String expressBlock(Cart c, User u) {
        if (!b(s.cities.get(city(c, u)), "express")) return "Brza dostava nije dostupna u vašem gradu.";
        if (c.lines.entrySet().stream().filter(this::stocked).anyMatch(e -> !b(s.arts.get(e.getKey()), "express")))
            return "Neki proizvodi iz korpe nisu dostupni za brzu dostavu.";
        return c.lines.isEmpty() ? "Korpa je prazna." : "";
    }

    JsonObject deliveryType(String type) {
        for (JsonElement e : a(s.seed, "deliveryTypes")) if (type.equals(s(e.getAsJsonObject(), "deliveryType"))) return e.getAsJsonObject();
        throw bad("Nepoznat način dostave.");
    }

    private User holder(Cart c, User u) {
        return c.keychain == 0 ? u : s.users.get(c.keychain);
    }

    private int spent(Cart c) {
        int dots = c.cartDots;
        for (var e : c.lines.entrySet())
            if (c.groups.contains("bf-" + e.getKey())) dots += i(s.arts.get(e.getKey()), "numberOfPointsBf") * e.getValue();
        return dots;
    }

    /** Keeps the cart consistent with what changed elsewhere (address, card, stock, express) before it is read. */
    private void fix(Cart c, User u) {
        c.lines.keySet().removeIf(id -> !s.arts.containsKey(id));
        c.groups.removeIf(g -> !c.lines.containsKey(Integer.parseInt(g.substring(3))));
        if (address(u, c.addressId) == null) c.addressId = defaultAddress(u) == null ? null : i(defaultAddress(u), "id");
        if (c.keychain != 0 && s.link(u, c.keychain) == null) c.keychain = 0;
        if (spent(c) > i(holder(c, u).p, "points")) {
            c.cartDots = 0;
            c.cartPct = 0;
        }
        if (spent(c) > i(holder(c, u).p, "points")) c.groups.clear();
        if ("EXPRESS".equals(c.type) && !expressBlock(c, u).isEmpty()) setType(c, "H48", null, null);
    }

    /** The app's Cart, computed from the lines on every read. */
    JsonObject json(Cart c, User u) {
        fix(c, u);
        List<JsonObject> all = new ArrayList<>(), ungrouped = new ArrayList<>(), unavailable = new ArrayList<>(), groups = new ArrayList<>();
        double full = 0, disc = 0;
        int row = 0, dots = 0;
        for (var e : c.lines.entrySet()) {
            JsonObject a = s.arts.get(e.getKey());
            int q = e.getValue(), stock = i(a, "stock"), pts = i(a, "numberOfPointsBf"), bfPct = (int) d(a, "discountPercentageBf");
            double pwt = d(a, "priceWithTax"), pwd = Shop.price(a);
            String gid = pts > 0 ? "bf-" + e.getKey() : null;
            boolean on = c.groups.contains(gid), sale = pwd < pwt;
            double unit = on ? pwd * (1 - bfPct / 100.0) : pwd, lf = r2(pwt * q), ld = r2(unit * q);
            JsonObject li = o("articleDetails", s.item(a, u, false), "isAvailableForExpressDelivery", b(a, "express"),
                    "bfDiscountIndicatorArticle", on, "bfDiscountPercentageArticle", bfPct, "bfDiscountIndicatorCart", c.cartDots > 0,
                    "bfDiscountPercentageCart", (int) c.cartPct, "bfDotsQuantity", pts * q, "bfGroupId", gid,
                    "saleDiscountType", sale ? s(a, "discountType", "Akcija") : null, "db_id", e.getKey(), "maxQuantityLimit", Math.min(stock, 10),
                    "discountPercentage", lf == 0 ? 0.0 : r2((1 - ld / lf) * 100), "discountedPrice", ld, "fullPrice", lf,
                    "priceChangeIndicator", false, "quantity", q, "availableQuantity", Math.min(q, stock), "requestedQuantity", q,
                    "unavailableQuantity", Math.max(0, q - stock), "rowId", ++row, "saleDiscountPercentage", (double) Math.round((1 - pwd / pwt) * 100),
                    "saleDiscountIndicator", sale, "stockChangeIndicator", stock < q, "total", ld);
            if (stock < q) {
                unavailable.add(li);
                continue;
            }
            all.add(li);
            full += lf;
            disc += ld;
            dots += pts * q;
            if (gid == null) ungrouped.add(li);
            else groups.add(o("id", gid, "bfDiscountIndicatorGroup", on, "bfDiscountPercentageGroup", bfPct, "bfDotsQuantityGroup", pts * q, "articles", List.of(li)));
        }
        full = r2(full);
        disc = r2(disc);
        double sub = r2(disc * c.cartPct / 100), subPrice = r2(disc - sub);
        JsonObject type = deliveryType(c.type), addr = address(u, c.addressId);
        double fee = all.isEmpty() || subPrice >= d(type, "minValueForFreeDelivery") ? 0 : d(type, "price");
        double total = r2(subPrice + fee);
        int gift = (int) Math.floor(total * d(obj(s.seed, "settings"), "giftDotsPerEuro"));
        String block = expressBlock(c, u);
        LocalDate when = c.date != null ? LocalDate.parse(c.date) : "EXPRESS".equals(c.type) ? null : LocalDate.now().plusDays(2);
        JsonObject delivery = o("deliveryAddressId", c.addressId, "deliveryAddress", s(addr, "address"), "deliveryCity", city(c, u),
                "deliveryContactPhone", addr == null ? null : s(addr, "phoneNumberPrefix", "") + s(addr, "phoneNumber"),
                "deliveryCountry", "Crna Gora", "deliveryDate", when == null ? null : when.toString(), "deliveryDateForHumans", when == null ? null : when.format(Shop.HUMAN),
                "deliveryMessage", c.message, "deliveryName", addr == null ? null : s(addr, "firstName") + " " + s(addr, "lastName"),
                "deliveryTypeName", s(type, "deliveryTypeName"), "deliveryPrice", fee, "deliveryTime", c.time, "deliveryTimeLabel", c.time,
                "deliveryType", c.type, "isExpressDeliveryAvailable", block.isEmpty(), "expressDeliveryNoticeText", block,
                "deliveryInfoText", s(type, "deliveryTermsSentence"));
        User h = holder(c, u);
        return o("isActive", true, "orderedAt", null, "cartId", c.id, "externalCardId", c.keychain == 0 ? u.id : 0,
                "externalKeychainId", c.keychain, "externalCartId", c.id, "cardName", s(s.card(h, u), "name"),
                "availableDots", i(h.p, "points"), "bfDotsQuantity", dots, "bfDotsQuantityCart", c.cartDots,
                "bfDiscountPercentageCart", c.cartPct, "bfDiscountIndicatorCart", c.cartDots > 0, "cartDiscountOptions", a(s.seed, "cartDiscountOptions"),
                "additionalDiscounts", List.of(), "cartDiscountPercentage", (int) c.cartPct, "collectedDots", gift, "subDiscount", sub,
                "subDiscountedPrice", subPrice, "discount", r2(full - disc), "discountedPrice", disc, "externalCartInstanceId", 1,
                "fullPrice", full, "giftDots", gift, "id", c.id, "inSync", true, "keychainId", c.keychain == 0 ? null : String.valueOf(c.keychain),
                "numberOfAllArticles", c.lines.size(), "numberOfAvailableArticles", all.size(), "payment", null, "paymentMethod", c.method,
                "spentDots", spent(c), "status", "ACTIVE", "syncedAt", Shop.stamp(0), "totalDue", total, "userId", u.id,
                "validUntil", Shop.today(1) + " 23:59:59", "delivery", delivery, "groups", groups, "unavailableArticles", unavailable,
                "allAvailableArticles", all, "ungrouppedArticles", ungrouped, "additionalFees", List.of(), "flashMessage", c.flash,
                "cartWarningTopMessage", unavailable.isEmpty() ? null : "Neki proizvodi nisu dostupni u traženoj količini.",
                "articleAlreadyInCart", c.already);
    }

    private JsonObject reply(Cart c, User u) {
        JsonObject j = ok(json(c, u));
        c.flash = null;
        c.already = false;
        return j;
    }

    // ---------------------------------------------------------------- delivery

    private List<JsonObject> slots(JsonObject type) {
        List<JsonObject> groups = new ArrayList<>();
        for (int day = 1; day <= i(type, "days"); day++) {
            LocalDate d = LocalDate.now().plusDays(day);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement t : a(type, "slotTimes"))
                list.add(o("availableSlots", Math.max(0, i(type, "slotsPerWindow") - booked.getOrDefault(d + "|" + t.getAsString(), 0)),
                        "date", d.toString(), "time", t.getAsString(), "timeLabel", t.getAsString()));
            groups.add(o("date", d.toString(), "label", day == 1 ? "Sjutra, " + d.format(Shop.HUMAN) : d.format(Shop.HUMAN), "slots", list));
        }
        return groups;
    }

    private void setType(Cart c, String type, String date, String time) {
        if (c.date != null) booked.merge(c.date + "|" + c.time, -1, Integer::sum);
        if (date != null) booked.merge(date + "|" + time, 1, Integer::sum);
        c.type = type;
        c.date = date;
        c.time = time;
    }

    // ---------------------------------------------------------------- orders

    /** Places the order from the active cart: stock, dots, a transaction, a notification, then a fresh cart. */
    JsonObject place(Cart c, User u, String method) {
        c.method = method;
        JsonObject j = json(c, u);
        if (a(j, "allAvailableArticles").isEmpty()) throw bad("Korpa nema dostupnih proizvoda.");
        if (c.addressId == null) throw bad("Izaberite adresu za dostavu.");
        if ("EXPRESS".equals(c.type) && c.date == null) throw bad("Izaberite termin dostave.");
        for (var e : c.lines.entrySet())
            if (stocked(e)) s.arts.get(e.getKey()).addProperty("stock", i(s.arts.get(e.getKey()), "stock") - e.getValue());
        User h = holder(c, u);
        int spent = i(j, "spentDots"), gift = i(j, "giftDots");
        h.p.addProperty("points", i(h.p, "points") - spent + gift);
        s.transactions.add(o("storeId", 0, "type", "online", "storeName", "Online shop", "card_name", s(j, "cardName"), "userId", u.id,
                "userBarcode", s(u.p, "barcode", ""), "keychainId", c.keychain == 0 ? null : String.valueOf(c.keychain),
                "keychainBarcode", c.keychain == 0 ? null : s(h.p, "barcode"), "transactionDate", Shop.today(0),
                "euroSavings", r2(d(j, "discount") + d(j, "subDiscount")), "pointsSpent", spent, "pointsCollected", gift));
        String number = String.format("W%06d", c.id);
        j.addProperty("status", "ONLINE".equals(method) ? "PAID" : "ORDERED");
        j.addProperty("orderedAt", Shop.stamp(0));
        j.add("unavailableArticles", el(List.of()));
        orders.add(new Order(c.id, u.id, System.currentTimeMillis(), number, j));
        s.notify(u, "Narudžba primljena", "Vaša narudžba " + number + " je primljena i uskoro ide u pripremu.");
        Cart fresh = new Cart(s.next());
        fresh.addressId = c.addressId;
        fresh.keychain = c.keychain;
        u.cart = fresh;
        return j;
    }

    private JsonObject orderJson(Order o) {
        JsonObject[] steps = objs(a(s.seed, "orderStatuses")).toArray(new JsonObject[0]);
        long minutes = (System.currentTimeMillis() - o.at()) / 60_000;
        int cur = 0;
        for (int k = 0; k < steps.length; k++) if (minutes >= i(steps[k], "afterMinutes")) cur = k;
        boolean done = cur == steps.length - 1;
        List<JsonObject> statuses = new ArrayList<>();
        for (int k = 0; k < steps.length; k++)
            statuses.add(o("color", s(steps[k], "color"), "label", s(steps[k], "label"),
                    "statusImageUrl", s.base + "static/status" + (k + 1) + ".png", "inProgress", k == cur && !done, "done", k < cur || done));
        JsonObject cart = o.cart().deepCopy();
        cart.addProperty("isActive", !done);
        if (done) cart.addProperty("status", "DELIVERED");
        long at = o.at() + i(steps[cur], "afterMinutes") * 60_000L;
        return o("delivery", o("currentStatus", statuses.get(cur), "orderBarcode", "99" + o.number().substring(1), "orderNumber", o.number(),
                "statusDate", Shop.stamp(System.currentTimeMillis() - at), "statuses", statuses), "cart", cart);
    }

    private Order order(User u, int cartId) {
        return orders.stream().filter(o -> o.cartId() == cartId && o.userId() == u.id).findFirst().orElseThrow(() -> notFound("Narudžba ne postoji."));
    }

    // ---------------------------------------------------------------- payment

    private Cart payable(User u, int cartId) {
        Cart c = cart(u);
        if (c.id != cartId) throw notFound("Korpa ne postoji ili je već naručena.");
        if (c.addressId == null && defaultAddress(u) == null) throw bad("Izaberite adresu za dostavu.");
        return c;
    }

    private JsonObject newPay(Cart c, User u, boolean save, String token) {
        JsonObject j = json(c, u);
        int id = s.next();
        String amount = String.format(java.util.Locale.ROOT, "%.2f", d(j, "totalDue"));
        JsonObject p = o("id", id, "cartId", c.id, "userId", u.id, "saveCard", save, "tokenId", token, "amount", amount,
                "status", "CREATED", "trackingId", UUID.randomUUID().toString(), "created_at", Shop.stamp(0));
        pays.put(id, p);
        return p;
    }

    private JsonObject cartPayment(JsonObject p) {
        String form = "paymentId=" + i(p, "id") + "&amount=" + s(p, "amount") + "&cartId=" + i(p, "cartId");
        return o("action", 1, "amount", s(p, "amount"), "cartId", i(p, "cartId"), "created_at", s(p, "created_at"),
                "externalCartId", i(p, "cartId"), "externalCartInstanceId", 1, "failureDescription", "", "failureUrl", s.base + "payment/failure",
                "id", i(p, "id"), "paymentFormData", o("formData", form, "rawValues", List.of(o("name", "paymentId", "value", s(p, "id")),
                        o("name", "amount", "value", s(p, "amount")), o("name", "cartId", "value", s(p, "cartId")))),
                "paymentUrl", s.base + "payment/form", "status", s(p, "status"), "successUrl", s.base + "payment/success",
                "trackingId", s(p, "trackingId"), "updated_at", Shop.stamp(0), "userDefinedValue1", b(p, "saveCard") ? 1 : 0,
                "userDefinedValue2", 0, "userDefinedValue3", 0, "userDefinedValue5", null);
    }

    private static boolean expired(JsonObject t) {
        String exp = s(t, "tokenExp", "0000");
        return YearMonth.of(2000 + Integer.parseInt(exp.substring(2, 4)), Math.max(1, Integer.parseInt(exp.substring(0, 2)))).isBefore(YearMonth.now());
    }

    private List<JsonObject> tokens(User u) {
        return u.tokens.stream().filter(t -> !has(t, "deleted_at")).toList();
    }

    private JsonObject token(User u, String id) {
        return tokens(u).stream().filter(t -> s(t, "id").equals(id)).findFirst().orElseThrow(() -> notFound("Kartica nije pronađena."));
    }

    private JsonObject tokenJson(User u, JsonObject t) {
        return o("id", s(t, "id"), "deleted_at", s(t, "deleted_at"), "userId", u.id, "tokenNumber", i(t, "tokenNumber"),
                "tokenExp", s(t, "tokenExp"), "ccNumberMasked", s(t, "ccNumberMasked"), "cardVendor", s(t, "cardVendor"),
                "cardVendorImageUrl", s(t, "cardVendorImageUrl", s.base + "static/card-vendor.png"), "isMainCard", b(t, "isMainCard"),
                "isExpired", expired(t), "selected", false);
    }

    /** The stand-in for the gateway's web form (no card data is taken): confirm places the order, decline fails it. */
    Out paymentPage(Req r, String page) {
        Map<String, String> f = new HashMap<>(r.query);
        if (r.method.equals("POST")) f.putAll(ShopServer.form(new String(r.body, StandardCharsets.UTF_8)));
        String fail = s.base + "payment/failure?paymentFailureDescription=";
        JsonObject p = null;
        try {
            p = pays.get(Integer.parseInt(f.getOrDefault("paymentId", "")));
        } catch (NumberFormatException ignored) {
        }
        switch (page) {
            case "success":
                return Out.html("Plaćanje uspješno", "<h2>Plaćanje je uspješno.</h2>");
            case "failure":
                return Out.html("Plaćanje nije uspjelo", "<h2>Plaćanje nije uspjelo.</h2><p>" + esc(f.getOrDefault("paymentFailureDescription", "")) + "</p>");
            case "form":
                if (p == null || !"CREATED".equals(s(p, "status"))) return Out.html("Plaćanje", "<h2>Plaćanje nije pronađeno.</h2>");
                String hidden = "<input type=\"hidden\" name=\"paymentId\" value=\"" + i(p, "id") + "\">";
                return Out.html("Plaćanje", "<h2>Plaćanje narudžbe</h2><p>Iznos: <b>" + s(p, "amount") + " EUR</b></p>"
                        + (has(p, "tokenId") ? "<p>Sačuvana kartica, potrebna je potvrda.</p>" : "")
                        + "<form method=\"post\" action=\"" + s.base + "payment/confirm\">" + hidden + "<button id=\"pay\" type=\"submit\">Plati</button></form>"
                        + "<form method=\"post\" action=\"" + s.base + "payment/decline\">" + hidden + "<button id=\"decline\" type=\"submit\">Odbij</button></form>");
            case "decline":
                if (p != null) p.addProperty("status", "DECLINED");
                return Out.redirect(fail + enc("Plaćanje je odbijeno."));
            case "confirm":
                if (p == null || !"CREATED".equals(s(p, "status")))
                    return Out.redirect(fail + enc(p == null ? "Plaćanje nije pronađeno." : "Plaćanje je već obrađeno."));
                User u = s.users.get(i(p, "userId"));
                try {
                    if (u == null) throw bad("Korisnik ne postoji.");
                    JsonObject j = place(payable(u, i(p, "cartId")), u, "ONLINE");
                    p.addProperty("status", "PAID");
                    if (b(p, "saveCard")) u.tokens.add(o("id", "tok-" + s.next(), "tokenNumber", u.tokens.size() + 1,
                            "tokenExp", YearMonth.now().plusYears(2).format(DateTimeFormatter.ofPattern("MMyy")), "ccNumberMasked", "**** **** **** 4242",
                            "cardVendor", "DemoCard", "isMainCard", tokens(u).isEmpty()));
                    return Out.redirect(s.base + "payment/success?giftDots=" + i(j, "giftDots"));
                } catch (Fail e) {
                    p.addProperty("status", "FAILED");
                    return Out.redirect(fail + enc(e.getMessage()));
                }
            default:
                return null;
        }
    }

    private static String enc(String v) {
        return URLEncoder.encode(v, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- routes

    void routes() {
        s.on("POST", "cart", r -> {
            User u = s.me(r);
            return reply(cart(u), u);
        });
        s.on("GET", "cart_meta", r -> {
            User u = s.me(r);
            return ok(o("exist", u.cart != null && !u.cart.lines.isEmpty(), "articles_count", u.cart == null ? 0 : u.cart.lines.size()));
        });
        s.on("PUT", "cart/article/{article_id}/{quantity}/{action}", r -> {
            User u = s.me(r);
            Cart c = cart(u);
            int id = i(s.art(r.pi("article_id")), "db_id"), q = r.pi("quantity"), cur = c.lines.getOrDefault(id, 0);
            String action = r.p("action");
            if (!action.equals("add") && !action.equals("change")) throw bad("Nepoznata akcija.");
            int want = action.equals("add") ? cur + q : q, max = Math.min(i(s.arts.get(id), "stock"), 10);
            c.already = action.equals("add") && cur > 0;
            if (want > max) {
                c.flash = max == 0 ? "Proizvod trenutno nije na stanju." : "Na stanju je samo " + max + " kom.";
                want = Math.max(max, 0);
            }
            if (want <= 0) c.lines.remove(id);
            else c.lines.put(id, want);
            return reply(c, u);
        });
        s.on("DELETE", "cart/article/unavailable", r -> {
            User u = s.meOrLatest(r);
            Cart c = cart(u);
            for (var e : new ArrayList<>(c.lines.entrySet())) {
                int stock = i(s.arts.get(e.getKey()), "stock");
                if (stock <= 0) c.lines.remove(e.getKey());
                else if (stock < e.getValue()) c.lines.put(e.getKey(), stock);
            }
            return reply(c, u);
        });
        s.on("GET", "cart/suggested_articles", r -> {
            User u = s.me(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject cat : s.cats.values()) {
                List<JsonObject> arts = s.arts.values().stream().filter(a -> s(a, "categoryCode").equals(s(cat, "categoryCode")) && i(a, "stock") > 0).limit(4).toList();
                if (arts.isEmpty() || out.size() == 4) continue;
                JsonObject sub = s.subs.get(s(arts.get(0), "subCategoryCode"));
                out.add(o("articles", arts.stream().map(a -> s.item(a, u, false)).toList(), "categoryCode", Integer.valueOf(s(cat, "categoryCode")),
                        "categoryDescription", s(cat, "categoryDescription"), "mainCategoryCode", Integer.valueOf(s(cat, "mainCategoryCode")),
                        "mainCategoryDescription", s(s.mains.get(s(cat, "mainCategoryCode")), "mainCategoryDescription"),
                        "subCategoryCode", Integer.valueOf(s(sub, "subCategoryCode")), "subCategoryDescription", s(sub, "subCategoryDescription")));
            }
            return ok(out);
        });
        s.on("PUT", "cart/delivery_message", r -> {
            User u = s.me(r);
            cart(u).message = r.q("message");
            return reply(cart(u), u);
        });
        s.on("GET", "delivery/options", r -> {
            User u = s.me(r);
            Cart c = cart(u);
            String city = r.q("city") == null ? city(c, u) : r.q("city");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : a(s.seed, "deliveryTypes")) {
                JsonObject t = e.getAsJsonObject();
                boolean express = "EXPRESS".equals(s(t, "deliveryType"));
                if (express && (!b(s.cities.get(city), "express") || !expressBlock(c, u).isEmpty())) continue;
                out.add(o("deliveryTypeName", s(t, "deliveryTypeName"), "deliveryType", s(t, "deliveryType"), "deliveryTypeId", i(t, "deliveryTypeId"),
                        "freeDeliverySentence", s(t, "freeDeliverySentence"), "hasTimeSlots", b(t, "hasTimeSlots"),
                        "minValueForFreeDelivery", i(t, "minValueForFreeDelivery"), "timeSlots", o("groups", express ? slots(t) : List.of()),
                        "selected", s(t, "deliveryType").equals(c.type), "deliveryTermsSentence", s(t, "deliveryTermsSentence", "")));
            }
            return ok(out);
        });
        s.on("PUT", "cart/delivery_type", r -> {
            User u = s.me(r);
            Cart c = cart(u);
            String type = s(r.json(), "deliveryType", ""), date = s(r.json(), "deliveryDate"), time = s(r.json(), "deliveryTime");
            deliveryType(type);
            if (type.equals("EXPRESS")) {
                String block = expressBlock(c, u);
                if (!block.isEmpty()) throw bad(block);
                boolean same = date != null && date.equals(c.date) && time != null && time.equals(c.time);
                boolean free = slots(deliveryType(type)).stream().flatMap(g -> objs(a(g, "slots")).stream()).anyMatch(x -> s(x, "date").equals(date) && s(x, "time").equals(time) && i(x, "availableSlots") > 0);
                // The app first asks for express with no slot, then sends the slot from the time-slot screen.
                if (date != null && !same && !free) throw bad("Izabrani termin više nije dostupan.");
                if (!same) setType(c, type, date, time);
            } else setType(c, type, null, null);
            return reply(c, u);
        });
        s.on("PUT", "cart/delivery_address", r -> {
            User u = s.me(r);
            JsonObject a = address(u, Shop.num(r.q("deliveryAddressId")) == null ? null : Shop.num(r.q("deliveryAddressId")).intValue());
            if (a == null) throw notFound("Adresa ne postoji.");
            cart(u).addressId = i(a, "id");
            return reply(cart(u), u);
        });
        s.on("POST", "cart/discount", r -> {
            User u = s.me(r);
            Cart c = cart(u);
            int dots = i(r.json(), "dotsQuantity");
            double pct = d(r.json(), "discountPercentage");
            boolean offered = objs(a(s.seed, "cartDiscountOptions")).stream().anyMatch(x -> i(x, "dotsQuantity") == dots && d(x, "discountPercentage") == pct);
            if (!offered) throw bad("Ovaj popust nije dostupan.");
            if (spent(c) - c.cartDots + dots > i(holder(c, u).p, "points")) throw bad("Nemate dovoljno bodova.");
            c.cartDots = dots;
            c.cartPct = pct;
            return reply(c, u);
        });
        s.on("DELETE", "cart/discount", r -> {
            User u = s.me(r);
            cart(u).cartDots = 0;
            cart(u).cartPct = 0;
            return reply(cart(u), u);
        });
        s.on("POST", "cart/group/{group_id}/discount", r -> {
            User u = s.me(r);
            Cart c = cart(u);
            String g = r.p("group_id");
            Integer id = g.startsWith("bf-") ? Integer.valueOf(g.substring(3).replaceAll("\\D", "0")) : null;
            if (id == null || !c.lines.containsKey(id) || i(s.arts.get(id), "numberOfPointsBf") == 0) throw notFound("Grupa ne postoji.");
            if (!c.groups.contains(g) && spent(c) + i(s.arts.get(id), "numberOfPointsBf") * c.lines.get(id) > i(holder(c, u).p, "points"))
                throw bad("Nemate dovoljno bodova.");
            c.groups.add(g);
            return reply(c, u);
        });
        s.on("DELETE", "cart/group/{group_id}/discount", r -> {
            User u = s.me(r);
            cart(u).groups.remove(r.p("group_id"));
            return reply(cart(u), u);
        });
        s.on("PUT", "cart/payment_type", r -> {
            User u = s.me(r);
            Cart c = cart(u);
            String t = String.valueOf(r.q("paymentType"));
            if (t.equals("ONLINE")) {
                c.method = t;
                return reply(c, u);
            }
            if (!t.equals("DELIVERY") && !t.equals("KIOSK")) throw bad("Nepoznat način plaćanja.");
            return ok(place(c, u, t));
        });
        s.on("PUT", "cart/bf_card", r -> {
            User u = s.me(r);
            Cart c = cart(u);
            int kc = i(r.json(), "keychainId");
            if (kc != 0 && s.link(u, kc) == null) throw notFound("Kartica nije pronađena.");
            c.keychain = kc;
            return reply(c, u);
        });
        s.on("POST", "cart/{cart_id}/reorder", r -> {
            User u = s.me(r);
            Cart c = cart(u);
            for (JsonElement e : a(order(u, r.pi("cart_id")).cart(), "allAvailableArticles")) {
                int id = i(e.getAsJsonObject(), "db_id");
                if (!s.arts.containsKey(id)) continue;
                int q = Math.min(c.lines.getOrDefault(id, 0) + i(e.getAsJsonObject(), "quantity"), Math.min(i(s.arts.get(id), "stock"), 10));
                if (q > 0) c.lines.put(id, q);
            }
            return reply(c, u);
        });

        // addresses
        s.on("GET", "user/address", r -> {
            User u = s.me(r);
            return ok(u.addresses.stream().map(a -> addressJson(u, a)).toList());
        });
        s.on("POST", "user/address", r -> {
            User u = s.me(r);
            return ok(saveAddress(u, null, r.json()));
        });
        s.on("PUT", "user/address/{address_id}", r -> {
            User u = s.me(r);
            JsonObject a = address(u, r.pi("address_id"));
            if (a == null) throw notFound("Adresa ne postoji.");
            return ok(saveAddress(u, a, r.json()));
        });
        s.on("DELETE", "user/address/{address_id}", r -> {
            User u = s.me(r);
            JsonObject a = address(u, r.pi("address_id"));
            if (a == null) throw notFound("Adresa ne postoji.");
            boolean wasDefault = a == defaultAddress(u);
            u.addresses.remove(a);
            if (wasDefault && !u.addresses.isEmpty()) makeDefault(u, u.addresses.get(0));
            return reply(cart(u), u);
        });
        s.on("PUT", "user/address/{address_id}/make_default", r -> {
            User u = s.me(r);
            JsonObject a = address(u, r.pi("address_id"));
            if (a == null) throw notFound("Adresa ne postoji.");
            makeDefault(u, a);
            return reply(cart(u), u);
        });

        // payment
        s.on("POST", "cart/payment/{cartId}/pay/{tokenId}", r -> {
            User u = s.me(r);
            Cart c = payable(u, r.pi("cartId"));
            JsonObject t = token(u, r.p("tokenId"));
            if (expired(t)) throw bad("Kartica je istekla.");
            if (!r.json().has("triggerSoftDecline") || b(r.json(), "triggerSoftDecline"))
                return o("data", o("response", cartPayment(newPay(c, u, false, s(t, "id")))),
                        "error", "Potrebna je dodatna potvrda plaćanja (3-D Secure).", "errorCode", "SOFT_DECLINE");
            JsonObject j = place(c, u, "ONLINE");
            JsonObject dl = obj(j, "delivery");
            return o("response", o("giftDots", i(j, "giftDots"), "deliveryType", s(dl, "deliveryType"), "deliveryTime", s(dl, "deliveryTime", ""),
                    "deliveryAddress", s(dl, "deliveryAddress", "")));
        });
        s.on("POST", "cart/payment/{save_card}/{cart_id}/{token}", r -> {
            User u = s.me(r);
            return ok(cartPayment(newPay(payable(u, r.pi("cart_id")), u, r.pi("save_card") == 1, s(token(u, r.p("token")), "id"))));
        });
        s.on("POST", "cart/payment/{save_card}/{cart_id}", r -> {
            User u = s.me(r);
            return ok(cartPayment(newPay(payable(u, r.pi("cart_id")), u, r.pi("save_card") == 1, null)));
        });
        s.on("GET", "user/payment_tokens", r -> {
            User u = s.me(r);
            return ok(tokens(u).stream().map(t -> tokenJson(u, t)).toList());
        });
        s.on("DELETE", "user/payment_tokens/{token_id}", r -> {
            User u = s.me(r);
            JsonObject t = token(u, r.p("token_id"));
            t.addProperty("deleted_at", Shop.stamp(0));
            if (b(t, "isMainCard")) tokens(u).stream().filter(x -> !expired(x)).findFirst().ifPresent(x -> x.addProperty("isMainCard", true));
            t.addProperty("isMainCard", false);
            return ok(o("deleted", true));
        });
        s.on("PUT", "user/payment_tokens/{token}/main", r -> {
            User u = s.me(r);
            JsonObject t = token(u, r.p("token"));
            u.tokens.forEach(x -> x.addProperty("isMainCard", x == t));
            return ok(tokenJson(u, t));
        });

        // orders
        s.on("GET", "order", r -> {
            User u = s.me(r);
            List<JsonObject> mine = new ArrayList<>();
            for (int k = orders.size() - 1; k >= 0; k--) if (orders.get(k).userId() == u.id) mine.add(orderJson(orders.get(k)));
            return ok(o("hasLiveCart", u.cart != null && !u.cart.lines.isEmpty(), "orders", mine));
        });
        s.on("GET", "order/{cart_id}", r -> {
            User u = s.me(r);
            if (u.cart != null && u.cart.id == r.pi("cart_id")) return ok(o("delivery", null, "cart", json(u.cart, u)));
            return ok(orderJson(order(u, r.pi("cart_id"))));
        });
    }
}
