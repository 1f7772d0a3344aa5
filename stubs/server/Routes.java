/*
 * Stand-in for the app's back end (part of the small working server in this folder): THE route
 * table. Each line maps an endpoint suffix (path of api/APIRequest.java or api/APIServices.java,
 * "{name}" for a path segment that becomes parameter "name") to a table operation (Op) or to a
 * handler method below. To add an endpoint, add one line in the matching group.
 */
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.Op.count;
import static server.Op.delete;
import static server.Op.get;
import static server.Op.insert;
import static server.Op.list;
import static server.Op.update;
import static server.Op.upload;
import static server.Op.upsert;
import static server.Server.Reply;
import static server.Server.Request;
import static server.Store.str;

final class Routes {

    private Routes() {
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Server s) {
        // ---------------------------------------------------------------- start, login, account
        s.route("authServicemobile/sso", Routes::login);
        s.route("authServicemobile/refresh-token", Routes::refreshToken);
        s.route("authService/userdetail", Routes::userDetail);
        s.route("authService/checkAppVersionLoggedDetails", Routes::checkActive);
        s.route("appVersionService/build_version", get("app_versions").by("app_id").raw().none("Unknown application"));
        s.route("authService/first-login-password-change", Routes::changePassword);
        s.route("authService/forgot-password-send-otp", Routes::forgotPassword);
        s.route("authService/resend-otp", Routes::forgotPassword);
        s.route("authService/reset-password", Routes::resetPassword);
        s.route("userService/update-profile", Routes::updateProfile);
        s.route("authService/update-profile-picture", Routes::updateProfilePicture);
        s.route("userService/get-financial-details", get("bank_details").by("user_id").none("Bank details not added"));
        s.route("userService/update-financial-details", upsert("bank_details").key("user_id").msg("Financial details saved"));
        s.route("fcmService/get-Unread-notifications-count",
                count("notifications").by("user_id").where(r -> !"1".equals(str(r.get("is_read")))));
        s.route("fcmService/get-user-activities-on-notification", list("notifications").by("user_id").sortDesc("created_at"));
        s.route("fcmService/mark-notification-as-read-overview",
                update("notifications").key("notification_id|id=id", "user_id").set("is_read", 1L).msg("Notification marked as read"));

        // ---------------------------------------------------------------- season, dashboard
        s.route("farmService/seasons", list("seasons").sort("id"));
        s.route("facilitatorService/schedule-slit-screen", Routes::schedules);
        s.route("facilitatorService/schedule-slit-screen-srt", Routes::schedules);
        s.route("offlineService/facilitator-schedule-split-screen", Routes::schedules);
        s.route("visitService/history", list("visits").by("user_id").where(r -> !"srt".equals(str(r.get("kind")))).sortDesc("created_at"));
        s.route("visitService/history-srt", list("visits").by("user_id").set("kind", "srt").sortDesc("created_at"));
        s.route("visitService/plot-history-visit", list("visits").by("plot_id", "host_farmer_id").sort("visit_number"));
        s.route("advisoryService/published-taluka-advisories/{taluka_id}",
                list("advisories").by("taluka_id").set("is_published", 1L).sortDesc("published_on"));
        s.route("masterService/crop_image_details_by_ca", list("crop_images").by("user_id", "season_id"));
        s.route("masterService/crop_image_details_by_tc", list("crop_images").by("user_id", "season_id"));
        s.route("masterService/crop_image_rand_details_by_ca", list("crop_images").by("user_id").set("is_random", 1L));
    }

    // ==================================================================== handlers

