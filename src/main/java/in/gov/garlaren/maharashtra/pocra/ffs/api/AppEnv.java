package in.gov.garlaren.maharashtra.pocra.ffs.api;

/**
 * The back-end hosts. Each base URL ends with '/', so the relative paths in APIServices keep the
 * base's version segment.
 */
public enum AppEnv {
    PROD("https://ffs-api.example/v23/"),
    SSO("https://sso.farm-portal.example/");

    private final String baseUrl;

    AppEnv(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String instance() {
        return baseUrl;
    }
}
