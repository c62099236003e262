// Stand-in for the app's backend, the "client_api" REST service behind CalvafenApi: a small
// in-memory HTTP server on 127.0.0.1 with sign-up steps, SMS codes, sessions, clients and the businesses of seed.json.
package apistandin;

import com.google.common.io.ByteStreams;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    private static final String PREFIX = "/client_api/";
    private static final String PHONE = "phone_validation", LOGIN = "log_in_details",
            PROFILE = "profile_details", TERMS = "accept_terms_and_conditions";
    private static final int PAGE_SIZE = 5;
    private static final String KNOWN_PATHS = "clients(/\\d+)?|create_client/(validate|send_text|confirm_number|"
            + "complete_profile|add_email_login|add_oauth_method|accept_terms_and_conditions)|authenticate|logout|"
            + "delete_account|businesses(/\\d+)?|redemptions|transactions|customer_ticket";
    private static final Pattern PART_NAME = Pattern.compile("(?i)content-disposition:[^\r\n]*?\\bname=\"([^\"]*)\"");

    /** One customer, from the first phone validation on. */
    private static class Client {
        int id;
        String phone, code, email, password, uid, provider, oauthToken, name, gender, birthday, deviceToken;
        String offerMethod = "email", transactionsMethod = "email";
        boolean phoneOk, loginOk, profileOk, termsOk;
        int points = 100;
        final Set<Integer> businesses = new LinkedHashSet<Integer>();
        final List<JsonObject> transactions = new ArrayList<JsonObject>();

        boolean registered() {
            return phoneOk && loginOk && profileOk && termsOk;
        }
    }

    /** An answer other than 200: status and an {"errors": ...} body. */
    private static class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, JsonObject> businesses = new TreeMap<Integer, JsonObject>();
    private final Map<Integer, JsonObject> offers = new HashMap<Integer, JsonObject>();
    private final Map<Integer, Integer> offerBusiness = new HashMap<Integer, Integer>();
    private final Map<String, Client> clients = new LinkedHashMap<String, Client>();   // by phone
    private final Map<String, Client> sessions = new HashMap<String, Client>();        // by token
    private final Map<String, String> smsCodes = new HashMap<String, String>();        // last code by phone
    private int nextClientId = 1;
    private final HttpServer server;

    private ApiServer(int port) throws IOException {
        loadSeed();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(PREFIX, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    /** The last SMS code generated for the phone, or null. */
    public synchronized String smsCodeFor(String phone) {
        return smsCodes.get(phone);
    }

    /** The device token the client's last sign-in sent, or null. */
    public synchronized String deviceTokenFor(String phone) {
        Client c = clients.get(phone);
        return c == null ? null : c.deviceToken;
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[api] listening on " + api.baseUrl());
        Thread.currentThread().join();
    }

    private void loadSeed() throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("/apistandin/seed.json");
        if (in == null) throw new IOException("/apistandin/seed.json is not on the class path");
        JsonObject seed;
        try {
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } finally {
            in.close();
        }
        for (JsonElement e : seed.getAsJsonArray("businesses")) {
            JsonObject b = e.getAsJsonObject();
            businesses.put(b.get("id").getAsInt(), b);
            for (JsonElement o : b.getAsJsonArray("offers")) {
                int offerId = o.getAsJsonObject().get("id").getAsInt();
                offers.put(offerId, o.getAsJsonObject());
                offerBusiness.put(offerId, b.get("id").getAsInt());
            }
        }
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        int status = 200;
        JsonElement body;
        try {
            byte[] raw = ByteStreams.toByteArray(ex.getRequestBody());
            String route = path.substring(PREFIX.length());
            while (route.endsWith("/")) route = route.substring(0, route.length() - 1);
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            synchronized (this) {
                body = route(method, route, query, ex.getRequestHeaders(), raw);
            }
        } catch (HttpError e) {
            status = e.status;
            body = errors(e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = errors(e.toString());
        }
        byte[] out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
        System.out.println("[api] " + method + " " + path + " " + status);
    }

    private JsonElement route(String m, String r, Map<String, String> q, Headers h, byte[] raw) {
        switch (m + " " + r) {
            case "GET create_client/validate": return validate(q.get("phone"));
            case "POST create_client/send_text": return sendText(q.get("phone"));
            case "POST create_client/confirm_number": return confirmNumber(json(raw));
            case "POST create_client/add_email_login": return addEmailLogin(json(raw));
            case "POST create_client/add_oauth_method": return addOauthMethod(json(raw));
            case "POST create_client/complete_profile": return completeProfile(json(raw));
            case "POST create_client/accept_terms_and_conditions": return acceptTerms(json(raw));
            case "POST authenticate": return authenticate(obj(json(raw), "data"));
            case "POST clients": return register(obj(json(raw), "data"));
            case "GET clients": return dataOf(clientInfo(auth(h)));
            case "DELETE logout": return logout(h);
            case "PUT delete_account": return deleteAccount(auth(h));
            case "GET businesses": return businessList(auth(h), q);
            case "POST redemptions": return redeem(auth(h), obj(json(raw), "data"));
            case "GET transactions": return transactions(auth(h));
            case "POST customer_ticket": return ticket(auth(h), multipart(h, raw));
            default:
        }
        if (m.equals("PUT") && r.matches("clients/\\d+")) return update(auth(h), obj(json(raw), "data"));
        if (m.equals("GET") && r.matches("businesses/\\d+")) {
            auth(h);
            JsonObject b = businesses.get(Integer.valueOf(r.substring("businesses/".length())));
            if (b == null) throw new HttpError(404, "Negocio no encontrado");
            return dataOf(business(b, null, null));
        }
        if (r.matches(KNOWN_PATHS)) throw new HttpError(405, "Método no permitido");
        throw new HttpError(404, "No encontrado");
    }

    // ---- sign-up steps (create_client/*) ----

    private JsonObject validate(String phone) {
        if (isEmpty(phone)) throw new HttpError(422, "Teléfono requerido");
        Client c = clients.get(phone.trim());
        if (c == null) c = newClient(phone.trim());
        return missingAnswer(c);
    }

    private JsonObject sendText(String phone) {
        Client c = phone == null ? null : clients.get(phone.trim());
        if (c == null) return errors("Teléfono no registrado");
        c.code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(c.phone, c.code);
        System.out.println("[api] SMS to " + c.phone + ": " + c.code);
        return message("Mensaje enviado");
    }

    private JsonObject confirmNumber(JsonObject body) {
        Client c = clientByPhone(str(body, "phone"));
        String code = str(body, "code");
        if (c.code == null || code == null || !c.code.equals(code.trim())) throw new HttpError(401, "Código incorrecto");
        c.code = null;
        c.phoneOk = true;
        return message("Número confirmado");
    }

    private JsonObject addEmailLogin(JsonObject body) {
        Client c = clientByPhone(str(body, "phone"));
        if (!c.phoneOk) return missingAnswer(c);
        JsonObject login = obj(body, "login");
        String email = str(login, "email"), password = str(login, "password");
        String confirmation = str(login, "password_confirmation");
        if (isEmpty(email) || isEmpty(password)) throw new HttpError(422, "Datos incompletos");
        if (confirmation != null && !confirmation.equals(password)) throw new HttpError(422, "Las contraseñas no coinciden");
        for (Client other : clients.values()) {
            if (other != c && email.trim().equalsIgnoreCase(other.email)) throw new HttpError(422, "Correo ya registrado");
        }
        c.email = email.trim();
        c.password = password;
        c.loginOk = true;
        return missingAnswer(c);
    }

    private JsonObject addOauthMethod(JsonObject body) {
        Client c = clientByPhone(str(body, "phone"));
        if (!c.phoneOk) return missingAnswer(c);
        JsonObject oauth = obj(body, "oauth");
        String uid = str(oauth, "uid");
        if (isEmpty(uid)) throw new HttpError(422, "Datos incompletos");
        for (Client other : clients.values()) {
            if (other != c && uid.equals(other.uid)) throw new HttpError(422, "Cuenta ya registrada");
        }
        c.uid = uid;
        c.provider = str(oauth, "provider");
        c.oauthToken = str(oauth, "token");
        c.loginOk = true;
        return missingAnswer(c);
    }

    private JsonObject completeProfile(JsonObject body) {
        Client c = clientByPhone(str(body, "phone"));
        if (!c.phoneOk || !c.loginOk) return missingAnswer(c);
        JsonObject login = obj(body, "login");
        String name = str(login, "name"), gender = str(login, "gender"), email = str(login, "email");
        String birthday = date(str(login, "birthday"));
        if (isEmpty(name) || isEmpty(gender) || birthday == null) {
            // profile_details stays in the answer: SignUp4 shows its error message for it
            List<String> missing = missing(c);
            if (!missing.contains(PROFILE)) missing.add(0, PROFILE);
            return missingInfo(missing);
        }
        c.name = name.trim();
        c.gender = gender.trim();
        c.birthday = birthday;
        if (!isEmpty(email)) c.email = email.trim();
        c.profileOk = true;
        return missingAnswer(c);
    }

    private JsonObject acceptTerms(JsonObject body) {
        Client c = clientByPhone(str(body, "phone"));
        if (!c.phoneOk || !c.loginOk || !c.profileOk) return missingAnswer(c);
        c.termsOk = true;
        // the text TermsAndConditionsPresenter compares to sign in again with the stored password or uid
        return message("el cliente ya fue autenticado");
    }

    private List<String> missing(Client c) {
        List<String> l = new ArrayList<String>();
        if (!c.phoneOk) l.add(PHONE);
        if (!c.loginOk) l.add(LOGIN);
        if (!c.profileOk) l.add(PROFILE);
        if (!c.termsOk) l.add(TERMS);
        return l;
    }

    /** {"missing_info": [...]} while steps remain, else {"message": "CLIENTE YA REGISTRADO"} (routes to sign-in). */
    private JsonObject missingAnswer(Client c) {
        List<String> l = missing(c);
        return l.isEmpty() ? message("CLIENTE YA REGISTRADO") : missingInfo(l);
    }

    private JsonObject missingInfo(List<String> l) {
        JsonObject o = new JsonObject();
        o.add("missing_info", gson.toJsonTree(l));
        return o;
    }

    // ---- sessions and clients ----

    private JsonObject authenticate(JsonObject data) {
        String uid = str(data, "uid"), phone = str(data, "phone"), password = str(data, "password");
        Client c = null;
        if (!isEmpty(uid)) {
            for (Client x : clients.values()) if (uid.equals(x.uid)) c = x;
        } else if (phone != null) {
            c = clients.get(phone.trim());
            if (c != null && (c.password == null || !c.password.equals(password))) c = null;
        }
        if (c == null || !c.registered()) throw new HttpError(401, "Usuario o contraseña incorrectos");
        c.deviceToken = str(data, "device_token");
        return session(c);
    }

    private JsonObject register(JsonObject data) {
        String phone = str(data, "phone");
        if (isEmpty(phone)) throw new HttpError(422, "Datos incompletos");
        if (clients.containsKey(phone.trim())) throw new HttpError(422, "Teléfono ya registrado");
        Client c = newClient(phone.trim());
        c.name = str(data, "name");
        c.email = str(data, "email");
        c.password = str(data, "password");
        return session(c);
    }

    private Client newClient(String phone) {
        Client c = new Client();
        c.id = nextClientId++;
        c.phone = phone;
        clients.put(phone, c);
        return c;
    }

    /** A new token for the client: {"session": {id, name, email, token}}. */
    private JsonObject session(Client c) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        sessions.put(token.toString(), c);
        JsonObject s = new JsonObject();
        s.addProperty("id", c.id);
        s.addProperty("name", c.name);
        s.addProperty("email", c.email);
        s.addProperty("token", token.toString());
        JsonObject o = new JsonObject();
        o.add("session", s);
        return o;
    }

    /** The token of an Authorization header "Token token=<t>" (leading space or not), or null. */
    private static String token(Headers h) {
        String a = h.getFirst("Authorization");
        if (a == null) return null;
        a = a.trim();
        return a.startsWith("Token token=") ? a.substring("Token token=".length()).trim() : null;
    }

    private Client auth(Headers h) {
        String t = token(h);
        Client c = t == null ? null : sessions.get(t);
        if (c == null) throw new HttpError(401, "No autorizado");
        return c;
    }

    private JsonObject logout(Headers h) {
        auth(h);
        sessions.remove(token(h));
        return message("Sesión cerrada");
    }

    private JsonObject deleteAccount(Client c) {
        clients.remove(c.phone);
        smsCodes.remove(c.phone);
        for (Iterator<Client> it = sessions.values().iterator(); it.hasNext(); ) {
            if (it.next() == c) it.remove();
        }
        return message("Cuenta eliminada");
    }

    private JsonObject clientInfo(Client c) {
        JsonObject o = new JsonObject();
        o.addProperty("name", c.name);
        o.addProperty("gender", c.gender);
        o.addProperty("birthday", c.birthday);
        o.addProperty("email", c.email);
        o.addProperty("offer_method", c.offerMethod);
        o.addProperty("transactions_method", c.transactionsMethod);
        JsonArray list = new JsonArray();
        for (Integer id : c.businesses) list.add(business(businesses.get(id), null, null));
        o.add("businesses", list);
        return o;
    }

    private JsonObject update(Client c, JsonObject data) {
        String birthday = str(data, "birthday");
        if (!isEmpty(birthday) && date(birthday) == null) throw new HttpError(422, "Fecha inválida");
        String password = str(data, "password"), confirmation = str(data, "password_confirmation");
        if (!isEmpty(password) || !isEmpty(confirmation)) {
            if (isEmpty(password) || !password.equals(confirmation)) throw new HttpError(422, "Las contraseñas no coinciden");
            c.password = password;
        }
        if (!isEmpty(str(data, "name"))) c.name = str(data, "name").trim();
        if (!isEmpty(birthday)) c.birthday = date(birthday);
        if (!isEmpty(str(data, "gender"))) c.gender = str(data, "gender").trim();
        if (str(data, "offer_method") != null) c.offerMethod = str(data, "offer_method");
        if (str(data, "transactions_method") != null) c.transactionsMethod = str(data, "transactions_method");
        return dataOf(clientInfo(c));
    }

    // ---- businesses ----

    private JsonObject businessList(Client c, Map<String, String> q) {
        final Double lat = number(q.get("coords[latitude]")), lng = number(q.get("coords[longitude]"));
        final boolean near = lat != null && lng != null;
        String find = q.get("find") == null ? "" : q.get("find").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject b : businesses.values()) {
            if (find.isEmpty() || str(b, "name").toLowerCase(Locale.ROOT).contains(find)
                    || str(b, "kind_food").toLowerCase(Locale.ROOT).contains(find)) found.add(b);
        }
        if (near) {
            Collections.sort(found, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(km(a, lat, lng), km(b, lat, lng));
                }
            });
        }
        Double page = number(q.get("page"));
        int current = page == null || page < 1 ? 1 : page.intValue();
        int total = Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray data = new JsonArray();
        for (int i = (current - 1) * PAGE_SIZE; i < Math.min(found.size(), current * PAGE_SIZE); i++) {
            data.add(business(found.get(i), near ? lat : null, lng));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", current);
        pagination.addProperty("per_page", PAGE_SIZE);
        pagination.addProperty("total_pages", total);
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("pagination", pagination);
        return o;
    }

    /** A business as the app reads it; the employee numbers stay on the server. */
    private JsonObject business(JsonObject b, Double lat, Double lng) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "name", "price_range", "kind_food", "image"}) o.add(key, b.get(key));
        if (lat != null) o.addProperty("distance", String.format(Locale.US, "%.1f km", km(b, lat, lng)));
        o.add("lat", b.get("lat"));
        o.add("long", b.get("long"));
        JsonArray branches = b.getAsJsonArray("branches");
        o.addProperty("branch_id", branches.size() > 0 ? str(branches.get(0).getAsJsonObject(), "id") : "");
        o.add("branches", branches);
        o.add("offers", b.get("offers"));
        return o;
    }

    /** Haversine distance in km from (lat, lng) to the business. */
    private static double km(JsonObject b, double lat, double lng) {
        double bLat = Double.parseDouble(str(b, "lat")), bLng = Double.parseDouble(str(b, "long"));
        double dLat = Math.toRadians(bLat - lat), dLng = Math.toRadians(bLng - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(bLat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- redemptions, tickets, transactions ----

    private JsonObject redeem(Client c, JsonObject data) {
        Integer customerId = integer(data, "customer_id"), employee = integer(data, "employee_number");
        Integer offerId = integer(data, "offer_id");
        if (customerId == null || customerId != c.id) throw new HttpError(403, "El cliente no corresponde a la sesión");
        JsonObject offer = offerId == null ? null : offers.get(offerId);
        if (offer == null) throw new HttpError(404, "Oferta no encontrada");
        JsonObject b = businesses.get(offerBusiness.get(offerId));
        boolean known = false;
        for (JsonElement e : b.getAsJsonArray("employees")) known |= employee != null && e.getAsInt() == employee;
        if (!known) throw new HttpError(500, "Número de empleado inválido");
        int price = offer.get("points").getAsInt();
        if (c.points < price) throw new HttpError(422, "Puntos insuficientes");
        c.points -= price;
        record(c, str(offer, "name"), b, price);
        JsonObject o = message("Canje realizado");
        o.addProperty("points", c.points);
        return o;
    }

    private JsonObject ticket(Client c, Map<String, String> parts) {
        Double id = number(parts.get("ticket[business_id]"));
        JsonObject b = id == null ? null : businesses.get(id.intValue());
        if (b == null) throw new HttpError(422, "Negocio no encontrado");
        if (!parts.containsKey("ticket[source]")) throw new HttpError(422, "Falta la foto del ticket");
        c.points += 10;
        record(c, "Gasto", b, 10);
        return message("Ticket recibido");
    }

    private void record(Client c, String description, JsonObject b, int price) {
        JsonObject business = new JsonObject();
        business.add("id", b.get("id"));
        business.add("name", b.get("name"));
        JsonObject t = new JsonObject();
        t.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        t.addProperty("description", description);
        t.add("business", business);
        t.addProperty("price", price);
        c.transactions.add(0, t);
        c.businesses.add(b.get("id").getAsInt());
    }

    private JsonObject transactions(Client c) {
        JsonArray list = new JsonArray();
        for (JsonObject t : c.transactions) list.add(t);
        return dataOf(list);
    }

    /** The form fields of a multipart/form-data body, by name (file parts too, with their bytes as Latin-1 text). */
    private static Map<String, String> multipart(Headers h, byte[] raw) {
        String type = h.getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0 || !type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            throw new HttpError(422, "Se esperaba multipart/form-data");
        }
        String boundary = type.substring(at + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        Map<String, String> parts = new HashMap<String, String>();
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = split < 0 ? null : PART_NAME.matcher(part.substring(0, split));
            if (name == null || !name.find()) continue;
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            parts.put(name.group(1), content);
        }
        return parts;
    }

    // ---- small helpers ----

    private Client clientByPhone(String phone) {
        Client c = phone == null ? null : clients.get(phone.trim());
        if (c == null) throw new HttpError(404, "Teléfono no registrado");
        return c;
    }

    private JsonObject json(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = gson.fromJson(text, JsonElement.class);
            if (e != null && e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonSyntaxException ignored) {
            // answered below
        }
        throw new HttpError(400, "JSON inválido");
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static Integer integer(JsonObject o, String key) {
        Double d = number(str(o, key));
        return d == null ? null : d.intValue();
    }

    private static Double number(String s) {
        try {
            double d = Double.parseDouble(s.trim());
            return Double.isNaN(d) || Double.isInfinite(d) ? null : d;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A date "yyyy-M-d" as "yyyy-MM-dd", or null when it is no real date. */
    private static String date(String s) {
        if (isEmpty(s) || !s.trim().matches("\\d{4}-\\d{1,2}-\\d{1,2}")) return null;
        SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d", Locale.US);
        in.setLenient(false);
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(in.parse(s.trim()));
        } catch (ParseException e) {
            return null;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static JsonObject errors(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("errors", text);
        return o;
    }

    private static JsonObject dataOf(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<String, String>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
