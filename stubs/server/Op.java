/*
 * Stand-in for the app's back end (part of the small working server in this folder): the generic
 * table operations that most endpoints map to (list / get / count / insert / update / upsert /
 * delete / upload). A filter "a|b=col" takes the first non-empty request parameter among a, b and
 * keeps rows whose column col equals it; "a" alone means "a=a". A filter is skipped when the
 * request does not send the parameter, and does not constrain a row that lacks the column. A list
 * value on either side matches when any element matches.
 */
package server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class Op implements Server.Handler {

    public enum Kind {LIST, GET, COUNT, INSERT, UPDATE, UPSERT, DELETE, UPLOAD}

    /** Parameters that are never stored as columns. */
    static final Set<String> NOT_STORED = Set.of("token", "secret", "_list");
    /** Columns an update never overwrites (the owner of a row and how it was made). */
    static final Set<String> PROTECTED = Set.of("user_id", "role_id", "created_at", "created_by", "season_id");

    final Kind kind;
    final String table;
    final List<String[]> filters = new ArrayList<>();
    final List<String[]> keys = new ArrayList<>();
    final Map<String, Object> fixed = new LinkedHashMap<>();
    Predicate<Map<String, Object>> where = r -> true;
    java.util.function.BiPredicate<Server.Request, Map<String, Object>> whereReq = (q, r) -> true;
    String sortBy;
    boolean desc;
    String message;
    String emptyMessage;
    boolean enrich = true;

    Op(Kind kind, String table) {
        this.kind = kind;
        this.table = table;
    }

    public static Op list(String table) {
        return new Op(Kind.LIST, table);
    }

    public static Op get(String table) {
        return new Op(Kind.GET, table);
    }

    public static Op count(String table) {
        return new Op(Kind.COUNT, table);
    }

    public static Op insert(String table) {
        return new Op(Kind.INSERT, table);
    }

    /** Updates the rows matching all key filters (each key must be sent). */
    public static Op update(String table) {
        return new Op(Kind.UPDATE, table);
    }

    /** Updates the row matching the keys, or inserts a new one. */
    public static Op upsert(String table) {
        return new Op(Kind.UPSERT, table);
    }

    public static Op delete(String table) {
        return new Op(Kind.DELETE, table);
    }

    /** Stores an uploaded file (its metadata with the text parts) and answers its name and the URL it is served at. */
    public static Op upload(String table) {
        return new Op(Kind.UPLOAD, table);
    }

    /** Filters for list/get/count/delete. */
    public Op by(String... specs) {
        for (String s : specs) filters.add(spec(s));
        return this;
    }

    /** Keys for update/upsert/delete (request parameter(s)=column). */
    public Op key(String... specs) {
        for (String s : specs) keys.add(spec(s));
        return this;
    }

    /** Extra condition on rows. */
    public Op where(Predicate<Map<String, Object>> p) {
        where = where.and(p);
        return this;
    }

    /** A column value stored on insert (or used as a filter on reads). */
    public Op set(String column, Object value) {
        fixed.put(column, value);
        return this;
    }

    /** Extra condition on rows that reads the request. */
    public Op whereReq(java.util.function.BiPredicate<Server.Request, Map<String, Object>> p) {
        whereReq = whereReq.and(p);
        return this;
    }

    public Op sort(String column) {
        sortBy = column;
        return this;
    }

    public Op sortDesc(String column) {
        sortBy = column;
        desc = true;
        return this;
    }

    public Op msg(String m) {
        message = m;
        return this;
    }

    /** Message (and status false) of a LIST/GET/UPDATE that finds nothing. */
    public Op none(String m) {
        emptyMessage = m;
        return this;
    }

    public Op raw() {
        enrich = false;
        return this;
    }

    static String[] spec(String s) {
        int i = s.indexOf('=');
        String req = i < 0 ? s : s.substring(0, i);
        String col = i < 0 ? s : s.substring(i + 1);
        String[] names = req.split("\\|");
        String[] out = new String[names.length + 1];
        out[0] = col;
        System.arraycopy(names, 0, out, 1, names.length);
        return out;
    }

    static String reqValue(Server.Request req, String[] spec) {
        for (int i = 1; i < spec.length; i++) {
            String v = Store.str(req.params.get(spec[i]));
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    /** Does a row value match a request value (lists on either side: any element)? */
    static boolean matches(Object rowValue, Object reqValue) {
        if (rowValue instanceof List) {
            for (Object o : (List<?>) rowValue) if (matches(o, reqValue)) return true;
            return false;
        }
        if (reqValue instanceof List) {
            for (Object o : (List<?>) reqValue) if (matches(rowValue, o)) return true;
            return false;
        }
        return Store.same(rowValue, reqValue);
    }

    Predicate<Map<String, Object>> filter(Server.Request req, List<String[]> specs, boolean strict) {
        Predicate<Map<String, Object>> p = where.and(r -> whereReq.test(req, r));
        for (Map.Entry<String, Object> f : fixed.entrySet()) {
            String col = f.getKey();
            Object v = f.getValue();
            if (kind == Kind.LIST || kind == Kind.GET || kind == Kind.COUNT)
                p = p.and(r -> !r.containsKey(col) || matches(r.get(col), v));
        }
        for (String[] s : specs) {
            Object v = null;
            for (int i = 1; i < s.length && v == null; i++) {
                Object x = req.params.get(s[i]);
                if (x instanceof List ? !((List<?>) x).isEmpty() : !Store.str(x).isEmpty()) v = x;
            }
            if (v == null) {
                if (strict) return r -> false;
                continue;
            }
            final Object val = v;
            final String col = s[0];
            p = p.and(r -> strict ? matches(r.get(col), val) : (!r.containsKey(col) || matches(r.get(col), val)));
        }
        return p;
    }

    List<Map<String, Object>> find(Server.Request req, Store store) {
        List<Map<String, Object>> rows = store.select(table, filter(req, filters, false));
        if (sortBy != null) {
            Comparator<Map<String, Object>> c = Comparator.comparing(r -> Store.str(r.get(sortBy)));
            rows.sort(desc ? c.reversed() : c);
        }
        return rows;
    }

    @Override
    public Server.Reply handle(Server.Request req, Server server) {
        Store store = server.store();
        switch (kind) {
            case LIST: {
                List<Map<String, Object>> rows = page(req, find(req, store));
                // a paged read (the offline download) goes on until a page is refused; a list
                // whose screen reads "none" as a refusal is refused when empty
                if (rows.isEmpty() && (req.has("page") || emptyMessage != null)) return Server.Reply.fail(emptyMessage != null ? emptyMessage : "No records found");
                Object data = enrich ? store.enrichAll(rows) : copy(rows);
                return Server.Reply.ok(rows.isEmpty() ? "No records found"
                        : (message != null ? message : rows.size() + " records found"), data);
            }
            case GET: {
                List<Map<String, Object>> rows = find(req, store);
                if (rows.isEmpty()) return Server.Reply.fail(emptyMessage != null ? emptyMessage : "No record found");
                return Server.Reply.ok(message != null ? message : "Record found",
                        enrich ? store.enrich(rows.get(0)) : new LinkedHashMap<>(rows.get(0)));
            }
            case COUNT: {
                int n = find(req, store).size();
                return Server.Reply.ok(n + " records", String.valueOf(n));
            }
            case INSERT: {
                Map<String, Object> row = store.insert(table, newRow(req));
                return Server.Reply.ok(message != null ? message : "Data saved successfully", store.enrich(row));
            }
            case UPLOAD: {
                Map<String, Object> row = newRow(req);
                Map<String, Object> file = req.files.isEmpty() ? null : req.files.get(0);
                if (file == null) return Server.Reply.fail("No file received");
                row.putAll(file);
                row.put("stored_name", System.currentTimeMillis() + "_" + file.get("file_name"));
                store.insert(table, row);
                String path = "/uploads/" + table + "/" + row.get("stored_name");
                server.uploads.put(path, req.contents.get(0));
                row.put("file_url", server.url() + path);
                Map<String, Object> data = new LinkedHashMap<>(row);
                data.put("file_name", row.get("stored_name"));
                data.put("original_name", file.get("file_name"));
                return Server.Reply.ok(message != null ? message : "File uploaded successfully", data);
            }
            case UPDATE:
            case UPSERT: {
                List<Map<String, Object>> rows = keys.isEmpty() ? new ArrayList<>()
                        : store.select(table, filter(req, keys, true));
                if (rows.isEmpty()) {
                    if (kind == Kind.UPDATE)
                        return Server.Reply.fail(emptyMessage != null ? emptyMessage : "No record found to update");
                    Map<String, Object> row = newRow(req);
                    for (String[] k : keys) {
                        String v = reqValue(req, k);
                        if (!v.isEmpty()) row.put(k[0], req.params.get(firstSent(req, k)));
                    }
                    store.insert(table, row);
                    return Server.Reply.ok(message != null ? message : "Data saved successfully", store.enrich(row));
                }
                for (Map<String, Object> r : rows) {
                    for (Map.Entry<String, Object> e : req.params.entrySet())
                        if (!NOT_STORED.contains(e.getKey()) && !isKeyParam(e.getKey()) && !"id".equals(e.getKey())
                                && !(PROTECTED.contains(e.getKey()) && r.containsKey(e.getKey())))
                            r.put(e.getKey(), e.getValue());
                    r.putAll(fixed);
                    r.put("updated_at", now());
                }
                return Server.Reply.ok(message != null ? message : "Data updated successfully",
                        rows.size() == 1 ? store.enrich(rows.get(0)) : store.enrichAll(rows));
            }
            case DELETE: {
                int n = store.delete(table, filter(req, keys.isEmpty() ? filters : keys, true));
                if (n == 0) return Server.Reply.fail(emptyMessage != null ? emptyMessage : "No record found to delete");
                return Server.Reply.ok(message != null ? message : n + " records deleted", String.valueOf(n));
            }
            default:
                throw new IllegalStateException();
        }
    }

    private boolean isKeyParam(String p) {
        for (String[] k : keys)
            for (int i = 1; i < k.length; i++) if (k[i].equals(p) && !k[0].equals(p)) return true;
        return false;
    }

    private static String firstSent(Server.Request req, String[] spec) {
        for (int i = 1; i < spec.length; i++) if (!Store.str(req.params.get(spec[i])).isEmpty()) return spec[i];
        return spec[1];
    }

    /** A new row from the request: every parameter except tokens, plus the fixed columns and a timestamp. */
    Map<String, Object> newRow(Server.Request req) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : req.params.entrySet())
            if (!NOT_STORED.contains(e.getKey())) row.put(e.getKey(), e.getValue());
        if (!req.files.isEmpty() && kind != Kind.UPLOAD) row.put("files", new ArrayList<>(req.files));
        row.putAll(fixed);
        row.put("created_at", now());
        return row;
    }

    /** Page size when the request sends "page" (1-based); a page past the end is empty. */
    static final int PAGE_SIZE = 50;

    static List<Map<String, Object>> page(Server.Request req, List<Map<String, Object>> rows) {
        String p = Store.str(req.params.get("page"));
        if (p.isEmpty()) return rows;
        int n;
        try {
            n = Math.max(1, Integer.parseInt(p));
        } catch (NumberFormatException e) {
            return rows;
        }
        int from = Math.min(rows.size(), (n - 1) * PAGE_SIZE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static List<Map<String, Object>> copy(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) out.add(new LinkedHashMap<>(r));
        return out;
    }
}
