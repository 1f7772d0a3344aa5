/*
 * Stand-in for the app's back end (part of the small working server in this folder): the
 * in-memory tables. They are seeded from seed.json (one top-level key per table, each an array of
 * rows) and changed by what the app posts. Rows are plain maps; values are String, Long, Double,
 * Boolean, List or Map. Also holds the joins used to fill in names (village_name, farmer_name ...)
 * from ids, so that stored rows only keep ids.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.Predicate;

public class Store {

    /** table name -> rows, in insertion order. */
    private final Map<String, List<Map<String, Object>>> tables = new TreeMap<>();

    /**
     * Name joins: a row holding the key column gets the listed columns of the row of the named
     * table whose "id" equals the key (source column -> column added to the row; never overwrites).
     * Applied in this order, so a plot brings its village_id, which then brings village_name ...
     */
    private static final String[][] JOINS = {
            // key column, table, source=target pairs
            {"plot_id", "plots", "plot_code=plot_code", "plot_code=plot", "plot_name=plot_name", "village_id=village_id",
                    "host_farmer_id=host_farmer_id", "crop_id=crop_id", "inter_crop_id=inter_crop_id",
                    "cropping_system_id=cropping_system_id", "plot_marking=plot_marking",
                    "geo_fencing_status=geo_fencing_status", "mode=mode", "area=area"},
            {"host_farmer_id", "farmers", "name=farmer_name", "name=host_farmers", "first_name=fr_first_name",
                    "last_name=fr_last_name", "mobile=host_farmer_mobile"},
            {"hostfarmer_id", "farmers", "name=farmer_name", "mobile=host_farmer_mobile"},
            {"village_id", "villages", "name=village_name", "name=village", "census_code=census_code", "taluka_id=taluka_id",
                    "grampanchayat_id=grampanchayat_id"},
            {"grampanchayat_id", "grampanchayats", "name=grampanchayat_name", "code=grampanchayat_code"},
            {"taluka_id", "talukas", "name=taluka_name", "subdivision_id=subdivision_id"},
            {"subdivision_id", "subdivisions", "name=subdivision_name", "district_id=district_id"},
            {"district_id", "districts", "name=district_name"},
            {"crop_id", "crops", "name=crop_name"},
            {"inter_crop_id", "crops", "name=inter_crop_name"},
            {"cropping_system_id", "cropping_systems", "name=cropping_system_name"},
            {"season_id", "seasons", "name=season_name"},
            {"social_category_id", "social_categories", "name=social_category_name"},
            {"ffs_cropping_system_id", "cropping_systems", "name=ffs_cropping_system_name"},
            {"control_cropping_system_id", "cropping_systems", "name=control_cropping_system_name"},
            {"ffsPlot_major_crop_id", "crops", "name=ffsPlot_major_crop_name"},
            {"ffsPlot_inter_crop_id", "crops", "name=ffsPlot_inter_crop_name"},
            {"controlPlot_major_crop_id", "crops", "name=controlPlot_major_crop_name"},
            {"controlPlot_inter_crop_id", "crops", "name=controlPlot_inter_crop_name"},
            {"ffsPlot_major_method_of_sowing_id", "sowing_methods", "name=ffsPlot_major_method_of_sowing_name"},
            {"ffsPlot_inter_method_of_sowing_id", "sowing_methods", "name=ffsPlot_inter_method_of_sowing_name"},
            {"controlPlot_major_method_of_sowing_id", "sowing_methods", "name=controlPlot_major_method_of_sowing_name"},
            {"controlPlot_inter_method_of_sowing_id", "sowing_methods", "name=controlPlot_inter_method_of_sowing_name"},
            {"ffsPlot_major_crop_variety_id", "varieties", "name=ffsPlot_major_crop_variety_name"},
            {"ffsPlot_inter_crop_variety_id", "varieties", "name=ffsPlot_inter_crop_variety_name"},
            {"controlPlot_major_crop_variety_id", "varieties", "name=controlPlot_major_crop_variety_name"},
            {"controlPlot_inter_crop_variety_id", "varieties", "name=controlPlot_inter_crop_variety_name"},
            {"ffsPlot_irrigation_method_id", "irrigation_methods", "name=ffsPlot_irrigation_method_name"},
            {"controlPlot_irrigation_method_id", "irrigation_methods", "name=controlPlot_irrigation_method_name"},
            {"pest_id", "pests", "name=pest_name"},
            {"activity_id", "nrm_activities", "act_name=act_name", "act_name=activity_name", "act_name_mr=activity_name_mr"},
    };

    public Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> row = (Map<String, Object>) resolveDates(toJava(r));
                rows.add(row);
            }
            tables.put(e.getKey(), rows);
        }
    }

    public static Store load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    // ---------------------------------------------------------------- table access

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A copy of the rows of a table (for tests). */
    public synchronized List<Map<String, Object>> rows(String name) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(name)) out.add(new LinkedHashMap<>(r));
        return out;
    }

    public synchronized List<Map<String, Object>> select(String name, Predicate<Map<String, Object>> where) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(name)) if (where.test(r)) out.add(r);
        return out;
    }

    public synchronized Map<String, Object> first(String name, Predicate<Map<String, Object>> where) {
        for (Map<String, Object> r : table(name)) if (where.test(r)) return r;
        return null;
    }

    public synchronized Map<String, Object> byId(String name, Object id) {
        if (id == null) return null;
        String s = str(id);
        if (s.isEmpty()) return null;
        for (Map<String, Object> r : table(name)) if (s.equals(str(r.get("id")))) return r;
        return null;
    }

    /** Adds a row, giving it the next free numeric id when it has none. */
    public synchronized Map<String, Object> insert(String name, Map<String, Object> row) {
        List<Map<String, Object>> t = table(name);
        if (str(row.get("id")).isEmpty() || "0".equals(str(row.get("id")))) row.put("id", nextId(t));
        t.add(row);
        return row;
    }

    public synchronized int delete(String name, Predicate<Map<String, Object>> where) {
        List<Map<String, Object>> t = table(name);
        int before = t.size();
        t.removeIf(where);
        return before - t.size();
    }

    private static long nextId(List<Map<String, Object>> t) {
        long max = 0;
        for (Map<String, Object> r : t) {
            try {
                max = Math.max(max, Long.parseLong(str(r.get("id"))));
            } catch (NumberFormatException ignored) {
            }
        }
        return max + 1;
    }

    // ---------------------------------------------------------------- joins

    /** A copy of the row with names filled in from the ids it holds (see JOINS). */
    public synchronized Map<String, Object> enrich(Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        if (!out.containsKey("name") && out.containsKey("first_name")) out.put("name", displayName(out));
        if (out.containsKey("first_name") && "guest".equals(str(out.get("type")))) {
            out.putIfAbsent("farmer_name", displayName(out));
            out.putIfAbsent("guest_farmer_id", out.get("id"));
        }
        if (out.containsKey("first_name") && "host".equals(str(out.get("type")))) {
            out.putIfAbsent("host_farmers", displayName(out));
            out.putIfAbsent("hostf_id", out.get("id"));
        }
        for (String[] j : JOINS) {
            Object key = out.get(j[0]);
            if (key == null) continue;
            Map<String, Object> src = byId(j[1], key);
            if (src == null) continue;
            for (int i = 2; i < j.length; i++) {
                String[] st = j[i].split("=");
                Object v = "name".equals(st[0]) ? displayName(src) : src.get(st[0]);
                if (v != null && !out.containsKey(st[1])) out.put(st[1], v);
            }
        }
        return out;
    }

    public List<Map<String, Object>> enrichAll(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) out.add(enrich(r));
        return out;
    }

    /** "name", else first + middle + last name. */
    public static String displayName(Map<String, Object> r) {
        String n = str(r.get("name"));
        if (!n.isEmpty()) return n;
        StringBuilder sb = new StringBuilder();
        for (String k : new String[]{"first_name", "middle_name", "last_name"}) {
            String p = str(r.get(k));
            if (!p.isEmpty()) sb.append(sb.length() > 0 ? " " : "").append(p);
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- values

    /** Canonical text of a value: integral numbers without ".0", null as "". */
    public static String str(Object v) {
        if (v == null) return "";
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d)) return Long.toString((long) d);
            return Double.toString(d);
        }
        return v.toString().trim();
    }

    public static boolean same(Object a, Object b) {
        return Objects.equals(str(a), str(b));
    }

    public static Object toJava(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) m.put(x.getKey(), toJava(x.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(toJava(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            String s = p.getAsString();
            if (s.matches("-?\\d+")) {
                try {
                    return Long.parseLong(s);
                } catch (NumberFormatException ignored) {
                }
            }
            return p.getAsDouble();
        }
        return p.getAsString();
    }

    public static JsonElement toJson(Object v) {
        if (v == null) return com.google.gson.JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> x : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(x.getKey()), toJson(x.getValue()));
            return o;
        }
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(toJson(x));
            return a;
        }
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        return new JsonPrimitive(v.toString());
    }

    /**
     * A date as the forms send it (dd-MM-yyyy) or as seeded (yyyy-MM-dd), as the epoch seconds of
     * its local midnight, which the screens read back; any other value (blank, seconds) as it is.
     */
    public static Object epochSeconds(Object date) {
        LocalDate d = day(date);
        return d == null ? date : d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** A date sent as dd-MM-yyyy or yyyy-MM-dd; null when it is neither. */
    public static LocalDate day(Object date) {
        String s = str(date);
        if (!s.matches("\\d{2}-\\d{2}-\\d{4}|\\d{4}-\\d{2}-\\d{2}")) return null;
        return LocalDate.parse(s, DateTimeFormatter.ofPattern(s.charAt(2) == '-' ? "dd-MM-yyyy" : "yyyy-MM-dd"));
    }

    /** Seed strings "@today", "@today+3", "@today-2" become dates (yyyy-MM-dd) relative to today. */
    private static Object resolveDates(Object v) {
        if (v instanceof String && ((String) v).startsWith("@today")) {
            String rest = ((String) v).substring(6);
            long days = rest.isEmpty() ? 0 : Long.parseLong(rest.replace("+", ""));
            return LocalDate.now().plusDays(days).toString();
        }
        if (v instanceof Map) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) v;
            for (Map.Entry<String, Object> x : m.entrySet()) x.setValue(resolveDates(x.getValue()));
        }
        if (v instanceof List) {
            @SuppressWarnings("unchecked") List<Object> l = (List<Object>) v;
            for (int i = 0; i < l.size(); i++) l.set(i, resolveDates(l.get(i)));
        }
        return v;
    }
}