    /** Profile of a user as the app stores it (ProfileModel): ids, names, roles, places. */
    static Map<String, Object> profile(Store st, Map<String, Object> u) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", u.get("id"));
        p.put("user_id", u.get("id"));
        for (String k : new String[]{"username", "first_name", "middle_name", "last_name", "mobile", "email", "gender",
                "designation", "profile_pic", "role_id", "district_id", "subdivision_id", "taluka_id", "app_id"})
            p.put(k, u.getOrDefault(k, ""));
        p.put("name", Store.displayName(u.containsKey("name") ? u : withoutName(u)));
        Map<String, Object> role = st.byId("roles", u.get("role_id"));
        p.put("role_name", role == null ? "" : role.get("name"));
        List<Map<String, Object>> roles = new ArrayList<>();
        Object ids = u.get("roles");
        List<?> roleIds = ids instanceof List ? (List<?>) ids : List.of(u.get("role_id"));
        for (Object rid : roleIds) {
            Map<String, Object> r = st.byId("roles", rid);
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("role_id", rid);
            x.put("id", rid);
            x.put("role_name", r == null ? "" : r.get("name"));
            x.put("name", r == null ? "" : r.get("name"));
            roles.add(x);
        }
        p.put("rolearray", roles);
        Map<String, Object> e = st.enrich(p);
        p.put("district_name", e.getOrDefault("district_name", ""));
        p.put("subdivision_name", e.getOrDefault("subdivision_name", ""));
        p.put("taluka_name", e.getOrDefault("taluka_name", ""));
        List<Map<String, Object>> talukas = new ArrayList<>();
        Object tids = u.get("taluka_ids");
        if (tids instanceof List) {
            for (Object tid : (List<?>) tids) {
                Map<String, Object> t = st.byId("talukas", tid);
                if (t != null) talukas.add(st.enrich(t));
            }
        }
        p.put("taluka", talukas);
        p.put("is_first_login", u.getOrDefault("is_first_login", 0L));
        p.put("is_active", u.getOrDefault("is_active", 1L));
        return p;
    }

    private static Map<String, Object> withoutName(Map<String, Object> u) {
        return u;
    }

    static boolean active(Map<String, Object> u) {
        String a = str(u.getOrDefault("is_active", 1L));
        return !("0".equals(a) || "false".equals(a));
    }

    /** The user a request speaks for: user_id (or id), else the bearer/session token. */
    static Map<String, Object> requestUser(Request req, Server s) {
        Store st = s.store();
        String id = req.str("user_id", "id", "uid");
        if (!id.isEmpty()) return st.byId("users", id);
        String token = req.str("token");
        if (token.isEmpty()) {
            String auth = req.headers.getOrDefault("authorization", "");
            token = auth.startsWith("Bearer ") ? auth.substring(7) : auth;
        }
        Object uid = s.tokens.get(token);
        return uid == null ? null : st.byId("users", uid);
    }

    static Reply login(Request req, Server s) {
        String name = req.str("username", "user_name", "userName", "email", "mobile", "mob");
        String pass = req.str("password", "pass");
        if (name.isEmpty() || pass.isEmpty()) return Reply.fail("Please enter user name and password");
        Store st = s.store();
        Map<String, Object> u = st.first("users", r -> name.equalsIgnoreCase(str(r.get("username")))
                || name.equals(str(r.get("mobile"))) || name.equalsIgnoreCase(str(r.get("email"))));
        if (u == null || !pass.equals(str(u.get("password")))) return Reply.fail("Invalid user name or password");
        if (!active(u)) return Reply.fail("Your account is deactivated. Please contact the administrator");
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, u.get("id"));
        Map<String, Object> data = profile(st, u);
        data.put("token", token);
        u.put("last_login", Op.now());
        return Reply.ok("Login successful", data).with("token", token);
    }

    static Reply refreshToken(Request req, Server s) {
        String old = req.str("refresh_token", "token");
        Object uid = s.tokens.remove(old);
        if (uid == null) return Reply.fail("Session expired. Please login again");
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, uid);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("user_id", uid);
        return Reply.ok("Token refreshed", data).with("token", token);
    }

    static Reply userDetail(Request req, Server s) {
        Map<String, Object> u = requestUser(req, s);
        if (u == null) return Reply.fail("User not found");
        if (!active(u)) return Reply.fail("Your account is deactivated. Please contact the administrator");
        return Reply.ok("User details", profile(s.store(), u));
    }

    static Reply checkActive(Request req, Server s) {
        Map<String, Object> u = requestUser(req, s);
        if (u == null) return Reply.fail("User not found");
        if (!active(u)) return Reply.fail("Your account is deactivated. Please contact the administrator");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", u.get("id"));
        data.put("is_active", 1L);
        Map<String, Object> v = s.store().first("app_versions",
                r -> req.str("app_id").isEmpty() || Store.same(r.get("app_id"), req.str("app_id")));
        if (v != null) {
            data.put("build_version", v.get("build_version"));
            data.put("version_name", v.get("version_name"));
            String sent = req.str("build_version", "version_code", "app_version");
            if (!sent.isEmpty()) {
                boolean old;
                try {
                    old = Long.parseLong(sent) < Long.parseLong(str(v.get("build_version")));
                } catch (NumberFormatException e) {
                    old = false;
                }
                data.put("update_required", old ? 1L : 0L);
            }
        }
        u.put("last_seen", Op.now());
        return Reply.ok("User is active", data);
    }

    static Reply changePassword(Request req, Server s) {
        Map<String, Object> u = requestUser(req, s);
        if (u == null) return Reply.fail("User not found");
        String np = req.str("new_password"), cp = req.str("confirm_password");
        String old = req.str("old_password", "current_password");
        if (!old.isEmpty() && !old.equals(str(u.get("password")))) return Reply.fail("Old password is wrong");
        if (np.length() < 4) return Reply.fail("Password must have at least 4 characters");
        if (!cp.isEmpty() && !np.equals(cp)) return Reply.fail("Passwords do not match");
        u.put("password", np);
        u.put("is_first_login", 0L);
        return Reply.ok("Password changed successfully. Please login again", profile(s.store(), u));
    }

    static Map<String, Object> userByMobile(Server s, String mob) {
        return s.store().first("users", r -> !mob.isEmpty() && mob.equals(str(r.get("mobile"))));
    }

    static Reply forgotPassword(Request req, Server s) {
        String mob = req.str("mob", "mobile", "mobile_number");
        if (mob.isEmpty()) return Reply.fail("Please enter the mobile number");
        Map<String, Object> u = userByMobile(s, mob);
        if (u == null) return Reply.fail("This mobile number is not registered");
        if (!active(u)) return Reply.fail("Your account is deactivated. Please contact the administrator");
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        s.rememberOtp(mob, otp);
        s.store().insert("otps", new LinkedHashMap<>(Map.of("mobile", mob, "user_id", u.get("id"), "otp", otp,
                "created_at", Op.now(), "used", 0L)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mobile", mob);
        data.put("mob", mob);
        data.put("user_id", u.get("id"));
        data.put("otp", otp);
        return Reply.ok("OTP sent to " + mob.replaceAll(".(?=.{4})", "*"), data);
    }

    static Reply resetPassword(Request req, Server s) {
        String mob = req.str("mob", "mobile");
        Map<String, Object> u = userByMobile(s, mob);
        if (u == null) return Reply.fail("This mobile number is not registered");
        String sent = req.str("otp");
        Map<String, Object> pending = null;
        for (Map<String, Object> o : s.store().table("otps"))
            if (mob.equals(str(o.get("mobile"))) && "0".equals(str(o.get("used")))) pending = o;
        if (pending == null) return Reply.fail("Please request an OTP first");
        if (!sent.isEmpty() && !sent.equals(str(pending.get("otp")))) return Reply.fail("Invalid OTP");
        String np = req.str("new_password", "password"), cp = req.str("confirm_password");
        if (np.length() < 4) return Reply.fail("Password must have at least 4 characters");
        if (!cp.isEmpty() && !np.equals(cp)) return Reply.fail("Passwords do not match");
        pending.put("used", 1L);
        u.put("password", np);
        u.put("is_first_login", 0L);
        return Reply.ok("Password reset successfully. Please login", new LinkedHashMap<>(Map.of("user_id", u.get("id"))));
    }

    static Reply updateProfile(Request req, Server s) {
        Map<String, Object> u = requestUser(req, s);
        if (u == null) return Reply.fail("User not found");
        for (String k : new String[]{"first_name", "middle_name", "last_name", "mobile", "email", "gender", "designation",
                "dob", "address", "aadhar_number"})
            if (req.has(k)) u.put(k, req.params.get(k));
        return Reply.ok("Profile updated successfully", profile(s.store(), u));
    }

    static Reply updateProfilePicture(Request req, Server s) {
        Map<String, Object> u = requestUser(req, s);
        if (u == null) return Reply.fail("User not found");
        Reply r = upload("uploads").handle(req, s);
        if (!r.status) return r;
        @SuppressWarnings("unchecked") Map<String, Object> d = (Map<String, Object>) r.data;
        u.put("profile_pic", d.get("file_url"));
        return Reply.ok("Profile picture updated", profile(s.store(), u));
    }

    /**
     * Visit schedules of an observer for a season (pending first, by date), with the plot, farmer,
     * village and crop details joined in; the plot's geofence status is current.
     */
    static Reply schedules(Request req, Server s) {
        Store st = s.store();
        String path = req.path;
        boolean srt = path.endsWith("-srt");
        List<Map<String, Object>> rows = list("schedules").by("user_id", "season_id", "role_id")
                .where(r -> srt == "srt".equals(str(r.get("kind"))))
                .find(req, st);
        rows.sort((a, b) -> {
            int c = str(a.get("is_completed")).compareTo(str(b.get("is_completed")));
            return c != 0 ? c : str(a.get("plan_date")).compareTo(str(b.get("plan_date")));
        });
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> e = st.enrich(r);
            e.putIfAbsent("sdate", e.get("plan_date"));
            e.putIfAbsent("status", e.getOrDefault("is_completed", 0L));
            out.add(e);
        }
        return Reply.ok(out.isEmpty() ? "No schedules found" : out.size() + " schedules", out);
    }
}
