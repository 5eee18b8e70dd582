// Stand-in of the app's backend (rmcp-service-app / rmcp-service-common): records in named collections and a route table, both from the data file.
package standin.gateway;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A route is an operation on a named collection ("coll"): page (list, filter, page, "envelope"
 * items/rows/list, "dicts", "joins", "fields"), value, check (fails on a match), save (a record
 * from the parameters, "set", uploads to "attach", "grade", "unique"), update ("set", or every
 * parameter), shape (counts, lists, groups) or file. Filters are [path, op, value] with op
 * eq/ne/like/le/ge/in/has/set; a value "$name" is the request parameter, and the filter is skipped
 * when it is empty unless the op ends in "!". Paths are dotted, "a|b" means any of them, "" is the
 * whole record. "hint" is the resultHint of a failure (no record), "reply" the resultValue of a write.
 * "isc" is a path of the ISC stand-in that gets the parameters first (a change the UA's logins must see);
 * its refusal is the failure.
 */
public class Backend {

    /** An uploaded file part. */
    public static class Upload {
        final String field;
        final String name;
        final String contentType;
        final byte[] data;

        public Upload(String field, String name, String contentType, byte[] data) {
            this.field = field;
            this.name = name;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** What goes back: JSON text or a stored file. */
    public static class Reply {
        final String contentType;
        final byte[] body;

        Reply(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern DAY = Pattern.compile("\\{today([+-]\\d+)?\\}");

    private final File dataDir;
    private final File uploadDir;
    private final JsonObject routes = new JsonObject();
    private final Map<String, JsonArray> collections = new LinkedHashMap<>();

    public Backend(File dataFile, File uploadDir) throws IOException {
        this.dataDir = dataFile.getAbsoluteFile().getParentFile();
        this.uploadDir = uploadDir;
        JsonObject data;
        try (Reader in = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("routes").entrySet()) {
            routes.add(normalize(e.getKey()), e.getValue());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("collections").entrySet()) {
            collections.put(e.getKey(), (JsonArray) dates(e.getValue()));
        }
    }

    /** Answers a path under /rmcp-service-app, /rmcp-service-common or /zuul; null when no route has it. */
    public synchronized Reply handle(String path, Map<String, String> params, List<Upload> uploads) throws IOException {
        path = normalize(path.startsWith("/zuul/") ? path.substring(5) : path);
        JsonObject route = match(path, params);
        if (route == null) {
            return null;
        }
        if ("file".equals(str(route, "op"))) {
            JsonObject file = first(coll("files"), filters("id", params.get("fileId")), params);
            if (file == null) {
                return null;
            }
            File f = new File(file.get("path").getAsString());
            return new Reply(file.get("contentType").getAsString(), Files.readAllBytes((f.isAbsolute() ? f : new File(dataDir, f.getPath())).toPath()));
        }
        JsonObject answer = run(route, params, uploads);
        return new Reply("application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject run(JsonObject route, Map<String, String> params, List<Upload> uploads) throws IOException {
        Map<String, String> vars = new LinkedHashMap<>(params);
        if (route.has("isc")) {
            String refusal = handOn(str(route, "isc"), params);
            if (refusal != null) {
                return envelope(false, refusal, JsonNull.INSTANCE);
            }
        }
        JsonElement value;
        switch (str(route, "op")) {
            case "page":
                value = page(route, vars);
                break;
            case "value":
                value = value(route, vars);
                break;
            case "check":
                value = first(coll(str(route, "coll")), route.getAsJsonArray("filters"), vars) == null ? reply(route, vars, null) : null;
                break;
            case "save":
                value = save(route, vars, uploads);
                break;
            case "update":
                value = update(route, vars, uploads);
                break;
            case "shape":
                value = shape(route.get("shape"), select(route, vars), vars);
                break;
            default:
                throw new IllegalArgumentException("unknown op " + str(route, "op"));
        }
        if (value == null) {
            return envelope(false, str(route, "hint"), JsonNull.INSTANCE);
        }
        if (route.has("then")) {
            for (JsonElement next : route.getAsJsonArray("then")) {
                run(next.getAsJsonObject(), vars, uploads);
            }
        }
        return envelope(true, route.has("okHint") ? text(route.get("okHint"), vars, null).getAsString() : "", value);
    }

    /** Posts the parameters as a JSON object to the ISC stand-in (system property isc.url); its message when it refuses, else null. */
    private static String handOn(String path, Map<String, String> params) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("isc.url", "http://127.0.0.1:8082") + path).openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(GSON.toJson(params).getBytes(StandardCharsets.UTF_8));
        }
        try (Reader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject answer = new JsonParser().parse(in).getAsJsonObject();
            return answer.get("success").getAsBoolean() ? null : answer.get("message").getAsString();
        }
    }

    private static JsonObject envelope(boolean ok, String hint, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("successful", ok);
        o.addProperty("resultHint", hint == null ? "" : hint);
        o.add("resultValue", value);
        return o;
    }

    // ---- operations

    /** Filters, sorts and pages a collection; answers items/itemCount, rows/total, a list, or the records under another name. */
    private JsonElement page(JsonObject route, Map<String, String> vars) {
        List<JsonObject> all = select(route, vars);
        if (all.isEmpty() && route.has("hint")) {
            return null;
        }
        List<JsonObject> part = all;
        JsonArray paging = route.getAsJsonArray("page");
        String pageIndex = paging == null ? null : vars.get(paging.get(0).getAsString());
        String pageSize = paging == null ? null : vars.get(paging.get(1).getAsString());
        int size = notEmpty(pageSize) ? Integer.parseInt(pageSize) : 10;
        if (notEmpty(pageIndex)) {
            int index = Integer.parseInt(pageIndex) - (paging.size() > 2 ? paging.get(2).getAsInt() : 1);
            int from = Math.min(Math.max(index, 0) * size, all.size());
            part = all.subList(from, Math.min(from + size, all.size()));
        }
        JsonArray items = new JsonArray();
        for (JsonObject record : part) {
            items.add(project(route, record, vars));
        }
        String envelope = route.has("envelope") ? str(route, "envelope") : "items";
        JsonObject out = new JsonObject();
        switch (envelope) {
            case "list":
                return items;
            case "rows":
                out.add("rows", items);
                out.addProperty("total", all.size());
                out.addProperty("pageIndex", pageIndex);
                out.addProperty("pageSize", size);
                out.addProperty("totalPage", (all.size() + size - 1) / size);
                break;
            case "items":
                out.add("items", items);
                out.addProperty("itemCount", all.size());
                break;
            default:
                out.add(envelope, items);
        }
        if (route.has("dicts")) {
            out.add("dicts", dicts(route.getAsJsonArray("dicts")));
        }
        return out;
    }

    /** One field of the first matching record (or the record, or whether there is one). */
    private JsonElement value(JsonObject route, Map<String, String> vars) {
        JsonObject record = first(coll(str(route, "coll")), route.getAsJsonArray("filters"), vars);
        if (route.has("exists")) {
            return new JsonPrimitive(record != null);
        }
        if (record == null) {
            return route.has("default") ? route.get("default") : null;
        }
        JsonElement value = route.has("field") ? get(record, str(route, "field")) : project(route, record, vars);
        if (route.has("wrap")) {
            JsonObject o = new JsonObject();
            o.add(str(route, "wrap"), value == null ? JsonNull.INSTANCE : value);
            return o;
        }
        return value == null ? JsonNull.INSTANCE : value;
    }

    /** Adds a record built from the parameters; files go to the attachments. */
    private JsonElement save(JsonObject route, Map<String, String> vars, List<Upload> uploads) throws IOException {
        String idField = route.has("idField") ? str(route, "idField") : "id";
        if (!notEmpty(vars.get(idField))) {
            vars.put(idField, UUID.randomUUID().toString().replace("-", ""));
        }
        vars.put("id", vars.get(idField));
        if (route.has("unique") && first(coll(str(route, "coll")), route.getAsJsonArray("unique"), vars) != null) {
            return null;
        }
        JsonArray urls = attach(route, vars, uploads);
        if (route.has("grade")) {
            grade(route.getAsJsonObject("grade"), vars);
        }
        if (route.has("coll")) {
            JsonObject record = new JsonObject();
            if (!route.has("only")) {
                for (Map.Entry<String, String> p : vars.entrySet()) {
                    record.addProperty(p.getKey(), p.getValue());
                }
            }
            apply(route.getAsJsonObject("set"), record, vars, urls);
            coll(str(route, "coll")).add(record);
        }
        return reply(route, vars, urls);
    }

    /** Changes the matching records: the "set" fields, or else every parameter. */
    private JsonElement update(JsonObject route, Map<String, String> vars, List<Upload> uploads) throws IOException {
        List<JsonObject> found = select(route, vars);
        if (found.isEmpty() && route.has("insert")) {
            JsonObject record = new JsonObject();
            coll(str(route, "coll")).add(record);
            found.add(record);
        } else if (found.isEmpty()) {
            return null;
        }
        JsonArray urls = attach(route, vars, uploads);
        for (JsonObject record : found) {
            if (!route.has("set") || route.has("copy")) {
                for (Map.Entry<String, String> p : vars.entrySet()) {
                    record.addProperty(p.getKey(), p.getValue());
                }
            }
            apply(route.getAsJsonObject("set"), record, vars, urls);
        }
        return reply(route, vars, urls);
    }

    /**
     * Scores an answer sheet: the answers (a JSON list) against the questions in order; sets
     * $score, $result (pass/fail text against the pass mark) and $answers.
     */
    private void grade(JsonObject spec, Map<String, String> vars) {
        List<JsonObject> questions = select(spec, vars);
        JsonArray given = notEmpty(vars.get(str(spec, "answers"))) ? new JsonParser().parse(vars.get(str(spec, "answers"))).getAsJsonArray() : new JsonArray();
        double score = 0;
        JsonArray answers = new JsonArray();
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i);
            String answer = i < given.size() ? given.get(i).getAsString() : "";
            if (answer.equals(get(q, str(spec, "key")).getAsString())) {
                score += get(q, str(spec, "points")).getAsDouble();
            }
            JsonObject a = project(spec, q, vars);
            a.addProperty("userAnswer", answer);
            answers.add(a);
        }
        JsonObject paper = first(coll(spec.getAsJsonObject("pass").get("coll").getAsString()), spec.getAsJsonObject("pass").getAsJsonArray("filters"), vars);
        double mark = paper == null ? 0 : get(paper, spec.getAsJsonObject("pass").get("field").getAsString()).getAsDouble();
        vars.put("score", score == Math.rint(score) ? String.valueOf((long) score) : String.valueOf(score));
        vars.put("result", spec.getAsJsonArray("texts").get(score >= mark ? 0 : 1).getAsString());
        vars.put("answers", answers.toString());
    }

    /** Evaluates a shape: counts, values, lists and groups over the selected records. */
    private JsonElement shape(JsonElement spec, List<JsonObject> records, Map<String, String> vars) {
        if (spec.isJsonArray()) {
            JsonArray out = new JsonArray();
            spec.getAsJsonArray().forEach(x -> out.add(shape(x, records, vars)));
            return out;
        }
        if (!spec.isJsonObject()) {
            return text(spec, vars, records.isEmpty() ? null : records.get(0));
        }
        JsonObject s = spec.getAsJsonObject();
        if (s.has("count")) {
            return new JsonPrimitive(filter(records, s.getAsJsonArray("count"), vars, null).size());
        }
        if (s.has("value")) {
            JsonElement v = records.isEmpty() ? null : get(records.get(0), sub(str(s, "value"), vars));
            return v == null ? JsonNull.INSTANCE : v;
        }
        if (s.has("lookup")) {
            JsonObject r = first(coll(str(s, "lookup")), s.getAsJsonArray("filters"), vars, records.isEmpty() ? null : records.get(0));
            JsonElement v = r == null ? null : get(r, str(s, "field"));
            return v == null ? JsonNull.INSTANCE : v;
        }
        if (s.has("list")) {
            JsonArray out = new JsonArray();
            for (JsonObject r : filter(records, s.getAsJsonArray("list"), vars, null)) {
                out.add(project(s, r, vars));
            }
            return out;
        }
        if (s.has("group")) {
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject r : records) {
                String key = string(get(r, sub(str(s, "group"), vars)));
                if (!key.isEmpty()) {
                    groups.computeIfAbsent(key, k -> new ArrayList<>()).add(r);
                }
            }
            JsonArray out = new JsonArray();
            for (List<JsonObject> group : groups.values()) {
                out.add(shape(s.get("each"), group, vars));
            }
            return out;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : s.entrySet()) {
            out.add(e.getKey(), shape(e.getValue(), records, vars));
        }
        return out;
    }

    // ---- helpers

    /** The filtered, joined and sorted records of the route's collection. */
    private List<JsonObject> select(JsonObject route, Map<String, String> vars) {
        List<JsonObject> found = filter(coll(str(route, "coll")), route.getAsJsonArray("filters"), vars, null);
        if (route.has("joins")) {
            for (JsonElement j : route.getAsJsonArray("joins")) {
                JsonObject join = j.getAsJsonObject();
                if (join.has("keep")) {
                    boolean wanted = "found".equals(str(join, "keep"));
                    found.removeIf(r -> filter(coll(str(join, "coll")), join.getAsJsonArray("filters"), vars, r).isEmpty() == wanted);
                }
            }
        }
        if (route.has("sort")) {
            for (String key : reversed(str(route, "sort").split(","))) {
                boolean desc = key.startsWith("-");
                String path = desc ? key.substring(1) : key;
                Comparator<JsonObject> c = Comparator.comparing(r -> string(get(r, path)));
                found.sort(desc ? c.reversed() : c);
            }
        }
        return found;
    }

    private static String[] reversed(String[] a) {
        String[] r = new String[a.length];
        for (int i = 0; i < a.length; i++) {
            r[i] = a[a.length - 1 - i];
        }
        return r;
    }

    private List<JsonObject> filter(Iterable<JsonElement> records, JsonArray filters, Map<String, String> vars, JsonObject outer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : records) {
            if (matches(e.getAsJsonObject(), filters, vars, outer)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private List<JsonObject> filter(List<JsonObject> records, JsonArray filters, Map<String, String> vars, JsonObject outer) {
        JsonArray a = new JsonArray();
        records.forEach(a::add);
        return filter((Iterable<JsonElement>) a, filters, vars, outer);
    }

    private JsonObject first(Iterable<JsonElement> records, JsonArray filters, Map<String, String> vars) {
        return first(records, filters, vars, null);
    }

    private JsonObject first(Iterable<JsonElement> records, JsonArray filters, Map<String, String> vars, JsonObject outer) {
        List<JsonObject> found = filter(records, filters, vars, outer);
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonArray filters(String path, String value) {
        JsonArray f = new JsonArray();
        f.add(path);
        f.add("eq!");
        f.add(value);
        JsonArray all = new JsonArray();
        all.add(f);
        return all;
    }

    private boolean matches(JsonObject record, JsonArray filters, Map<String, String> vars, JsonObject outer) {
        if (filters == null) {
            return true;
        }
        for (JsonElement f : filters) {
            JsonArray spec = f.getAsJsonArray();
            JsonElement wanted = text(spec.get(2), vars, outer);
            String op = spec.get(1).getAsString();
            if (wanted == null || wanted.isJsonNull() || (wanted.isJsonPrimitive() && wanted.getAsString().isEmpty())) {
                if (op.endsWith("!")) {
                    return false;
                }
                continue;
            }
            String want = string(wanted);
            op = op.replace("!", "");
            boolean any = false;
            for (String path : sub(spec.get(0).getAsString(), vars).split("\\|")) {
                String have = string(get(record, path));
                String head = have.length() > want.length() ? have.substring(0, want.length()) : have;
                switch (op) {
                    case "eq":
                        any |= have.equals(want);
                        break;
                    case "ne":
                        any |= !have.equals(want);
                        break;
                    case "like":
                        any |= have.contains(want);
                        break;
                    case "le":
                        any |= !have.isEmpty() && head.compareTo(want) <= 0;
                        break;
                    case "ge":
                        any |= !have.isEmpty() && head.compareTo(want) >= 0;
                        break;
                    case "in":
                        any |= ("," + want + ",").contains("," + have + ",");
                        break;
                    case "has":
                        any |= ("," + have + ",").contains("," + want + ",");
                        break;
                    case "set":
                        any |= !have.isEmpty();
                        break;
                    default:
                        throw new IllegalArgumentException("unknown filter op " + op);
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** The record as the route shows it: joins applied, then the "fields" projection if any. */
    private JsonObject project(JsonObject route, JsonObject record, Map<String, String> vars) {
        JsonObject r = record.deepCopy();
        if (route.has("joins")) {
            for (JsonElement j : route.getAsJsonArray("joins")) {
                JsonObject join = j.getAsJsonObject();
                List<JsonObject> found = filter(coll(str(join, "coll")), join.getAsJsonArray("filters"), vars, record);
                JsonObject set = join.getAsJsonObject(found.isEmpty() ? "else" : "set");
                if (set != null) {
                    for (Map.Entry<String, JsonElement> e : set.entrySet()) {
                        put(r, e.getKey(), text(e.getValue(), vars, found.isEmpty() ? record : found.get(0)));
                    }
                }
            }
        }
        if (!route.has("fields")) {
            return r;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("fields").entrySet()) {
            JsonElement v = e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString() && !e.getValue().getAsString().matches("[$@].*") ? get(r, e.getValue().getAsString()) : text(e.getValue(), vars, r);
            put(out, e.getKey(), v == null ? JsonNull.INSTANCE : v);
        }
        return out;
    }

    private JsonArray dicts(JsonArray names) {
        JsonArray out = new JsonArray();
        for (JsonElement name : names) {
            JsonObject dict = first(coll("dicts"), filters("name", name.getAsString()), new LinkedHashMap<>());
            if (dict != null) {
                out.add(dict);
            }
        }
        return out;
    }

    /** Stores the uploaded files: one attachment record each (the "attach" fields), the bytes in the upload folder. */
    private JsonArray attach(JsonObject route, Map<String, String> vars, List<Upload> uploads) throws IOException {
        JsonArray urls = new JsonArray();
        for (Upload u : uploads) {
            String fileId = UUID.randomUUID().toString().replace("-", "");
            String name = u.name == null || u.name.isEmpty() ? fileId : u.name;
            File f = new File(uploadDir, fileId + "_" + name.replaceAll("[^\\w.\\-]", "_"));
            uploadDir.mkdirs();
            Files.write(f.toPath(), u.data);
            String url = "/rmcp-service-common/api/attachment/file/" + fileId;
            JsonObject file = new JsonObject();
            file.addProperty("id", fileId);
            file.addProperty("name", name);
            file.addProperty("path", f.getAbsolutePath());
            file.addProperty("contentType", u.contentType == null ? "application/octet-stream" : u.contentType);
            coll("files").add(file);
            vars.put("url" + urls.size(), url);
            urls.add(url);
            vars.put("urlList", vars.containsKey("urlList") ? vars.get("urlList") + "," + url : url);
            if (route.has("attach")) {
                Map<String, String> fileVars = new LinkedHashMap<>(vars);
                fileVars.put("fileId", fileId);
                fileVars.put("url", url);
                fileVars.put("fileName", name);
                fileVars.put("fileSize", String.valueOf(u.data.length));
                fileVars.put("field", u.field);
                JsonObject attachment = new JsonObject();
                apply(route.getAsJsonObject("attach").getAsJsonObject("set"), attachment, fileVars, null);
                coll(route.getAsJsonObject("attach").get("coll").getAsString()).add(attachment);
            }
        }
        return urls;
    }

    private void apply(JsonObject set, JsonObject record, Map<String, String> vars, JsonArray urls) {
        if (set == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : set.entrySet()) {
            JsonElement v = "$urls".equals(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : null) ? urls : text(e.getValue(), vars, record);
            put(record, sub(e.getKey(), vars), v == null ? JsonNull.INSTANCE : v);
        }
    }

    private JsonElement reply(JsonObject route, Map<String, String> vars, JsonArray urls) {
        if (!route.has("reply")) {
            return new JsonPrimitive("");
        }
        JsonElement r = route.get("reply");
        return "$urls".equals(r.isJsonPrimitive() ? r.getAsString() : null) ? urls : text(r, vars, null);
    }

    /**
     * A template value: "$name" is a parameter (or now/today/answers), "@path" a field of the
     * given record, "$a + $b" joins; objects and arrays are filled in part by part.
     */
    private JsonElement text(JsonElement t, Map<String, String> vars, JsonObject record) {
        if (t.isJsonObject() && t.getAsJsonObject().size() == 1 && t.getAsJsonObject().entrySet().iterator().next().getKey().matches("\\$(map|lookup|dict|append)")) {
            return special(t.getAsJsonObject(), vars, record);
        }
        if (t.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) {
                o.add(e.getKey(), text(e.getValue(), vars, record));
            }
            return o;
        }
        if (t.isJsonArray()) {
            JsonArray a = new JsonArray();
            t.getAsJsonArray().forEach(x -> a.add(text(x, vars, record)));
            return a;
        }
        if (!t.isJsonPrimitive() || !t.getAsJsonPrimitive().isString()) {
            return t;
        }
        String s = t.getAsString();
        if (s.startsWith("@")) {
            JsonElement v = record == null ? null : get(record, sub(s.substring(1), vars));
            return v == null ? JsonNull.INSTANCE : v;
        }
        if ("$answers".equals(s)) {
            return vars.containsKey("answers") ? new JsonParser().parse(vars.get("answers")) : new JsonArray();
        }
        return s.contains("$") ? new JsonPrimitive(sub(s, vars)) : t;
    }

    /**
     * {"$map": [value, {value: result}, otherwise]}, {"$lookup": [collection, path, value, field]},
     * {"$dict": [dictionary, value]} (the text of a dictionary value), {"$append": [list, item]}.
     */
    private JsonElement special(JsonObject t, Map<String, String> vars, JsonObject record) {
        Map.Entry<String, JsonElement> e = t.entrySet().iterator().next();
        JsonArray a = e.getValue().getAsJsonArray();
        switch (e.getKey()) {
            case "$map": {
                String key = string(text(a.get(0), vars, record));
                JsonObject table = a.get(1).getAsJsonObject();
                return table.has(key) ? text(table.get(key), vars, record) : a.size() > 2 ? text(a.get(2), vars, record) : JsonNull.INSTANCE;
            }
            case "$lookup": {
                JsonObject found = first(coll(a.get(0).getAsString()), filters(a.get(1).getAsString(), string(text(a.get(2), vars, record))), vars);
                JsonElement v = found == null ? null : get(found, a.get(3).getAsString());
                return v == null ? JsonNull.INSTANCE : v;
            }
            case "$dict": {
                String value = string(text(a.get(1), vars, record));
                JsonObject dict = first(coll("dicts"), filters("name", a.get(0).getAsString()), vars);
                if (dict != null) {
                    for (JsonElement v : dict.getAsJsonArray("values")) {
                        if (value.equals(string(v.getAsJsonObject().get("value")))) {
                            return v.getAsJsonObject().get("text");
                        }
                    }
                }
                return new JsonPrimitive(value);
            }
            default: {
                JsonElement list = text(a.get(0), vars, record);
                JsonArray out = list != null && list.isJsonArray() ? list.getAsJsonArray().deepCopy() : new JsonArray();
                out.add(text(a.get(1), vars, record));
                return out;
            }
        }
    }

    /** Puts the parameters (and now, today) in for "$name". */
    private static String sub(String s, Map<String, String> vars) {
        if (s == null || !s.contains("$")) {
            return s;
        }
        Matcher m = Pattern.compile("\\$(\\w+)").matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String name = m.group(1);
            String v = "now".equals(name) ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())
                    : "today".equals(name) ? new SimpleDateFormat("yyyy-MM-dd").format(new Date())
                    : vars.get(name);
            m.appendReplacement(sb, Matcher.quoteReplacement(v == null ? "" : v));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Replaces {today}, {today-3}, {today+2} in the sample data with dates around the day the server starts. */
    private static JsonElement dates(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), dates(x.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(dates(x)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("{today")) {
            Matcher m = DAY.matcher(e.getAsString());
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
                m.appendReplacement(sb, new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
            }
            m.appendTail(sb);
            return new JsonPrimitive(sb.toString());
        }
        return e;
    }

    private JsonArray coll(String name) {
        return collections.computeIfAbsent(name, k -> new JsonArray());
    }

    private JsonObject match(String path, Map<String, String> params) {
        if (routes.has(path)) {
            return routes.getAsJsonObject(path);
        }
        String[] parts = path.split("/");
        for (Map.Entry<String, JsonElement> e : routes.entrySet()) {
            String[] keys = e.getKey().split("/");
            if (!e.getKey().contains("{") || keys.length != parts.length) {
                continue;
            }
            Map<String, String> found = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < keys.length && ok; i++) {
                if (keys[i].startsWith("{")) {
                    found.put(keys[i].substring(1, keys[i].length() - 1), parts[i]);
                } else {
                    ok = keys[i].equals(parts[i]);
                }
            }
            if (ok) {
                params.putAll(found);
                return e.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    private static String normalize(String path) {
        while (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path.replaceAll("//+", "/");
    }

    static JsonElement get(JsonObject record, String path) {
        if (path.isEmpty()) {
            return record;
        }
        JsonElement cur = record;
        for (String key : path.split("\\.")) {
            if (cur == null || !cur.isJsonObject()) {
                return null;
            }
            cur = cur.getAsJsonObject().get(key);
        }
        return cur;
    }

    private static void put(JsonObject record, String path, JsonElement value) {
        if (path.isEmpty()) {
            if (value != null && value.isJsonObject()) {
                value.getAsJsonObject().entrySet().forEach(e -> record.add(e.getKey(), e.getValue()));
            }
            return;
        }
        String[] keys = path.split("\\.");
        JsonObject cur = record;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!cur.has(keys[i]) || !cur.get(keys[i]).isJsonObject()) {
                cur.add(keys[i], new JsonObject());
            }
            cur = cur.getAsJsonObject(keys[i]);
        }
        cur.add(keys[keys.length - 1], value);
    }

    private static String string(JsonElement e) {
        if (e == null || e.isJsonNull() || (e.isJsonArray() && e.getAsJsonArray().size() == 0) || (e.isJsonObject() && e.getAsJsonObject().size() == 0)) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}
