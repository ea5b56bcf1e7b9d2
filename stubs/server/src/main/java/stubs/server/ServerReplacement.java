/*
 * Stand-in for the app's backend servers (http://app.service-host.example — the WCF-style services
 * /App/Usuarios/ServiceAppUsuario.svc, /App/Resposta/ServiceAppResposta.svc,
 * /App/Envio/ServiceAppEnvio.svc, /App/Sports/ServiceAppSports.svc — and the API host
 * http://s1.api-host.example/Api/...), which cannot be had here. It answers the app's calls from
 * JSON tables in a data folder (see stubs/server/README.md):
 * every reply is computed from the working copy of that folder and the request.
 */
package stubs.server;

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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server replacement. Routes:
 * <ul>
 * <li>{@code /App/<Service>/<Service>.svc/<Method>} and {@code /Api/<Group>/<Method>}: the method name
 * decides the answer (SelectLogin, AlterarSenhaUsuario, Select&lt;Table&gt;, Insert/Update/Alterar/
 * Atualiza/Aceite/Remove&lt;Table&gt;, or an entry of "methods" in server.json);</li>
 * <li>{@code /files/<path>}: the files of the data folder's files/ folder (images, documents, APK).</li>
 * <li>{@code /Rekognition/}: the face service the app's AWS Rekognition client is pointed at
 * (FaceComparison).</li>
 * </ul>
 * The text {@code {BaseUrl}} in any reply becomes this server's own address.
 */
public class ServerReplacement {

    public static final String PROPERTY_PORT = "stubs.server.port";
    public static final String PROPERTY_DATA = "stubs.server.data";
    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_DATA = "stubs/server/data";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String BASE_URL = "{BaseUrl}";

    private final Path dataFolder;
    private final Path workFolder;
    private final int requestedPort;
    private HttpServer server;
    private ExecutorService executor;
    private TableStore tables;
    private Path runFolder;
    private JsonObject config;
    private boolean log;

    /** A server on the port given by the system property stubs.server.port (default 8089), data from stubs.server.data. */
    public ServerReplacement() {
        this(Paths.get(System.getProperty(PROPERTY_DATA, DEFAULT_DATA)),
                Integer.getInteger(PROPERTY_PORT, DEFAULT_PORT));
    }

    /** @param port 0 takes any free port (see {@link #getPort()}) */
    public ServerReplacement(Path dataFolder, int port) {
        this(dataFolder, null, port);
    }

    /** @param workFolder where the run's copy of the data folder goes; null makes a new temporary folder */
    public ServerReplacement(Path dataFolder, Path workFolder, int port) {
        this.dataFolder = dataFolder;
        this.workFolder = workFolder;
        this.requestedPort = port;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PROPERTY_PORT, DEFAULT_PORT);
        Path data = Paths.get(args.length > 1 ? args[1] : System.getProperty(PROPERTY_DATA, DEFAULT_DATA));
        Path work = args.length > 2 ? Paths.get(args[2]) : null;
        ServerReplacement replacement = new ServerReplacement(data, work, port);
        replacement.log = true;
        replacement.start();
        System.out.println("Server replacement on " + replacement.getBaseUrl()
                + " data " + data.toAbsolutePath() + " working copy " + replacement.getWorkFolder());
    }

    /** Copies the data folder to the working folder and starts listening on 127.0.0.1. */
    public synchronized ServerReplacement start() throws IOException {
        Path work = workFolder != null ? workFolder : Files.createTempDirectory("server-replacement");
        copyFolder(dataFolder, work);
        Path configFile = work.resolve("server.json");
        config = Files.exists(configFile)
                ? JsonParser.parseString(new String(Files.readAllBytes(configFile), StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
        tables = new TableStore(work.resolve("tables"));
        runFolder = work;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:&lt;port&gt; */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The run's copy of the data folder. */
    public Path getWorkFolder() {
        return runFolder;
    }

    public TableStore getTables() {
        return tables;
    }

    // ------------------------------------------------------------------ routing

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            if (log) {
                System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            }
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            if (path.startsWith("/Rekognition")) {
                // The face service of the AWS Rekognition client (see FaceComparison).
                JsonObject reply = FaceComparison.answer(exchange.getRequestHeaders().getFirst("X-Amz-Target"),
                        new String(body, StandardCharsets.UTF_8));
                send(exchange, reply == null ? 400 : 200, "application/x-amz-json-1.1",
                        GSON.toJson(reply == null ? failure("Operação desconhecida.") : reply).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String[] segments = path.split("/");
            if (segments.length < 3 || !("App".equalsIgnoreCase(segments[1]) || "Api".equalsIgnoreCase(segments[1]))) {
                send(exchange, 404, "text/plain; charset=utf-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String method = segments[segments.length - 1];
            JsonObject reply = answer(method, query, new String(body, StandardCharsets.UTF_8));
            int status = reply.has("_status") ? reply.remove("_status").getAsInt() : 200;
            String text = GSON.toJson(reply).replace(BASE_URL, getBaseUrl());
            send(exchange, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            JsonObject reply = failure("Erro no servidor: " + e);
            send(exchange, 500, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The reply to one call of the app server's API. */
    JsonObject answer(String method, Map<String, String> query, String body) throws IOException {
        if ("SelectLogin".equalsIgnoreCase(method)) {
            return login(query.get("login"), query.get("senha"));
        }
        if ("AlterarSenhaUsuario".equalsIgnoreCase(method)) {
            return changePassword(parseBody(body));
        }
        JsonObject spec = methodSpec(method);
        if (spec == null) {
            JsonObject reply = failure("Método desconhecido: " + method);
            reply.addProperty("_status", 404);
            return reply;
        }
        String op = spec.get("op").getAsString();
        String table = spec.get("table").getAsString();
        if ("select".equals(op)) {
            if (spec.has("ignore")) {
                // parameters that name the caller, not a filter (SelectUsuarioChat: the company's users)
                query = new java.util.LinkedHashMap<>(query);
                for (JsonElement name : spec.getAsJsonArray("ignore")) {
                    query.remove(name.getAsString());
                }
            }
            return select(table, query, spec);
        }
        JsonElement parsed = parseBody(body);
        if (parsed == null || !(parsed.isJsonObject() || parsed.isJsonArray())) {
            return failure("Corpo JSON inválido.");
        }
        String key = spec.has("key") ? spec.get("key").getAsString() : keyOf(table);
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : parsed.isJsonArray() ? parsed.getAsJsonArray() : single(parsed)) {
            if (element.isJsonObject()) {
                records.add(rename(element.getAsJsonObject(), spec.getAsJsonObject("map")));
            }
        }
        if (spec.has("file")) {
            saveFiles(records, spec.getAsJsonObject("file"));
        }
        JsonObject reply = "delete".equals(op) ? delete(table, key, records) : store(table, key, records, "update".equals(op));
        if (spec.has("defaults") && reply.get("Sucesso").getAsBoolean() && !"delete".equals(op)) {
            fill(table, records, spec.getAsJsonObject("defaults"));
        }
        if (spec.has("reply") && reply.get("Sucesso").getAsBoolean() && !records.isEmpty()) {
            answerWith(reply, records.get(0), spec.getAsJsonObject("reply"));
        }
        if ("InsertAceiteTermos".equalsIgnoreCase(method) && reply.get("Sucesso").getAsBoolean()) {
            for (JsonObject record : records) {
                JsonObject user = findBy(tables.rows(usersTable()), "IdUsuario", record.get("IdUsuario"));
                if (user != null) {
                    user.addProperty("AceiteTermos", true);
                }
            }
            tables.save(usersTable());
        }
        return reply;
    }

    /**
     * What a method does: an entry of server.json "methods" ({"table", "op", "key", "map"}), or by its
     * name: Select&lt;T&gt; reads T; Insert&lt;T&gt;, InsertUpdate&lt;T&gt; store into T; Update, Alterar, Atualiza,
     * Aceite&lt;T&gt; change T; Remove&lt;T&gt; deletes from T. Null when the name says nothing.
     */
    private JsonObject methodSpec(String method) {
        JsonObject spec = new JsonObject();
        JsonObject methods = config.has("methods") ? config.getAsJsonObject("methods") : new JsonObject();
        for (Map.Entry<String, JsonElement> entry : methods.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(method)) {
                spec = entry.getValue().getAsJsonObject().deepCopy();
                break;
            }
        }
        String[][] prefixes = {{"Select", "select"}, {"InsertUpdate", "insert"}, {"Insert", "insert"},
                {"Update", "update"}, {"Alterar", "update"}, {"Atualiza", "update"}, {"Aceite", "update"},
                {"Remove", "delete"}};
        for (String[] prefix : prefixes) {
            if (method.regionMatches(true, 0, prefix[0], 0, prefix[0].length()) && method.length() > prefix[0].length()) {
                if (!spec.has("op")) {
                    spec.addProperty("op", prefix[1]);
                }
                if (!spec.has("table")) {
                    spec.addProperty("table", method.substring(prefix[0].length()));
                }
                break;
            }
        }
        return spec.has("op") && spec.has("table") ? spec : null;
    }

    // ------------------------------------------------------------------ login

    private String usersTable() {
        return config.has("usersTable") ? config.get("usersTable").getAsString() : "Usuario";
    }

    private String companyTable() {
        return config.has("companyTable") ? config.get("companyTable").getAsString() : "Empresa";
    }

    /**
     * SelectLogin: the user whose Login is the login given and whose Senha is the password given. Data is
     * the app's Login: the company's fields (colours, logo, terms) and the user's, with the working hours
     * (InicioExpediente/FimExpediente, HH:mm[:ss]) turned into today's DataInicioExpediente/DataFimExpediente.
     */
    private JsonObject login(String login, String password) throws IOException {
        if (login == null || login.trim().isEmpty() || password == null || password.isEmpty()) {
            return failure("Informe o login e a senha.");
        }
        JsonArray users = tables.rows(usersTable());
        JsonObject user = null;
        if (users != null) {
            for (JsonElement element : users) {
                JsonObject row = element.getAsJsonObject();
                if (row.has("Login") && row.get("Login").getAsString().equalsIgnoreCase(login.trim())) {
                    user = row;
                    break;
                }
            }
        }
        if (user == null) {
            return failure("Usuário não encontrado.");
        }
        if (!user.has("Senha") || !user.get("Senha").getAsString().equals(password)) {
            return failure("Senha inválida.");
        }
        if (user.has("Ativo") && !user.get("Ativo").getAsBoolean()) {
            return failure("Usuário inativo.");
        }
        JsonObject data = new JsonObject();
        JsonArray companies = tables.rows(companyTable());
        JsonObject company = companies == null ? null : findBy(companies, "Id", user.get("IdEmpresa"));
        if (company != null) {
            for (Map.Entry<String, JsonElement> entry : company.entrySet()) {
                if (!entry.getKey().equals("Id") && !entry.getKey().equals("Nome") && !entry.getKey().equals("Ativo")) {
                    data.add(entry.getKey(), entry.getValue().deepCopy());
                }
            }
        }
        String today = LocalDate.now().toString();
        for (Map.Entry<String, JsonElement> entry : user.entrySet()) {
            switch (entry.getKey()) {
                case "Login":
                case "Senha":
                case "Ativo":
                    break;
                case "InicioExpediente":
                    data.addProperty("DataInicioExpediente", today + "T" + time(entry.getValue().getAsString()));
                    break;
                case "FimExpediente":
                    data.addProperty("DataFimExpediente", today + "T" + time(entry.getValue().getAsString()));
                    break;
                default:
                    data.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return success("", data);
    }

    private static String time(String hhmm) {
        return hhmm.length() == 5 ? hhmm + ":00" : hhmm;
    }

    /** AlterarSenhaUsuario {IdUsuario, SenhaAntiga, SenhaNova, SenhaConfirmacao}: the next SelectLogin takes the new password. */
    private JsonObject changePassword(JsonElement body) throws IOException {
        if (body == null || !body.isJsonObject()) {
            return failure("Corpo JSON inválido.");
        }
        JsonObject request = body.getAsJsonObject();
        JsonArray users = tables.rows(usersTable());
        JsonObject user = users == null ? null : findBy(users, "IdUsuario", request.get("IdUsuario"));
        if (user == null) {
            return failure("Usuário não encontrado.");
        }
        String old = text(request, "SenhaAntiga");
        String novo = text(request, "SenhaNova");
        if (old == null || !old.equals(text(user, "Senha"))) {
            return failure("Senha atual inválida.");
        }
        if (novo == null || novo.isEmpty() || !novo.equals(text(request, "SenhaConfirmacao"))) {
            return failure("A nova senha e a confirmação não conferem.");
        }
        user.addProperty("Senha", novo);
        user.addProperty("PrimeiroLogin", false);
        tables.save(usersTable());
        return success("Senha alterada.", JsonNull.INSTANCE);
    }

    // ------------------------------------------------------------------ tables

    /**
     * Select&lt;T&gt;: the records of T whose fields equal the query parameters that name a field of
     * the record (names without regard to case; empty values and parameters the record lacks do not
     * filter). Data is {"Lista": [...]} (key from server.json "listKeys"), or for the tables in
     * "objectTables" the first matching record.
     */
    private JsonObject select(String table, Map<String, String> query) throws IOException {
        return select(table, query, null);
    }

    /**
     * As select(table, query), with the method's settings: "alsoMatch" ({"IdUsuario": "IdUsuarioSuperior"})
     * lets a parameter also match that other field of the record (a supervisor's query that returns
     * the team's records too); "search" ({"CampoBusca": ["Nome"]}) takes a parameter as typed text
     * found in one of the fields listed; "join" completes each record from other tables (see join);
     * "bare" answers Data as the bare array of records.
     */
    private JsonObject select(String table, Map<String, String> query, JsonObject spec) throws IOException {
        JsonArray rows = tables.rows(table);
        if (rows == null) {
            return failure("Tabela desconhecida: " + table);
        }
        JsonObject alsoMatch = spec == null ? null : spec.getAsJsonObject("alsoMatch");
        JsonObject search = spec == null ? null : spec.getAsJsonObject("search");
        Map<String, String> filter = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        filter.putAll(query);
        if (search != null) {
            for (String name : search.keySet()) {
                filter.remove(name);
            }
        }
        JsonArray found = new JsonArray();
        synchronized (tables) {
            for (JsonElement element : rows) {
                if (element.isJsonObject() && matches(element.getAsJsonObject(), filter, alsoMatch)
                        && typed(element.getAsJsonObject(), query, search)) {
                    found.add(element.deepCopy());
                }
            }
            if (spec != null && spec.has("join")) {
                for (JsonElement element : found) {
                    join(element.getAsJsonObject(), spec.getAsJsonArray("join"));
                }
            }
        }
        if (spec != null && spec.has("bare") && spec.get("bare").getAsBoolean()) {
            return success("", found);
        }
        if (contains(config.getAsJsonArray("objectTables"), table)) {
            return found.size() == 0 ? failure("Nenhum registro encontrado.") : success("", found.get(0));
        }
        String listKey = "Lista";
        JsonObject listKeys = config.getAsJsonObject("listKeys");
        if (listKeys != null) {
            for (Map.Entry<String, JsonElement> entry : listKeys.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(table)) {
                    listKey = entry.getValue().getAsString();
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add(listKey, found);
        return success("", data);
    }

    private static boolean matches(JsonObject row, Map<String, String> query, JsonObject alsoMatch) {
        for (Map.Entry<String, String> parameter : query.entrySet()) {
            if (parameter.getValue() == null || parameter.getValue().isEmpty()) {
                continue;
            }
            JsonElement field = member(row, parameter.getKey());
            if (field == null || !field.isJsonPrimitive()) {
                continue;
            }
            if (!sameValue(field.getAsJsonPrimitive(), parameter.getValue())
                    && !sameAlso(row, parameter, alsoMatch)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A method's "search": each typed text (the parameter) is found, whatever its case, in one of
     * the fields listed; an empty text finds all.
     */
    private static boolean typed(JsonObject row, Map<String, String> query, JsonObject search) {
        if (search == null) {
            return true;
        }
        for (Map.Entry<String, JsonElement> entry : search.entrySet()) {
            String text = query.get(entry.getKey());
            boolean found = text == null || text.trim().isEmpty();
            for (JsonElement name : entry.getValue().getAsJsonArray()) {
                JsonElement field = member(row, name.getAsString());
                found |= field != null && field.isJsonPrimitive()
                        && field.getAsString().toLowerCase(Locale.ROOT).contains(text.trim().toLowerCase(Locale.ROOT));
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /**
     * A select method's "join": what other tables hold about each record answered. An entry
     * {"table": T, "match": {"F": "{K}"}, "list": "L"} adds to the record's list L the rows of T whose
     * F equals the record's K; with "copy": {"G": "{H}"} the record's G becomes H of the last such row
     * (a value without braces is taken as it is). Match values are templates (see template), e.g.
     * "{now:dd/MM/yyyy}" for today's rows.
     */
    private void join(JsonObject record, JsonArray joins) throws IOException {
        for (JsonElement element : joins) {
            JsonObject join = element.getAsJsonObject();
            JsonArray rows = tables.rows(join.get("table").getAsString());
            if (rows == null) {
                continue;
            }
            JsonArray same = new JsonArray();
            for (JsonElement other : rows) {
                boolean matches = other.isJsonObject();
                for (Map.Entry<String, JsonElement> match : join.getAsJsonObject("match").entrySet()) {
                    JsonElement value = template(match.getValue(), record);
                    JsonElement field = matches ? other.getAsJsonObject().get(match.getKey()) : null;
                    matches &= value != null && value.isJsonPrimitive() && field != null && field.isJsonPrimitive()
                            && sameValue(field.getAsJsonPrimitive(), value.getAsString());
                }
                if (matches) {
                    same.add(other.deepCopy());
                }
            }
            if (join.has("list")) {
                JsonElement list = record.get(join.get("list").getAsString());
                if (list != null && list.isJsonArray()) {
                    list.getAsJsonArray().addAll(same);
                } else {
                    record.add(join.get("list").getAsString(), same);
                }
            }
            if (join.has("copy") && same.size() > 0) {
                JsonObject last = same.get(same.size() - 1).getAsJsonObject();
                for (Map.Entry<String, JsonElement> copy : join.getAsJsonObject("copy").entrySet()) {
                    JsonElement value = template(copy.getValue(), last);
                    if (value != null) {
                        record.add(copy.getKey(), value.deepCopy());
                    }
                }
            }
        }
    }

    private static boolean sameAlso(JsonObject row, Map.Entry<String, String> parameter, JsonObject alsoMatch) {
        JsonElement other = alsoMatch == null ? null : member(alsoMatch, parameter.getKey());
        JsonElement field = other == null || !other.isJsonPrimitive() ? null : member(row, other.getAsString());
        return field != null && field.isJsonPrimitive() && sameValue(field.getAsJsonPrimitive(), parameter.getValue());
    }

    private static boolean sameValue(JsonPrimitive field, String value) {
        if (field.isNumber()) {
            try {
                return new BigDecimal(field.getAsString()).compareTo(new BigDecimal(value.trim())) == 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        String text = field.getAsString();
        // a date parameter matches a date-time field of that day
        return text.equalsIgnoreCase(value) || text.startsWith(value + "T");
    }

    /**
     * Insert/Update: each record replaces the stored record with the same key (update merges its fields
     * into it); a record without a key, or with key 0, gets the next free number. Data is the key of the
     * (last) record stored.
     */
    private JsonObject store(String table, String key, List<JsonObject> records, boolean update) throws IOException {
        if (records.isEmpty()) {
            return failure("Nenhum registro recebido.");
        }
        JsonElement lastKey = JsonNull.INSTANCE;
        synchronized (tables) {
            JsonArray rows = tables.rowsOrCreate(table);
            for (JsonObject record : records) {
                JsonElement id = record.get(key);
                JsonObject existing = null;
                if (isSet(id)) {
                    existing = findByValue(rows, key, id);
                } else {
                    record.addProperty(key, nextKey(rows, key));
                }
                if (existing == null) {
                    rows.add(record);
                } else if (update) {
                    for (Map.Entry<String, JsonElement> entry : record.entrySet()) {
                        existing.add(entry.getKey(), entry.getValue());
                    }
                } else {
                    replace(rows, existing, record);
                }
                lastKey = record.get(key);
            }
            tables.save(table);
        }
        return success("Registro salvo.", lastKey);
    }

    /**
     * A method's "defaults" fill the fields a stored record lacks, as the real server completes what
     * the app posts; each value is a template (see template).
     */
    private void fill(String table, List<JsonObject> records, JsonObject defaults) throws IOException {
        synchronized (tables) {
            for (JsonObject record : records) {
                for (Map.Entry<String, JsonElement> entry : defaults.entrySet()) {
                    if (isSet(record.get(entry.getKey()))) {
                        continue;
                    }
                    JsonElement value = template(entry.getValue(), record);
                    if (value != null) {
                        record.add(entry.getKey(), value.deepCopy());
                    }
                }
            }
            tables.save(table);
        }
    }

    /**
     * A setting's value worked out for a record: "{T.F@K}" is field F of the row of table T whose key
     * equals the record's K; "{F}" alone is the record's field F (null when it has none); in other
     * texts "{F}" becomes the record's F, "{now}" the current date and time (yyyy-MM-dd'T'HH:mm:ss) and
     * "{now:pattern}" the same in that pattern; anything else is taken as it is.
     */
    private JsonElement template(JsonElement value, JsonObject record) throws IOException {
        String text = value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() ? value.getAsString() : null;
        if (text == null) {
            return value;
        }
        java.util.regex.Matcher lookup = java.util.regex.Pattern.compile("\\{(\\w+)\\.(\\w+)@(\\w+)\\}").matcher(text);
        if (lookup.matches()) {
            JsonArray rows = tables.rows(lookup.group(1));
            JsonObject row = rows == null ? null : findBy(rows, keyOf(lookup.group(1)), record.get(lookup.group(3)));
            return row == null ? null : row.get(lookup.group(2));
        }
        java.util.regex.Matcher field = java.util.regex.Pattern.compile("\\{(\\w+)\\}").matcher(text);
        if (field.matches() && !"now".equals(field.group(1))) {
            return record.get(field.group(1));
        }
        java.util.regex.Matcher now = java.util.regex.Pattern.compile("\\{now(?::([^}]+))?\\}").matcher(text);
        StringBuffer done = new StringBuffer();
        while (now.find()) {
            String pattern = now.group(1) != null ? now.group(1) : "yyyy-MM-dd'T'HH:mm:ss";
            now.appendReplacement(done, java.util.regex.Matcher.quoteReplacement(
                    java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern(pattern))));
        }
        text = now.appendTail(done).toString();
        for (Map.Entry<String, JsonElement> entry : record.entrySet()) {
            if (entry.getValue().isJsonPrimitive()) {
                text = text.replace("{" + entry.getKey() + "}", entry.getValue().getAsString());
            }
        }
        return new JsonPrimitive(text);
    }

    /**
     * A method's "file" ({"F": "folder/name"}): field F of a record posted holds a file in Base64,
     * which is stored under files/ at that path (a template); F becomes the file's address.
     */
    private void saveFiles(List<JsonObject> records, JsonObject files) throws IOException {
        for (JsonObject record : records) {
            for (Map.Entry<String, JsonElement> entry : files.entrySet()) {
                JsonElement base64 = record.get(entry.getKey());
                if (base64 == null || !base64.isJsonPrimitive()) {
                    continue;
                }
                String path = template(entry.getValue(), record).getAsString();
                Path file = runFolder.resolve("files").resolve(path).normalize();
                Files.createDirectories(file.getParent());
                Files.write(file, java.util.Base64.getMimeDecoder().decode(base64.getAsString()));
                record.addProperty(entry.getKey(), BASE_URL + "/files/" + path);
            }
        }
    }

    /**
     * A method's "reply" ({"table": T, "match": {"F": "K"}}) answers with what the real server
     * works out from the record, read from table T: Data becomes a copy of T's first row whose F
     * equals the record's K (InsertAvaliacao: the evaluation's return, matched by its kind). With
     * no such row Data is the setting's "else", or else stays the stored key. {"field": F} answers
     * the stored record's F instead.
     */
    private void answerWith(JsonObject reply, JsonObject record, JsonObject spec) throws IOException {
        if (spec.has("field")) {
            reply.add("Data", record.get(spec.get("field").getAsString()));
            return;
        }
        synchronized (tables) {
            JsonArray rows = tables.rows(spec.get("table").getAsString());
            for (JsonElement element : rows == null ? new JsonArray() : rows) {
                JsonObject row = element.getAsJsonObject();
                boolean matches = true;
                for (Map.Entry<String, JsonElement> entry : spec.getAsJsonObject("match").entrySet()) {
                    JsonElement value = record.get(entry.getValue().getAsString());
                    matches &= value != null && row.get(entry.getKey()) != null
                            && row.get(entry.getKey()).getAsString().equals(value.getAsString());
                }
                if (matches) {
                    reply.add("Data", row.deepCopy());
                    return;
                }
            }
            if (spec.has("else")) {
                reply.add("Data", spec.get("else").deepCopy());
            }
        }
    }

    /** Remove&lt;T&gt;: deletes the stored records whose key equals the key of a record received. */
    private JsonObject delete(String table, String key, List<JsonObject> records) throws IOException {
        int removed = 0;
        synchronized (tables) {
            JsonArray rows = tables.rows(table);
            if (rows == null) {
                return failure("Tabela desconhecida: " + table);
            }
            for (JsonObject record : records) {
                JsonObject existing = isSet(record.get(key)) ? findByValue(rows, key, record.get(key)) : null;
                if (existing != null) {
                    rows.remove(existing);
                    removed++;
                }
            }
            tables.save(table);
        }
        return removed == 0 ? failure("Registro não encontrado.") : success("Registro removido.", new JsonPrimitive(removed));
    }

    private String keyOf(String table) {
        JsonObject keys = config.getAsJsonObject("keys");
        if (keys != null) {
            for (Map.Entry<String, JsonElement> entry : keys.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(table)) {
                    return entry.getValue().getAsString();
                }
            }
        }
        return "Id";
    }

    private static boolean isSet(JsonElement id) {
        if (id == null || !id.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive primitive = id.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            return primitive.getAsBigDecimal().signum() != 0;
        }
        return !primitive.getAsString().isEmpty();
    }

    private static long nextKey(JsonArray rows, String key) {
        long max = 0;
        for (JsonElement element : rows) {
            JsonElement id = element.isJsonObject() ? element.getAsJsonObject().get(key) : null;
            if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) {
                max = Math.max(max, id.getAsLong());
            }
        }
        return max + 1;
    }

    private static JsonObject findByValue(JsonArray rows, String key, JsonElement value) {
        for (JsonElement element : rows) {
            if (element.isJsonObject()) {
                JsonElement field = element.getAsJsonObject().get(key);
                if (field != null && field.isJsonPrimitive() && sameValue(field.getAsJsonPrimitive(), value.getAsString())) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject findBy(JsonArray rows, String key, JsonElement value) {
        return value == null || !value.isJsonPrimitive() ? null : findByValue(rows, key, value);
    }

    private static void replace(JsonArray rows, JsonObject old, JsonObject record) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == old) {
                rows.set(i, record);
                return;
            }
        }
    }

    /** Renames body fields by server.json's "map" of a method (e.g. IdPedido → Id). */
    private static JsonObject rename(JsonObject record, JsonObject map) {
        if (map == null) {
            return record;
        }
        JsonObject renamed = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : record.entrySet()) {
            JsonElement to = map.get(entry.getKey());
            renamed.add(to != null ? to.getAsString() : entry.getKey(), entry.getValue());
        }
        return renamed;
    }

    // ------------------------------------------------------------------ envelope and helpers

    static JsonObject success(String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Sucesso", true);
        reply.addProperty("Mensagem", message);
        reply.add("ErrosValidacao", new JsonArray());
        reply.add("Data", data);
        return reply;
    }

    static JsonObject failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Sucesso", false);
        reply.addProperty("Mensagem", message);
        reply.add("ErrosValidacao", new JsonArray());
        reply.add("Data", JsonNull.INSTANCE);
        return reply;
    }

    private static JsonElement member(JsonObject row, String name) {
        JsonElement exact = row.get(name);
        if (exact != null) {
            return exact;
        }
        for (Map.Entry<String, JsonElement> entry : row.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean contains(JsonArray names, String table) {
        if (names != null) {
            for (JsonElement name : names) {
                if (name.getAsString().equalsIgnoreCase(table)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<JsonElement> single(JsonElement element) {
        List<JsonElement> list = new ArrayList<>();
        list.add(element);
        return list;
    }

    private static JsonElement parseBody(String body) {
        try {
            return body == null || body.trim().isEmpty() ? null : JsonParser.parseString(body);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Query parameters in order; values percent-decoded only (the app appends them as typed, '+' stays '+'). */
    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String name = percentDecode(equals < 0 ? pair : pair.substring(0, equals));
            String value = equals < 0 ? "" : percentDecode(pair.substring(equals + 1));
            for (Iterator<String> names = query.keySet().iterator(); names.hasNext(); ) {
                if (names.next().equalsIgnoreCase(name)) {
                    names.remove();
                }
            }
            query.put(name, value);
        }
        // look-ups by the app's spelling (login/senha) go through a case-blind copy
        Map<String, String> caseBlind = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        caseBlind.putAll(query);
        return caseBlind;
    }

    private static String percentDecode(String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '%' && i + 2 < text.length()
                    && Character.digit(text.charAt(i + 1), 16) >= 0 && Character.digit(text.charAt(i + 2), 16) >= 0) {
                bytes.write(Integer.parseInt(text.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                byte[] encoded = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                bytes.write(encoded, 0, encoded.length);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private void serveFile(HttpExchange exchange, String relative) throws IOException {
        Path root = runFolder.resolve("files").toAbsolutePath().normalize();
        Path file = root.resolve(percentDecode(relative)).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain; charset=utf-8", ("Not found: " + relative).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, contentType(file.getFileName().toString()), Files.readAllBytes(file));
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".pdf")) return "application/pdf";
        if (lower.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (lower.endsWith(".mp4")) return "video/mp4";
        if (lower.endsWith(".html") || lower.endsWith(".htm")) return "text/html; charset=utf-8";
        if (lower.endsWith(".txt")) return "text/plain; charset=utf-8";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void copyFolder(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) {
            throw new IOException("No data folder: " + from.toAbsolutePath());
        }
        Files.walkFileTree(from, new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
                Files.createDirectories(to.resolve(from.relativize(dir).toString()));
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                Files.copy(file, to.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
                return FileVisitResult.CONTINUE;
            }
        });
    }
}
